/*
 * Shows one ranking as a paged list in a load-more recycler, with a bottom dialog for switching
 * the ranking's time filter. initView reads the rank ids from the fragment arguments and requests
 * both the filter list and the first page. Each later page comes from load-more, and a filter pick
 * or a RefreshEvent resets pageIndex to 1 and reloads. Every page request goes through
 * loadUserList, whose reply fills the shared userList that the list adapter reads. Scrolling, the
 * dialog and filter picks also show or hide the app's FloatWindow.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.RankFilterAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankFilterListBean;
import com.mivovia.top.framework.client.bean.RankUserListBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopStudyRankFragment extends BaseFragment implements PullToRefreshRecyclerView1.OnRefreshAndLoadMoreListener {

    private TextView timeView;
    private PullToRefreshRecyclerView1 pullRecycler;
    private AlertDialog dialog;
    /**
     * Fixed for the life of the fragment and sent with both the filter request and every user-list
     * request.
     */
    private int rankId = 0;
    /**
     * Next page to request, starting at 1. It only advances when a reply for the current page and
     * filter is accepted, so two load-mores before a reply ask for the same page.
     */
    private int pageIndex = 1;
    /**
     * Id of the chosen time filter. It starts from the arguments and is replaced by
     * onFilterItemClick.
     */
    private int rankDetailsId = 0;
    private int totalSize;
    /**
     * Backing list handed to the adapter and changed in place, so each change needs
     * notifyDataSetChanged or a new adapter before it shows.
     */
    private List<RankUserListBean.DataBean.MeBean> userList = new ArrayList<>();
    private RankTopListAdapterNew adapter;
    /**
     * The current user's own row, put at index 0 whenever page 1 is accepted.
     */
    private RankUserListBean.DataBean.MeBean me;
    View dialogView = null;
    /**
     * Null until the filter request succeeds; read by the dialog and by a filter pick to show the
     * chosen time.
     */
    private List<RankFilterListBean.DataBean.DetailsListBean> filterList;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.item_page_recycler;
    }

    @Override
    protected void initView(View fragmentView) {
        // EventBus throws if the same subscriber is registered twice, hence the check; onDestroy
        // undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The arguments must be set before the fragment is attached; a missing int key reads as 0.
        rankId = getArguments().getInt("rankId");
        rankDetailsId = getArguments().getInt("rankDetailsId");
        pullRecycler = fragmentView.findViewById(R.id.rank_recycler);
        timeView = fragmentView.findViewById(R.id.tv_time);
        TextView tvName = fragmentView.findViewById(R.id.tv_sub_name);
        tvName.setText(getArguments().getString("name"));
        // Only load-more is used, so onRecyclerViewRefresh is left empty.
        pullRecycler.setPullRefreshEnabled(false);
        pullRecycler.setLoadMoreEnabled(true);
        pullRecycler.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRecycler.setLayoutManager(layoutManager);
        pullRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向下滚动dy++
                if (dy < 0 || dy == 0) {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing() && null != MyApplication.getInstance().torlevoVideoView) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window is shown again under the same
                // conditions as an upward scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing() && null != MyApplication.getInstance().torlevoVideoView) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
        //时间切换
        timeView.setOnClickListener(v -> {
            // The floating window stays hidden while the dialog is open; the close button and a
            // filter pick show it again.
            if (null != FloatWindow.get()) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            showRankDialog();
        });
        // The first page is requested at once, alongside the filter list, so the rows can appear
        // before the time label is filled.
        loadUserList();
        //获取筛选列表
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("rankId", rankId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryRankFilterList(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            RankFilterListBean bean = new Gson().fromJson(s, RankFilterListBean.class);
                            // On code 200 the label shows the first filter's time; the list keeps
                            // the rankDetailsId taken from the arguments.
                            if (bean.getCode() == 200) {
                                filterList = bean.getData().getDetailsList();
                                if (null != filterList && filterList.size() > 0) {
                                    timeView.setText(filterList.get(0).getShowTime());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadUserList() {
        // The page and filter this request is for are captured so onSuccess can tell whether a
        // later switch or reload has overtaken it.
        final int requestPage = pageIndex;
        final int requestDetailsId = rankDetailsId;
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("current", pageIndex);
        hashMap2.put("rankId", rankId);
        hashMap2.put("rankDetailsId", rankDetailsId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .queryRankUserList(hashMap2)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            if (null != pullRecycler) {
                                if (pullRecycler.isLoading()) {
                                    pullRecycler.loadMoreComplete();
                                } else if (pullRecycler.isRefreshing()) {
                                    pullRecycler.refreshComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        // A reply to a page or filter that a switch or reload has since replaced
                        // is dropped.
                        if (requestPage != pageIndex || requestDetailsId != rankDetailsId) {
                            return;
                        }
                        // Example: a reload sends page 1 while an earlier page-1 request is still
                        // out. The first reply to arrive is accepted and moves pageIndex to 2, so
                        // the second fails the check and its rows are not added twice.
                        try {
                            RankUserListBean bean = new Gson().fromJson(s, RankUserListBean.class);
                            if (bean.getCode() == 200) {
                                // totalSize and me are replaced by each accepted reply.
                                totalSize = bean.getData().getSize();
                                me = bean.getData().getMe();
                                List<RankUserListBean.DataBean.MeBean> userlist = bean.getData().getUserList();
                                // Page 1 replaces the whole list and puts the user's own row
                                // first, so the rows read: me, then the ranked users. Later pages
                                // are appended.
                                if (pageIndex == 1) {
                                    userList.clear();
                                    userList.addAll(userlist);
                                    userList.add(0, me);
                                } else {
                                    userList.addAll(userlist);
                                }
                                // Advanced after the rows are added; from here pageIndex names the
                                // next page to ask for.
                                pageIndex++;
                                // adapter is null on the first load and after a filter pick, so a
                                // new adapter is built over the same userList; otherwise the
                                // existing one is told to redraw.
                                if (null == adapter) {
                                    adapter = new RankTopListAdapterNew(userList, totalSize, LayoutInflater.from(getActivity()), getContext(), getActivity());
                                    pullRecycler.setAdapter(adapter);
                                    if (null != pullRecycler) {
                                        if (pullRecycler.isLoading()) {
                                            pullRecycler.loadMoreComplete();
                                        } else if (pullRecycler.isRefreshing()) {
                                            pullRecycler.refreshComplete();
                                        }
                                    }
                                    if (userlist.size() < totalSize) {
                                        pullRecycler.setNoMoreDate(true);
                                    }
                                } else {
                                    if (null != pullRecycler) {
                                        adapter.notifyDataSetChanged();
                                        if (pullRecycler.isLoading()) {
                                            pullRecycler.loadMoreComplete();

                                            if (userlist.size() < totalSize) {
                                                pullRecycler.setNoMoreDate(true);
                                            }
                                        } else if (pullRecycler.isRefreshing()) {
                                            pullRecycler.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // pageIndex is 2 only right after page 1 was accepted, so this
                                // repeats the no-more check for a first page shown through an
                                // existing adapter, as after a RefreshEvent.
                                if (pageIndex == 2) {
                                    if (userlist.size() < totalSize) {
                                        pullRecycler.setNoMoreDate(true);
                                    }
                                }
                            } else if (null != pullRecycler) {
                                if (pullRecycler.isLoading()) {
                                    pullRecycler.loadMoreComplete();
                                } else if (pullRecycler.isRefreshing()) {
                                    pullRecycler.refreshComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page number comes from pageIndex, so load-more needs no argument.
        loadUserList();
    }

    //切换时间
    private void onFilterItemClick(RankFilterAdapter adapterFilter, BaseQuickAdapter adapter, View view, int position) {
        // The label takes the time from filterList at the picked position.
        if (null != filterList && filterList.size() > 0) {
            timeView.setText(filterList.get(position).getShowTime());
        }
        if (null != FloatWindow.get() && !FloatWindow.get().isShowing()) {
            FloatWindow.get().show();
        }
        adapterFilter.setSelectPos(position);
        // The id is read from the adapter's own data, which is the filterList as it was when it
        // was bound to the dialog.
        rankDetailsId = adapterFilter.getData().get(position).getRankDetailsId();
        // Resetting the page, the no-more flag and the adapter makes the next accepted reply
        // rebuild the list from page 1 with a new adapter. A reply for the old filter still in
        // flight fails the check in onSuccess.
        pageIndex = 1;
        pullRecycler.setNoMoreDate(false);
        this.adapter = null;
        loadUserList();
        // The dialog is only dismissed, not released, so the next opening reuses it with this
        // selection kept.
        dialog.dismiss();
    }

    //设置搜索项高亮
    private void highlightText(String desc, TextView textView) {
        // Every # is removed from desc for the shown text, and each #...# section is enlarged and
        // darkened. Example: "a #b# c #d#" shows as "a b c d". The matcher runs over the original
        // string, but each index is looked up in desc after earlier markers were removed, so "#d#"
        // is found at 6, the position of d in the shown text.
        try {
            String substring = desc.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            // Lazy match: each marker runs from a # to the next #, with at least one character
            // between them.
            String patternStr = "(#.+?#)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(desc);
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var and realVar are quoted, so markers that contain regex metacharacters are
                // replaced as written.
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                // Both spans cover realVar's length in the stripped text, starting at index.
                ss.setSpan(new RelativeSizeSpan(1.40f), index, index + realVar.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index, index + realVar.length(), 0);
            }
            textView.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //选择时间的弹窗
    private void showRankDialog() {
        try {
            // The dialog and its view are built once and reused; a filter list left empty on the
            // first opening is filled on a later opening once the filters have loaded.
            if (dialog == null) {
                // Neither back nor a touch outside closes it; only the close button or a filter
                // pick dismisses it.
                dialog = new AlertDialog.Builder(getContext(), R.style.style_dialog).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (dialogView == null) {
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rank_tims, null);
                RecyclerView recycler = dialogView.findViewById(R.id.recycler_time);
                //点击关闭
                View closeView = dialogView.findViewById(R.id.iv_close);
                closeView.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (null != FloatWindow.get()) {
                        if (!FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                recycler.setLayoutManager(layoutManager);
                // The filter adapter gets filterList as it is now, which is still null if the
                // filter request has not returned yet.
                RankFilterAdapter adapterFilter = new RankFilterAdapter();
                recycler.setAdapter(adapterFilter);
                adapterFilter.setList(filterList);
                adapterFilter.setOnItemClickListener((adapter, view, position) -> {
                    onFilterItemClick(adapterFilter, adapter, view, position);
                });
            } else {
                RecyclerView recycler = dialogView.findViewById(R.id.recycler_time);
                RankFilterAdapter adapterFilter = (RankFilterAdapter) recycler.getAdapter();
                // The list is refilled only when it is empty and the filters have since loaded; a
                // list already filled is left alone, keeping its selection.
                if (adapterFilter != null && adapterFilter.getData().isEmpty() && filterList != null) {
                    adapterFilter.setList(filterList);
                }
            }
            dialog.show();
            // The window's size and gravity are set after show(), then dialogView is set as the
            // content, replacing the alert's own layout.
            Window window = dialog.getWindow();
            //获取当前Activity所在的窗体
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();             //获取屏幕宽度
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full display width and 425dp tall, pinned to the bottom with a transparent
            // background so only the layout's own shape shows.
            attributes.width = defaultDisplay.getWidth();
            attributes.height = DisplayUtil.dip2px(getContext(), 425);
            window.setAttributes(attributes);
            //修改Gravity
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(dialogView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no RefreshEvent reaches a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            pageIndex = 1;
            pullRecycler.setNoMoreDate(false);
            loadUserList();
        }
    }
}
