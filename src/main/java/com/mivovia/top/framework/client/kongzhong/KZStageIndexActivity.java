/*
 * Shows one stage's category list for a product, with a share popup and a bottom purchase bar, and
 * hides or shows a floating video window as the list scrolls. The product and stage ids come from
 * the launching intent. Every onResume and every pull-to-refresh calls loadStageIndex, whose
 * response refills categoryList in place, builds or notifies the adapter, sets the title and
 * passes the bottom info to showBottomInfo. For a logged-in user, the share icon first fetches
 * share info, and the popup opens only when the returned link is non-empty; its buttons call
 * shareUrl with the chosen platform. The popup dims the window through backgroundAlpha, and its
 * dismiss listener restores full opacity.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KzstageIndexBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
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

public class KZStageIndexActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Read from the intent in getLayoutId; a missing extra leaves 0, which is still sent to both
     * requests.
     */
    private int stageId;

    private int productId;
    /**
     * Owned list handed to the adapter once; it is cleared and refilled in place so the same
     * adapter can be notified instead of rebuilt.
     */
    private List<KzstageIndexBean.DataBean.CategoryListBean> categoryList = new ArrayList<>();
    /**
     * Reference to the list from the latest response, which may be null; it is kept apart from
     * categoryList so an empty result can be detected after the copy.
     */
    private List<KzstageIndexBean.DataBean.CategoryListBean> fetchedCategories = new ArrayList<>();
    /**
     * Stays null until the first successful load; init resets it so the first response builds it.
     */
    private KZStageIndexAdapter adapter;
    /**
     * Rebuilt on every goshare call; the option click handlers read this field at click time, so
     * they dismiss the current window.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    private BottomInfoDTO bottomInfo;

    /**
     * The four share fields are filled by requestShareInfo and read later by shareUrl when the
     * user picks a platform.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;

    /**
     * Only onError reacts; the empty-string prefix turns a null message into the text "null"
     * instead of throwing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void intData() {

    }

    @Override
    public int getLayoutId() {
        // Both extras default to 0 when the intent does not carry them.
        productId = getIntent().getIntExtra("productId", 0);
        stageId = getIntent().getIntExtra("stageId", 0);
        return R.layout.activity_kz_stageibndex;
    }

    /**
     * Builds and shows the share sheet; the floating video window is hidden first so it does not
     * cover the sheet.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pengyouquan = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        // Each platform option dismisses the popup before starting the share, so the dismiss
        // listener restores window opacity first.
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
        tv_pengyouquan.setOnClickListener(new View.OnClickListener() {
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
        // popupWindow must exist before showAtLocation and before backgroundAlpha, which attaches
        // its dismiss listener to this same instance.
        initPopupWindow();
        //实例化对象popupWindow并显示
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }

    private void initPopupWindow() {
        // Full screen width and content height, anchored at the bottom by the caller.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Semi-transparent black: alpha 0xb0 is 176 of 255, about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Asks the server for share data for the current product and stage, then opens the share sheet
     * only when a link comes back.
     */
    private void requestShareInfo() {
        HashMap map = new HashMap<>();
        // Values are sent as strings, e.g. productId 12 becomes "12", unlike loadStageIndex, which
        // sends the ints.
        map.put("productId", "" + productId);
        map.put("stageId", "" + stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String t) {
                        FreeShareBean freeShareBean = new Gson().fromJson(t, FreeShareBean.class);
                        // Any code other than 200 shows the server message; a 200 with null data
                        // does nothing.
                        if (freeShareBean.getCode() == 200) {
                            if (freeShareBean.getData() != null) {
                                FreeShareBean.DataBean data = freeShareBean.getData();
                                shareContent = data.getShareContentV3();
                                shareLink = data.getShareLinkV3();
                                shareTitle = data.getShareTitleV3();
                                shareLogo = data.getShareLogoV3();
                                // isEmpty alone would also reject null; a missing or empty link
                                // shows a toast and no popup.
                                if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂不能分享");
                                }

                            }

                        } else {
                            ToastUtils.showToast(freeShareBean.getMsg());
                        }

                    }
                });


    }

    /**
     * Loads the stage index with a loading dialog and tags the request so onDestroy can cancel it.
     */
    private void loadStageIndex() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getKZstageIndex(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure, a running pull-to-refresh is stopped so the spinner does not
                        // stay on screen.
                        if (recyclerviewMain != null && recyclerviewMain.isRefreshing()) {
                            recyclerviewMain.refreshComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }


                    @Override
                    protected String setTag() {
                        // Must equal the tag passed to RxHttpUtils.cancel in onDestroy.
                        return "取消网络请求MoreDanKeActivity";
                    }

                    @Override
                    protected void onSuccess(String t) {
                        KzstageIndexBean kzstageIndexBean = new Gson().fromJson(t, KzstageIndexBean.class);
                        if (kzstageIndexBean.getCode() == 200) {
                            // Assumes getData() is non-null whenever code is 200.
                            fetchedCategories = kzstageIndexBean.getData().getCategoryList();
                            tv_title.setText("" + kzstageIndexBean.getData().getProductName());
                            categoryList.clear();
                            // A null fetchedCategories leaves categoryList empty.
                            if (fetchedCategories != null) {
                                categoryList.addAll(fetchedCategories);
                            }
                            // Toggles between the list and the empty view, e.g. zero categories
                            // show llNothing and hide the list.
                            if (categoryList.size() > 0) {
                                recyclerviewMain.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                            } else {
                                recyclerviewMain.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            }
                            // The adapter is built only when it does not exist yet. After that,
                            // it is notified of the in-place change to categoryList.
                            if (adapter == null) {
                                adapter = new KZStageIndexAdapter(categoryList, getLayoutInflater(), activity);
                                recyclerviewMain.setAdapter(adapter);
                            } else if (recyclerviewMain != null) {
                                adapter.notifyDataSetChanged();

                                // Load-more is disabled in init, so in practice only the
                                // refreshing branch finishes the spinner here.
                                if (recyclerviewMain.isLoading()) {
                                    recyclerviewMain.loadMoreComplete();

                                    // An empty or null page marks the list as having no more data.
                                    if (fetchedCategories == null || fetchedCategories.size() == 0) {
                                        recyclerviewMain.setNoMoreDate(true);

                                    }

                                } else if (recyclerviewMain.isRefreshing()) {
                                    recyclerviewMain.refreshComplete();

                                }

                            }

                            // Called on every successful load, so the bottom bar is rebuilt with
                            // the latest info.
                            showBottomInfo(kzstageIndexBean.getData().getBottomInfo());

                        } else {
                            ToastUtils.showToast(kzstageIndexBean.getMsg());
                        }
                    }

                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerviewMain.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewMain.setLayoutManager(layoutManager);
        // Pull-to-refresh is on and load-more is off, so only onRecyclerViewRefresh is triggered
        // by the list.
        recyclerviewMain.setPullRefreshEnabled(true);
        recyclerviewMain.setLoadMoreEnabled(false);
        recyclerviewMain.setRefreshAndLoadMoreListener(this);
        // Forces the first successful loadStageIndex to create and attach the adapter.
        adapter = null;
        recyclerviewMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The float window returns only while a video view exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                    FloatWindow.get().show();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or less, meaning no movement or a scroll toward the top, brings the
                // float window back if a video view exists; a positive dy hides it.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share request goes ahead only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // The login flag defaults to false, so a user with no saved flag is sent to
                    // login instead of sharing.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        requestShareInfo();
                    } else {
                        AppUtils.goToOneLogin(KZStageIndexActivity.this, KZStageIndexActivity.this);
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tagged stage-index request; the share request carries no tag and is not
        // cancelled here.
        RxHttpUtils.cancel("取消网络请求MoreDanKeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float window is repositioned on each resume, before the reload.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
        // Reloads on every resume, including the first one, so returning from another screen
        // refreshes the list.
        loadStageIndex();

    }

    @Override
    public void onRecyclerViewRefresh() {
        loadStageIndex();

    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    /**
     * Only the back button is bound; it closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;

        }
    }

    /**
     * The first setThumb call is overwritten at once by the second, so shareLogo is used as the
     * thumbnail. Exceptions from building or sending the share are printed and shown as a toast.
     */
    public void shareUrl(SHARE_MEDIA share_medias) {
        try {
            UMWeb web;
            // A null shareLink cannot reach here from the popup, because requestShareInfo opens it
            // only for a non-empty link.
            web = new UMWeb(shareLink);//传入连接地址，普通文本形式
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.drawable.top1)); // 设置缩略图，传入资源id
            web.setThumb(new UMImage(this, shareLogo)); // 设置缩略图，传入网络url
            web.setDescription(shareContent);//设置描述

            // The result is reported through shareListener, which only reacts to errors.
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(share_medias)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * 调整列表底部边距，为底部栏留出空间
     */
    private void updateBottomMargin(boolean hasTopBar) {
        // The cast assumes the list's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerviewMain.getLayoutParams();
        // A bar with its top part gets 56 dp, converted to pixels; otherwise the margin is 0 and
        // the list reaches the bottom.
        params.bottomMargin = hasTopBar ? DisplayUtil.dip2px(this, 56f) : 0;
        recyclerviewMain.setLayoutParams(params);
    }

    /**
     * 展示底部栏
     */
    private void showBottomInfo(BottomInfoDTO bottomInfo) {
        // A null bottom info leaves the bar's visibility and the margin as they were.
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;
        topBottomTextInfo = bottomInfo.getTopBottomTextInfo();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // The listener is set before setBottomInfo so it is in place when the bar is filled.
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO info) {
                // The two buttons and the main text need a logged-in user; without the flag, they
                // start the login flow instead of routing.
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(KZStageIndexActivity.this, KZStageIndexActivity.this);
                } else {
                    String btn1RouteUrl = info.getBtn1RouteUrl();
                    // An empty or null route URL makes the click do nothing.
                    if (!TextUtils.isEmpty(btn1RouteUrl)) {
                        AppLinksUtil.getlinkport(btn1RouteUrl, KZStageIndexActivity.this);
                    }
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO info) {

                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(KZStageIndexActivity.this, KZStageIndexActivity.this);
                } else {
                    String btn2RouteUrl = info.getBtn2RouteUrl();
                    if (!TextUtils.isEmpty(btn2RouteUrl)) {
                        AppLinksUtil.getlinkport(btn2RouteUrl, KZStageIndexActivity.this);
                    }
                }

            }

            @Override
            public void onTextClick(int type, BottomInfoDTO info) {

                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(KZStageIndexActivity.this, KZStageIndexActivity.this);
                } else {
                    String textRouteUrl = info.getTextRouteUrl();
                    if (!TextUtils.isEmpty(textRouteUrl)) {
                        AppLinksUtil.getlinkport(textRouteUrl, KZStageIndexActivity.this);
                    }
                }


            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {
                if (topBottomTextInfo != null && !TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), KZStageIndexActivity.this);
                }

            }

            @Override
            public void onType7TextClick(String phoneNumber, BottomInfoDTO info) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    AppLinksUtil.getlinkport(phoneNumber, KZStageIndexActivity.this);
                }

            }

            @Override
            public void updateFloatWindowY(float y) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, y);
                }
            }

        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        // Type 1 gets no bottom margin; every other type reserves space for the bar.
        updateBottomMargin(bottomInfo.getType() != 1);
    }

    /**
     * 设置窗口背景透明度，弹窗关闭后恢复
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The whole activity window fades to bgAlpha, e.g. 0.5 while the share popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

        // Each call replaces the previous dismiss listener; on dismiss, alpha goes back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Adds dimming behind the window along with the alpha change.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
