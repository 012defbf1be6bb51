/*
 * Shows a paged list of invitation stages fetched from the server, with four status tabs, a
 * client-side order toggle and a link to a detail page. init wires up the list and calls
 * requestInviteList. Tab taps, load-more and refresh all go back through that method, which sends
 * currentPage, the tab index as stageStatus and a fixed sort value. Each successful page is merged
 * into inviteItems, the one list the adapter reads, and currentPage then advances, so page 1
 * replaces the list and later pages append. The order toggle reverses inviteItems in place and the
 * button text records the current direction, so merges undo and redo that reversal; scrolling
 * hides or shows a shared floating window.
 */
package com.mivovia.top.framework.client.invitement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CourseContentAdapter;
import com.mivovia.top.framework.client.adapter.CourseTabAdapter;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.InvitementListBean;
import com.mivovia.top.framework.client.bean.MyCourseBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拉新邀请Fragment
 */


public class InvitementFragment extends BaseFragment implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.ll_nothing1)
    LinearLayout llNothing;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_not_buy)
    TextView tvNotNuy;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    private boolean needRequest = true;
    private int position = 0;
    /**
     * Next page to request, starting at 1. It moves on only after a code-200 response with data
     * has been merged, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1; //当前页数
    /**
     * Rows from the latest response only; refreshAdapter reads it to tell whether a load-more came
     * back empty.
     */
    private List<InvitementListBean.DataBean.InviteStageListBean> inviteStageList;
    /**
     * Every loaded row in display order. The adapter is built on this same list object, so it is
     * changed in place and then followed by a notify or a new adapter; nothing in this class
     * reassigns it.
     */
    private List<InvitementListBean.DataBean.InviteStageListBean> inviteItems = new ArrayList<>();
    ;
    private InviteListAdapter inviteListAdapter;
    /**
     * Sent as the server's sort value. Nothing in this class changes it, so the visible order
     * comes only from the client-side reversal.
     */
    int sortOrder = 1;
    /**
     * Index of the selected tab (0 tv_all, 1 tv_buy, 2 tv_not_buy, 3 tv_end), sent unchanged as
     * stageStatus.
     */
    int stageStatus = 0;
    private boolean firstVisible = true;
    /**
     * Data from the latest code-200 response, kept so the detail link can be opened later; null
     * before any such response.
     */
    private InvitementListBean.DataBean data;


    @Override
    public void requestData() {
        // Loading is started by init, so this hook only clears the flag.
        needRequest = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitement;
    }

    @Override
    public void init() {

        recyclerview.setLayoutManager(layoutManager);
        // Pull-to-refresh is switched off and load-more on, so further rows come in through
        // onRecyclerViewLoadMore.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);

        // This vertical manager replaces the one set above, so it is the one the list uses.
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(ms);

        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The float window comes back once scrolling stops, but only while a video view
                // exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling the content up hides the floating window; any other scroll shows it
                // again when a video view exists.
                if (dy > 0) {//向上滑动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing() != false) {
                        FloatWindow.get().hide();
                    }
                } else {//向下滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
        // Opens the detail page from the last response's route URL; taps before any data arrives,
        // or with an empty route, do nothing.
        tvMingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != data) {
                    String inviteStageListRouteUrl = data.getInviteStageListRouteUrl();
                    if (inviteStageListRouteUrl != null && !TextUtils.isEmpty(inviteStageListRouteUrl)) {
                        AppLinksUtil.getlinkport(inviteStageListRouteUrl, getContext());
                    }
                }
            }
        });
        // The first page is requested as soon as the views are wired, with tab 0 and page 1.
        requestInviteList();

    }

    private CourseTabAdapter courseTabAdapter;
    private CourseContentAdapter courseContentAdapter;
    private List<MyCourseBean.DataDTO.GoodsListDTO> goodsList;
    private CenterLinearLayoutManager layoutManager;


    /**
     * Requests one page of ten rows for the current tab and page. Every path through both
     * callbacks completes any running load-more or refresh on the list, so its spinner is cleared
     * whether the call fails, returns an error code or throws while parsing.
     */
    private void requestInviteList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", (currentPage));
        map.put("size", 10);
        map.put("stageStatus", stageStatus);
        map.put("sort", sortOrder);

        RxHttpUtils.createApi(NewAndroidApi.class).getInviteStageIndex(
                map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {

                        // With no rows shown yet, the full-screen no-network view replaces the
                        // list; otherwise the rows stay and only a toast appears.
                        if (inviteItems == null || inviteItems.size() <= 0) {
                            if (llNowifi != null)
                                llNowifi.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showToast("网络好像已经断开");
                        }
                        if (llNothing != null)
                            llNothing.setVisibility(View.GONE);
                        if (recyclerview != null) {
                            // The list is hidden only when no earlier pages are loaded.
                            if (inviteItems == null || inviteItems.size() <= 0)
                                recyclerview.setVisibility(View.GONE);
                            if (recyclerview.isLoading()) {

                                recyclerview.loadMoreComplete();
                            } else if (recyclerview.isRefreshing()) {

                                recyclerview.refreshComplete();
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (llNowifi != null)
                                llNowifi.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // A malformed body throws here and lands in the catch below, which
                            // shows the no-network view only if no rows are loaded.
                            InvitementListBean bean = gson.fromJson(response, InvitementListBean.class);
                            if (bean.getCode() == 200) {

                                data = bean.getData();
                                if (null != data) {
                                    inviteStageList = data.getInviteStageList();
                                    // Under "倒序" the list is every loaded page reversed: it is
                                    // put back in server order for this page and reversed again.
                                    boolean reversed = tvPaixu != null && "倒序".equals(tvPaixu.getText().toString());
                                    // Example: rows A,B,C are shown as C,B,A and page 2 returns
                                    // D,E. The list becomes A,B,C, then A,B,C,D,E, then E,D,C,B,A,
                                    // so the new rows follow the reversed order.
                                    if (reversed)
                                        Collections.reverse(inviteItems);
                                    // Page 1 means a new tab or a refresh: the old rows are
                                    // dropped, and an empty page switches to the empty view.
                                    if (currentPage == 1) {
                                        if (inviteStageList.size() == 0) {
                                            if (llNothing != null)
                                                llNothing.setVisibility(View.VISIBLE);
                                            if (recyclerview != null)
                                                recyclerview.setVisibility(View.GONE);
                                        } else {
                                            if (llNothing != null)
                                                llNothing.setVisibility(View.GONE);
                                            if (recyclerview != null)
                                                recyclerview.setVisibility(View.VISIBLE);

                                        }

                                        inviteItems.clear();

                                        inviteItems.addAll(inviteStageList);

                                    } else {
                                        inviteItems.addAll(inviteStageList);
                                    }
                                    if (reversed)
                                        Collections.reverse(inviteItems);
                                    // Advances only here, after a page has been merged, so the
                                    // next load-more asks for the following page.
                                    currentPage++;
                                    refreshAdapter();

                                }
                            } else if (bean.getCode() == 401) {
                                // On 401 the stored preferences are cleared before
                                // checkTokenToLogin1 receives the server message, and both the
                                // list and the empty view are hidden.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.checkTokenToLogin1(getContext(), getActivity(), bean.getMsg());
                                if (llNothing != null)
                                    llNothing.setVisibility(View.GONE);
                                if (recyclerview != null)
                                    recyclerview.setVisibility(View.GONE);
                            } else {
                                // Any other code shows the no-network view and the server message,
                                // while already loaded rows stay in inviteItems.
                                if (llNowifi != null)
                                    llNowifi.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (inviteItems.size() <= 0 && llNowifi != null)
                                llNowifi.setVisibility(View.VISIBLE);
                        } finally {
                            // Runs after every outcome of onSuccess. When refreshAdapter has
                            // already completed the load, it finds nothing running and does
                            // nothing.
                            finishLoading();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求LearnFragment";
                    }
                });
    }

    /**
     * Binds inviteItems to the list: the first call builds the adapter and sets it, and later
     * calls notify the existing one. A load-more that brought back no rows sets the list's
     * no-more-data flag, which switchTab resets.
     */
    private void refreshAdapter() {

        if (null == inviteListAdapter) {
            inviteListAdapter = new InviteListAdapter(inviteItems, LayoutInflater.from(getActivity()), getContext());
            recyclerview.setAdapter(inviteListAdapter);
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {

                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {

                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                inviteListAdapter.notifyDataSetChanged();
                if (recyclerview.isLoading()) {

                    recyclerview.loadMoreComplete();
                    // Checked while the load is still marked as running. inviteStageList is the
                    // page just received, so an empty page marks the end of paging.
                    if (null == inviteStageList || inviteStageList.size() == 0) {
                        recyclerview.setNoMoreDate(true);
                    }
                } else if (recyclerview.isRefreshing()) {

                    recyclerview.refreshComplete();
                    inviteListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Ends whichever of load-more or refresh is running; when neither is running it does nothing.
     */
    private void finishLoading() {
        if (recyclerview != null) {
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    /**
     * Tab taps and the order toggle arrive here through ButterKnife's click binding.
     */
    @OnClick({R.id.tv_all, R.id.tv_buy, R.id.tv_not_buy, R.id.tv_end, R.id.tv_paixu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                switchTab(0);
                break;
            case R.id.tv_buy:
                switchTab(1);
                break;
            case R.id.tv_not_buy:
                switchTab(2);
                break;
            case R.id.tv_end:
                switchTab(3);
                break;
            case R.id.tv_paixu:

                // The button text is the only record of the current order. Each tap reverses the
                // items already loaded, and pages loaded afterwards keep that order.
                if ("正序".equals(tvPaixu.getText().toString())) {
                    tvPaixu.setText("倒序");
                    Drawable drawableLeft = getResources().getDrawable(
                            R.mipmap.dx);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // first; with empty bounds the icon would not appear.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    tvPaixu.setCompoundDrawables(drawableLeft, null, null, null);

                    Collections.reverse(inviteItems);
                } else {
                    tvPaixu.setText("正序");
                    Drawable drawableLeft = getResources().getDrawable(
                            R.mipmap.zx);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());

                    tvPaixu.setCompoundDrawables(drawableLeft, null, null, null);
                    Collections.reverse(inviteItems);
                }


                // Dropping the adapter makes refreshAdapter build a fresh one over the reversed
                // list and set it on the view.
                inviteListAdapter = null;
                refreshAdapter();

                break;
            default:
        }
    }

    /**
     * Selects a tab: position becomes stageStatus, the chosen tab gets the highlighted colour and
     * background, and the others get the plain ones. Old rows stay on screen until the new first
     * page replaces them.
     */
    private void switchTab(int position) {
        try {
            stageStatus = position;

            if (position == 0) {
                tvAll.setTextColor(Color.parseColor("#1B6FDB"));
                tvBuy.setTextColor(Color.parseColor("#888D98"));
                tvNotNuy.setTextColor(Color.parseColor("#888D98"));
                tvEnd.setTextColor(Color.parseColor("#888D98"));

                tvAll.setBackgroundResource(R.drawable.shape_course_tab1);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvEnd.setBackgroundResource(R.drawable.shape_course_tab2);

            } else if (position == 2) {
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvBuy.setTextColor(Color.parseColor("#888D98"));
                tvNotNuy.setTextColor(Color.parseColor("#1B6FDB"));
                tvEnd.setTextColor(Color.parseColor("#888D98"));

                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab1);
                tvEnd.setBackgroundResource(R.drawable.shape_course_tab2);
            } else if (position == 1) {
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvBuy.setTextColor(Color.parseColor("#1B6FDB"));
                tvNotNuy.setTextColor(Color.parseColor("#888D98"));
                tvEnd.setTextColor(Color.parseColor("#888D98"));
                tvEnd.setBackgroundResource(R.drawable.shape_course_tab2);

                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab1);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab2);
            } else if (position == 3) {
                tvAll.setTextColor(Color.parseColor("#888D98"));
                tvBuy.setTextColor(Color.parseColor("#888D98"));
                tvNotNuy.setTextColor(Color.parseColor("#888D98"));
                tvEnd.setTextColor(Color.parseColor("#1B6FDB"));

                tvAll.setBackgroundResource(R.drawable.shape_course_tab2);
                tvBuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvNotNuy.setBackgroundResource(R.drawable.shape_course_tab2);
                tvEnd.setBackgroundResource(R.drawable.shape_course_tab1);
            }
            // Page 1 makes the next response clear inviteItems. The current 正序/倒序 state is kept,
            // so when 倒序 is shown the new rows also appear reversed.
            currentPage = 1;
            if (recyclerview != null)
                recyclerview.setNoMoreDate(false);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the request is still sent if restyling throws.
        requestInviteList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unregisters only when registered, matching the guarded registration in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Restarting at page 1 makes the response replace the rows instead of appending to them.
        currentPage = 1;
        requestInviteList();
    }

    @Override
    public void onRecyclerViewLoadMore() {


        // Uses currentPage as left by the last successful page.
        requestInviteList();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded because onResume runs on each return to the fragment, and EventBus throws when
        // an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!firstVisible) {
                    firstVisible = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {

    }

}
