/*
 * Shows the user's available coupons in a paged pull-to-refresh list and can share a gifted-coupon
 * link to WeChat. onCreateView inflates the layout, and initView wires the views and listeners,
 * then requests the first page. Pull-to-refresh, load-more and the reload button all go through
 * loadCoupons, which sends currentPage and advances it after each successful response. The
 * response updates the shared couponList, which the adapter reads, and it also updates the host
 * activity's count label and the empty and no-network layouts. Requests are tagged so
 * onDestroyView can cancel them, and giveCoupon feeds its result through shareToWeixin into
 * shareUrl.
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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyCouponAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.YouHuiQuan;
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
 * 我的优惠券
 */
public class MyConponFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,View.OnClickListener{
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView solveText;
    private LinearLayout noWifiLayout;
    private MyCouponAdapter adapter;
    /**
     * Host activity, cast in initView; its tvPresenting label shows the coupon total, so the
     * fragment must sit inside a MyCouponActivity.
     */
    private MyCouponActivity activity;
    //我的优惠券列表
    private List<YouHuiQuan.DataBean.CouponListBean> couponList=new ArrayList<>();
    /**
     * One-based page number of the next request; advanced after each successful response and reset
     * to 1 by pull-to-refresh.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_conpon, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (MyCouponActivity) getActivity();
        recyclerView = (PullToRefreshRecyclerView)view. findViewById(R.id.recyclerview);
        nothingLayout = (LinearLayout)view. findViewById(R.id.ll_nothing);
        loginText = (TextView)view. findViewById(R.id.tv_login);
        loginLayout = (LinearLayout)view. findViewById(R.id.ll_login);
        reloadText = (TextView)view. findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        solveText = (TextView)view. findViewById(R.id.tv_jiejue);
        solveText.setOnClickListener(this);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        // A null adapter marks that no page has loaded yet; the first successful response creates
        // and attaches it.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Ties the floating video window to scrolling, so the window does not cover the list while
        // the user reads further down.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating video window is
                // shown again, but only if a video view exists in the application.
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null&& !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView!= null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward later items, so the window is hidden;
                // zero or negative dy shows it again under the same conditions as the idle case.
                if (dy <= 0) {
                    if (FloatWindow.get() != null&& !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }

                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // The first page is requested as soon as the views are wired, with currentPage still at 1.
        loadCoupons();
    }
    //赠送优惠券
    private void giveCoupon(int routeUrl,int couponType){
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("serialId", routeUrl);
        map.put("bizType", couponType);
        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        GiveCouponBean bean = new Gson().fromJson(s, GiveCouponBean.class);
                        if (bean.getCode() == 200) {
                            shareToWeixin(bean.getData());
                        }else if (bean.getCode() == 401) {
                            AppUtils.dealNet401();
                            // Stored values are cleared before the login screen opens, so the
                            // expired session is not reused.
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(getContext(),getActivity());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected String setTag() {
                        // The same tag string is passed to RxHttpUtils.cancel in onDestroyView.
                        return "取消网络请求MyConponFragment1";
                    }
                });
    }

    //我的的优惠券
    private void loadCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponStatus", 1);
        map.put("current", currentPage);
        map.put("pageSize", pageSize);
        RxHttpUtils.createApi(NewAndroidApi.class).myCouponTicket(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // With items already shown, a failure keeps the list and only shows a
                        // toast; with an empty list, the no-network layout is shown instead.
                        if (couponList != null) {
                            if (couponList.size()>0) {
                                ToastUtils.showToast("好像已经断开网络");
                            }else{
                                if (noWifiLayout!=null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (recyclerView != null) {
                            // Ends whichever indicator is active, checking load-more first, so the
                            // list does not stay stuck in a loading state after a failure.
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        String string = s.toString();
                        // Any response that reaches onSuccess hides the no-network layout, even if
                        // its code is not 200.
                        if (noWifiLayout!=null) {
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        YouHuiQuan youHuiQuan = new Gson().fromJson(s, YouHuiQuan.class);
                        if (youHuiQuan.getCode() == 200) {
                            // The label uses the server total, not the list size. For example, a
                            // total of 23 shows 可用优惠券(23) while the first page holds only 10
                            // items.
                            activity.tvPresenting.setText("可用优惠券(" + youHuiQuan.getData().getTotal() + ")");
                            List<YouHuiQuan.DataBean.CouponListBean>
                                    youHuiQuanList = youHuiQuan.getData().getCouponList();

                            // Page 1 replaces the list and switches between the empty layout and
                            // the list; later pages are appended.
                            if (currentPage == 1) {
                                if (youHuiQuanList.size() == 0) {
                                    if (nothingLayout != null) {
                                        nothingLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (nothingLayout != null) {
                                        nothingLayout.setVisibility(View.GONE);
                                    }

                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                                couponList.clear();
                                couponList.addAll(youHuiQuanList);
                            }else{
                                couponList.addAll(youHuiQuanList);
                            }

                            // Advanced on every 200 response, including an empty page. After the
                            // first load it is 2, so the next load-more asks for page 2 and then
                            // 3.
                            currentPage++;
                            if (adapter == null) {
                                adapter = new MyCouponAdapter(couponList,LayoutInflater.from(getContext()), getContext(), getActivity());
                                // The adapter is attached only once; later pages reach it through
                                // the shared couponList and notifyDataSetChanged.
                                recyclerView.setAdapter(adapter);
                                if (recyclerView != null) {
                                    if (recyclerView.isLoading()) {
                                        recyclerView.loadMoreComplete();
                                    } else if (recyclerView.isRefreshing()) {
                                        recyclerView.refreshComplete();
                                    }
                                }
                            } else {
                                if (recyclerView != null) {
                                    // The adapter is told about appended or replaced items before
                                    // the loading indicator ends.
                                    adapter.notifyDataSetChanged();
                                    if (recyclerView.isLoading()) {
                                        recyclerView.loadMoreComplete();
                                        //加载最后一页
                                        if (youHuiQuanList == null || youHuiQuanList.size() == 0) {
                                            recyclerView.setNoMoreDate(true);
                                        }
                                    } else if (recyclerView.isRefreshing()) {
                                        recyclerView.refreshComplete();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Registered again after every successful response. A share click
                            // reads the coupon at that position from couponList and passes its
                            // route URL to AppLinksUtil, but only when AppUtils.isFastClick()
                            // returns true.
                            adapter.setOnShareLintener(new MyCouponAdapter.OnshareClick() {
                                @Override
                                public void onShareClick(int position) {
                                    //分享优惠券
                                  if (AppUtils.isFastClick()) {
                                        AppLinksUtil.getlinkport(couponList.get(position).getRouteUrl(), getContext());
                                    }
                                }
                            });

                        } else {
                            // A non-200 code leaves the list and currentPage unchanged and only
                            // shows the server message.
                            ToastUtils.showToast(youHuiQuan.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyConponFragment";
                    }

                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both tagged requests are cancelled, so their callbacks do not update views that no
        // longer exist.
        RxHttpUtils.cancel("取消网络请求MyConponFragment1");
        RxHttpUtils.cancel("取消网络请求MyConponFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes onSuccess take the replace branch instead of appending.
        currentPage = 1;
        loadCoupons();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Uses the already-advanced currentPage, so the next page is fetched without changing it
        // here.
        loadCoupons();
    }

    //判断fragment是否可见，判断fragment对用户是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }
/**微信分享*/

     private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

    };
    /**
     * Shares only when the link is non-empty. It builds a web card with a fixed title, the app
     * logo as thumbnail and a fixed description, then sends it to the given platform.
     */
    public void shareUrl(SHARE_MEDIA _share_media,GiveCouponBean.DataBean couponDetailBean) {
        if (!TextUtils.isEmpty(couponDetailBean.getLinkUrl())) {
            UMWeb web = new UMWeb(couponDetailBean.getLinkUrl());
            web.setTitle("我为你购买了实战课程，任你挑选，赶快学习吧！");
            web.setThumb(new UMImage(getContext(), R.mipmap.top_logo));
            web.setDescription("在TOP论坛学习，一起成为“自尊、自信、自爱”的行业精英");
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(_share_media)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void shareToWeixin( GiveCouponBean.DataBean couponDetailBean){

        // The platform is fixed to WeChat; the coupon data passes through unchanged.
        shareUrl(SHARE_MEDIA.WEIXIN, couponDetailBean);
    }



    @Override
    public void onClick(View view) {
        // tv_jiejue opens the network-state screen, and tv_reload retries the coupon request.
        switch (view.getId()) {
            case R.id.tv_jiejue:
                Intent intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reload:
                // Retries with currentPage as it stands; after a failed first load it is still 1,
                // so the first page is fetched again.
                loadCoupons();
                break;
        }
    }
}
