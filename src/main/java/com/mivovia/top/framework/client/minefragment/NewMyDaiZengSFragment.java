/*
 * Shows a paged list of gift coupon groups that are fetched from the server into a pull-to-refresh
 * RecyclerView. Depending on each response, it switches between the list, an empty layout, a login
 * layout and a no-network layout. Resume, pull-to-refresh and the reload button reset currentPage
 * to 1 and call getData, while load-more calls getData with the current page. Each successful
 * response replaces or extends giftList, advances currentPage and creates the adapter once per
 * view. Tapping share on a single-item group requests share data through sharePresentCoupon and
 * then hands it to shareUrl for the WEIXIN platform. A scroll listener shows or hides the floating
 * video window.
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
import com.mivovia.top.framework.client.adapter.NewDaizsCouponAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewConponGiftGroup;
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
 * Acts as the listener for refresh and load-more on the list, and as the click listener for the
 * login, reload and network-settings buttons.
 */
public class NewMyDaiZengSFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * Assigned in initView and used by both request callbacks, so getData must not run before
     * onCreateView has finished.
     */
    private PullToRefreshRecyclerView recyclerView;
    /**
     * 空的布局（当没有数据的时候展示）
     */
    private LinearLayout nothingLayout;
    /**
     * 显示的文本（当没有数据的时候展示）
     */
    private TextView nothingTextView;
    private TextView loginTextView;
    private LinearLayout loginLayout;
    private TextView reloadTextView;
    private TextView jiejueTextView;
    private LinearLayout nowifiLayout;

    private int pageNum = 1;
    /**
     * Page size sent as "size" in every list request; the no-more check in onSuccess compares
     * against the literal 10, which matches this value.
     */
    private int pageSize = 10;
    /**
     * Backing list for the adapter: page 1 replaces its contents, later pages append, and share
     * clicks index into it by adapter position.
     */
    private List<NewConponGiftGroup.DataBean.GiftListBean> giftList = new ArrayList<>();
    private NewDaizsCouponAdapter adapter;
    /**
     * Next page to request; it starts at 1, is reset to 1 on refresh, resume and reload, and is
     * incremented only after a 200 response that has a data object.
     */
    private int currentPage = 1;
    private NewZengSongCourseActivity activity;
    /**
     * Route taken from the latest successful response, opened when the empty layout is tapped; it
     * stays null until the first such response arrives.
     */
    private String routeUrl;
    //wifi设置
    private Intent intent;


    // 转发后回调监听---友盟部分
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

    /**
     * Requests one page of coupon groups with couponStatus 1, then updates the list and layouts on
     * the main thread through Transformer.switchSchedulers.
     */
    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("couponStatus", 1);
        map.put("size", pageSize);
        map.put("current", currentPage);
        // Captures the page this request asked for, so a late response can be recognised: if a
        // page-3 load is in flight and a refresh resets currentPage to 1, the page-3 reply sees 3
        // != 1 and is dropped.
        final int requestPage = currentPage;
        RxHttpUtils.createApi(NewAndroidApi.class).getcouponGiftGroup(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Stops whichever indicator, refresh header or load-more footer, is
                        // currently running.
                        if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        } else if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                        if (giftList != null) {
                            // When items are already on screen they stay visible and only a toast
                            // appears; the full no-network layout is shown only when the list is
                            // empty.
                            if (giftList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                //显示无网络布局
                                if (nowifiLayout != null) {
                                    nowifiLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (requestPage != currentPage) {
                            return;
                        }
                        try {
                            if (nowifiLayout != null) {
                                nowifiLayout.setVisibility(View.GONE);
                            }
                            if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                            // Any parse or handling failure is logged rather than shown to the
                            // user.
                            NewConponGiftGroup benan = new Gson().fromJson(s, NewConponGiftGroup.class);
                            // On any non-200 code a running load-more footer is stopped here; for
                            // 200 the footer is handled further down, after the adapter is
                            // notified.
                            if (benan.getCode() != 200 && recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            }
                            if (benan.getCode() == 200) {
                                //登录成功
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.GONE);
                                }
                                NewConponGiftGroup.DataBean data = benan.getData();
                                if (data != null) {
                                    routeUrl = data.getRouteUrl();

                                    List<NewConponGiftGroup.DataBean.GiftListBean> giftListBeans = data.getGiftList();
                                    // A missing gift list is treated as empty so that the
                                    // empty-layout and no-more checks below still work.
                                    if (giftListBeans == null) giftListBeans = new ArrayList<>();
                                    // Page 1 replaces all items; an empty first page hides the
                                    // list and shows the empty layout instead.
                                    if (currentPage == 1) {
                                        //刷新 清空数据，加进去数据
                                        giftList.clear();
                                        giftList.addAll(giftListBeans);
                                        if (giftList.size() > 0) {
                                            if (nothingLayout != null) {
                                                nothingLayout.setVisibility(View.GONE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (nothingLayout != null) {
                                                nothingLayout.setVisibility(View.VISIBLE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        giftList.addAll(giftListBeans);
                                    }
                                    // Advances to the next page, whether or not the page was
                                    // empty; for example, a successful page 1 leaves currentPage
                                    // at 2, so the next load-more asks for page 2.
                                    currentPage++;
                                    // The adapter is null after initView, so the first successful
                                    // response for a new view builds it around giftList, and later
                                    // responses only notify it.
                                    if (adapter == null) {
                                        adapter = new NewDaizsCouponAdapter(giftList, getLayoutInflater(), getContext(), getActivity());
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        if (recyclerView != null) {
                                            adapter.notifyDataSetChanged();
                                            if (recyclerView.isLoading()) {
                                                recyclerView.loadMoreComplete();
                                                // A load-more that returns no items marks the list
                                                // as having no more data, which stops further
                                                // load-more calls.
                                                if (giftListBeans.size() == 0) {
                                                    recyclerView.setNoMoreDate(true);
                                                }
                                            } else {
                                                if (recyclerView.isRefreshing()) {
                                                    recyclerView.refreshComplete();
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                    // currentPage equals 2 only right after page 1 was loaded; a
                                    // first page with fewer than 10 items, for example 7, means
                                    // nothing further exists.
                                    if (currentPage == 2) {
                                        if (giftListBeans.size() < 10) {
                                            recyclerView.setNoMoreDate(true);
                                        }
                                    }
                                    // Re-registered on every successful response; position is used
                                    // as an index into giftList.
                                    adapter.setOnShareLintener(new NewDaizsCouponAdapter.OnShareClick() {
                                        @Override
                                        public void onShareClick(int position) {
                                            // Groups holding more than one coupon open their own
                                            // route, while a single coupon is shared directly
                                            // through a server-side share request.
                                            if (giftList.get(position).getTotalCount() > 1) {
                                                AppLinksUtil.getlinkport(giftList.get(position).getRouteUrl(), getContext());
                                            } else {
                                                if (position < giftList.size())
                                                    sharePresentCoupon(giftList.get(position).getSerialId());
                                            }
                                        }
                                    });
                                }
                            } else if (benan.getCode() == 401) {
                                //token 失效，显示登录布局
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.GONE);
                                }
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Other codes show the server's message and leave the current
                                // layouts unchanged.
                                ToastUtils.showToast(benan.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse or handling failure the footer is stopped; a refresh
                            // header has already been completed before parsing.
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "MyLiuyanActivity";
                    }
                });

    }

    /**
     * Binds the views of a freshly inflated layout and wires up the listeners; the host activity
     * must be a NewZengSongCourseActivity or the cast throws a ClassCastException.
     */
    private void initView(View view) {
        activity = (NewZengSongCourseActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginTextView = view.findViewById(R.id.tv_login);
        loginTextView.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadTextView = view.findViewById(R.id.tv_reload);
        reloadTextView.setOnClickListener(this);

        jiejueTextView = view.findViewById(R.id.tv_jiejue);
        jiejueTextView.setOnClickListener(this);
        nowifiLayout = view.findViewById(R.id.ll_nowifi);
        nothingTextView = view.findViewById(R.id.tv_nothing);
        // Clearing the adapter makes the next successful response attach a new adapter to this
        // view's RecyclerView.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 只有在空闲状态才显示
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing()
                        && MyApplication.getInstance().torlevoVideoView != null) {
                    FloatWindow.get().show();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 当列表向上滚动或未滚动时，显示小窗
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else { // 当列表向下滚动时，隐藏小窗
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        nothingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens routeUrl only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick())
                    AppLinksUtil.getlinkport(routeUrl,getContext());
            }
        });
    }

    /**
     * Asks the server for share data for one coupon (action 1, bizType 1) and passes it on to the
     * share step.
     */
    private void sharePresentCoupon(int serialId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("serialId", serialId);
        map.put("bizType", 1);
        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        GiveCouponBean giveCouponBean = new Gson().fromJson(s, GiveCouponBean.class);
                        // A 200 reply is shared to WEIXIN; a 401 clears preferences and opens the
                        // login flow; any other code shows the server's message.
                        if (giveCouponBean.getCode() == 200) {
                            //调取分享方法
                            shareWeixinCoupon(giveCouponBean.getData());
                        } else if (giveCouponBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        } else {
                            ToastUtils.showToast(giveCouponBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "PresentCourseActivity";
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, as the fragment manager adds
        // it itself.
        View view = inflater.inflate(R.layout.fragment_zengsong, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Clears the no-more flag so that load-more can fire again after a refresh, then reloads
        // from page 1.
        recyclerView.setNoMoreDate(false);
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Requests currentPage without changing it; onSuccess advances the page.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is reloaded from page 1 and the no-more flag is
        // cleared.
        recyclerView.setNoMoreDate(false);
        currentPage = 1;
        getData();
    }

    /**
     * Reached through onClick from the listeners set in initView; the view id decides the action.
     */
    @OnClick({R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                //跳转到登录页面
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                // Fetches page 1 again; a successful reply hides the no-network layout.
                currentPage = 1;
                getData();
                break;
            case R.id.tv_jiejue:
                //设置
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    /**
     * Shares a web link only when the response has a non-empty link URL; otherwise nothing
     * happens.
     */
    public void shareUrl(SHARE_MEDIA platform, GiveCouponBean.DataBean data) {
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            UMWeb web = new UMWeb(data.getLinkUrl());
            // Uses the server's share title if one is given; otherwise it builds one from the
            // product name, so a product "X" becomes "我为你购买了《X》，赶快学习吧！".
            if (data.getShareTitle()!=null &&!TextUtils.isEmpty(data.getShareTitle())) {
                web.setTitle(data.getShareTitle() + "");//标题
            }else {
                web.setTitle("我为你购买了《" + data.getProductName() + "》，赶快学习吧！");//标题
            }
            // The thumbnail comes from the share logo and the description from the share content,
            // both taken from the same response.
            web.setThumb(new UMImage(getContext(), data.getShareLogo()));  //缩略图
            web.setDescription(data.getShareContent());//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(platform)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        }
    }

    /**
     * Fixes the share platform to WEIXIN for coupons shared from the list.
     */
    private void shareWeixinCoupon(GiveCouponBean.DataBean data) {
        shareUrl(SHARE_MEDIA.WEIXIN, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
