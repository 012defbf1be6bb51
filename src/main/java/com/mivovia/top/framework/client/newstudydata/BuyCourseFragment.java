/*
 * Shows the signed-in user's purchased course list inside a StudyDataFragment parent, paged twenty
 * at a time and filtered by a horizontal subject tab row built from the "subjectList" argument.
 * getData is the single loader: tab taps, reload buttons, EventBus refresh events and load-more
 * all reset or advance currentPage and subjectId and then call it. Its success callback appends to
 * goodsList, which the list adapter, the item-click handlers and the "more" menu all index by
 * position. The "more" menu fetches per-item actions (pin, collect, share, pay) and shows them in
 * a bottom PopupWindow. Each popup is built from popView, then initPopupWindow, showAtLocation and
 * backgroundAlpha run in that order.
 */
package com.mivovia.top.framework.client.newstudydata;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CourseTabAdapter1;
import com.mivovia.top.framework.client.adapter.MyBuyCourseAdapter;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.GsonUtils;
import com.mivovia.top.framework.client.bean.MoreActionBean;
import com.mivovia.top.framework.client.bean.MyBuyCourseBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshStudyTime;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.XueKeSubjectBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the ButterKnife-bound reload views and as the load-more
 * listener of the course RecyclerView. All network callbacks except the collect call return the
 * same cancel tag used in onDestroy.
 */
public class BuyCourseFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Subjects taken from the fragment arguments in init. A null or empty list hides the tab row,
     * and subjectId then stays 0 for every request.
     */
    List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList;
    @BindView(R.id.reCourse)
    PullToRefreshRecyclerView reCourse;
    @BindView(R.id.reTab)
    RecyclerView reTab;
    @BindView(R.id.tv_jij)
    TextView tvJiejue;
    @BindView(R.id.tv_shuax)
    TextView tvReload;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.buy_refresh)
    LinearLayout buy_refresh;
    PopupWindow popupWindow;
    View popView;
    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareLogo;
    /**
     * Subject sent with each list request. It is the first subject after init and the tapped
     * subject after onTabSelected.
     */
    private int subjectId = 0;
    private String subjectName;
    /**
     * Backing list shared with MyBuyCourseAdapter, which receives this same list instance. The
     * list is cleared and refilled in place rather than replaced, so the adapter keeps seeing it
     * and only needs notifyDataSetChanged.
     */
    List<MyBuyCourseBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private CourseTabAdapter1 tabAdapter;
    private CenterLinearLayoutManager tabLayoutManager;
    private MyBuyCourseAdapter productAdapter;
    /**
     * Next page to request, 1-based. Every reload path sets it to 1 before calling getData, and
     * each successful response advances it by one.
     */
    private int currentPage = 1;
    /**
     * Route string from the latest response. It is passed to the adapter when the adapter is
     * created and pushed again after every successful load.
     */
    private String productRouteUrl = "";
    private StudyDataFragment studyDataFragment;
    /**
     * The data size reported by the last successful response. It is given to the adapter only when
     * the adapter is created, and it is compared with the page length to decide when load-more
     * stops.
     */
    private int totalSize = 0;
    /**
     * Passed to every ShareAction in shareUrl. All four callbacks are empty, so share results
     * produce no feedback here.
     */
    private UMShareListener shareListener;

    {
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
    }

    private boolean initialRequest = true;
    private boolean visibilityHandled = true;
    private boolean initialized = false;
    /**
     * Mirrors the last setUserVisibleHint value. getData checks it so that the parent's manage
     * buttons are hidden only when this page is the one on screen.
     */
    private boolean userVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bugcourse;
    }

    @Override
    public void init() {
        initialized = true;
        // Assumes the parent fragment is a StudyDataFragment, because the cast fails for any other
        // type. The scroll listener and setUserVisibleHint null-check it, while the page-1 success
        // path uses it directly.
        studyDataFragment = (StudyDataFragment) getParentFragment();
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle, even one lacking "subjectList".
        subjectList = (List<XueKeSubjectBean.DataBean.SubjectListBean>) getArguments().getSerializable("subjectList");
        // When subjects exist, the first one becomes the selected subject before any request, so
        // the first getData already filters by it.
        if (subjectList != null && subjectList.size() > 0) {
            reTab.setVisibility(View.VISIBLE);
            subjectId = subjectList.get(0).getSubjectId();
            subjectName = subjectList.get(0).getSubjectName();
            tabLayoutManager = new CenterLinearLayoutManager(getContext());
            tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            reTab.setLayoutManager(tabLayoutManager);
            tabAdapter = new CourseTabAdapter1();
            tabAdapter.setList(subjectList);
            reTab.setAdapter(tabAdapter);
            // The tab adapter position is forwarded unchanged, and onTabSelected reads the subject
            // at that position back from the adapter data.
            tabAdapter.setOnItemClickListener((base, view, position) -> {
                onTabSelected(base, view, position);
            });
        } else reTab.setVisibility(View.GONE);

        // Pull-to-refresh is off, so new data arrives only through load-more and the explicit
        // reload paths. This is why onRecyclerViewRefresh can stay empty.
        reCourse.setPullRefreshEnabled(false);
        reCourse.setLoadMoreEnabled(true);
        reCourse.setRefreshAndLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reCourse.setLayoutManager(linearLayoutManager);
        // Both callbacks bring back the floating video window if it exists but is hidden. This
        // happens only while the parent's isEditett flag is false and the application still holds
        // a video view.
        reCourse.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only upward or zero-distance scrolls qualify. Scrolling down leaves the window
                // hidden until the list settles in the idle state.
                if (dy <= 0) {
                    if (studyDataFragment != null) {
                        if (!studyDataFragment.isEditett && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll that comes to rest also restores the window, so a downward fling ends
                // with the window shown again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (studyDataFragment != null) {
                        if (!studyDataFragment.isEditett && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to the first page, so getData replaces the list instead of appending to
                // it.
                currentPage = 1;
                getData();
            }
        });
        tvJiejue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the network-state screen from the no-network panel and does not reload
                // anything.
                Intent intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_shuax, R.id.buy_refresh})
    public void onClick(View v) {
        // Bound through @OnClick. The buy_refresh case does nothing.
        switch (v.getId()) {
            case R.id.tv_shuax:
                // Posts the same event that RefreshStudyTime below handles, so every registered
                // subscriber reloads too, and then requests data directly.
                EventBus.getDefault().post(new RefreshStudyTime());
                getData();
                break;
            case R.id.buy_refresh:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onResume and removal only here, so the fragment keeps receiving
        // events while paused or stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This cancels in-flight requests by tag. The tag must match the string returned from
        // setTag in getData and the other calls here.
        RxHttpUtils.cancel("取消网络请求BuyCourseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume runs on every return to the foreground, and registering an
        // already registered subscriber is an error in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Both branches reset to page 1 and reload. The tab row is shown only for a signed-in user
        // with at least one subject, and getData itself clears the list when signed out.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (subjectList != null && subjectList.size() > 0)
                reTab.setVisibility(View.VISIBLE);
            else reTab.setVisibility(View.GONE);
            currentPage = 1;
            getData();
        } else {
            currentPage = 1;
            reTab.setVisibility(View.GONE);
            getData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshStudyTime(RefreshStudyTime time) {
        // Clears the no-more flag first. Otherwise a list that had hit its end would keep
        // load-more blocked after the reload.
        reCourse.setNoMoreDate(false);
        currentPage = 1;
        getData();
    }

    @Override
    public void requestData() {
        // Applies the same tab-visibility rule as refreshEvent, then loads whatever page
        // currentPage holds.
        initialRequest = false;
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (subjectList != null && subjectList.size() > 0) {
                reTab.setVisibility(View.VISIBLE);
            }else reTab.setVisibility(View.GONE);
        }else reTab.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded before the hint is acted on, so a getData response that arrives later sees the
        // current visibility.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // studyDataFragment is set by init. A visibility hint delivered before init skips
            // the parent's buttons.
            if (studyDataFragment != null) {
                // Hides the parent's study and download manage buttons whenever this page becomes
                // visible.
                studyDataFragment.tv_manager_study.setVisibility(View.GONE);
                studyDataFragment.tv_manager_down.setVisibility(View.GONE);
            }
        }

        try {
            if (isVisibleToUser && !visibilityHandled) {
                visibilityHandled = false;
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (subjectList != null && subjectList.size() > 0) {
                        reTab.setVisibility(View.VISIBLE);
                    }else reTab.setVisibility(View.GONE);
                }else reTab.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signed out, it clears the list locally and makes no request. Signed in, it requests page
     * currentPage of subjectId and lets the callback either replace the list (page 1) or append to
     * it. Responses are applied on the main thread through Transformer.switchSchedulers.
     */
    public void getData() {
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            reCourse.setLoadMoreEnabled(true);
        } else {
            // Clearing the shared list and notifying the adapter empties the screen. If no adapter
            // exists yet, one is created around the empty list so the view still has an adapter.
            goodsList.clear();
            if (productAdapter == null) {
                productAdapter = new MyBuyCourseAdapter(goodsList, productRouteUrl, totalSize,
                        LayoutInflater.from(getActivity()), getContext());
                reCourse.setAdapter(productAdapter);
            } else
                productAdapter.notifyDataSetChanged();
            reCourse.setLoadMoreEnabled(false);//不显示底部
            return;
        }
        // Page size is fixed at 20, and the page index is 1-based.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("current", currentPage);
        objectHashMap.put("size", 20);
        objectHashMap.put("subjectId", subjectId);
        // Snapshots of the request's page and subject. onSuccess compares them with the live
        // fields to detect that a newer reload has started.
        final int requestPage = currentPage;
        final int requestSubjectId = subjectId;
        RxHttpUtils.createApi(NewAndroidApi.class)
                .myProductsServiceV4(objectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {
                        // With items already on screen, a failure only shows a toast. With an
                        // empty list and a signed-in user, the no-network panel is shown instead.
                        // Either way, any running load-more or refresh indicator is stopped so the
                        // list can be pulled again.
                        try {
                            if (goodsList != null && goodsList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                if (llNowifi != null)
                                    llNowifi.setVisibility(View.VISIBLE);
                            }
                            if (reCourse != null) {
                                if (reCourse.isLoading()) {
                                    reCourse.loadMoreComplete();
                                } else if (reCourse.isRefreshing()) {
                                    reCourse.refreshComplete();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Drops stale responses. For example, page 2 is in flight and the user
                            // taps another tab, which resets currentPage to 1. When page 2
                            // arrives, requestPage 2 differs from 1, so nothing is applied and the
                            // tab's page-1 result is not mixed with the old subject's items.
                            if (requestPage != currentPage || requestSubjectId != subjectId)
                                return;
                            // A successful response hides the no-network panel even if its code is
                            // not 200.
                            if (llNowifi != null)
                                llNowifi.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            MyBuyCourseBean productsBean = gson.fromJson(s, MyBuyCourseBean.class);
                            // For codes other than 200, the list, the page counter and the adapter
                            // are all left unchanged.
                            if (productsBean.getCode() == 200) {
                                totalSize = productsBean.getData().getSize();
                                productRouteUrl = productsBean.getData().getProductRouteUrl();
                                List<MyBuyCourseBean.DataBean.GoodsListBean> pageGoods = productsBean.getData().getGoodsList();//商品列表
                                // Page 1 replaces the list, and later pages append to it.
                                if (currentPage == 1) {
                                    goodsList.clear();
                                    goodsList.addAll(pageGoods);
                                    if (userVisible) {
                                        studyDataFragment.tv_manager_study.setVisibility(View.GONE);
                                        studyDataFragment.tv_manager_down.setVisibility(View.GONE);
                                    }
                                } else {
                                    goodsList.addAll(pageGoods);
                                }
                                // Advances only after a 200 response. For example, a page-1
                                // success leaves currentPage at 2, so the next load-more requests
                                // page 2, and that success moves it to 3.
                                currentPage = currentPage + 1;
                                // The first successful load creates the adapter, which captures
                                // the current productRouteUrl and totalSize. Later loads only
                                // notify the existing adapter.
                                if (productAdapter == null) {
                                    productAdapter = new MyBuyCourseAdapter(goodsList, productRouteUrl, totalSize,
                                            LayoutInflater.from(getActivity()), getContext());
                                    reCourse.setAdapter(productAdapter);
                                    if (reCourse != null) {
                                        if (reCourse.isLoading()) {
                                            reCourse.loadMoreComplete();
                                        } else if (reCourse.isRefreshing()) {
                                            reCourse.refreshComplete();
                                        }
                                    }
                                } else {
                                    if (reCourse != null) {
                                        productAdapter.notifyDataSetChanged();
                                        if (reCourse.isLoading()) {
                                            reCourse.loadMoreComplete();
                                            // On a load-more, a page that holds fewer items than
                                            // the reported size turns load-more off. For example,
                                            // with size 20, a page of 7 items stops paging.
                                            if (pageGoods.size() < totalSize)
                                                reCourse.setNoMoreDate(true);
                                        } else if (reCourse.isRefreshing()) {
                                            reCourse.refreshComplete();
                                            productAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The same end check for the first page: currentPage 2 means page
                                // 1 was just applied. An empty first page does not trip the check.
                                if (currentPage == 2 && pageGoods.size() > 0 && pageGoods.size() < totalSize)
                                    reCourse.setNoMoreDate(true);
                                // Pushes the latest route to the adapter, because the constructor
                                // value is set only once.
                                productAdapter.setproductRouteUrl(productRouteUrl);//换路径

                                // Both item listeners are set again after every successful load.
                                // They read goodsList at click time, so the position refers to the
                                // list as it is when the user taps.
                                productAdapter.setOnitemClickLintener(new MyBuyCourseAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (AppUtils.isFastClick()) {
                                            String routeUrl = goodsList.get(position).getRouteUrl();
                                            AppLinksUtil.getlinkport(routeUrl, getContext());
                                        }
                                    }
                                });
                                // Hides the floating video window before the menu can open. Only
                                // when isFastClick allows it does it fetch the actions for that
                                // item's goodsId and productId, and the list position is kept for
                                // the chosen action.
                                productAdapter.setOnitemClickLintener(new MyBuyCourseAdapter.MoreOnitemClick() {
                                    @Override
                                    public void onMoreItemClick(int position) {
                                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                            FloatWindow.get().hide();
                                        }
                                        if (AppUtils.isFastClick()) {
                                            queryMoreActions(goodsList.get(position).getGoodsId(),
                                                    goodsList.get(position).getProductId(), position);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求BuyCourseFragment";
                    }
                });

    }

    /**
     * 更多
     */
    private void queryMoreActions(int goodsId, int productId, int position) {
        // Fetches the item's available actions under the "myService" type. It builds one row per
        // action into a fresh popView, and shows the popup only when the response succeeds and
        // holds at least one action. Request failures are silent.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("goodsId", goodsId);//商品id
        objectHashMap.put("productId", productId);
        objectHashMap.put("type", "myService");
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryDefaultMoreAction(objectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            MoreActionBean baseBean = GsonUtils.getObject(s, MoreActionBean.class);
                            if (baseBean.isSuccess()) {
                                if (baseBean.getData() != null) {
                                    List<MoreActionBean.DataBean.ActionListBean> actionList = baseBean.getData().getActionList();
                                    if (actionList.size() > 0) {
                                        popView = LayoutInflater.from(getContext()).
                                                inflate(R.layout.pop_more_layout, null);
                                        LinearLayout ll_more = (LinearLayout) popView.findViewById(R.id.ll_more);
                                        TextView tv_quxiao = (TextView) popView.findViewById(R.id.tv_quxiao);
                                        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                popupWindow.dismiss();
                                            }
                                        });

                                        // The freshly inflated ll_more is cleared before the rows
                                        // are added, so it holds only the rows built by this loop.
                                        ll_more.removeAllViews();
                                        for (int i = 0; i < actionList.size(); i++) {
                                            // 绑定布局
                                            View v = getLayoutInflater().inflate(R.layout.item_moreactions_layout, null);
                                            TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
                                            ImageView iv_message = (ImageView) v.findViewById(R.id.iv_message);
                                            View view = v.findViewById(R.id.view);
                                            // The divider view is hidden on the last row only, so
                                            // dividers appear between rows.
                                            if (i == actionList.size() - 1) {
                                                view.setVisibility(View.GONE);
                                            } else view.setVisibility(View.VISIBLE);
                                            int active = actionList.get(i).getActive();//   是否激活 1:是  0:否
                                            int action = actionList.get(i).getAction();//操作类型 : 1 置顶  2 收藏  3 分享
                                            if (action == 1) {
                                                if (active == 1)//表示已经置顶
                                                    iv_message.setImageResource(R.mipmap.qxzhiding);
                                                else iv_message.setImageResource(R.mipmap.zhiding);
                                            } else if (action == 2) {
                                                if (active == 1) {
                                                    iv_message.setImageResource(R.mipmap.sc_huang2);
                                                } else
                                                    iv_message.setImageResource(R.mipmap.sc);
                                            } else if (action == 3) {
                                                // Share and action 4 set their icon as the
                                                // background rather than the image. Pin and collect
                                                // swap the image according to their active state.
                                                iv_message.setBackgroundResource(R.mipmap.fenxiang2);
                                            } else if (action == 4) {
                                                iv_message.setBackgroundResource(R.mipmap.icon_hui_liwo);
                                            }
                                            tv_message.setText(actionList.get(i).getName() + "");
                                            v.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            // The row index is stored in the view tag, so the
                                            // click handler reads which action was tapped from the
                                            // clicked view.
                                            v.setTag(i);
                                            v.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (AppUtils.isFastClick()) {
                                                        popupWindow.dismiss();
                                                        int actionIndex = (int) v.getTag();
                                                        int tappedAction = actionList.get(actionIndex).getAction();
                                                        int tappedActive = actionList.get(actionIndex).getActive();
                                                        // The request asks for the opposite of the current
                                                        // state. For example, a pin action with active 1
                                                        // (already pinned) sends 0 and unpins.
                                                        int requestedActive = tappedActive == 1 ? 0 : 1;
                                                        if (tappedAction == 1) {
                                                            pinToTop(position, requestedActive);
                                                        } else if (tappedAction == 2) {
                                                            toShoucang(goodsList.get(position).getGoodsId(), requestedActive, goodsList.get(position).getProductId());
                                                        } else if (tappedAction == 3) {
                                                            shareGoods(goodsList.get(position).getGoodsId(), goodsList.get(position).getProductId());
                                                        } else if (tappedAction == 4) {
                                                            // Action 4 opens the pay-order screen for this item
                                                            // with orderType 4 and priceId 0. The goodsId is
                                                            // passed as a string, while the productId is passed
                                                            // as an int.
                                                            Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                                            intent.putExtra("goodsIds", goodsList.get(position).getGoodsId() + "");
                                                            intent.putExtra("orderType", 4);
                                                            intent.putExtra("priceId", 0);
                                                            intent.putExtra("productId", goodsList.get(position).getProductId());
                                                            startActivity(intent);
                                                        }
                                                    }

                                                }
                                            });
                                            ll_more.addView(v);
                                        }

                                        // initPopupWindow must run after popView is filled and
                                        // before backgroundAlpha, which attaches its dismiss
                                        // listener to this new popupWindow.
                                        initPopupWindow();
                                        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
                                        backgroundAlpha(0.5f);
                                    }
                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求BuyCourseFragment";
                    }
                });

    }

    /**
     * 置顶
     */
    final void pinToTop(int position, int active) {
        // Sends the requested pin state for the item at position. Only a response that parses as
        // successful changes the list, and request errors are shown as a toast.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("goodsId", goodsList.get(position).getGoodsId());
        objectHashMap.put("productId", goodsList.get(position).getProductId());
        objectHashMap.put("active", active);//是否置顶: 1:置顶  0:否(取消)
        objectHashMap.put("type", "myService");
        RxHttpUtils.createApi(NewAndroidApi.class)
                .pinToTop(objectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {
                        ToastUtils.showToast(s);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            BaseBean userInfo = GsonUtils.getObject(s, BaseBean.class);
                            if (userInfo.isSuccess()) {
                                // Pinning is applied locally without a reload. Unpinning reloads
                                // from page 1, so the item returns to its server order.
                                if (active == 1) {
                                    ToastUtils.showToast("置顶成功");
                                    // Moves the item to the front. For example, pinning position 3
                                    // shifts positions 0 to 2 down by one, and the item then sits
                                    // at index 0 with its top flag set.
                                    MyBuyCourseBean.DataBean.GoodsListBean goodsListBean = goodsList.remove(position);
                                    goodsList.add(0, goodsListBean);
                                    goodsList.get(0).setTop(true);
                                    productAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast("已取消置顶");
                                    currentPage = 1;
                                    getData();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求BuyCourseFragment";
                    }
                });

    }

    /**
     * 分享商品
     */
    final void shareGoods(int goodsId, int productId) {
        // Fetches share text, link, title and logo for the item and stores them in the share
        // fields, which shareUrl reads after the user picks a platform.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("goodsId", goodsId);
        objectHashMap.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryShareInfo(objectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {
                        ToastUtils.showToast(s);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            FreeShareBean baseBean = new Gson().fromJson(s, FreeShareBean.class);
                            if (baseBean.getCode() == 200) {
                                // A 200 response with null data only shows a toast, and the share
                                // sheet is not opened.
                                if (baseBean.getData() != null) {
                                    FreeShareBean.DataBean data = baseBean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    goshare();
                                } else ToastUtils.showToast("暂无分享内容");
                            } else if (baseBean.getCode() == 401) {
                                // A 401 response runs the app's 401 handling and opens the login
                                // flow instead of sharing.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(activity, activity);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求BuyCourseFragment";
                    }
                });

    }

    /**
     * Hides the floating video window, then shows a bottom sheet with QQ, WeChat and WeChat
     * Moments buttons. Each button dismisses the sheet before sharing to its platform.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Replaces popView, so any earlier "more" menu view is no longer referenced here.
        popView = LayoutInflater.from(activity).inflate(R.layout.pop_layout2, null);
        TextView tv_qq = (TextView) popView.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) popView.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) popView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = (TextView) popView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Creates a new full-width, wrap-height popup around the current popView on every call.
     * popView must therefore be set first, and the earlier popupWindow reference is replaced.
     */
    final void initPopupWindow() {
        //创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 收藏
     */
    final void toShoucang(int goodsId, int up, int productId) {
        // Sends the collect state on the older AndroidApi. The observer sets no cancel tag and
        // ignores errors, and a 401 response routes to the login flow the same way shareGoods
        // does.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // up is the requested state from the menu toggle, 1 to collect and 0 to uncollect. It also
        // chooses which toast is shown.
        params.put("like", up);
        params.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {

                    }

                    @Override
                    protected void onSuccess(String s) {
                        ShoucangBean shoucangBean = new Gson().fromJson(s, ShoucangBean.class);
                        if (shoucangBean.getCode() == 200) {
                            // A 200 response also marks the user as signed in in shared
                            // preferences.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                if (up == 0)
                                    ToastUtils.showToast("已取消收藏");
                                else ToastUtils.showToast("收藏成功");
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        } else ToastUtils.showToast(shoucangBean.getMsg());
                    }

                });
    }

    /**
     * Dims the whole activity window to the given alpha and restores it to 1 when the popup is
     * dismissed. It uses popupWindow, so it must run after initPopupWindow.
     */
    public void backgroundAlpha(float alpha) {
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
        // The listener is set on the current popupWindow, so every new popup needs this call again
        // to undim the window when it closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Left empty because pull-to-refresh is disabled in init.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // currentPage already points past the last loaded page, so this fetches the next one. A
        // failure leaves the counter unchanged, so the next attempt retries the same page.
        getData();
    }

    /**
     * Switching tabs clears the no-more flag, centers the tapped tab, selects its subject and
     * reloads from page 1. Any page still in flight for the old subject is then discarded by the
     * guard in getData.
     */
    private void onTabSelected(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        try {
            reCourse.setNoMoreDate(false);
            tabLayoutManager.smoothScrollToPosition(reTab, new RecyclerView.State(), pos);
            subjectId = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(pos)).getSubjectId();
            subjectName = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(pos)).getSubjectName();
            tabAdapter.setSelectPos(pos);
            currentPage = 1;
            getData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a web share from the fields shareGoods stored and hands it to the chosen platform.
     * Any exception during setup or launch is caught and shown as a share-unavailable toast.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (activity == null) activity = getActivity();

            // An empty logo falls back to a fixed default thumbnail, so the share always has an
            // image.
            if (TextUtils.isEmpty(shareLogo))
                shareLogo = "https://cdn.example/web/img/share/87X87.png";
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(activity, shareLogo));  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }
}
