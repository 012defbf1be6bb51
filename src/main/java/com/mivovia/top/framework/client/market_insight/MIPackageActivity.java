/*
 * Drives a product-stage detail page. loadProductDetail fetches the stage detail and, on a
 * code-200 reply, rebuilds the tab strip, the goods list, the premium-video row, the header and
 * the bottom purchase bar, then asks for study progress. Bottom-bar and gift taps pass through
 * handleBottomButton or the gift switch into one of three purchase paths: a purchase-info dialog,
 * a multi-select stage price sheet priced by queryDiscount, or a route link. Favorite, share and
 * sign-agreement flows each use their own request and dialog. getData and syncLocalData keep a
 * per-user Realm copy of the catalog in step with the server, and delete downloaded media for
 * stages or categories that the server no longer lists. Tabs and list rows share index positions,
 * kept in step by the tabSelecting and scrollSelecting flags, and the floating window is shown or
 * hidden as the app bar, the list and the dialogs change.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.CourseListBean;
import com.mivovia.top.framework.client.bean.DiscountBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PacProcessBean;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.TopLiveListBean;
import com.mivovia.top.framework.client.bean.TopLivePackageBean;
import com.mivovia.top.framework.client.bean.TopLiveShareBean;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.systempackage.CourseGuideAdapter;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.toplivepackage.CouresePriceAdapter1;
import com.mivovia.top.framework.client.toplivepackage.TopSmoothScroller;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.PurchaseType6Helper;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.DrawLineTextView;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.mivovia.top.framework.client.widget.PurchaseDialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MIPackageActivity extends BaseActivity {

    /**
     * One row per goods entry from the detail reply; row position i is treated as the same index
     * as tab i by the tab and scroll listeners.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.con_title)
    ConstraintLayout con_title;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_sc)
    ImageView iv_sc;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;

    /**
     * Rebuilt from the detail reply's tab list on each successful load, so the tab count follows
     * the server data and matches the goods rows by index.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.iv_poster)
    RoundedCornersImageView iv_poster;

    /**
     * Premium video entry row; shown only when the detail reply sets hasPremiumVideoList, and it
     * opens the stored premiumVideoResponse route on tap.
     */
    @BindView(R.id.rl_videoresponse)
    RelativeLayout rl_videoresponse;

    /**
     * Last state reported by the app bar listener; it stays null until the first callback, and in
     * that case setTopView and toggleFavorite leave the unfavorited star icon as it is.
     */
    private AppBarStateChangeListener.State scrollState;
    /**
     * Rights flag from the latest detail reply; setBottomBar reads it together with giftAble to
     * decide whether the gift badge is shown.
     */
    private boolean hasRights;
    /**
     * Kept exactly as the intent string; it is sent as-is in most requests, but toggleFavorite
     * parses it with Integer.parseInt, so that path needs a decimal integer.
     */
    private String stageId;
    /**
     * Starts from the intent extra (0 when the extra is empty) and is replaced by the server's
     * productId in each code-200 detail reply; every later request reads this field.
     */
    private int productId;
    /**
     * Mirrors the server's liked flag after each load and is flipped locally only after a
     * successful favorite request; it picks the star icon in setTopView, toggleFavorite and the
     * app bar listener.
     */
    private boolean isFavorited = false;
    /**
     * Layout manager of the goods list; onTabSelected uses it to start a smooth scroll to the
     * tab's row.
     */
    private LinearLayoutManager layoutManager;
    private int selectedTabIndex;
    /**
     * Share fields filled by the share-info reply just before goshare runs; shareUrl refuses to
     * share while any of the four is empty.
     */
    String shareTitle;
    String shareUrl;
    String shareDesc;
    String shareImage;
    MyRealmHelper realmHelper;

    @BindView(R.id.iv_shipinqu)
    ImageView iv_shipinqu;

    @BindView(R.id.tv_shipin_title)
    TextView tv_shipin_title;

    @BindView(R.id.tv_shipin_subtitle)
    TextView tv_shipin_subtitle;

    @BindView(R.id.tv_shipin_tip)
    TextView tv_shipin_tip;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Body text of the sign alert, colored by AppUtils.setTextColorForm inside showSignDialog.
     */
    private String alertText;

    /**
     * Last bottom bar configuration; SafeHandler re-applies it about a second after each onResume
     * so the bar is rebuilt on return to the page.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    /**
     * Shared by the share sheet and the guide sheet; each setupPopupWindow call replaces it with a
     * new PopupWindow around the current popupView.
     */
    private PopupWindow popupWindow;
    View contentView;
    /**
     * Content of the next popup; goshare and showGuideDialog assign it before calling
     * setupPopupWindow, which wraps whatever view is stored here.
     */
    private View popupView;
    /**
     * Video-area data from the latest detail reply; the row's click listener checks it for null
     * before opening its route.
     */
    private TopLivePackageBean.Data.PremiumVideoResponse premiumVideoResponse;

    /**
     * Purchase type and giftability used by the gift button; givePurchaseType comes from
     * setBottomBar and giftAble from the detail reply.
     */
    private int givePurchaseType;
    private boolean giftAble;

    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.tv_yixue)
    TextView tv_yixue;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;

    @BindView(R.id.in_zs)
    ConstraintLayout in_zs;

    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    /**
     * SafeHandler created in init; onDestroy clears it to null, after which the payment event no
     * longer schedules a reload.
     */
    private Handler handler;
    /**
     * Goods list of the latest detail reply, handed to a new MIGoodsInfoAdapter on each load.
     */
    private List<TopLivePackageBean.Data.GoodsInfo> goodsInfoList;

    /**
     * Sign alert fields; they are assigned together only when the reply's sign alert has showAlert
     * set, and the dialog listeners unbox alertType and agreeIdCard, so the dialog must not be
     * used before these are filled.
     */
    private Integer alertType;
    private Boolean agreeIdCard;
    private String agreeTitle = "";
    private String agreePdfUrl;
    private String signRejectText;
    private Integer signStatus;
    private Integer signProductId;


    // 底部栏相关
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;

    // 加载数据
    private void loadProductDetail() {
        // Skips the request when the activity is already finishing, so a late refresh or payment
        // event does not start work for a closing page.
        if (isFinishing()) return;

        // Both ids go in one map; stageId is the raw intent string and productId the current int
        // field.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("stageId", stageId);
        paramsMap.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInstituteProductStageDetail(paramsMap)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            // A null or malformed body raises inside this try and is only printed,
                            // which leaves the page as it was before the reply.
                            TopLivePackageBean topLivePackageBean = gson.fromJson(s, TopLivePackageBean.class);
                            // Only a code-200 reply updates anything; other codes fall through
                            // with no toast.
                            if (topLivePackageBean.getCode() == 200) {
                                TopLivePackageBean.Data data = topLivePackageBean.getData();
                                // productId, giftAble and hasRights are stored before the UI steps
                                // below, because setBottomBar reads hasRights and giftAble and
                                // later requests read productId.
                                productId = data.getProductId();
                                giftAble = data.isGiftAble();
                                hasRights = data.isHasRights();
                                // A separate try keeps a failure in the sign alert block from
                                // aborting the tab, list and bar updates that follow.
                                try {
                                    TopLiveListBean.Data.SignAlert signAlert = data.getSignAlert();
                                    if (signAlert != null) {
                                        if (signAlert.isShowAlert()) {
                                            agreeTitle = signAlert.getAgreeTitle();
                                            agreePdfUrl = signAlert.getAgreePdfUrl();
                                            alertType = signAlert.getAlertType();
                                            agreeIdCard = signAlert.isAgreeIdCard();
                                            signRejectText = signAlert.getSignRejectText();
                                            signStatus = signAlert.getSignStatus();
                                            signProductId = signAlert.getProductId();
                                            alertText = signAlert.getAlertText();
                                            // Called only after every sign field is assigned,
                                            // since the dialog's button listeners read
                                            // agreePdfUrl, agreeIdCard, alertType and the others.
                                            showSignDialog(signStatus);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // User id from preferences, 0 when none is stored; the Realm
                                // queries are keyed by product and user.
                                int userId = SPUtils.get(Constant.userid, 0);

                                // Local cache check: with no local product row, no blueLogoUrl on
                                // the first row, or a lastUpdateTime that differs from the reply's
                                // updateTime, getData is called to refresh the cache; matching
                                // times skip it. A row with a null lastUpdateTime would throw here
                                // and end the update early.
                                List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userId);
                                if (productsModels.size() == 0) {
                                    getData();
                                } else {
                                    if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                        getData();
                                    } else {
                                        if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                            getData();
                                        }
                                    }
                                }

                                // 更新 TabLayout
                                List<TopLivePackageBean.Data.TabListX> tabList = data.getTabList();
                                // Old tabs are removed first because this runs again on reload,
                                // refresh events and payment success; without it each load would
                                // append a second set of tabs.
                                if (tabLayout != null) {
                                    tabLayout.removeAllTabs();
                                    for (int i = 0; i < tabList.size(); i++) {
                                        TabLayout.Tab tab = tabLayout.newTab();
                                        if (tab != null) {
                                            // Each tab gets its own inflated view so that its
                                            // badge and title can be styled one by one and
                                            // restyled by the tab listener.
                                            View tabView = LayoutInflater.from(MIPackageActivity.this).inflate(R.layout.item_top_tab_layout, null);
                                            TextView tv_tag = tabView.findViewById(R.id.tv_tag);
                                            TextView tv_goodsname = tabView.findViewById(R.id.tv_title);
                                            tv_goodsname.setText(tabList.get(i).getTabName());
                                            // The badge shows only for non-empty badgeContent; an
                                            // unparsable badgeBgColor makes Color.parseColor
                                            // throw, which is caught by the outer try and stops
                                            // the rest of this update.
                                            if (!TextUtils.isEmpty(tabList.get(i).getBadgeContent())) {
                                                tv_tag.setVisibility(View.VISIBLE);
                                                tv_tag.setText(tabList.get(i).getBadgeContent());
                                                if (!TextUtils.isEmpty(tabList.get(i).getBadgeBgColor())) {
                                                    // mutate() gives this badge its own drawable state,
                                                    // so setting one tab's color does not change other
                                                    // views that share the same background resource.
                                                    GradientDrawable gradientDrawable = (GradientDrawable) tv_tag.getBackground().mutate();
                                                    gradientDrawable.setColor(Color.parseColor(tabList.get(i).getBadgeBgColor()));
                                                    tv_tag.setBackground(gradientDrawable);
                                                } else {
                                                    tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
                                                }
                                            } else {
                                                tv_tag.setVisibility(View.GONE);
                                            }
                                            // The first tab is drawn in the selected color and
                                            // bold weight by hand, since adding tabs here does not
                                            // pass through onTabSelected; the text size set by
                                            // that listener is not applied to it.
                                            if (i == 0) {
                                                tv_goodsname.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                tv_goodsname.setTypeface(Typeface.DEFAULT_BOLD);
                                            } else {
                                                tv_goodsname.setTypeface(Typeface.DEFAULT);
                                                tv_goodsname.setTextColor(getResources().getColor(R.color.text111));

                                            }
                                            tab.setCustomView(tabView);
                                            tabLayout.addTab(tab);
                                        }
                                    }
                                }

                                // Poster visibility follows posterShow; the image loads with the
                                // placeholder as both placeholder and error image and skips the
                                // memory cache.
                                boolean posterShow = data.isPosterShow();
                                String posterImgUrl = data.getPosterImgUrl();
                                if (posterShow) {
                                    if (iv_poster != null) {
                                        iv_poster.setVisibility(View.VISIBLE);
                                        Glide.with(MIPackageActivity.this).load(posterImgUrl).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv_poster);
                                    }
                                } else {
                                    if (iv_poster != null) {
                                        iv_poster.setVisibility(View.GONE);
                                    }
                                }

                                // 更新 RecyclerView
                                goodsInfoList = data.getGoodsInfo();
                                // A new adapter is built on every load, so the list always shows
                                // the latest goodsInfo rather than patching the old one.
                                MIGoodsInfoAdapter mAdapter = new MIGoodsInfoAdapter(
                                        goodsInfoList,
                                        LayoutInflater.from(MIPackageActivity.this),
                                        MIPackageActivity.this
                                );
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(mAdapter);
                                }

                                //下面是视频区域
                                premiumVideoResponse = data.getPremiumVideoResponse();
                                // premiumVideoResponse is dereferenced only inside the
                                // hasPremiumVideoList branch; when the flag is false the row is
                                // hidden and the response is never read.
                                boolean hasPremiumVideoList = data.isHasPremiumVideoList();

                                if (hasPremiumVideoList) {
                                    // The badge is shown only for non-empty badgeContent; the + ""
                                    // turns a null title or mark into the text "null" rather than
                                    // throwing.
                                    if (!TextUtils.isEmpty(premiumVideoResponse.getBadgeContent())) {
                                        tv_shipin_tip.setVisibility(View.VISIBLE);
                                        tv_shipin_tip.setText(premiumVideoResponse.getBadgeContent() + "");
                                    } else {
                                        tv_shipin_tip.setVisibility(View.GONE);
                                    }

                                    rl_videoresponse.setVisibility(View.VISIBLE);
                                    Glide.with(MIPackageActivity.this).load(premiumVideoResponse.getIcon()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv_shipinqu);
                                    tv_shipin_title.setText(premiumVideoResponse.getTitle() + "");
                                    tv_shipin_subtitle.setText(premiumVideoResponse.getMark() + "");
                                } else {
                                    rl_videoresponse.setVisibility(View.GONE);
                                }


                                // 1. 加载头部
                                setTopView(data);

                                // 2. 加载底部按钮
                                setBottomBar(data.getBottomInfo());

                                // Runs after setTopView and setBottomBar, so the progress request
                                // starts only once the header and bar have been set from this
                                // reply.
                                loadProgress();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored here, leaving the previously shown content in
                    // place.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    // 处理底部按钮点击
    private void handleBottomButton(int purchaseType, String routeUrl) {
        // 根据不同的购买类型处理
        switch (purchaseType) {
            // Types 1 and 2 open the purchase-info dialog in single-select mode; types 4 and 5
            // open it in multi-select mode; type 3 opens the stage price sheet; type 6 goes to
            // PurchaseType6Helper; any other type follows routeUrl when it is non-empty.
            case 1:
            case 2:
                // The floating window is hidden before each dialog opens; it is not shown again
                // here, which is left to the dialog close handlers, scrolling and onResume.
                if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                    FloatWindow.get().hide();
                showPurchaseDialog(purchaseType, false);
                break;
            case 3:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                    FloatWindow.get().hide();
                showPurchaseStageList();
                break;
            case 4:
            case 5:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                    FloatWindow.get().hide();
                showPurchaseDialog(purchaseType, true);
                break;
            // Type 6 leaves the floating window as it is and hands routeUrl directly to
            // PurchaseType6Helper.
            case 6:
                PurchaseType6Helper.handle(routeUrl, this);
                break;
            default:
                // 其他购买类型处理
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, this);
                }
                break;
        }
    }

    // 显示购买选择弹窗（适用于类型1、2、4、5）
    private void showPurchaseDialog(int purchaseType, boolean isMulti) {
        // The purchaseType sent is the one that chose this path, so for example a type-4 tap asks
        // the server for type-4 purchase options.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("productId", productId);
        mapParams.put("purchaseType", purchaseType);
        mapParams.put("stageId", stageId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(mapParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            Purchaseinfo purchaseinfo = gson.fromJson(s, Purchaseinfo.class);
                            // A null parse result returns silently; the code checks follow only
                            // for a parsed body.
                            if (purchaseinfo == null) return;
                            if (purchaseinfo.getCode() == 200) {
                                Purchaseinfo.DataBean data = purchaseinfo.getData();
                                List<Purchaseinfo.DataBean.SectionListBean> sectionList = data.getSectionList();
                                // The dialog opens only when the first section has a non-empty
                                // option list; otherwise a short toast is shown instead of an
                                // empty dialog.
                                if (sectionList.size() > 0 &&
                                        sectionList.get(0).getOptionList() != null &&
                                        sectionList.get(0).getOptionList().size() > 0) {

                                    // 使用工具类显示弹窗
                                    PurchaseDialogHelper.show(
                                            MIPackageActivity.this,
                                            getWindow(),
                                            data,
                                            isMulti,
                                            null
                                    );
                                } else {
                                    ToastUtils.showShort("\u6682\u65e0\u53ef\u9009\u8d2d\u7684\u8bfe\u7a0b");
                                }
                            } else if (purchaseinfo.getCode() == 401) {
                                // Code 401 passes the server message to AppUtils.checkTokenToLogin
                                // with this activity; any other non-200 code is shown as a toast.
                                AppUtils.checkTokenToLogin(MIPackageActivity.this, MIPackageActivity.this, purchaseinfo.getMsg());
                            } else {
                                ToastUtils.showToast(purchaseinfo.getMsg());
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

    // 显示课程列表（适用于类型3）
    private void showPurchaseStageList() {
        // Only productId is sent; the reply holds every stage that can be bought for the product.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPurchaseStageList(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            CourseListBean courseListBean = gson.fromJson(s, CourseListBean.class);
                            CourseListBean.Data data = courseListBean.getData();
                            // A reply without data returns before the code checks, so such a reply
                            // shows neither a toast nor the login flow.
                            if (data == null) {
                                return;
                            }
                            if (courseListBean.getCode() == 200) {
                                List<CourseListBean.Data.StageList> stageList = data.getStageList();
                                // An empty stage list shows a toast instead of opening an empty
                                // sheet.
                                if (stageList.size() > 0) {
                                    showCoursePriceDialog(stageList, "" + data.getNoteText());
                                } else {
                                    ToastUtils.showShort("\u6682\u65e0\u53ef\u9009\u8d2d\u7684\u8bfe\u7a0b");
                                }
                            } else if (courseListBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MIPackageActivity.this, MIPackageActivity.this, courseListBean.getMsg());
                            } else {
                                ToastUtils.showToast(courseListBean.getMsg());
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
     * Flag 1 (the share sheet) makes a full-width popup that wraps its content; any other flag
     * makes it 82% of the display height, for example 2000 px high gives (int) (2000 * 0.82) =
     * 1640 px.
     */
    private void setupPopupWindow(int flag) {
        if (flag == 1) {
            popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else {
            int screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight(); // 获取屏幕高度
            int popupHeight = (int) (screenHeight * 0.82);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);

        }
        // A focusable popup with a background drawable takes key input and can be closed by
        // touching outside it.
        popupWindow.setFocusable(true);
        // 设置 PopupWindow 的跳出动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 这里设置颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    // 评论点击事件处理
    private void onReviewClick(TopLivePackageBean.Data.ReviewList review, View view) {
        // The review's routeUrl is passed to AppLinksUtil; the view argument is not used.
        AppLinksUtil.getlinkport(review.getRouteUrl(), this);
    }

    // 事件监听初始化
    private void initListeners() {
        // Search starts from this product with subjectId 0 and an empty guideQueries string.
        iv_search.setOnClickListener(v -> {
            Intent intent = new Intent(MIPackageActivity.this, SearchHomeActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("subjectId", 0);
            intent.putExtra("guideQueries", "");
            startActivity(intent);
        });

        ivBack.setOnClickListener(v -> {
            finish();
        });

        // The route is read at tap time, so it follows the latest detail reply.
        rl_videoresponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (premiumVideoResponse != null) {
                    AppLinksUtil.getlinkport(premiumVideoResponse.getRouteUrl(), MIPackageActivity.this);
                }
            }

        });

        // Switches the toolbar icons between a white set for the expanded header and a dark set
        // for the collapsed bar, and shows the floating window only while the header is expanded.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                try {
                    // Stored so that setTopView and toggleFavorite can pick the matching star icon
                    // when isFavorited changes later.
                    scrollState = state;

                    // Only EXPANDED and COLLAPSED change anything; any other reported state leaves
                    // the icons and the title as they are.
                    if (state == AppBarStateChangeListener.State.EXPANDED) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                        ivBack.setImageResource(R.mipmap.fhwhite);
                        iv_share.setImageResource(R.mipmap.fxwhite);
                        iv_search.setImageResource(R.mipmap.searchwhite);
                        // A favorited product keeps the yellow star in both states; only the
                        // unfavorited icon changes with the header state.
                        iv_sc.setImageResource(isFavorited ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                        tv_ac_title.setVisibility(View.GONE);
                    } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        iv_search.setImageResource(R.mipmap.sshei);
                        ivBack.setImageResource(R.mipmap.fhgray_xi);
                        iv_share.setImageResource(R.mipmap.fxtoplive);
                        iv_sc.setImageResource(isFavorited ? R.mipmap.sc_huang2 : R.mipmap.sc);
                        tv_ac_title.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Unsigned users go to one-tap login and the favorite request is not sent.
        iv_sc.setOnClickListener(v -> {
            // 判断是否已登陆
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                return;
            }
            toggleFavorite();
        });

        // Sharing first fetches fresh share text from the server; goshare opens the platform sheet
        // only after a code-200 reply has filled the four share fields.
        iv_share.setOnClickListener(v -> {
            // 判断是否已登陆
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }

            // Both ids are sent as strings here, unlike the detail request, which sends productId
            // as an int.
            HashMap<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("productId", productId + "");
            paramsMap.put("stageId", stageId + "");
            RxHttpUtils.createApi(NewAndroidApi.class)
                    .queryTopLiveShareInfo(paramsMap)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            try {
                                TopLiveShareBean topLiveShareBean = new Gson().fromJson(s, TopLiveShareBean.class);
                                if (topLiveShareBean.getCode() == 200) {
                                    TopLiveShareBean.DataBean data = topLiveShareBean.getData();
                                    shareUrl = data.getShareUrl();
                                    shareTitle = data.getTitle();
                                    shareDesc = data.getShareDescription();
                                    shareImage = data.getShareImage();
                                    goshare();
                                } else if (topLiveShareBean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(MIPackageActivity.this, MIPackageActivity.this, topLiveShareBean.getMsg());
                                } else {
                                    ToastUtils.showToast(topLiveShareBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            // Unlike most requests in this page, a failed share-info request shows
                            // its error message.
                            ToastUtils.showToast(errorMsg);
                        }
                    });
        });


        // Tab taps scroll the list to the matching row; tab changes made by the scroll listener
        // only restyle the tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // Tab position equals the row position in the goods list, so the tab index
                        // is used directly as the scroll target.
                        selectedTabIndex = tab.getPosition();
                        // scrollSelecting is true only while the scroll listener itself selects a
                        // tab; skipping the scroll then avoids a loop between scrolling and tab
                        // selection.
                        if (!scrollSelecting) {
                            // Set before the scroll starts so that onScrolled does not move the
                            // selection back to the first visible row while the smooth scroll is
                            // under way; it is cleared when the list goes idle.
                            tabSelecting = true;
                            // 滚动到目标位置
                            TopSmoothScroller smoothScroller = new TopSmoothScroller(MIPackageActivity.this);
                            // TopSmoothScroller starts a smooth scroll to the tab's row through
                            // the layout manager.
                            smoothScroller.setTargetPosition(selectedTabIndex);
                            layoutManager.startSmoothScroll(smoothScroller);
                        }
                        // Tab对应的view
                        View tabView = tab.getCustomView();
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTextSize(17);
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        // The same custom view is set back after restyling; selected tabs get the
                        // accent color, size 17 and bold.
                        tab.setCustomView(tabView);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reverses the selected styling: regular color, size 15 and the default typeface.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View tabView = tab.getCustomView();
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTextSize(15);
                        ((TextView) tabView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(tabView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //选项卡重选事件
            }
        });

        // Added in addition to the listener set in init; this one handles app bar collapse and tab
        // syncing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 滚动状态改变时回调，停止滚动（SCROLL_STATE_IDLE = 0）时清除由Tab触发的滚动标记
             */
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching SCROLL_STATE_IDLE ends a tab-driven scroll, so later user scrolls again
                // drive the tab selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabSelecting = false;
                }
            }


            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Any upward content scroll (positive dy) collapses the app bar if it is not
                    // lifted, so the list gains height as the user reads down.
                    if (dy > 0) {
                        if (!appbar.isLifted()) {
                            appbar.setExpanded(false);
                        }
                    }
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // While a tab tap's scroll is running this is skipped; otherwise the tab for
                    // the first visible row is selected, for example row 2 at the top selects tab
                    // 2.
                    if (!tabSelecting) {
                        int firstItem = layoutManager1.findFirstVisibleItemPosition();
                        // The try/finally resets scrollSelecting even if selectTab throws, so
                        // later tab taps still start their smooth scroll.
                        scrollSelecting = true;
                        try {
                            tabLayout.selectTab(tabLayout.getTabAt(firstItem));
                        } finally {
                            scrollSelecting = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    // 调整RecyclerView底部边距
    private void setRecyclerBottomMargin(boolean hasBottomBar) {
        // true sets a bottom margin of 100 dp (converted by DisplayUtil) so the last rows are not
        // hidden under the bottom bar; false sets it to 0.
        if (hasBottomBar == true) {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = hasBottomBar ? DisplayUtil.dip2px(this, (float) 100.0) : 0;
            recyclerView.setLayoutParams(params);
        } else {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = hasBottomBar ? DisplayUtil.dip2px(this, (float) 0.0) : 0;
            recyclerView.setLayoutParams(params);
        }

    }

    /**
     * Fills the header from the detail data: favorite star, background logo, titles and
     * description, then either the gift area for users with rights or the review ticker for users
     * without.
     */
    private void setTopView(TopLivePackageBean.Data data) {
        try {
            //1 收藏按钮
            isFavorited = data.isLiked();
            // When not favorited and scrollState is still null, no icon is set here and the icon
            // already shown stays.
            if (isFavorited) {
                iv_sc.setImageResource(R.mipmap.sc_huang2);
            } else if (scrollState == AppBarStateChangeListener.State.EXPANDED) {
                iv_sc.setImageResource(R.mipmap.scwhite);
            } else if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                iv_sc.setImageResource(R.mipmap.sc);
            }

            if (!TextUtils.isEmpty(data.getLogoUrl())) {
                String model = Build.MODEL;
                // Two specific Build.MODEL values load the logo through AppUtils.LoadInterImage2;
                // every other device loads it as a bitmap blurred by BlurTransformation with
                // radius 9 and sampling 60.
                if (model.equals("M2011K2C")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else {
                    if (model.equals("23127PN0CC")) {
                        AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                    } else {
                        Glide.with(activity)
                                .asBitmap()
                                .load(data.getLogoUrl())
                                .transform(new BlurTransformation(9, 60))
                                .into(iv_bg);
                    }
                }
            }

            // The product name fills both the header title and the collapsed toolbar title.
            tv_title.setText(data.getProductName());
            tv_ac_title.setText(data.getProductName());
            tv_des.setText(data.getShowInfo());
            // With rights, the gift area replaces the review ticker; without rights the ticker is
            // filled only when reviews exist, otherwise both views keep their previous visibility.
            if (data.isHasRights()) {
                in_zs.setVisibility(View.VISIBLE);
                viewflipper.setVisibility(View.GONE);

                //判断是否可赠送
                if (data.isGiftAble()) {
                    // The gift button's visibility follows giftAble, but its click listener is
                    // attached either way.
                    findViewById(R.id.linzs).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.linzs).setVisibility(View.GONE);
                }
                //赠送按钮点击事件
                findViewById(R.id.linzs).setOnClickListener(v -> {
                    // Acts only when AppUtils.isFastClick() returns true; then signed-out users go
                    // to login and signed-in users are routed by givePurchaseType.
                    if (AppUtils.isFastClick()) {
                        if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            AppUtils.goToOneLogin(MIPackageActivity.this, activity);
                        } else {
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            // givePurchaseType and giveRouteUrl are read at tap time, after
                            // setBottomBar has stored them from the same reply.
                            switch (givePurchaseType) {
                                // Type 0 follows giveRouteUrl and does nothing when it is empty.
                                case 0:
                                    if (giveRouteUrl.length() == 0) {
                                        return;
                                    } else {
                                        AppLinksUtil.getlinkport(giveRouteUrl, MIPackageActivity.this);
                                    }
                                    break;
                                case 1:
                                case 2:
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                                        FloatWindow.get().hide();
                                    showPurchaseDialog(givePurchaseType, false);
                                    break;
                                // Type 3 returns without action for the gift button, unlike the
                                // bottom bar, where it opens the stage sheet.
                                case 3:
                                    return;
                                case 4:
                                case 5:
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                                        FloatWindow.get().hide();
                                    showPurchaseDialog(givePurchaseType, true);
                                    break;
                                case 6:
                                    PurchaseType6Helper.handle(giveRouteUrl, MIPackageActivity.this);
                                    break;
                            }
                        }
                    }
                });
            } else {
                //底部的留言快讯
                if (data.getReviewList().size() > 0) {
                    // Each load rebuilds the ticker; one inflated row per review, tagged with its
                    // index and linked to its route.
                    List<TopLivePackageBean.Data.ReviewList> reviewList = data.getReviewList();
                    in_zs.setVisibility(View.GONE);
                    viewflipper.setVisibility(View.VISIBLE);
                    // Old rows are removed first so reloading does not repeat reviews in the
                    // ticker.
                    viewflipper.removeAllViews();
                    for (int i = 0; i < reviewList.size(); i++) {
                        TopLivePackageBean.Data.ReviewList review = reviewList.get(i);
                        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_xitong_liuyan, null);
                        ImageView iv_user_head = inflate.findViewById(R.id.iv_user_head);
                        TextView tv_user_name = inflate.findViewById(R.id.tv_user_name);
                        TextView tv_user_ly = inflate.findViewById(R.id.tv_user_ly);
                        Glide.with(this).load(review.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this))).into(iv_user_head);
                        inflate.setTag(i);
                        tv_user_name.setText(review.getAuthorName() + "  \u7684\u7559\u8a00");
                        tv_user_ly.setText(review.getContent());
                        inflate.setOnClickListener(v -> onReviewClick(review, v));
                        // Every row gets the same marquee in-animation; setting it inside the loop
                        // has the same result as setting it once.
                        viewflipper.setInAnimation(this, R.anim.anim_marquee_in);
                        viewflipper.addView(inflate, i);
                    }
                    // Flipping starts only after all rows are added, so the first cycle already
                    // has the full review list.
                    if (viewflipper != null) {
                        viewflipper.startFlipping();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 添加新的底部栏设置方法
    private void setBottomBar(BottomInfoDTO bottomInfo) {
        // A null bottomInfo returns at once, leaving the bar and its stored state as they were.
        // Otherwise the bar is shown with its listeners and data, and the list gets a 100 dp
        // bottom margin unless the bar type is 1.
        if (bottomInfo == null) return;
        this.bottomInfo = bottomInfo;
        this.topBottomTextInfo = bottomInfo.getTopBottomTextInfo();
        // Stored for the gift button handler set in setTopView, which reads them at tap time.
        this.giveRouteUrl = bottomInfo.getGiveRouteUrl();
        this.givePurchaseType = bottomInfo.getGivePurchaseType();

        // The gift badge shows only when the user has rights, the product can be given and
        // giveBtnText is non-empty; any other case hides it.
        if (this.hasRights && this.giftAble) {
            if (!TextUtils.isEmpty(this.bottomInfo.getGiveBtnText())) {
                tv_maizeng_badge.setVisibility(View.VISIBLE);
                tv_maizeng_badge.setText(this.bottomInfo.getGiveBtnText());
            } else {
                tv_maizeng_badge.setVisibility(View.GONE);
            }
        } else {
            tv_maizeng_badge.setVisibility(View.GONE);
        }

        // 显示底部栏
        bottomPurchaseBar.setVisibility(View.VISIBLE);

        // 设置点击监听
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            // The three button callbacks require login and then call handleBottomButton with the
            // tapped button's own routeUrl, so each button can route to a different place for the
            // same type.
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                    return;
                }
                handleBottomButton(type, info.getBtn1RouteUrl());
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                    return;
                }
                handleBottomButton(type, info.getBtn2RouteUrl());
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                    return;
                }
                handleBottomButton(type, info.getTextRouteUrl());
            }

            // Top text and type-7 text taps skip the login check and only follow a non-empty
            // route.
            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topText) {
                // 顶部文本点击直接跳转
                if (topText != null && !TextUtils.isEmpty(topText.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topText.getRouteUrl(), MIPackageActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO info) {
                // 类型7的文字按钮点击→跳转到指定路由
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, MIPackageActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
                // 顶部关闭按钮点击，不做处理
            }

            // Passes the bar's current Y to the floating window while it is showing, so the window
            // can be placed relative to the bar.
            @Override
            public void updateFloatWindowY(float bottomPurchaseBarY) {
                // 更新浮窗位置
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, bottomPurchaseBarY);
                }
            }
        });

        // 设置底部栏数据
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // 调整RecyclerView底部边距
        setRecyclerBottomMargin(bottomInfo.getType() != 1);
    }

    /**
     * Sends the opposite of the current liked state and flips isFavorited only after the server
     * returns code 200, so a failed request leaves the icon unchanged.
     */
    private void toggleFavorite() {
        HashMap<String, Integer> paramsMap = new HashMap<String, Integer>();
        // goodsId is always 0 here; like is 0 to remove the favorite and 1 to add it, chosen from
        // isFavorited.
        paramsMap.put("goodsId", 0);
        if (isFavorited) {
            paramsMap.put("like", 0);
        } else {
            paramsMap.put("like", 1);
        }
        // Parsing runs before the request is made, so a null or non-numeric stageId throws in the
        // click handler and no request is sent.
        paramsMap.put("stageId", Integer.parseInt(stageId));
        paramsMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            ShoucangBean data = new Gson().fromJson(s, ShoucangBean.class);
                            if (data.getCode() == 200) {
                                // A code-200 reply also marks the user as signed in, in
                                // preferences.
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                ToastUtils.showToast(data.getMsg());
                                isFavorited = !isFavorited;
                                if (isFavorited) {
                                    iv_sc.setImageResource(R.mipmap.sc_huang2);
                                } else {
                                    if (scrollState == AppBarStateChangeListener.State.EXPANDED) {
                                        iv_sc.setImageResource(R.mipmap.scwhite);
                                    } else if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                                        iv_sc.setImageResource(R.mipmap.sc);
                                    }
                                }
                            } else if (data.getCode() == 401) {
                                // A 401 reply runs AppUtils.dealNet401 and then opens one-tap
                                // login.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(MIPackageActivity.this, MIPackageActivity.this);
                            } else {
                                ToastUtils.showToast(data.getMsg());
                            }
                        } catch (Resources.NotFoundException e) {
                            // Only Resources.NotFoundException is caught in this callback; it is
                            // reported to the crash service as well as printed.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    // 将文本中 #...# 包裹的部分去掉 # 后以指定颜色显示
    private void setDataColorForm(String text, TextView textView, String color) {
        // Text with no # is set unchanged; otherwise every #...# pair is drawn in color with its #
        // marks removed. Example: "a#bc#d#ef#" shows "abcdef" with "bc" colored at 1..3 and "ef"
        // at 4..6.
        try {
            if (text.contains("#")) {
                String plainText = text.replace("#", "");
                SpannableString spannableString = new SpannableString(plainText);
                // The lazy .+? pairs each # with the next one, so "#bc#d#ef#" gives the two
                // matches "#bc#" and "#ef#" rather than one long match.
                Matcher matcher = Pattern.compile("(#.+?#)").matcher(text);
                while (matcher.find()) {
                    String marked = matcher.group(0);
                    // The index is searched in the text with earlier marks already removed, so it
                    // matches positions in plainText; in the example "#ef#" is found at 4 in
                    // "abcd#ef#".
                    int index = text.indexOf(marked);
                    String realText = marked.replaceFirst("#", "").replaceFirst("#", "");
                    // `marked` and realText are quoted so they are matched and inserted literally;
                    // only the first occurrence is removed so later indexOf calls stay aligned.
                    text = text.replaceFirst(Pattern.quote(marked), Matcher.quoteReplacement(realText));
                    // An invalid color string throws IllegalArgumentException and lands in the
                    // fallback below, which shows the raw text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, realText.length() + index, 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            // On any failure the original text is shown with its # marks kept, so the view is
            // never left empty.
            textView.setText("" + text);
            e.printStackTrace();
        }
    }

    /**
     * Stage price sheet; it is replaced on each showCoursePriceDialog call and dismissed in
     * onDestroy if still showing.
     */
    public Dialog alertDialog;
    public Dialog alertDialog1;

    /**
     * Builds the bottom stage sheet. Row taps and the select-all button update chosenCount against
     * selectableCount, each change re-queries the total price, and the buy button passes the
     * chosen stage ids to the order page.
     */
    private void showCoursePriceDialog(final List<CourseListBean.Data.StageList> stageList, String title) {
        try {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                FloatWindow.get().hide();
            View inflate = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);
            alertDialog = DialogUtils.ShowDialog315(inflate, MIPackageActivity.this);
            PullToRefreshRecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
            // The sheet's views go into fields because queryDiscount, which runs after its reply
            // arrives, updates them outside this method.
            selectAllButton = inflate.findViewById(R.id.tv_quanxuan);
            selectedCountText = inflate.findViewById(R.id.tv_chosenumb);
            priceText = inflate.findViewById(R.id.tv_price);
            totalLabel = inflate.findViewById(R.id.tv_hejiwenan);
            originalPriceText = inflate.findViewById(R.id.tv_yuanyoujia);
            buyButton = inflate.findViewById(R.id.tv_goumai);
            noteText = inflate.findViewById(R.id.tv_note);
            ImageView ivClose = inflate.findViewById(R.id.iv_close_dia);

            // Counts the stages that can be chosen; for example 5 stages with 3 selectable give 3,
            // the value select-all compares against.
            selectableCount = 0;
            for (int i = 0; i < stageList.size(); i++) {
                if (stageList.get(i).isSelectable()) {
                    selectableCount += 1;
                }
            }
            // The note text comes from the stage list reply and is colored with the same #...#
            // rule used for prices.
            if (!TextUtils.isEmpty(title)) {
                noteText.setVisibility(View.VISIBLE);
                setDataColorForm(title, noteText, "#F36A0C");
            } else {
                noteText.setVisibility(View.GONE);
            }
            // Closing dismisses the sheet, shows the floating window again if it is hidden, and
            // clears every chosen flag and counter so the list objects hold no stale choices.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing())
                                FloatWindow.get().show();
                        }
                    }
                    selectedCount = 0;
                    chosenCount = 0;
                    for (int i = 0; i < stageList.size(); i++) {
                        stageList.get(i).setChosed(false);
                    }
                }
            });

            CouresePriceAdapter1 couresePriceAdapter = new CouresePriceAdapter1(stageList, LayoutInflater.from(this), MIPackageActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setLoadMoreEnabled(false);
            recyclerview.setAdapter(couresePriceAdapter);
            // Only selectable rows toggle; a non-selectable row shows its stage mark as a toast
            // instead.
            couresePriceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    if (stageList.get(position).isSelectable()) {
                        if (stageList.get(position).isChosed()) {
                            stageList.get(position).setChosed(false);
                            chosenCount -= 1;
                            selectAllButton.setSelected(false);
                        } else {
                            stageList.get(position).setChosed(true);
                            chosenCount += 1;
                            // Select-all turns on only when the count reaches selectableCount; for
                            // example with 3 selectable, choosing the third row sets it. Removing
                            // any row turns it off again.
                            if (chosenCount == selectableCount) {
                                selectAllButton.setSelected(true);
                            }
                        }
                        // A positive count re-queries the total price; a count of 0 disables the
                        // buy button, hides the totals and restores the original note text.
                        if (chosenCount > 0) {
                            // 查询所选课程的价格
                            queryDiscount(chosenCount, stageList);
                        } else {
                            buyButton.setClickable(false);
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            selectedCountText.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            totalLabel.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(title)) {
                                noteText.setVisibility(View.VISIBLE);
                                setDataColorForm(title, noteText, "#F36A0C");
                            } else {
                                noteText.setVisibility(View.GONE);
                            }
                        }
                        // Only the tapped row is rebound, since the other rows' chosen flags did
                        // not change.
                        couresePriceAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showToast(stageList.get(position).getStageMark() + "");
                    }
                }
            });

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        // With at least one stage chosen, the ids of chosen stages are joined with
                        // commas, each followed by one; for example stages 11 and 14 give
                        // "11,14,".
                        if (chosenCount > 0) {
                            StringBuffer stageIds = new StringBuffer();
                            for (int i = 0; i < stageList.size(); i++) {
                                if (stageList.get(i).isChosed()) {
                                    stageIds.append(stageList.get(i).getStageId() + ",");
                                }
                            }
                            Intent intent = new Intent(MIPackageActivity.this, PayOrderActivity.class);
                            intent.putExtra("goodsIds", stageIds.toString());
                            // orderType is 1 and priceId 0 for this stage purchase path.
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            // The "hide" tag is added only when the floating window is showing at
                            // the moment of purchase.
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                                intent.putExtra("tag", "hide");
                            startActivity(intent);
                            // The sheet is dismissed after the order page starts, and the choices
                            // are cleared so a new sheet starts empty.
                            if (!activity.isFinishing()) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                            selectedCount = 0;
                            chosenCount = 0;
                            for (int i = 0; i < stageList.size(); i++) {
                                stageList.get(i).setChosed(false);
                            }
                        } else {
                            ToastUtils.showToast("\u8bf7\u9009\u62e9\u8bfe\u7a0b");
                        }
                    }
                }
            });

            // Select-all toggles on its own selected state: when on it clears every choice and
            // resets the totals; when off it chooses every selectable stage and queries the price
            // for that count.
            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectAllButton.isSelected()) {
                        if (!TextUtils.isEmpty(title)) {
                            noteText.setVisibility(View.VISIBLE);
                            setDataColorForm(title, noteText, "#F36A0C");
                        } else {
                            noteText.setVisibility(View.GONE);
                        }
                        buyButton.setClickable(false);
                        buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        selectedCountText.setVisibility(View.GONE);
                        priceText.setVisibility(View.GONE);
                        totalLabel.setVisibility(View.GONE);
                        originalPriceText.setVisibility(View.GONE);
                        selectAllButton.setSelected(false);
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            stageList.get(i).setChosed(false);
                        }
                        couresePriceAdapter.notifyDataSetChanged();
                    } else {
                        // chosenCount is recounted from scratch, so earlier single choices are not
                        // counted twice; for example 3 selectable stages give 3 however many were
                        // chosen before.
                        selectAllButton.setSelected(true);
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            if (stageList.get(i).isSelectable()) {
                                stageList.get(i).setChosed(true);
                                chosenCount++;
                            }
                        }
                        queryDiscount(chosenCount, stageList);
                        couresePriceAdapter.notifyDataSetChanged();
                    }
                }
            });

            // 底部弹出对话框样式
            alertDialog.show();
            // The window attributes are set after show(), which pins the sheet to the bottom, full
            // width and 600 dp high.
            Window dialogWindow = alertDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 设置宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置高度
            lp.height = ScreenUtil.dp2Px(600, this);
            // ScreenUtil.dp2Px converts the 600 dp height to pixels for this device.
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //展示导读弹出框
    private void showGuideDialog() {
        // Builds the guide sheet and shows it at once; the header and list are filled when the
        // catalog reply arrives, so the sheet can open before its content.
        popupView = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        popupView.findViewById(R.id.lin222).setBackgroundResource(R.drawable.shape_top9);
        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        // The close button dismisses the popup only while the activity is not finishing and the
        // popup is showing.
        popupView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (!activity.isFinishing()) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        PullToRefreshRecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        View head = LayoutInflater.from(MIPackageActivity.this).inflate(R.layout.head_daodu_layout, null);
        TextView tv_info = head.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = head.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = head.findViewById(R.id.iv_daodu);
        TextView tv_dianji = head.findViewById(R.id.tv_dianji);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);

        // The guide header is added as a header view before any adapter is set.
        recyclerview.addHeaderView(head);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            KeChengMULUBean keChengMULUBean = new Gson().fromJson(s, KeChengMULUBean.class);
                            // The guide fields are stored on the activity because the image click
                            // listeners read guidePicture when tapped.
                            guide = keChengMULUBean.getData().getGuide();
                            guideIntro = guide.getIntro();
                            tv_info.setText(guideIntro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();
                            // The trial-video block is hidden when the guide has no trial entries.
                            if (trialList.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }

                            // productType 8 hides the guide image and its tap text; other types
                            // show both unless the small picture is empty.
                            if (keChengMULUBean.getData().getProductType() == 8) {
                                tv_dianji.setVisibility(View.GONE);
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                tv_dianji.setVisibility(View.VISIBLE);
                                iv_daodu.setVisibility(View.VISIBLE);
                            }

                            // An empty small picture hides the image and leaves the tap text
                            // without a listener; a non-empty one loads it and wires the tap text
                            // to open the full guide picture.
                            if (TextUtils.isEmpty(guidePictureSmall)) {
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                if (keChengMULUBean.getData().getProductType() != 8) {
                                    iv_daodu.setVisibility(View.VISIBLE);
                                }
                                tv_dianji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        intent = new Intent(MIPackageActivity.this, DaoDuActivity.class);
                                        intent.putExtra("guidePicture", guidePicture);
                                        startActivity(intent);
                                    }
                                });

                                Glide.with(MIPackageActivity.this).load(guidePictureSmall).into(iv_daodu);
                            }
                            // The image's own listener is set in every case and opens
                            // DaoDuActivity with the full guide picture.
                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent;
                                    intent = new Intent(MIPackageActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });

                            BaseRecyclerViewAdapter<TrialListBean> basequn = new CourseGuideAdapter(MIPackageActivity.this, trialList);
                            recyclerview.setAdapter(basequn);
                            //recycleview点击事件
                            basequn.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    Intent intent = new Intent(MIPackageActivity.this, systempackagePlayerActivity.class);
                                    // The click position is shifted down by one to index
                                    // trialList, so position 1 plays trialList[0]; this matches
                                    // the header row added above the entries.
                                    intent.putExtra("vediourl", trialList.get(position - 1).getTrialUrl());
                                    intent.putExtra("type", "vedio");
                                    intent.putExtra("position", position);
                                    MIPackageActivity.this.startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    // The tag string is returned to CommonObserver through setTag; its text is not
                    // read anywhere in this page.
                    @Override
                    protected String setTag() {
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42KeChengDaoduFragment";
                    }
                });

        // Must run after popupView is assigned above, since setupPopupWindow wraps the current
        // popupView; flag 2 gives the 82%-height sheet.
        setupPopupWindow(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dims the page behind the sheet; the dismiss listener set in backgroundAlpha restores
        // full opacity.
        backgroundAlpha(0.5f);
    }

    /**
     * 所选课程当前价格 获取
     *
     * @param chosenCount 选中个数
     * @param stageList   数据
     */
    private void queryDiscount(int chosenCount, List<CourseListBean.Data.StageList> stageList) {
        // Sends only the chosen count and product, so the server prices by how many stages are
        // picked rather than by which ones.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("selectedCount", chosenCount);
        paramsMap.put("productId", this.productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .showDiscount2Buy(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            DiscountBean discountBean = new Gson().fromJson(s, DiscountBean.class);
                            if (discountBean.getCode() == 200) {
                                DiscountBean.Data data = discountBean.getData();
                                // On code 200 the count, price and total label become visible; the
                                // chosen count is shown between two fixed text pieces.
                                selectedCountText.setVisibility(View.VISIBLE);
                                priceText.setVisibility(View.VISIBLE);
                                totalLabel.setVisibility(View.VISIBLE);
                                selectedCountText.setText("\u5df2\u9009" + chosenCount + "\u4e2a");
                                setDataColorForm(data.getCurrentTotalPriceStr(), priceText, "#F36A0C");
                                // The struck-through original price shows only when the reply
                                // reports a discount in use.
                                if (data.isUseDiscount()) {
                                    originalPriceText.setVisibility(View.VISIBLE);
                                } else {
                                    originalPriceText.setVisibility(View.GONE);
                                }
                                data.getNoteText();
                                // A non-empty reply note replaces the sheet's note; an empty one
                                // keeps the note already shown.
                                if (!TextUtils.isEmpty(data.getNoteText())) {
                                    noteText.setVisibility(View.VISIBLE);
                                    setDataColorForm(data.getNoteText(), noteText, "#F36A0C");
                                }
                                originalPriceText.setText(data.getSourceTotalPriceStr() + "");
                                // The buy button becomes clickable only after a successful price
                                // reply.
                                buyButton.setClickable(true);
                                buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (discountBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MIPackageActivity.this, MIPackageActivity.this, discountBean.getMsg());
                            } else {
                                ToastUtils.showToast(discountBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42TopLivePackagActivity";
                    }
                });
    }

    // 私有Handler类来避免内存泄漏
    private static class SafeHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while delayed messages are still queued.
         */
        private final WeakReference<MIPackageActivity> activityRef;

        SafeHandler(MIPackageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MIPackageActivity activity = activityRef.get();
            // Messages are ignored once the activity is gone or finishing.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case 0:
                        try {
                            // Message 0, sent from onResume, shows the floating window and
                            // rebuilds the bottom bar, but only when a bar configuration has
                            // already been received.
                            if (FloatWindow.get() != null && activity.bottomInfo != null) {
                                FloatWindow.get().show();
                                activity.setBottomBar(activity.bottomInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    // 监听支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc paysuc) {
        // The reload is posted only while the handler exists, so a payment event after onDestroy
        // does nothing.
        if (handler != null) {
            // The reload runs as a handler callback 5 ms later rather than inside the event call
            // itself.
            handler.postDelayed(() -> MIPackageActivity.this.reload(), 5);
        }
    }

    /**
     * Repeats the full detail load so rights, bottom bar and progress reflect the purchase.
     */
    private void reload() {
        loadProductDetail();
    }

    /**
     * Sets the window's alpha to bgAlpha (0.0 to 1.0, for example 0.5 for half) and restores 1.0
     * when the popup is dismissed; popupWindow must already exist, since the listener is set on it
     * here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added on each call and is not cleared by the dismiss listener, which
        // only resets the alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Fetches the full catalog and, only for a user with rights, writes it to Realm: a full save
     * when no local row exists, or an update plus sync when the local row lacks blueLogoUrl or has
     * a different update time.
     */
    public void getData() {
        if (isFinishing()) return;
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // 把字符串解析成对象
                            KeChengMULUBean bean = new Gson().fromJson(s, KeChengMULUBean.class);
                            // 服务器返回的code,200表示获取成功
                            if (bean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = bean.getData();
                                if (data != null) {
                                    // This local hasRights comes from the catalog reply and is
                                    // separate from the field set by the detail load.
                                    boolean hasRights = data.isHasRights();
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userId);

                                    if (hasRights) {
                                        if (productsModels.size() == 0) {
                                            // With no local row yet, the whole catalog is saved
                                            // through saveDate and no sync pass is needed.
                                            realmHelper.saveDate(data);
                                        } else {
                                            if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                                // Updates the product row first, then syncs stages
                                                // and categories against the reply.
                                                updateProductModel(data);
                                                syncLocalData(data, productsModels);
                                            } else {
                                                // Matching update times leave the local data as it
                                                // is.
                                                if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                                    updateProductModel(data);
                                                    syncLocalData(data, productsModels);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Only non-200 codes are shown as a toast; a network error is
                                // silent.
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42XiTongKeChengActivity";
                    }
                });
    }

    /**
     * 底部弹出直接加入课程、多个单个购买 显示多个课程进行选择
     */
    private TextView selectedCountText;
    private TextView priceText;
    /**
     * Original price view used by queryDiscount; it shows only when the price reply reports a
     * discount in use.
     */
    private DrawLineTextView originalPriceText;
    private TextView buyButton;
    private TextView totalLabel;
    private TextView noteText;
    private RadioButton selectAllButton;
    /**
     * True from a tab tap until the list becomes idle; while set, onScrolled does not change the
     * selected tab.
     */
    private boolean tabSelecting = false;
    /**
     * True while the scroll listener itself selects a tab, so no smooth scroll is started.
     */
    private boolean scrollSelecting = false;
    private String guideIntro;
    private KeChengMULUBean.DataBean.GuideBean guide;
    private String guidePicture;
    private String guidePictureSmall;
    private List<TrialListBean> trialList;
    /**
     * Reset in several places but not read in the code shown here.
     */
    private int selectedCount = 0;
    /**
     * Number of stages currently chosen in the price sheet; raised and lowered by row taps and
     * recounted by select-all.
     */
    private int chosenCount = 0;
    /**
     * Selectable stage count of the current sheet, set when the sheet is built.
     */
    private int selectableCount = 0;
    /**
     * Route for the gift button, stored by setBottomBar; case 0 reads its length, so a null value
     * there would throw.
     */
    private String giveRouteUrl;

    @Override
    public int getLayoutId() {
        // Layout inflated for this page; the @BindView ids above must exist in it.
        return R.layout.activity_mipackage;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The handler must exist before onResume posts message 0, the Realm helper before any
        // load, and the EventBus registration is undone in onDestroy.
        handler = new SafeHandler(this);
        realmHelper = new MyRealmHelper(this);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Both ids arrive as strings; productId becomes an int only when non-empty, so an empty
        // extra keeps 0 until the detail reply sets it.
        stageId = intent.getStringExtra("stageId");
        String productIdStr = intent.getStringExtra("productId");
        if (!TextUtils.isEmpty(productIdStr)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric productId extra.
            productId = Integer.valueOf(productIdStr);
        }

        // This layout manager is stored in a field because tab taps use it to start smooth
        // scrolls.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Controls only the floating window; the listener added in initListeners handles app bar
        // collapse and tab syncing separately.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list stops, the floating window is shown again if it is hidden and the
                // application still has a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                    FloatWindow.get().show();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向下滑动时隐藏浮窗，否则显示
                if (dy >= 0 && dy != 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                        FloatWindow.get().hide();
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null)
                        FloatWindow.get().show();
                }
            }
        });
        // Called after the layout manager is set, since the tab listener starts smooth scrolls
        // through it.
        initListeners();
    }

    @Override
    public void intData() {
        // The first detail load; later loads come from refresh events and payment success.
        loadProductDetail();
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages and nulls the handler so no delayed reload or bar rebuild runs
        // after destruction.
        super.onDestroy();
        // 清除所有待处理的消息
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // 安全地关闭对话框
        try {
            // Each dismiss has its own try so a failure closing one dialog does not stop the other
            // or the EventBus unregister.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (alertDialog1 != null && alertDialog1.isShowing()) {
                alertDialog1.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unregisters only if registered, matching the registration in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Message from the share-points reply, shown once on the next onResume and then cleared.
     */
    private String shareMark;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The share mark is shown once and then set to "", so later resumes skip it.
            if (shareMark != null && !TextUtils.isEmpty(shareMark)) {
                ToastUtils.showToast(shareMark);
                shareMark = "";
            }
            // Each resume posts message 0 with a 1000 ms delay, so the floating window and bottom
            // bar are restored about a second after returning.
            handler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only RefreshEvent messages 13 and 0 reload the detail; other values are ignored.
        if (event.getMessage() == 13 || event.getMessage() == 0) {
            loadProductDetail();
        }
    }

    /**
     * Shares a web link to the chosen platform using the four fields from the share-info reply;
     * any failure shows a generic toast.
     */
    public void shareUrl(SHARE_MEDIA type) {
        try {
            // All four share fields must be non-empty; one missing field blocks the share with a
            // toast.
            if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareDesc) || TextUtils.isEmpty(shareImage)) {
                ToastUtils.showToast("\u6570\u636e\u7f3a\u5931,\u6682\u4e0d\u80fd\u5206\u4eab");
            } else {
                if (!shareUrl.contains("http")) {
                    ToastUtils.showToast("\u5206\u4eab\u7684\u94fe\u63a5\u9700\u8981\u4ee5http\u5f00\u5934");
                } else {
                    // The points request is sent only once the share data has passed the checks.
                    requestSharePoints(0, this.productId);
                    // The thumbnail is set twice: first from the bundled logo, then from the
                    // remote shareImage.
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(shareTitle);                          //标题
                    web.setThumb(new UMImage(this, R.mipmap.top_logo)); //缩略图
                    web.setThumb(new UMImage(this, shareImage)); //缩略图
                    web.setDescription(shareDesc);//描述
                    new ShareAction(this).withMedia(web).setPlatform(type).share();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("\u6682\u4e0d\u80fd\u5206\u4eab");
        }
    }


    // 选择分享的类型
    final void goshare() {
        // Builds the share sheet with three platform buttons and a cancel button, each dismissing
        // the popup first.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing())
            FloatWindow.get().hide();
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tv_qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = (TextView) popupView.findViewById(R.id.tv_quxiao);
        // Each platform button dismisses the sheet before calling shareUrl, so the sheet is closed
        // even when the share is blocked by the checks.
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // 取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            // Cancel only dismisses the sheet; backgroundAlpha's dismiss listener brings back full
            // opacity.
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Flag 1 gives the wrap-content share popup; it must run after popupView is assigned
        // above.
        setupPopupWindow(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Sent from shareUrl with goodsId 0 and the current product; a code-200 reply with data stores
     * its mark for the next onResume.
     */
    private void requestSharePoints(int goodsId, int productId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("productId", productId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            EranPointBean eranPointBean = new Gson().fromJson(s, EranPointBean.class);
                            if (eranPointBean.getCode() == 200 && eranPointBean.getData() != null) {
                                EranPointBean.DataBean data = eranPointBean.getData();
                                // Stored rather than shown at once, since the share flow usually
                                // leaves the app; onResume shows it on return.
                                shareMark = data.getMark();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42MainPlayerActivity";
                    }
                });
    }

    /**
     * Fills the study progress text and bar from the progress reply; errors and non-200 codes
     * leave them unchanged.
     */
    private void loadProgress() {
        if (isFinishing()) return;
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("stageId", stageId);
        mapParams.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryOneTopLiveProcess(mapParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            PacProcessBean pacProcessBean = gson.fromJson(s, PacProcessBean.class);
                            if (pacProcessBean.getCode() == 200) {
                                PacProcessBean.Data data = pacProcessBean.getData();
                                if (data != null) {
                                    PacProcessBean.Data.Process process = data.getProcess();
                                    tv_yixue.setText(process.getProcessDesc());
                                    // process.getProcess() is given straight to ProgressBar, so it
                                    // is read against the bar's own max.
                                    progress_bar.setProgress(process.getProcess());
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
     * Shows the agreement-sign dialog that the back key cannot close. Status 0 or -10 sets the
     * button text and content, and the button opens the agreement page for those two statuses
     * before closing this activity.
     */
    private void showSignDialog(int signStatus) {
        Dialog dialog;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_checkup = view.findViewById(R.id.tv_checkup);
        TextView tv_content = view.findViewById(R.id.tv_content);
        dialog = DialogUtils.ShowDialog315(view, this);
        // ShowDialog315 may return null, in which case no dialog is shown.
        if (dialog == null) return;
        // Consuming KEYCODE_BACK keeps the dialog from being dismissed by the back key; other keys
        // pass through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });
        // Status 0 and -10 set the button text and the red-colored alert text; any other status
        // keeps the layout's default content.
        if (signStatus == 0) {
            tv_checkup.setText("\u9a6c\u4e0a\u7b7e\u7f72");
            AppUtils.setTextColorForm(alertText, tv_content, "#FF0000", false);
        } else {
            if (signStatus == -10) {
                tv_checkup.setText("\u91cd\u65b0\u7b7e\u7f72");
                AppUtils.setTextColorForm(alertText, tv_content, "#FF0000", false);
            }
        }

        // Effectively-final copies let the anonymous listeners refer to the dialog.
        Dialog finalDialog = dialog;
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    if (finalDialog != null && finalDialog.isShowing()) {
                        finalDialog.dismiss();
                    }
                }
                Intent intent = new Intent(MIPackageActivity.this, AgreementPdfActivity.class);
                // Only statuses -10 and 0 open the agreement page; other statuses just dismiss the
                // dialog on tap.
                if (signStatus == -10 || signStatus == 0) {
                    // agreeIdCard is unboxed here, so it must have been set by the detail reply;
                    // it decides whether isSignIDCard is 1 or 0.
                    if (agreeIdCard) {
                        intent.putExtra("AgreementPDF", agreePdfUrl);
                        intent.putExtra("isSignIDCard", 1);
                    } else {
                        intent.putExtra("AgreementPDF", agreePdfUrl);
                        intent.putExtra("isSignIDCard", 0);
                    }

                    intent.putExtra("productId", signProductId);
                    intent.putExtra("signStatus", signStatus);
                    intent.putExtra("agreeTitle", agreeTitle);
                    intent.putExtra("lastactivity", "MIPackageActivity");
                    startActivity(intent);
                    // The page closes after opening the agreement, with lastactivity naming this
                    // page.
                    finish();
                }
            }
        });

        Dialog finalDialog1 = dialog;
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertType 1 closes the whole page along with the dialog; any other value only
                // dismisses the dialog.
                if (alertType == 1) {
                    if (!isFinishing()) {
                        if (finalDialog1 != null && finalDialog1.isShowing()) {
                            finalDialog1.dismiss();
                        }
                    }
                    finish();
                } else {
                    if (!isFinishing()) {
                        if (finalDialog1 != null && finalDialog1.isShowing()) {
                            finalDialog1.dismiss();
                        }
                    }
                }
            }
        });

        // Failures showing the dialog are ignored, so the page stays usable without it.
        try {
            dialog.show();
        } catch (Exception e) {
            // 签章弹框显示失败时忽略
        }
    }

    /**
     * 根据 DataBean 更新 ProductsModel
     */
    private void updateProductModel(KeChengMULUBean.DataBean data) {
        // Writes the catalog's product fields, update time and expiry to the local product row of
        // the current user.
        int userid = SPUtils.get(Constant.userid, 0);
        realmHelper.updateProductModel1(
                data.getProductId(),
                data.getProductName(),
                data.getLogoUrl(),
                data.getBlueLogoUrl(),
                data.getGoodsCount(),
                userid,
                data.getUpdateTime(),
                data.getExpireDate()
        );
    }

    /**
     * 同步本地数据：删除 DataBean 中不存在的本地数据，更新或插入其余数据
     */
    private void syncLocalData(KeChengMULUBean.DataBean data, List<ProductsModel> productsModels) {
        // Reconciles local Realm stages and categories with the catalog reply in two passes each:
        // first delete local entries missing from the reply (with their downloaded media and
        // download state), then update or insert every entry in the reply. saveTime is one
        // timestamp shared by all inserted rows.
        long saveTime = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        // String form of the user id used inside the composed Realm keys.
        String uId = userId + "";

        int productId1 = data.getProductId();
        int productType1 = data.getProductType();

        // 查询本地的 StageModel 列表
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId1, userId);
        // The download list is loaded once before the loops, and every deletion pass matches
        // against this same snapshot.
        TorlevoDownloadSQLiteHelper instance = TorlevoDownloadSQLiteHelper.getInstance(MIPackageActivity.this);
        LinkedList<TorlevoDownloadInfo> all = instance.getAll();

        // 处理本地 StageModel，删除不存在的
        List<KeChengMULUBean.DataBean.StageListBean> stageList = data.getStageList();
        // A local stage is kept only when its stageId appears in the reply's stage list; each
        // check scans that list, so the cost grows with local stages times reply stages.
        for (int i = 0; i < stageModels.size(); i++) {
            int stageId1 = stageModels.get(i).realmGet$stageId();
            boolean shouldDeleteStage = true;
            for (int j = 0; j < stageList.size(); j++) {
                if (stageId1 == stageList.get(j).getStageId()) {
                    shouldDeleteStage = false;
                    break;
                }
            }
            // For a removed stage every goods and item under it is handled before the stage row is
            // deleted, so no item keeps a pointer to deleted media.
            if (shouldDeleteStage) {
                // 删除这个 StageModel 及其相关的 GoodsModel 和 ItemModel
                List<GoodsModel> goodsModels1 = realmHelper.queryAllGoodsGDByPGSUId(productId1, userId, stageId1);
                for (int k = 0; k < goodsModels1.size(); k++) {
                    GoodsModel goodsModel = goodsModels1.get(k);
                    int goodsId1 = goodsModel.realmGet$goodsId();
                    List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(productId1, goodsId1, userId);
                    for (int l = 0; l < itemModels.size(); l++) {
                        ItemModel itemModel = itemModels.get(l);
                        for (int m = 0; m < all.size(); m++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = all.get(m);
                            // A download record matches an item when its vid equals the item's
                            // video or audio URL; matches lose both the file and the database
                            // record.
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                // 删除下载的文件信息
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                // 删除下载记录数据库
                                instance.delete(torlevoDownloadInfo);
                            }
                        }
                        // 将下载状态重置
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(),
                                itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(),
                                itemModel.realmGet$itemIduserId(), false, false,
                                0, 0, 0, 0, userId);
                    }
                    // 将下载状态重置
                    realmHelper.updateGoodsModel(productId1, goodsId1, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                }
                // The stage row goes last, after its goods and items have been reset.
                realmHelper.deleteStageModelone(userId, productId1, stageId1);
            }
        }

        // 更新或插入 StageModel
        for (int i = 0; i < stageList.size(); i++) {
            // Every stage in the reply is updated if found locally and inserted otherwise, so
            // after this loop each reply stage has a local row.
            int stageId1 = stageList.get(i).getStageId();
            StageModel stageModel = realmHelper.queryStageModelBYId(userId, productId1, stageId1);
            // An existing row only gets its name and update time refreshed; the remaining fields
            // keep their local values.
            if (stageModel != null) {
                // 存在则更新
                realmHelper.updateStageModel(
                        productId1,
                        userId,
                        stageId1,
                        stageList.get(i).getStageName(),
                        stageList.get(i).getUpdateTime()
                );
            } else {
                // 不存在则插入
                StageModel modelStage = new StageModel();
                // The local key is productId, userId and stageId joined as strings with "_".
                // For example, product 12, user 345 and stage 6 give "12_345_6".
                modelStage.realmSet$PIdUIdStaId(productId1 + "_" + uId + "_" + stageId1);
                // New stage rows start with no logo, sort code 0, zero downloaded goods and
                // isDeleted false.
                modelStage.realmSet$productId(productId1);
                modelStage.realmSet$userId(userId);
                modelStage.realmSet$stageId(stageId1);
                modelStage.realmSet$stageName(stageList.get(i).getStageName());
                modelStage.realmSet$defaultLogo("");
                modelStage.realmSet$sortCode(0);
                modelStage.realmSet$downloadGoodsCount(0);
                modelStage.realmSet$createTime(saveTime);
                modelStage.realmSet$isDeleted(false);
                modelStage.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                realmHelper.addStageModel(modelStage);
            }

            // Categories are reconciled per stage with the same delete-then-upsert pattern as
            // stages.
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
            // 处理 CategoryModel
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId1, userId, stageId1);

            // A local category under this stage is kept only when its id appears in the reply's
            // category list for the same stage.
            for (int k = 0; k < categoryModels.size(); k++) {
                int categoryId1 = categoryModels.get(k).realmGet$categoryId();
                boolean shouldDeleteCategory = true;
                for (int l = 0; l < categoryList.size(); l++) {
                    if (categoryId1 == categoryList.get(l).getCategoryId()) {
                        shouldDeleteCategory = false;
                        break;
                    }
                }

                if (shouldDeleteCategory) {
                    // 删除这个 CategoryModel 及其相关的 GoodsModel 和 ItemModel
                    List<GoodsModel> goodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId1, stageId1, categoryId1, userId);
                    // Goods of a removed category go through the same media cleanup and state
                    // reset as goods of a removed stage.
                    for (int l = 0; l < goodsModels.size(); l++) {
                        GoodsModel goodsModel = goodsModels.get(l);
                        int goodsId1 = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(productId1, goodsId1, userId);
                        for (int m = 0; m < itemModels.size(); m++) {
                            ItemModel itemModel = itemModels.get(m);

                            for (int n = 0; n < all.size(); n++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = all.get(n);

                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                    // 删除下载的文件信息
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                    // 删除下载记录数据库
                                    instance.delete(torlevoDownloadInfo);
                                }
                            }
                            // 将下载状态重置
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(),
                                    itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(),
                                    itemModel.realmGet$itemIduserId(), false, false,
                                    0, 0, 0, 0, userId);
                        }
                        // 将下载状态重置
                        realmHelper.updateGoodsModel(productId1, goodsId1, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                    }
                    // The category row is deleted after its goods and items are reset; the user id
                    // is read again from preferences, with the same default of 0.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId1, stageId1, categoryId1);
                }
            }

            // With a non-empty category list, each category is updated by name if found or
            // inserted with defaults otherwise.
            if (categoryList.size() > 0) {
                for (int j = 0; j < categoryList.size(); j++) {
                    int categoryId1 = categoryList.get(j).getCategoryId();
                    int userid = SPUtils.get(Constant.userid, 0);
                    // The lookup reads the user id again from preferences, matching userId read at
                    // the start of the method.
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(userid, productId1, stageId1, categoryId1);
                    if (categoryModel != null) {
                        // 存在则更新
                        realmHelper.updateCategory(
                                productId1,
                                userId,
                                stageId1,
                                categoryId1,
                                categoryList.get(j).getCategoryName()
                        );
                    } else {
                        // 不存在则插入
                        CategoryModel categoryModel1 = new CategoryModel();
                        // This category key puts productType in front of the product, user, stage
                        // and category ids, joined as strings with "_". For example, type
                        // 8, product 12, user 345, stage 6 and category 7 give "8_12_345_6_7".
                        categoryModel1.realmSet$PidUidCaid(productType1 + "_" + productId1 + "_" + uId + "_" + stageId1 + "_" + categoryList.get(j).getCategoryId());
                        categoryModel1.realmSet$productId(productId1);
                        categoryModel1.realmSet$userId(userId);
                        categoryModel1.realmSet$stageId(stageId1);
                        categoryModel1.realmSet$categoryId(categoryList.get(j).getCategoryId());
                        categoryModel1.realmSet$categoryDesc(categoryList.get(j).getCategoryDesc());
                        categoryModel1.realmSet$categoryName(categoryList.get(j).getCategoryName());
                        categoryModel1.realmSet$sortCode(0);
                        categoryModel1.realmSet$downloadGoodsCount(0);
                        categoryModel1.realmSet$createTime(saveTime);
                        categoryModel1.realmSet$isDeleted(false);
                        // A new category takes the update time of its stage, since the reply gives
                        // update times per stage in this code.
                        categoryModel1.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel1);
                    }
                }
            } else {
                List<CategoryModel> categoryModelList = new ArrayList<>();
                for (int j = 0; j < categoryList.size(); j++) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.realmSet$PidUidCaid(productType1 + "_" + productId1 + "_" + uId + "_" + stageId1 + "_" + categoryList.get(j).getCategoryId());
                    categoryModel.realmSet$productId(productId1);
                    categoryModel.realmSet$userId(userId);
                    categoryModel.realmSet$stageId(stageId1);
                    categoryModel.realmSet$categoryId(categoryList.get(j).getCategoryId());
                    categoryModel.realmSet$categoryDesc(categoryList.get(j).getCategoryDesc());
                    categoryModel.realmSet$categoryName(categoryList.get(j).getCategoryName());
                    categoryModel.realmSet$sortCode(0);
                    categoryModel.realmSet$downloadGoodsCount(0);
                    categoryModel.realmSet$createTime(saveTime);
                    categoryModel.realmSet$isDeleted(false);
                    categoryModel.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                    categoryModelList.add(categoryModel);

                    realmHelper.addCategoryModel(categoryModel);
                }
            }
        }
    }
}
