/*
 * Shows one ranking of goods as a list and lets the user switch between the ranking's time
 * periods. initView reads the fragment arguments and wires up the list, then starts two
 * independent requests: loadRankList fetches the goods for the given rankDetailsId, and a periods
 * request fills detailsList and the time label. Tapping the time label opens a bottom dialog built
 * by showTimeDialog, and picking a period there calls onTimeSelected, which reloads the goods and
 * closes the dialog. The shared FloatWindow is hidden while the list scrolls with a positive dy or
 * the dialog is open, and shown again otherwise.
 */
package com.mivovia.top.framework.client.activity;

import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.RankListAdapter;
import com.mivovia.top.framework.client.adapter.RankTimesAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankListBean;
import com.mivovia.top.framework.client.bean.RankTimesBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private RankListAdapter rankListAdapter;
    private TextView timeText;
    /**
     * Overwritten in initView from the "rankId" argument and sent only with the periods request.
     */
    private int rankId = 0;
    /**
     * Null until the periods request succeeds; because the dialog's adapter is filled from this
     * list, a dialog position is also an index into it.
     */
    private List<RankTimesBean.DataDTO.DetailsListDTO> detailsList;
    /**
     * Created on first use in showTimeDialog and kept for later openings, as is dialogView below.
     */
    private AlertDialog dialog;
    View dialogView = null;

    /**
     * 加载榜单
     */
    private void loadRankList(int rankDetailsId) {
        // The request takes a one-key map, e.g. rankDetailsId 12 is sent as {rankDetailsId=12}.
        Map<String, Integer> map = new HashMap<>();
        map.put("rankDetailsId", rankDetailsId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getRankList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // The response arrives as a raw string; a parse failure or a missing
                            // data field throws and lands in the catch, leaving the current list
                            // untouched.
                            RankListBean rankListBean = new Gson().fromJson(s, RankListBean.class);
                            // Only code 200 changes the list, and setList replaces the whole data
                            // set, so switching periods never appends to the previous rows.
                            if (rankListBean.getCode() == 200) {
                                rankListAdapter.setList(rankListBean.getData().getGoodsList());

                                // The footer is added on the first successful load only, so
                                // repeated reloads keep a single footer.
                                if (!rankListAdapter.hasFooterLayout()) {
                                    View foot = LayoutInflater.from(RankFragment.this.getContext()).inflate(R.layout.foot_layout, null);
                                    rankListAdapter.addFooterView(foot);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }


    private void openGoodsLink(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the click listener and is read against the adapter's current data,
        // so it matches the row even after a reload.
        String routeUrl = rankListAdapter.getData().get(position).getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, getContext());
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.item_page_recycler1;
    }

    @Override
    protected void initView(View view) {
        // Expects arguments carrying rankId, name, rankDetailsId and rankType; getInt yields 0 for
        // a missing key.
        rankId = getArguments().getInt("rankId");
        recyclerView = view.findViewById(R.id.rank_recycler);
        timeText = view.findViewById(R.id.tv_time);
        TextView tv_sub_name = view.findViewById(R.id.tv_sub_name);
        tv_sub_name.setText(getArguments().getString("name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankListAdapter = new RankListAdapter();
        recyclerView.setAdapter(rankListAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window reappears only if it exists, is hidden
                // and MyApplication holds a torlevoVideoView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero or negative dy takes the same show path as the idle state above; a positive
                // dy takes the hide branch.
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else {
                    // Hiding needs only an existing, visible window; the torlevoVideoView check
                    // applies only to showing.
                    if (FloatWindow.get() != null) {

                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }
        });
        rankListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            openGoodsLink(adapter, view1, position);
        });

        // The window is hidden before the dialog opens; closing the dialog or choosing a period
        // shows it again.
        timeText.setOnClickListener(view1 -> {
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            showTimeDialog();
        });
        // The goods and periods requests run independently, so either may finish first; the dialog
        // copes with periods that have not arrived yet.
        loadRankList(getArguments().getInt("rankDetailsId"));
        Map<String, Integer> map = new HashMap<>();
        map.put("rankId", rankId);
        map.put("rankType", getArguments().getInt("rankType"));
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getRankTimes(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            RankTimesBean rankTimesBean = new Gson().fromJson(s, RankTimesBean.class);
                            if (rankTimesBean.getCode() == 200) {
                                // detailsList stays null until this succeeds; the dialog's adapter
                                // is filled from it when the dialog is opened with an empty list.
                                detailsList = rankTimesBean.getData().getDetailsList();
                                // The first period becomes the default label; an empty or null
                                // list leaves the label as the layout set it.
                                if (detailsList != null && detailsList.size() > 0) {
                                    timeText.setText(detailsList.get(0).getShowTime());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * Runs only from a row click in the dialog, so dialog is already non-null when dismiss is
     * called at the end.
     */
    private void onTimeSelected(RankTimesAdapter rankTimesAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (detailsList != null && detailsList.size() > 0) {
            // The label is taken from detailsList at the same position that the adapter's data
            // uses below.
            timeText.setText(detailsList.get(position).getShowTime());
        }
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        }
        // The chosen row is stored in the adapter, which is reused, so the choice is still there
        // when the dialog opens again.
        rankTimesAdapter.setSelectPos(position);
        //请求刷新
        loadRankList(rankTimesAdapter.getData().get(position).getRankDetailsId());
        dialog.dismiss();
    }

    private void showTimeDialog() {
        try {
            // The dialog and its content view are built once and reused; a period list left empty
            // on first open is filled on a later open once the periods have loaded.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(getContext()).create();
                Window window = dialog.getWindow();

                //设置对话框不能被焦点(不可触摸)
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // Back press and outside taps cannot close it, so it closes only through iv_close
                // or a period choice, and both of these restore the floating window.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (dialogView == null) {
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_tims, null);
                RecyclerView rv_time = dialogView.findViewById(R.id.recycler_time);
                dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                });
                rv_time.setLayoutManager(new LinearLayoutManager(getContext()));
                // This adapter is created once and captured by the click listener; the else branch
                // finds it again through the RecyclerView.
                RankTimesAdapter rankTimesAdapter = new RankTimesAdapter();
                rv_time.setAdapter(rankTimesAdapter);
                // detailsList may still be null here if the periods request has not finished.
                rankTimesAdapter.setList(detailsList);

                rankTimesAdapter.setOnItemClickListener((adapter, view, position) -> {

                    onTimeSelected(rankTimesAdapter, adapter, view, position);
                });
            } else {
                RecyclerView rv_time = dialogView.findViewById(R.id.recycler_time);
                RankTimesAdapter rankTimesAdapter = (RankTimesAdapter) rv_time.getAdapter();
                // The adapter is refilled only while it is empty, so a list already shown, and its
                // selection, is not reset on reopen.
                if (rankTimesAdapter != null && rankTimesAdapter.getData().isEmpty() && detailsList != null) {
                    rankTimesAdapter.setList(detailsList);
                }
            }

            // Width, height, gravity and background are applied after show on every opening: full
            // display width, 425 dp converted to pixels, anchored to the bottom edge.
            dialog.show();
            Window window = dialog.getWindow();
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            //这里设置的是弹窗的高度
            p.height = DisplayUtil.dip2px(getContext(), 425);
            window.setAttributes(p);

            window.setGravity(Gravity.BOTTOM);

            // The transparent background lets the dialog's own layout show without the default
            // dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            // The reused dialogView replaces the AlertDialog's default content each time it is
            // shown.
            dialog.setContentView(dialogView);
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, so the dialog may
            // simply not appear.
            e.printStackTrace();
        }
    }
}
