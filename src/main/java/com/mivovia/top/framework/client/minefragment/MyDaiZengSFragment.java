/*
 * Shows a paged list of coupons (requested with couponStatus 1, ten per page) with pull-to-refresh
 * and load-more, and lets the user share one through Umeng to WeChat. Every data load goes through
 * getData, which reads the shared pageIndex: resume, refresh and reload reset it to initialPage
 * first, while load-more uses whatever the last successful response left. Each response chooses
 * what is visible: the list, the empty layout, the login layout on 401, or the no-network layout
 * on failure with nothing listed. A share tap in the adapter calls shareCoupon, which fetches
 * share data and hands it to shareUrl.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.PresentCouponAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.PresentCouponBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own refresh/load-more listener and as the click listener for the login, reload and
 * resolve texts, so all three clicks reach onViewClicked through onClick.
 */
public class MyDaiZengSFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private LinearLayout emptyLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private LinearLayout noWifiLayout;
    private TextView emptyText;
    private PullToRefreshRecyclerView recyclerView;
    private MyZengSongCourseActivity activity;
    private PresentCouponAdapter adapter;
    /**
     * Taken from the most recent successful response and opened when the empty layout is tapped;
     * it stays null until a response with data arrives.
     */
    private String routeUrl;
    /**
     * One-based number of the next page to request; it advances only after a 200 response that
     * carries data.
     */
    private int pageIndex = 1;
    private int initialPage = 1;
    private int pageSize = 10;
    /**
     * Passed to the adapter when the adapter is created; page one replaces its contents and later
     * pages append to it before notifyDataSetChanged.
     */
    private List<PresentCouponBean.DataBean.CouponListBean> couponList = new ArrayList<>();
    private Intent intent;
    private TextView resolveText;

    /**
     * The request always asks for ten items at position pageIndex, and the callbacks below decide
     * which layout is shown from the result.
     */
    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("couponStatus", 1);
        map.put("size", 10);
        map.put("current", pageIndex);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getPresentCoupons(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求MyLiuyanActivity";
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // Any successful transport, whatever the code, hides the no-network layout
                        // and ends a running refresh before the body is parsed.
                        if (noWifiLayout != null) noWifiLayout.setVisibility(View.GONE);
                        if (recyclerView.isRefreshing())
                            recyclerView.refreshComplete();
                        Gson gson = new Gson();
                        PresentCouponBean presentCouponBean = gson.fromJson(result, PresentCouponBean.class);
                        // When the code is not 200 a running load-more is closed here, because the
                        // branches below only close it on the 200 path.
                        if (presentCouponBean.getCode() != 200 && recyclerView.isLoading())
                            recyclerView.loadMoreComplete();
                        if (presentCouponBean.getCode() == 200) {
                            if (loginLayout != null) loginLayout.setVisibility(View.GONE);

                            PresentCouponBean.DataBean data = presentCouponBean.getData();
                            if (data != null) {

                                routeUrl = data.getRouteUrl();
                                //课程相关列表
                                List<PresentCouponBean.DataBean.CouponListBean> couponLists = data.getCouponList();
                                // A missing list is treated as empty so the page-one check and the
                                // size checks below still work.
                                if (couponLists == null) couponLists = new ArrayList<>();

                                // Page one replaces the list and chooses between the empty layout
                                // and the list; for example, zero items shows the empty layout and
                                // hides the list.
                                if (pageIndex == 1) {
                                    couponList.clear();
                                    couponList.addAll(couponLists);
                                    if (couponList.size() > 0) {
                                        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
                                        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);

                                    } else {
                                        if (emptyLayout != null) emptyLayout.setVisibility(View.VISIBLE);
                                        if (recyclerView != null) recyclerView.setVisibility(View.GONE);

                                    }
                                } else {
                                    // Later pages are appended as they come; items are not
                                    // de-duplicated.
                                    couponList.addAll(couponLists);
                                }
                                // Advances even when the page was empty, so after the first
                                // success pageIndex is 2.
                                pageIndex++;

                                // adapter is null after initView, so the first success on a new
                                // view builds the adapter and later successes only notify it.
                                if (adapter == null) {
                                    adapter = new PresentCouponAdapter(couponList, getLayoutInflater(), getContext(), getActivity());
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    if (recyclerView != null) {
                                        adapter.notifyDataSetChanged();
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            // An empty page during load-more marks the end so no
                                            // further pages are requested.
                                            if (couponLists.size() == 0)
                                                recyclerView.setNoMoreDate(true);
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                // pageIndex 2 here means the first page was just loaded; fewer
                                // than ten items (for example 7) means there is no second page.
                                if (pageIndex == 2 && couponLists.size() < 10)
                                    recyclerView.setNoMoreDate(true);

                                // The share listener is set again on each success; the bounds
                                // check skips positions beyond the current list.
                                adapter.setOnShareLintener(new PresentCouponAdapter.OnShareClick() {
                                    @Override
                                    public void onShareClick(int position) {
                                        if (position < couponList.size())
                                            shareCoupon(couponList.get(position).getSerialId());
                                    }
                                });

                            }
                        } else if (presentCouponBean.getCode() == 401) {
                            // On 401 the stored preferences are cleared and the list is swapped
                            // for the login layout; any other code just shows the server message.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
                            if (loginLayout != null) loginLayout.setVisibility(View.VISIBLE);
                        } else
                            ToastUtils.showToast(presentCouponBean.getMsg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Closes whichever indicator is running, then shows a toast if items are
                        // already listed, otherwise the no-network layout.
                        if (recyclerView.isRefreshing()) recyclerView.refreshComplete();
                        else if (recyclerView.isLoading()) recyclerView.loadMoreComplete();
                        if (couponList != null)
                            if (couponList.size() > 0)
                                ToastUtils.showToast("网络好像已经断开");
                            else {
                                if (noWifiLayout != null) noWifiLayout.setVisibility(View.VISIBLE);
                            }
                    }
                });
    }

    /**
     * Binds views and wires the listeners; clearing adapter here makes the next successful load
     * create a new adapter for this view.
     */
    private void initView(View view) {
        // Requires the host activity to be MyZengSongCourseActivity; any other host throws
        // ClassCastException.
        activity = (MyZengSongCourseActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadText = view.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        resolveText = view.findViewById(R.id.tv_jiejue);
        resolveText.setOnClickListener(this);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        emptyText = view.findViewById(R.id.tv_nothing);
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No movement or scrolling up (dy <= 0) shows the floating window, but only while
                // a torlevoVideoView exists. Scrolling down hides it.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                        FloatWindow.get().show();
                } else if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                    FloatWindow.get().hide();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    // When scrolling stops, the floating window is shown again under the same
                    // conditions as in onScrolled.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                            FloatWindow.get().show();
                        break;
                }
            }
        });

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens routeUrl through AppLinksUtil only when AppUtils.isFastClick() returns
                // true.
                if (AppUtils.isFastClick())
                    AppLinksUtil.getlinkport(routeUrl, getContext());
            }
        });
    }

    /**
     * 分享赠送课程的链接
     */
    private void shareCoupon(int serialId) {

        // Requests share data for one coupon by serialId; a 200 goes straight to the WeChat share,
        // and a 401 clears preferences and opens login.
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("serialId", serialId);
        map.put("bizType", 1);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .sharePresentCoupons(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }

                    @Override
                    protected void onSuccess(String result) {
                        Gson gson = new Gson();
                        GiveCouponBean presentBean = gson.fromJson(result, GiveCouponBean.class);
                        if (presentBean.getCode() == 200) {
                            shareToWeixin(presentBean.getData());
                        } else if (presentBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        } else {
                            ToastUtils.showToast(presentBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the view is returned, so the fields are set before onResume calls
        // getData.
        View view = inflater.inflate(R.layout.fragment_zengsong, container, false);
        initView(view);
        return view;
    }

    @OnClick({R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                // Reload restarts from the first page, so page one's branch clears and rebuilds
                // the list.
                pageIndex = initialPage;
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards clicks from the listeners set in initView to the id switch.
        onViewClicked(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the no-more flag and reloads from page one, so returning to this
        // screen always refetches the list.
        recyclerView.setNoMoreDate(false);
        pageIndex = initialPage;
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Same reset as onResume: the end flag is cleared and the list is rebuilt from page one.
        recyclerView.setNoMoreDate(false);
        pageIndex = initialPage;
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Uses pageIndex as the last success left it; a failed request does not advance it, so the
        // next load-more asks for the same page again.
        getData();
    }

    /**
     * Does nothing when the link URL is empty; without a share title it builds one from the
     * product name, e.g. a product "A" gives the title 我为你购买了《A》，赶快学习吧！.
     */
    public void shareUrl(SHARE_MEDIA shareMedia, GiveCouponBean.DataBean data) {
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            UMWeb web = new UMWeb(data.getLinkUrl());
            if (data.getShareTitle() != null && !TextUtils.isEmpty(data.getShareTitle())) {
                web.setTitle("" + data.getShareTitle());//标题
            } else {
                web.setTitle("我为你购买了《" + data.getProductName() + "》，赶快学习吧！");//标题
            }
            web.setThumb(new UMImage(getContext(), data.getShareLogo()));  //缩略图
            web.setDescription(data.getShareContent());//描述
            // Results go to shareListener, whose callbacks take no action.
            ShareAction shareAction = new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(shareMedia)//传入平台
                    .setCallback(shareListener);
            shareAction.share();
        }
    }

    /**
     * WeChat is the only platform this screen shares to.
     */
    private void shareToWeixin(GiveCouponBean.DataBean data) {
        shareUrl(SHARE_MEDIA.WEIXIN, data);
    }

    /**
     * 友盟分享接口
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
