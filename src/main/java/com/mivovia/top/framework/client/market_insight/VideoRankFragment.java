/*
 * Shows one video ranking whose first entries, title, subtitle and period label come from the
 * fragment arguments, and lets the user switch to another ranking period from a bottom dialog.
 * initView fills the shared rankList, binds it to a VideoRankAdapter and requests the list of
 * periods into detailsList. Tapping the period label opens showTimeDialog; picking a period stores
 * its time in pendingShowTime and calls loadRankVideos. That request refills rankList in place,
 * notifies the adapter, writes pendingShowTime to the header and passes share and tip data to the
 * hosting VideoRankActivity. Scrolling, the label click and closing the dialog show or hide the
 * shared FloatWindow.
 */
package com.mivovia.top.framework.client.market_insight;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.VideoRankBean;
import com.mivovia.top.framework.client.bean.VideoRankTimeBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoRankFragment extends BaseFragment {
    /**
     * Inflated on the first dialog open and reused on every later one, which keeps its period
     * adapter and click handlers.
     */
    View timeDialogView = null;
    private PullToRefreshRecyclerView recyclerView;
    private VideoRankAdapter adapter;
    private TextView timeText;
    /**
     * The same instance is given to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<VideoRankBean.DataBean.RankListBean> rankList = new ArrayList<>();
    private String rankTitle;
    private String subTitle;
    private String showTime;
    private VideoRankActivity activity;
    private AlertDialog timeDialog;
    /**
     * Null until the period request in initView succeeds with code 200; a dialog opened before
     * then starts with no periods.
     */
    private List<VideoRankTimeBean.DataBean.DetailsListBean> detailsList;
    /**
     * Time text of the last chosen period; null until a choice is made, and written to timeText
     * only when the reload for it succeeds.
     */
    private String pendingShowTime;

    @Override
    protected int getContentViewResourceId() {

        return R.layout.item_page_recycler1;
    }

    @Override
    protected void initView(View contentView) {
        // The cast throws ClassCastException under any other host; the reference is used later to
        // store share and tip data.
        activity = (VideoRankActivity) getActivity();
        Bundle bundle = getArguments();
        rankList.clear();
        // addAll throws NullPointerException if the "list" argument is absent, so the caller must
        // always supply it.
        rankList.addAll((List<VideoRankBean.DataBean.RankListBean>) bundle.getSerializable("list"));
        rankTitle = bundle.getString("rankTitle");
        subTitle = bundle.getString("subTitle");
        showTime = bundle.getString("showTime");

        recyclerView = (PullToRefreshRecyclerView) contentView.findViewById(R.id.rank_recycler);
        timeText = contentView.findViewById(R.id.tv_time);
        TextView tv_subname = contentView.findViewById(R.id.tv_sub_name);
        TextView tv_ranktitle = contentView.findViewById(R.id.ranktitlename);
        // String concatenation turns a missing showTime into the text "null" rather than failing.
        timeText.setText("" + showTime);
        tv_subname.setText(subTitle);
        tv_ranktitle.setText(rankTitle);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes rankList itself, which is why loadRankVideos can refresh rows with clear, addAll
        // and notifyDataSetChanged.
        adapter = new VideoRankAdapter(rankList, getLayoutInflater(), activity);
        recyclerView.setAdapter(adapter);


        adapter.setOnitemClickLintener(new VideoRankAdapter.OnitemClick() {
            @Override
            public void onItemClick(int postion) {
                try {
                    // Entries without a route URL do nothing; any exception from the lookup or the
                    // link handling is only printed.
                    if (!TextUtils.isEmpty(rankList.get(postion).getRouteUrl())) {
                        AppLinksUtil.getlinkport(rankList.get(postion).getRouteUrl(), getContext());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, a hidden floating window is shown again, but only while
                // the application holds a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero also takes this branch, so a scroll callback without movement can
                // bring the window back.
                if (dy < 0 || dy == 0) {//上滑
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    // Downward scrolling (positive dy) hides the window so it does not cover the
                    // list.
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }

            }
        });
        // The window is hidden while the dialog is open; closing the dialog or picking a period
        // shows it again.
        timeText.setOnClickListener(view -> {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            showTimeDialog();
        });

        // Sent with an empty parameter map, so every period the service returns becomes a choice.
        HashMap<String, Object> hashMap = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryRankDetailsList(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            VideoRankTimeBean timeBean = gson.fromJson(s, VideoRankTimeBean.class);
                            // Only code 200 replaces detailsList; other codes, parse errors and
                            // onError leave the earlier value, which is null at first.
                            if (timeBean.getCode() == 200) {
                                detailsList = timeBean.getData().getDetailsList();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    private void loadRankVideos(int rankDetailsId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The chosen period's id is the only request parameter.
        hashMap.put("rankDetailsId", rankDetailsId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInstituteGiftVideoRank(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            VideoRankBean rankBean = gson.fromJson(s, VideoRankBean.class);
                            // State changes only on code 200 with data; the tip URL and share data
                            // are overwritten only when present, so the activity keeps earlier
                            // values otherwise.
                            if (rankBean.getCode() == 200) {
                                if (rankBean.getData() != null) {
                                    if (rankBean.getData().getTipRouteUrl() != null) {
                                        activity.tipRouteUrl = rankBean.getData().getTipRouteUrl();
                                    }
                                    VideoRankBean.DataBean.ShareBean shareBean = rankBean.getData().getShare();
                                    if (shareBean != null) {
                                        activity.shareBean = shareBean;
                                    }
                                    // Refilled in place and then notified, because the adapter
                                    // reads this same list.
                                    rankList.clear();
                                    rankList.addAll(rankBean.getData().getRankList());
                                    adapter.notifyDataSetChanged();
                                    // The header changes only after a successful reload, so a
                                    // failed request keeps the old time next to the old list.
                                    if (pendingShowTime != null) {
                                        timeText.setText(pendingShowTime);
                                    }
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

    private void showTimeDialog() {
        try {
            // Dialog and view are built once and reused; a period list left empty on the first
            // open is filled on a later open once the periods have loaded.
            if (timeDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                timeDialog = builder.create();
                // With cancel and outside-touch dismissal turned off, the dialog closes only
                // through the close button or by picking a period.
                timeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                timeDialog.setCancelable(false);
                timeDialog.setCanceledOnTouchOutside(false);

            }
            if (timeDialogView == null) {
                // Inflated without a parent because it is set as the dialog's content further
                // down.
                timeDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_tims, null);
                RecyclerView timeRecyclerView = timeDialogView
                        .findViewById(R.id.recycler_time);
                timeDialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timeDialog.dismiss();
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                });

                timeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                VideoRankTimesAdapter timesAdapter = new VideoRankTimesAdapter();
                timeRecyclerView.setAdapter(timesAdapter);

                // Passes whatever detailsList holds now, possibly null if the periods have not
                // loaded; the else branch fills it on a later open.
                timesAdapter.setList(detailsList);

                timesAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Keeps the chosen period's time for the header, which is written once the
                    // list has reloaded for it.
                    if (detailsList != null && detailsList.size() > 0) {
                        // The size check only guards against an empty list; position comes from
                        // the dialog's rows, while the id below is read from the adapter's own
                        // data.
                        pendingShowTime = detailsList.get(position).getShowTime();
                    }
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                    timesAdapter.setSelectPos(position);
                    loadRankVideos(timesAdapter.getData().get(position).getRankDetailsId());
                    // The reload runs asynchronously, so the dialog closes before the new rows and
                    // header text arrive.
                    timeDialog.dismiss();
                });
            } else {
                RecyclerView timeRecyclerView = timeDialogView.findViewById(R.id.recycler_time);
                VideoRankTimesAdapter timesAdapter = (VideoRankTimesAdapter) timeRecyclerView.getAdapter();
                // Refills only when the adapter has no rows and periods have since loaded; a list
                // that already has rows is left as it is.
                if (timesAdapter != null && timesAdapter.getData().isEmpty() && detailsList != null) {
                    timesAdapter.setList(detailsList);
                }
            }
            // On every open, after show() the window is set to full screen width, a fixed height
            // of 425 converted by DisplayUtil.dip2px, bottom gravity, a transparent background and
            // the reused content view.
            timeDialog.show();

            Window window = timeDialog.getWindow();
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
            p.width = d.getWidth(); //宽度为屏幕宽度
            p.height = DisplayUtil.dip2px(getContext(), 425); //高为固定尺寸
            window.setAttributes(p);     //设置生效
            window.setGravity(Gravity.BOTTOM);  //设置位置
            window.setBackgroundDrawableResource(android.R.color.transparent);
            timeDialog.setContentView(timeDialogView);
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, so the dialog may
            // simply not appear.
            e.printStackTrace();
        }

    }
}
