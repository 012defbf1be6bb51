/*
 * Shows a paged list of giftable coupons fetched from the server, switching between the list, an
 * empty panel, a login panel and a no-network panel based on each response. getData builds the
 * query from intent extras plus the paging state. That state is page and isLoadingMore, which the
 * pull-to-refresh and load-more listeners and onResume set before each call. A share tap on a row
 * runs shareCoupon, which asks the server for share data and passes it to shareUrl to publish a
 * web link through SHARE_MEDIA.WEIXIN. Both requests use one tag, so onDestroy cancels any still
 * pending.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.mivovia.top.framework.client.adapter.NewPresentCouponListAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewConponListBean;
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
 * 赠送课程
 */
public class PresentCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * Stays null until the first successful response builds it; error paths use its presence as
     * the sign that the list's refresh and load-more indicators need to be finished.
     */
    private NewPresentCouponListAdapter couponAdapter;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;

    private Intent intent;

    String title;

    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced; share taps index into it by row position.
     */
    private List<NewConponListBean.DataBean.CouponListBean> couponList = new ArrayList<>();

    /**
     * Filled from intent extras in init, defaulting to 0 when an extra is absent, and sent
     * unchanged as request parameters.
     */
    private int productId = 0;
    private int goodsId = 0;
    private int couponStatus = 0;
    /**
     * When positive, this replaces goodsId in the request.
     */
    private int goodsIds = 0;
    private int giftGoodsId = 0;

    /**
     * True only after a load-more gesture; it decides whether a success keeps the rows already
     * shown and whether a failure rolls page back.
     */
    private boolean isLoadingMore = false;
    /**
     * Page number sent as "current"; defaultPage marks the first page, whose result replaces the
     * list instead of extending it.
     */
    private int page = 1;
    private int defaultPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newpresent_course_layout;
    }

    @Override
    public void intData() {

    }


    /**
     * Requests one page of up to 10 coupons using the current page and isLoadingMore, then updates
     * the visible panels and the adapter from the JSON reply.
     */
    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("couponStatus", couponStatus);
        map.put("size", 10);
        map.put("current", page);
        map.put("productId", productId);
        // Example: goodsIds=5 and goodsId=7 sends goodsId=5; goodsIds=0 and goodsId=7 sends 7.
        if (goodsIds > 0) {
            map.put("goodsId", goodsIds);
        } else {
            map.put("goodsId", goodsId);
        }
        map.put("giftGoodsId", giftGoodsId);

        RxHttpUtils.createApi(NewAndroidApi.class).getNewcouponGiftList(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Without the adapter no indicator has been started through the list, so
                        // they are only finished once it exists.
                        if (couponAdapter != null) {
                            recyclerview.refreshComplete();
                            recyclerview.loadMoreComplete();
                        }
                        // Undoes the increment made by load-more, e.g. a failed request for page 3
                        // leaves page at 2 so the next load-more asks for 3 again.
                        if (isLoadingMore) {
                            page--;
                        }
                        // Rows already on screen are kept and only a toast is shown; an empty list
                        // is replaced by the no-network panel with its reload button.
                        if (couponList != null) {
                            if (couponList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.GONE);
                            }
                            // A refresh or resume drops the old rows before parsing so stale items
                            // don't stay visible; load-more keeps them.
                            if (!isLoadingMore) {
                                couponList.clear();
                                if (couponAdapter != null) {
                                    couponAdapter.notifyDataSetChanged();
                                }
                            }
                            NewConponListBean bean = new Gson().fromJson(response, NewConponListBean.class);
                            if (bean == null) {
                                return;
                            }
                            // Code 200 shows the data, 401 means the session is no longer valid,
                            // and any other code shows the server's message.
                            if (bean.getCode() == 200) {
                                if (llLogin != null) {
                                    llLogin.setVisibility(View.GONE);
                                }
                                if (recyclerview != null) {
                                    /*登陆时显示*/
                                    recyclerview.setVisibility(View.VISIBLE);
                                }
                                NewConponListBean.DataBean data = bean.getData();
                                if (data == null) {
                                    return;
                                }

                                // This local list holds only the page just received; the field of
                                // the same name is reached through PresentCourseActivity.this
                                // below.
                                List<NewConponListBean.DataBean.CouponListBean> couponList = data.getCouponList();

                                // The first page replaces the list and picks the empty panel or
                                // the list from its size; any later page is appended, e.g. 10 rows
                                // plus a second page of 10 gives 20.
                                if (page == defaultPage) {
                                    PresentCourseActivity.this.couponList.clear();
                                    PresentCourseActivity.this.couponList.addAll(couponList);

                                    if (PresentCourseActivity.this.couponList.size() > 0) {
                                        //添加数据时候判断是否有数据 隐藏异常页面
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.GONE);
                                        }
                                        if (recyclerview != null) {
                                            recyclerview.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerview != null) {
                                            recyclerview.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    if (recyclerview != null) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                    }
                                    PresentCourseActivity.this.couponList.addAll(couponList);
                                }

                                // After a success page stays at the page just fetched. A
                                // load-more bumps page before it calls getData, so it fetches
                                // the next page.

                                if (couponAdapter == null) {
                                    // The adapter gets the shared field list, so later changes
                                    // only need notifyDataSetChanged.
                                    couponAdapter = new NewPresentCouponListAdapter(PresentCourseActivity.this.couponList, getLayoutInflater(), PresentCourseActivity.this, PresentCourseActivity.this);
                                    recyclerview.setAdapter(couponAdapter);
                                    if (recyclerview != null) {
                                        if (recyclerview.isLoading()) {
                                            recyclerview.loadMoreComplete();
                                        } else if (recyclerview.isRefreshing()) {
                                            recyclerview.refreshComplete();
                                        }
                                    }
                                } else {
                                    if (recyclerview != null) {
                                        couponAdapter.notifyDataSetChanged();
                                        if (recyclerview.isLoading()) {
                                            recyclerview.loadMoreComplete();
                                            // A page with fewer rows than the requested size of 10
                                            // is taken as the last one, e.g. a third page with 4
                                            // rows stops further load-more.
                                            if (couponList == null || couponList.size() < 10) {
                                                recyclerview.setNoMoreDate(true);
                                            }
                                        } else if (recyclerview.isRefreshing()) {
                                            recyclerview.refreshComplete();
                                            couponAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                // The listener is set again on every success; the position maps
                                // into the shared list to get the serial id to share.
                                couponAdapter.setOnShareLintener(new NewPresentCouponListAdapter.OnShareClick() {
                                    @Override
                                    public void onShareClick(int position) {
                                        shareCoupon(PresentCourseActivity.this.couponList.get(position).getSerialId());
                                    }
                                });
                            } else if (bean.getCode() == 401) {
                                if (couponAdapter != null) {
                                    recyclerview.refreshComplete();
                                    recyclerview.loadMoreComplete();
                                }
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (recyclerview != null) {
                                    /*登陆时显示*/
                                    recyclerview.setVisibility(View.GONE);
                                }
                                if (llLogin != null) {
                                    /*未登录时显示*/
                                    llLogin.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // Page is rolled back as in onError so a retry requests the same
                                // page.
                                if (couponAdapter != null) {
                                    recyclerview.refreshComplete();
                                    recyclerview.loadMoreComplete();
                                }
                                if (isLoadingMore) {
                                    page--;
                                }
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (couponAdapter != null) {
                                couponAdapter.notifyDataSetChanged();
                                recyclerview.refreshComplete();
                                recyclerview.loadMoreComplete();
                            }
                            if (isLoadingMore) {
                                page--;
                            }
                        }
                    }

                    // Same tag as shareCoupon and onDestroy, which lets one cancel call stop both
                    // kinds of request.
                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }
                });
    }

    /**
     * Posts the coupon's serial id to get share data; on success the link is shared, on 401 the
     * stored session is cleared and the login screen opened, otherwise the message is shown.
     */
    private void shareCoupon(int couponId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 1);
        map.put("serialId", couponId);
        map.put("bizType", 1);

        RxHttpUtils.createApi(AndroidApi.class).sharePresentCoupons(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            GiveCouponBean bean = new Gson().fromJson(response, GiveCouponBean.class);
                            // A 200 reply without data does nothing, so no share sheet opens.
                            if (bean != null && bean.getCode() == 200) {
                                if (bean.getData() == null) {
                                    return;
                                }
                                shareToWeixin(bean.getData());
                            } else if (bean != null && bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.goToOneLogin(PresentCourseActivity.this, activity);
                            } else if (bean != null) {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }
                });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Extras are read before any request because getData sends these values; the first fetch
        // itself comes from onResume.
        goodsIds = getIntent().getIntExtra("goodsIds", 0);
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        couponStatus = getIntent().getIntExtra("couponStatus", 0);
        giftGoodsId = getIntent().getIntExtra("giftGoodsId", 0);

        // Forces the first successful response to build a fresh adapter and attach it to the list.
        couponAdapter = null;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setPullRefreshEnabled(true);
        // Load-more advances page and marks an append; refresh resets to the first page and marks
        // a replace, and both then call getData with that state.
        recyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewLoadMore() {
                page++;
                isLoadingMore = true;
                getData();
            }

            @Override
            public void onRecyclerViewRefresh() {
                page = defaultPage;
                isLoadingMore = false;
                getData();
            }
        });

        // Hides the floating window while the list scrolls up and shows it again when scrolling
        // down or stopping, but only while MyApplication holds a video view.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView
                                                     recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Here dy > 0 means the content moves up; dy <= 0 covers scrolling down and no
                // movement.
                if (dy > 0) {//判断滑动距离dy>0 向上滑动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {//是否显示
                        FloatWindow.get().hide();// 隐藏
                    }
                } else {//dy<0 向下滑动  dy=0 停止滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show(); //显示
                    }
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests carrying the shared tag so their callbacks don't touch this
        // finished screen.
        RxHttpUtils.cancel("取消网络请求PresentCourseActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so changes made elsewhere, such
        // as in the record screen or after login, replace the current rows.
        isLoadingMore = false;
        page = defaultPage;
        getData();
        // The numbers passed to updateY are used as given.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_record, R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                intent = new Intent(this, PresentRecordActivity.class);
                // The record screen gets tag "hide" when a floating window exists but is hidden.
                if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                    intent.putExtra("tag", "hide");
                }
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(this, activity);
                break;
            // Retries with whatever page and isLoadingMore were last set; after a failed load-more
            // page was already rolled back.
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(this, WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        // All four callbacks are empty, so the outcome of a share gives no feedback on this
        // screen.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //失败回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) { //分享取消
        }
    };

    /**
     * @param mShareTye 分享类型
     */
    public void shareUrl(SHARE_MEDIA mShareTye, GiveCouponBean.DataBean shareBean) {
        // Nothing is shared when the data is null or its link is empty.
        if (shareBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareBean.getLinkUrl())) {
            UMWeb web = new UMWeb(shareBean.getLinkUrl());
            if (shareBean.getShareTitle() != null && !TextUtils.isEmpty(shareBean.getShareTitle())) {
                web.setTitle(shareBean.getShareTitle() + "");
            } else {
                // A missing or empty share title falls back to a sentence built from the product
                // name.
                web.setTitle("我为你购买了《" + shareBean.getProductName() + "》，赶快学习吧！");
            }
            // The thumbnail comes from the share logo value and the description from the share
            // content, both sent as returned.
            web.setThumb(new UMImage(this, shareBean.getShareLogo()));
            web.setDescription(shareBean.getShareContent());
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(mShareTye)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Shares through SHARE_MEDIA.WEIXIN only; shareUrl accepts any platform.
     */
    private void shareToWeixin(GiveCouponBean.DataBean shareBean) {
        shareUrl(SHARE_MEDIA.WEIXIN, shareBean);
    }

}
