/*
 * Shows the detail page of one live package, found by the stageId and productId intent extras. A
 * single detail request fills the header, the tab strip, the goods list and the bottom purchase
 * bar, then asks for learning progress. When the local Realm copy of the product is missing or out
 * of date, it also pulls the course catalogue and reconciles stages, categories and downloaded
 * media against it. Tabs and the list follow each other through two shared flags. The app bar
 * state, list scrolling and popups decide whether the global FloatWindow is shown. EventBus
 * refresh and payment events reload the detail.
 */
package com.mivovia.top.framework.client.toplivepackage;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PacProcessBean;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.SysPackageBean;
import com.mivovia.top.framework.client.bean.TopLivePackageBean;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.systempackage.CourseGuideAdapter;
import com.mivovia.top.framework.client.systempackage.SysPackageTabsAdapter;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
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

/**
 * loadTopLiveDetail and getData read stageId, productId and realmHelper, and init sets all three.
 * So init must have run before intData starts the first load, or the request goes out with a null
 * stageId and productId 0.
 */
public class TopLivePackageActivity extends BaseActivity {
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;
    @BindView(R.id.in_zs)
    ConstraintLayout in_zs;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.con_title)
    ConstraintLayout con_title;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_poster)
    RoundedCornersImageView iv_poster;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yixue)
    TextView tv_yixue;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the scrolling review cards. bindTopView shows it only for users without rights, and
     * only when at least one review exists.
     */
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    /**
     * bindBottomBar makes this bar visible and gives it the BottomInfoDTO that drives its buttons.
     * The bar calls back into the listener defined there.
     */
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Both the share sheet and the guide sheet use this one popup, and createPopupWindow rebuilds
     * it each time. backgroundAlpha sets its dismiss listener, so it must be created before
     * backgroundAlpha is called.
     */
    private PopupWindow popupWindow;
    /**
     * goshare and showDaoduGuide inflate this view before they call createPopupWindow, which wraps
     * whatever view is stored here at that moment.
     */
    private View popupView;
    private SysPackageTabsAdapter tabsAdapter = null;
    private List<TopLivePackageBean.Data.GoodsInfo> goodsInfo;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as the server's isLiked value and flips locally after each successful favorite
     * toggle. It picks the star icon in the app bar listener, bindTopView and toggleFavorite, and
     * it picks the like value that toggleFavorite sends.
     */
    private boolean liked = false;
    /**
     * Kept as the raw intent string. toggleFavorite parses it with Integer.parseInt, so it must
     * hold a decimal integer before the star is tapped.
     */
    private String stageId;
    /**
     * Parsed from the intent extra in init and then replaced by data.getProductId() on each detail
     * response. Every later request and cache lookup uses the server's value.
     */
    private int productId;
    View placeholderView;
    private int index = 0;
    private int selectedTabPosition = 0;
    MyRealmHelper realmHelper;
    /**
     * The share-points response sets this. onResume toasts it once and resets it to "", so the
     * message shows when the user comes back from the share target.
     */
    private String pointsMessage;
    /**
     * Set from BottomInfoDTO in bindBottomBar and read by the gift button listener when it is
     * tapped, not when it is bound. With no bottom info it stays 0, which sends a tap to
     * giveRouteUrl.
     */
    private int givePurchaseType = 0;
    private String giveRouteUrl;
    /**
     * Null until the app bar listener first fires. While it is null, or in an intermediate state,
     * the unliked star is not redrawn by bindTopView or toggleFavorite and keeps its last image.
     */
    private AppBarStateChangeListener.State appBarState;
    private BottomInfoDTO bottomInfo;   // 保存底部栏信息

    /**
     * onResume sends message 0 one second after each resume. The floating window is shown only
     * once bottomInfo has been bound, so it does not come up before the detail data has arrived.
     * Any exception is printed and swallowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    if (FloatWindow.get() != null) {
                        if (null != bottomInfo) {
                            FloatWindow.get().show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Asks the server to credit share points, sending goodsId and productId. It is called from
     * shareUrl just before the share sheet opens. Only a code 200 response with data sets
     * pointsMessage. A parse failure or network error leaves it unchanged.
     */
    private void earnSharePoints(int goodsId, int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String resultBeanBase) {
                        try {
                            Gson gson = new Gson();
                            EranPointBean eranPointBean = gson.fromJson(resultBeanBase, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                EranPointBean.DataBean data = eranPointBean.getData();
                                if (data != null) {
                                    pointsMessage = data.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String e) {

                    }
                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }
    private KeChengMULUBean.DataBean.GuideBean guide;
    private String intro, guidePicture, guidePictureSmall;
    private List<TrialListBean> trialList;

    /**
     * Returns at once if the activity is finishing. Otherwise it fills the progress text and bar
     * from the progress of the current stage and product. loadTopLiveDetail calls it after
     * binding, so productId already holds the server value.
     */
    private void loadLearningProgress() {
        if (isFinishing()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryOneTopLiveProcess(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        try {
                            Gson gson = new Gson();
                            PacProcessBean bean = gson.fromJson(value, PacProcessBean.class);
                            // The UI changes only for code 200 with non-null data. Any other code
                            // leaves the previous progress on screen. A missing process object
                            // raises an exception that the catch below absorbs.
                            if (bean.getCode() == 200) {
                                PacProcessBean.Data data = bean.getData();
                                if (data != null){
                                    PacProcessBean.Data.Process process = data.getProcess();
                                    tv_yixue.setText(process.getProcessDesc());
                                    progress_bar.setProgress(process.getProcess());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String e) {
                    }
                });
    }
    /**
     * The detail request that drives the page. It returns early if the activity is finishing. On
     * code 200 it first decides whether the catalogue cache needs getData, then rebuilds the tabs,
     * poster and goods list. It then binds the header and the bottom bar and finally requests
     * progress. Any exception stops the rest of the binding, and a non-200 code or network error
     * changes nothing.
     */
    private void loadTopLiveDetail() {
        if (isFinishing()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("productId", productId);

        RxHttpUtils.createApi(AndroidApi.class)
                .queryOneTopLive(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        try {
                            Gson gson = new Gson();
                            TopLivePackageBean bean = gson.fromJson(value, TopLivePackageBean.class);
                            if (bean.getCode() == 200) {
                                TopLivePackageBean.Data data = bean.getData();
                                // Switches productId to the server value before the cache lookup
                                // and every later request, so a stale intent extra cannot win.
                                productId=data.getProductId();
                                int userid = SPUtils.get(Constant.userid, 0);
                                // Three cases trigger a catalogue refresh through getData: no
                                // cached product for this user, a cached product whose blueLogoUrl
                                // is null, and a cached lastUpdateTime that differs from the
                                // server's updateTime. For example, cached "A" against server "B"
                                // refreshes, and "B" against "B" does not.
                                List<ProductsModel> productsModels=realmHelper.queryAllProductsModel(productId,userid);
                                if (productsModels.size()==0){
                                    getData();
                                }else {
                                    if (productsModels.get(0).realmGet$blueLogoUrl()==null){
                                        getData();
                                    }else {
                                        if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                            getData();
                                        }
                                    }
                                }
                                List<TopLivePackageBean.Data.TabListX> tabList = data.getTabList();
                                if (tabLayout!=null){
                                    // Clearing first keeps a reload from EventBus or a payment
                                    // from appending a second set of tabs. Tab i lines up with
                                    // adapter position i, and the scroll sync depends on that.
                                    tabLayout.removeAllTabs();
                                    for (int i = 0; i < tabList.size(); i++) {
                                        TabLayout.Tab tab = tabLayout.newTab();
                                        if (tab != null) {
                                            View customView = LayoutInflater.from(TopLivePackageActivity.this).inflate(R.layout.item_top_tab_layout, null);
                                            TextView tv_tag = customView.findViewById(R.id.tv_tag);
                                            TextView tv_title = customView.findViewById(R.id.tv_title);
                                            tv_title.setText(tabList.get(i).getTabName());

                                            // The badge shows only when badge text exists. A
                                            // background colour is applied only when one is also
                                            // given. Without one, the badge keeps its layout
                                            // background and the text turns white.
                                            if (!TextUtils.isEmpty(tabList.get(i).getBadgeContent())) {
                                                tv_tag.setVisibility(View.VISIBLE);
                                                tv_tag.setText(tabList.get(i).getBadgeContent());

                                                if (!TextUtils.isEmpty(tabList.get(i).getBadgeBgColor())) {
                                                    // mutate() gives this tab its own copy of the
                                                    // drawable, so the colour does not spread to other
                                                    // views that share the same background. An
                                                    // unparsable colour string throws and is caught
                                                    // below, which ends the rest of this response's
                                                    // binding.
                                                    GradientDrawable drawable = (GradientDrawable) tv_tag.getBackground().mutate();
                                                    int bgColor = Color.parseColor(tabList.get(i).getBadgeBgColor());
                                                    drawable.setColor(bgColor); // 设置背景色
                                                    tv_tag.setBackground(drawable);
                                                } else {
                                                    // 没有背景色时文字设为白色
                                                    tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
                                                }
                                            } else {
                                                tv_tag.setVisibility(View.GONE);
                                            }
                                            // The first tab starts in the selected colour and
                                            // weight, since TabLayout selects the first tab added.
                                            // The other tabs get the unselected style here.
                                            if (i == 0) {
                                                tv_title.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                tv_title.setTypeface(Typeface.DEFAULT_BOLD);
                                            } else {
                                                tv_title.setTypeface(Typeface.DEFAULT);
                                                tv_title.setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tab.setCustomView(customView);
                                            tabLayout.addTab(tab);
                                        }
                                    }
                                }
                                boolean posterShow = data.isPosterShow();
                                String posterImgUrl = data.getPosterImgUrl();
                                // The poster shows only when posterShow is true. Memory caching is
                                // skipped for it, and the kt mipmap is shown while it loads and if
                                // it fails.
                                if (posterShow) {
                                    if (iv_poster!=null){
                                        iv_poster.setVisibility(View.VISIBLE);
                                        Glide.with(TopLivePackageActivity.this).load(posterImgUrl).apply(new RequestOptions()
                                                .placeholder(R.mipmap.kt).error(R.mipmap.kt).skipMemoryCache(true)).into(iv_poster);
                                    }

                                } else {
                                    if (iv_poster!=null){
                                        iv_poster.setVisibility(View.GONE);
                                    }

                                }

                                // 更新RecyclerView的数据
                                goodsInfo = data.getGoodsInfo();
                                // A new adapter is built on every load and replaces the old one.
                                // The tab listener scrolls to adapter positions by tab index, so
                                // the server must send goods in tab order.
                                GoodsInfoAdapter adapter = new GoodsInfoAdapter(goodsInfo, LayoutInflater.from(TopLivePackageActivity.this), TopLivePackageActivity.this);
                                if (recyclerView!=null){
                                    recyclerView.setAdapter(adapter);
                                }
                                // The top view is bound before the bottom bar. The gift button
                                // listener therefore reads givePurchaseType only when tapped, by
                                // which time bindBottomBar has set it.
                                bindTopView(data);
                                BottomInfoDTO bottomInfoDTO = data.getBottomInfo();
                                bindBottomBar(bottomInfoDTO);
                                loadLearningProgress();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String e) {

                    }
                });
    }

    /**
     * Fetches purchase options for the product, stage and purchase type, and opens
     * PurchaseDialogHelper only when the first section has a non-empty option list. Otherwise it
     * shows a toast. isgive is passed straight through, and callers pass true for types 4 and 5.
     * Code 401 starts the token-login flow, and other codes show the server message.
     */
    private void showPurchaseDialog(int purchasetype, boolean isgive) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("purchaseType", purchasetype);
        params.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String resultBeanBase) {
                        try {
                            Gson gson = new Gson();
                            Purchaseinfo paySuc = gson.fromJson(resultBeanBase, Purchaseinfo.class);
                            if (null != paySuc) {
                                if (paySuc.getCode() == 200) {
                                    Purchaseinfo.DataBean data = paySuc.getData();
                                    List<Purchaseinfo.DataBean.SectionListBean> sectionListBeans = data.getSectionList();
                                    if (sectionListBeans.size() > 0 && sectionListBeans.get(0).getOptionList() != null && sectionListBeans.get(0).getOptionList().size() > 0) {
                                        PurchaseDialogHelper.show(TopLivePackageActivity.this, TopLivePackageActivity.this.getWindow(), data, isgive, null);
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (paySuc.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(TopLivePackageActivity.this, TopLivePackageActivity.this, paySuc.getMsg());
                                } else {
                                    ToastUtils.showToast(paySuc.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e);
                    }
                });
    }
    /**
     * Both conditions are checked so that hide() runs only when a window exists and is on screen.
     */
    private void hideFloatWindow() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
    /**
     * Type 1, the share sheet, wraps its content. Any other type, the guide sheet, is fixed at 82%
     * of the display height. For a 2000 px display that is (int)(2000 * 0.82) = 1640 px. The
     * window is focusable and gets the slide animation style and a translucent background.
     */
    private void createPopupWindow(int type) {
        if (type == 1) {
            popupWindow = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        } else {
            int screenHeight = (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            popupWindow = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeight);
        }
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * A tap on a review card opens that review's routeUrl through the app link router.
     */
    private void openReviewLink(TopLivePackageBean.Data.ReviewList listBean, View view) {
        String routeUrl = listBean.getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, TopLivePackageActivity.this);
    }

    /**
     * init calls this after the layout manager is set, since the tab listener uses layoutManager
     * to scroll. The listeners here handle search, back, app bar state, favorite, share, the tabs
     * and the list scrolling.
     */
    private void initListeners() {
        // The search screen opens scoped to this product, with subject 0 and no guide queries.
        iv_search.setOnClickListener(v -> {
            Intent intent = new Intent(TopLivePackageActivity.this, SearchHomeActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("subjectId", 0);
            intent.putExtra("guideQueries", "");
            startActivity(intent);
        });
        ivBack.setOnClickListener(v -> TopLivePackageActivity.this.finish());
        // Only the fully expanded and fully collapsed states change anything, but every state is
        // stored in appBarState. Expanded shows the floating window, white icons and no compact
        // title. Collapsed hides the window and shows dark icons and the compact title. The star
        // keeps its liked image in both states.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                try {
                    appBarState = state;
                    state.name();
                    if (state == State.EXPANDED) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                        ivBack.setImageResource(R.mipmap.fhwhite);
                        iv_share.setImageResource(R.mipmap.fxwhite);
                        iv_search.setImageResource(R.mipmap.searchwhite);
                        iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                        tv_ac_title.setVisibility(View.GONE);
                    } else if (state == State.COLLAPSED) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        iv_search.setImageResource(R.mipmap.sshei);
                        ivBack.setImageResource(R.mipmap.fhgray_xi);
                        iv_share.setImageResource(R.mipmap.fxtoplive);
                        iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.sc);
                        tv_ac_title.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Without a saved login flag, a tap opens the one-tap login screen and sends no request.
        iv_sc.setOnClickListener(v -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                return;
            }
            toggleFavorite();
        });
        // Login is required. Tapping hides the floating window, fetches the V3 share fields,
        // stores them in the share fields and opens the share sheet. A non-200 code shows the
        // server message, and a null data object does nothing.
        iv_share.setOnClickListener(v -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            HashMap<String, Object> params = new HashMap<>();
            // The ids go out as strings here, while the other requests send productId as an int.
            params.put("productId", "" + productId);
            params.put("stageId", "" + stageId);
            RxHttpUtils.createApi(NewAndroidApi.class)
                    .queryTopLiveShareInfo(params)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String val) {
                            Gson gson = new Gson();
                            try {
                                FreeShareBean freeShareBean = gson.fromJson(val, FreeShareBean.class);
                                if (freeShareBean.getCode() == 200) {
                                    if (freeShareBean.getData() != null) {
                                        FreeShareBean.DataBean data = freeShareBean.getData();
                                        shareContent = data.getShareContentV3();
                                        shareLink = data.getShareLinkV3();
                                        shareTitle = data.getShareTitleV3();
                                        shareLogo = data.getShareLogoV3();
                                        goshare();
                                    }
                                } else {
                                    ToastUtils.showToast(freeShareBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onError(String e) {
                            ToastUtils.showToast(e);
                        }
                    });
        });

        // On a tap, the list smooth-scrolls so the item whose position equals the tab index comes
        // to the top. tabScrolling is set so the scroll listener does not move the tab again
        // mid-scroll. When scrollSelecting is true, the selection came from the list and no scroll
        // starts.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        selectedTabPosition = tab.getPosition();
                        if (!scrollSelecting) {
                            tabScrolling = true;
                            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(TopLivePackageActivity.this);
                            smoothScroller.setTargetPosition(selectedTabPosition);
                            layoutManager.startSmoothScroll(smoothScroller);
                        }

                        // 设置tab文字颜色和字体大小为蓝色加粗放大
                        View customView = tab.getCustomView();
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(17);
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        // 设置未选中tab文字颜色和字体大小为黑色，默认字体大小
                        View customView = tab.getCustomView();
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextSize(15);
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Scrolling up the content collapses the app bar. When the scroll was not started by a tab
        // tap, the tab at the first visible item's position is selected. scrollSelecting is true
        // during that call, so onTabSelected restyles the tab but starts no scroll of its own. The
        // finally block resets it even if selection throws.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // 向上滑动且AppBarLayout未上抬时收起
                    if (dy > 0 && !appbar.isLifted()) {
                        appbar.setExpanded(false);
                    }
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 非点击tab引起的滚动时，让tab跟随第一个可见条目
                    if (!tabScrolling) {
                        final int position = manager.findFirstVisibleItemPosition();
                        scrollSelecting = true;
                        try {
                            tabLayout.selectTab(tabLayout.getTabAt(position));
                        } finally {
                            scrollSelecting = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A tab-started smooth scroll ends when the list goes idle, so later finger
                // scrolls drive tab selection again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabScrolling = false;
                }
            }
        });
    }

    /**
     * true sets a 100 dp bottom margin so the last items sit above the bottom bar, and false sets
     * 0. bindBottomBar passes true for every bar type except 1. The cast requires the
     * RecyclerView's parent to be a CoordinatorLayout.
     */
    private void setRecyclerBottomMargin(boolean b) {
        if (b) {
            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = b ? DisplayUtil.dip2px(this, 100f) : 0;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = b ? DisplayUtil.dip2px(this, 0f) : 0;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * true from a tab tap until the list reaches SCROLL_STATE_IDLE. While true, scrolling does not
     * change the selected tab.
     */
    boolean tabScrolling = false;
    /**
     * true only during the selectTab call made by the scroll listener. It marks that selection so
     * onTabSelected does not start a smooth scroll.
     */
    private boolean scrollSelecting = false;
    /**
     * Filled from the share-info response before goshare opens the sheet. shareUrl needs all four
     * to be non-empty.
     */
    String shareContent, shareLink, shareTitle, shareLogo;

    /**
     * Builds and shows the bottom share sheet. The QQ, WeChat and Moments buttons each dismiss the
     * sheet and then call shareUrl for their platform. Cancel only dismisses.
     */
    final void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nested if covers only the dismiss. shareUrl on the next statement runs even
                // while the activity is finishing.
                if (!activity.isFinishing())
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
            }
        });
        // The popup must exist before showAtLocation and backgroundAlpha, since both use the
        // popupWindow field.
        createPopupWindow(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Binds the header: the star, the blurred logo background, the titles and description. It then
     * binds either the rights section with its gift button, or the review flipper for users
     * without rights. Any exception stops the rest of the binding.
     */
    private void bindTopView(TopLivePackageBean.Data data) {
        boolean context;
        try {
            liked = data.isLiked();
            if (liked) {
                iv_sc.setImageResource(R.mipmap.sc_huang2);
            } else {
                if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                    iv_sc.setImageResource(R.mipmap.scwhite);
                } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    iv_sc.setImageResource(R.mipmap.sc);
                }
            }
            if (!TextUtils.isEmpty(data.getLogoUrl())) {
                // For the two listed device model strings, the logo is loaded through
                // AppUtils.LoadInterImage2 instead of the blur. Every other model gets a Glide
                // BlurTransformation with radius 9 and sampling 60.
                String model = Build.MODEL;
                if (model.equals("M2011K2C")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else if (model.equals("23127PN0CC")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else {
                    Glide.with(activity).asBitmap().load(data.getLogoUrl()).transform(
                            new BlurTransformation(9, 60)).into(iv_bg);
                }
            }
            tv_title.setText(data.getProductName());
            tv_ac_title.setText(data.getProductName());
            tv_des.setText(data.getShowInfo());
            context = data.isHasRights();
            // Users with rights see in_zs and not the review flipper. The gift button linzs is
            // shown only when giftAble is true, but its click listener is set either way.
            if (context) {
                in_zs.setVisibility(View.VISIBLE);
                viewflipper.setVisibility(View.GONE);
                if (data.isGiftAble()) {
                    findViewById(R.id.linzs).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.linzs).setVisibility(View.GONE);
                }
                findViewById(R.id.linzs).setOnClickListener(v -> {
                    // The tap goes on only when AppUtils.isFastClick() returns true. A logged-out
                    // user is sent to login first.
                    if (AppUtils.isFastClick()) {
                        if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            AppUtils.goToOneLogin(TopLivePackageActivity.this, activity);
                            return;
                        }
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        // Routing by the gift purchase type: 0 opens giveRouteUrl, 1 and 2 open
                        // the normal purchase dialog, 3 does nothing, and 4 and 5 open the dialog
                        // in gift mode. Any other value falls through all branches and does
                        // nothing.
                        if (givePurchaseType == 0) {
                            // giveRouteUrl is set in bindBottomBar and may be absent, in which
                            // case the tap does nothing.
                            if (TextUtils.isEmpty(giveRouteUrl)) return;
                            AppLinksUtil.getlinkport(giveRouteUrl, TopLivePackageActivity.this);
                        } else if (givePurchaseType == 1 || givePurchaseType == 2) {
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            showPurchaseDialog(givePurchaseType, false);
                        } else if (givePurchaseType == 3) {
                            return;
                        } else if (givePurchaseType == 4 || givePurchaseType == 5) {
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            showPurchaseDialog(givePurchaseType, true);
                        }
                    }
                });
            } else {
                // Reviews are shown only when the list is non-empty. With an empty list, the
                // visibility of in_zs and the flipper stays as it was.
                if (data.getReviewList().size() > 0) {
                    List<TopLivePackageBean.Data.ReviewList> reviewList = data.getReviewList();
                    in_zs.setVisibility(View.GONE);
                    viewflipper.setVisibility(View.VISIBLE);
                    // Old cards are removed before rebuilding, so a reload does not stack
                    // duplicate reviews.
                    viewflipper.removeAllViews();
                    for (int i = 0; i < reviewList.size(); i++) {
                        TopLivePackageBean.Data.ReviewList review = reviewList.get(i);
                        View view = LayoutInflater.from(TopLivePackageActivity.this).inflate(R.layout.layout_xitong_liuyan, null);
                        ImageView imageView = view.findViewById(R.id.iv_user_head);
                        TextView tvUserName = view.findViewById(R.id.tv_user_name);
                        TextView textView = view.findViewById(R.id.tv_user_ly);
                        Glide.with(this)
                                .load(review.getAvatar())
                                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren)
                                        .transform(new GlideCircleTransform(this)))
                                .into(imageView);
                        // Each card is tagged with its index, inserted at that index, and given a
                        // click handler that opens its own review's link.
                        view.setTag(i);
                        tvUserName.setText(review.getAuthorName() + "  " + "的留言");
                        String content = review.getContent();
                        textView.setText(content);
                        view.setOnClickListener(v -> openReviewLink(review, v));
                        viewflipper.setInAnimation(this, R.anim.anim_marquee_in);
                        viewflipper.addView(view, i);
                    }
                    // Flipping starts once all cards are added, using the marquee in-animation set
                    // in the loop.
                    if (viewflipper != null) viewflipper.startFlipping();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bottomInfo returns before any state changes, so the earlier gift fields, bar and
     * margin stay. Otherwise the info is stored, which lets the resume handler show the floating
     * window. The gift fields are stored for the gift button, and the listener is attached before
     * the bar gets its data and the list margin is set.
     */
    private void bindBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        if (!TextUtils.isEmpty(bottomInfo.getGiveBtnText())) {
            tv_maizeng_badge.setVisibility(View.VISIBLE);
            tv_maizeng_badge.setText(bottomInfo.getGiveBtnText());
        } else {
            tv_maizeng_badge.setVisibility(View.GONE);
        }
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int purchaseType, BottomInfoDTO data) {
                new StringBuilder().append("btn1PurchaseType:").append(purchaseType);
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                    return;
                }
                if (purchaseType == 1 || purchaseType == 2) {
                    hideFloatWindow();
                    showPurchaseDialog(purchaseType, false);
                } else if (purchaseType == 3) {
                    hideFloatWindow();
                } else {
                    String btn1RouteUrl = data.getBtn1RouteUrl();
                    if (!btn1RouteUrl.isEmpty()) {
                        AppLinksUtil.getlinkport(btn1RouteUrl, TopLivePackageActivity.this);
                    }
                }
            }

            @Override
            public void onRightButtonClick(int purchaseType, BottomInfoDTO data) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                    return;
                }
                if (purchaseType == 1 || purchaseType == 2) {
                    hideFloatWindow();
                    showPurchaseDialog(purchaseType, false);
                } else if (purchaseType == 3) {
                    hideFloatWindow();
                } else {
                    String right = data.getBtn2RouteUrl();
                    if (!right.isEmpty()) {
                        AppLinksUtil.getlinkport(right, TopLivePackageActivity.this);
                    }
                }
            }

            @Override
            public void onTextClick(int purchaseType, BottomInfoDTO data) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                    return;
                }
                if (purchaseType == 0) {
                    String textRouteUrl = data.getTextRouteUrl();
                    if (!textRouteUrl.isEmpty()) {
                        AppLinksUtil.getlinkport(textRouteUrl, TopLivePackageActivity.this);
                    }
                } else if (purchaseType == 1 || purchaseType == 2) {
                    showPurchaseDialog(purchaseType, false);
                } else if (purchaseType == 3) {
                    return;
                } else if (purchaseType == 4 || purchaseType == 5) {
                    showPurchaseDialog(purchaseType, true);
                }
            }

            @Override
            public void onTopCloseClick() {
                if (null != bottomInfo) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        if (bottomInfo.getType() == 1) {
                            FloatWindow.get().updateY(1, 0.9f);
                        } else {
                            FloatWindow.get().updateY(1, 0.85f);
                        }
                    }
                }
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfoDTO) {
                // A null info object or an empty routeUrl is ignored. Otherwise the route opens
                // through the app link router.
                if(topBottomTextInfoDTO!=null&&!TextUtils.isEmpty(topBottomTextInfoDTO.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfoDTO.getRouteUrl(), TopLivePackageActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO bottomInfoDTO) {
                if(!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, TopLivePackageActivity.this);
                }
            }

            @Override
            public void updateFloatWindowY(float yPosition) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, yPosition);
                }
            }
        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        // Bar type 1 keeps a zero bottom margin, and any other type reserves 100 dp.
        setRecyclerBottomMargin(bottomInfo.getType() != 1);
    }

    /**
     * Sends the opposite of the current liked state, like 0 when liked and 1 when not, with
     * goodsId 0. It flips liked only after a code 200 reply, so the icon never runs ahead of the
     * server. Code 401 runs dealNet401 and then the login flow. Other codes show the server
     * message.
     */
    private void toggleFavorite() {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("goodsId", 0);
        if (liked) {
            params.put("like", 0);
        } else {
            params.put("like", 1);
        }
        // stageId must parse as an int here. A null or non-numeric value throws before any request
        // is made.
        params.put("stageId", Integer.parseInt(stageId));
        params.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            ShoucangBean shoucangBean = gson.fromJson(s, ShoucangBean.class);
                            if (shoucangBean.getCode() == 200) {
                                // A 200 reply proves the session is valid, so the login flag is
                                // saved as true.
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                ToastUtils.showToast(shoucangBean.getMsg());
                                liked = !liked;
                                if (liked) {
                                    iv_sc.setImageResource(R.mipmap.sc_huang2);
                                } else {
                                    if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                                        iv_sc.setImageResource(R.mipmap.scwhite);
                                    } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                                        iv_sc.setImageResource(R.mipmap.sc);
                                    }
                                }
                            } else if (shoucangBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(TopLivePackageActivity.this, TopLivePackageActivity.this);
                            } else {
                                ToastUtils.showToast(shoucangBean.getMsg());
                            }
                        } catch (Resources.NotFoundException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String s) {

                    }
                });
    }

    /**
     * Inflates the guide sheet, then creates and shows the popup at once at 82% height. The
     * catalogue request runs in the background, and its reply fills the header text, the guide
     * image and the trial video list.
     */
    private void showDaoduGuide() {
        popupView = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        View lin222 = popupView.findViewById(R.id.lin222);
        lin222.setBackgroundResource(R.drawable.shape_top9);
        View iv_close = popupView.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
            }
        });
        PullToRefreshRecyclerView pullRecyclerView = popupView.findViewById(R.id.recyclerview);
        View headerview = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);
        TextView tv_info = headerview.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = headerview.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = headerview.findViewById(R.id.iv_daodu);
        TextView tv_dianji = headerview.findViewById(R.id.tv_dianji);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRecyclerView.setLayoutManager(manager);
        pullRecyclerView.setPullRefreshEnabled(false);
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.addHeaderView(headerview);
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        try {
                            Gson gson = new Gson();
                            KeChengMULUBean bean = gson.fromJson(value, KeChengMULUBean.class);  //加载引导课目录
                            guide = bean.getData().getGuide();
                            intro = guide.getIntro();
                            tv_info.setText(intro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();
                            // The trial video row is hidden when the trial list is empty.
                            if (trialList.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }
                            // Product type 8 hides both the guide image and its text link. For
                            // other types, the image is also hidden when no small guide picture
                            // exists.
                            if (bean.getData().getProductType() == 8) {
                                tv_dianji.setVisibility(View.GONE);
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                tv_dianji.setVisibility(View.VISIBLE);
                                iv_daodu.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(guidePictureSmall)) { //无引导课时
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                if (bean.getData().getProductType() != 8) {
                                    iv_daodu.setVisibility(View.VISIBLE);
                                }
                                // The text link gets its click handler only when a small guide
                                // picture exists. The image's handler, set below, is wired in
                                // every case.
                                tv_dianji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TopLivePackageActivity.this, DaoDuActivity.class);
                                        intent.putExtra("guidePicture", guidePicture);
                                        startActivity(intent);
                                    }
                                });
                                Glide.with(TopLivePackageActivity.this).load(guidePictureSmall).into(iv_daodu);
                            }
                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TopLivePackageActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });
                            BaseRecyclerViewAdapter<TrialListBean> recyclerViewAdapter = new CourseGuideAdapter(TopLivePackageActivity.this, trialList);
                            pullRecyclerView.setAdapter(recyclerViewAdapter);
                            recyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {   //item的点击事件
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(TopLivePackageActivity.this, systempackagePlayerActivity.class);
                                    // The pull-to-refresh list counts the header added above as
                                    // position 0. So position 1 reads trialList index 0, and the
                                    // raw position is passed on as the extra.
                                    intent.putExtra("vediourl", trialList.get(position - 1).getTrialUrl());
                                    intent.putExtra("type", "vedio");
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e.toString());
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求KeChengDaoduFragment";
                    }
                });
        createPopupWindow(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Writes the catalogue's product fields into the cached product record for the current user.
     * The local productId comes from the catalogue data, not from the field.
     */
    private void updateProductModel(KeChengMULUBean.DataBean data) {
        int userid = SPUtils.get(Constant.userid, 0);
        int productId=data.getProductId();
        String productName=data.getProductName();
        String logoUrl=data.getLogoUrl();
        String blueLogoUrl=data.getBlueLogoUrl();
        int goodsCount=data.getGoodsCount();
        String updateTime=data.getUpdateTime();
        String expireDate=data.getExpireDate();
        realmHelper.updateProductModel1(productId,productName,logoUrl,blueLogoUrl,goodsCount,userid,updateTime,expireDate);
    }
    /**
     * Reconciles the cached stages and categories for this product and user with the server
     * catalogue. Stages and categories the server no longer lists lose their downloaded media, get
     * their item and goods records reset, and are deleted. The server's stages and categories are
     * then updated in place or inserted. For example, cached stages {1, 2} against server {2, 3}
     * purge stage 1, update stage 2 and insert stage 3.
     */
    private void syncLocalCourseData(KeChengMULUBean.DataBean bean, List<ProductsModel> productsModels) {
        long currentTime = System.currentTimeMillis();
        int userid = SPUtils.get(Constant.userid, 0);
        String userID = "" + userid;
        int productId = bean.getProductId();
        int productType = bean.getProductType();
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userid);
        TorlevoDownloadSQLiteHelper downloader = TorlevoDownloadSQLiteHelper.getInstance(TopLivePackageActivity.this);
        // The download list is read once, and the purge loops below match items against it.
        LinkedList<TorlevoDownloadInfo> PolyvdownLoadCourse = downloader.getAll();
        //保留服务器新数据
        List<KeChengMULUBean.DataBean.StageListBean> stageListBeans = bean.getStageList();
        for (int a = 0; a < stageModels.size(); a++) {
            int oldStageId = stageModels.get(a).realmGet$stageId();
            boolean stageRemoved = true;
            // A linear scan for each cached stage. The flag clears if any server stage has the
            // same id, and the loop keeps scanning after a match.
            for (int d = 0; d < stageListBeans.size(); d++) {
                if (oldStageId == stageListBeans.get(d).getStageId()) {
                    stageRemoved = false;
                }
            }
            if (stageRemoved) {
                //获取已下载的直播课程
                List<GoodsModel> goodsModels_not_alone = realmHelper.queryAllGoodsGDByPGSUId(productId, userid, oldStageId);
                for (int e = 0; e < goodsModels_not_alone.size(); e++) {
                    GoodsModel goodsModel = goodsModels_not_alone.get(e);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                    for (int f = 0; f < alreadydownLoadCourse.size(); f++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(f);
                        for (int i = 0; i < PolyvdownLoadCourse.size(); i++) {
                            TorlevoDownloadInfo downInfoCc = PolyvdownLoadCourse.get(i);
                            // A download belongs to the item when its vid equals either the item's
                            // video URL or its audio URL. A null URL matches no download that
                            // has a vid.
                            if (  TextUtils.equals(itemModel.realmGet$videoUrl(), downInfoCc.getVid())||TextUtils.equals(itemModel.realmGet$audioUrl(), downInfoCc.getVid())) {
                                TorlevoDownloadInfo torlevoDownloadInfo = downInfoCc;
                                // The media file is removed through the download manager, and its
                                // row is then deleted from the local download database.
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType())
                                        .deleteVideo();  //删除下载的视频
                                downloader.delete(torlevoDownloadInfo);
                            }
                        }
                        // Each item under the removed stage is reset through updateVAItem with
                        // false, false and four zeros, whether or not a download matched it.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(),
                                itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                    }
                    // The goods record is reset with zeros once all of its items are handled, and
                    // the stage record itself is deleted after all of its goods.
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                }
                realmHelper.deleteStageModelone(userid, productId, oldStageId);
            }
        }
        // Every stage the server lists is then updated in place or inserted, so the cache ends up
        // holding exactly the server's stage set for this product and user.
        for (int y = 0; y < stageListBeans.size(); y++) {
            int stageId = stageListBeans.get(y).getStageId();
            StageModel stageModel = realmHelper.queryStageModelBYId(userid, productId, stageId);
            if (stageModel != null) {
                realmHelper.updateStageModel(productId, userid, stageId, stageListBeans.get(y).getStageName(), stageListBeans.get(y).getUpdateTime());
            } else {
                StageModel stageModel1 = new StageModel();
                // The key is product id, user id and stage id joined with "_". Example: product
                // 12, user "34", stage 5 gives "12_34_5".
                stageModel1.realmSet$PIdUIdStaId(productId + "_" + userID + "_" + stageId);
                stageModel1.realmSet$productId(productId);
                stageModel1.realmSet$userId(userid);
                stageModel1.realmSet$stageId(stageId);
                stageModel1.realmSet$stageName(stageListBeans.get(y).getStageName());
                stageModel1.realmSet$defaultLogo("");
                stageModel1.realmSet$sortCode(0);
                stageModel1.realmSet$downloadGoodsCount(0);
                stageModel1.realmSet$createTime(currentTime);
                stageModel1.realmSet$isDeleted(false);
                // New stages take the stage's own update time, the same as updates of existing
                // stages.
                stageModel1.realmSet$lastUpdateTime(stageListBeans.get(y).getUpdateTime());
                realmHelper.addStageModel(stageModel1);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListBeans = stageListBeans.get(y).getCategoryList();
            // This three-argument overload returns the cached categories of one stage. They are
            // checked against the server's categories in the same way stages were checked above.
            List<CategoryModel> categoryModlesedList = realmHelper.queryAllStageModel(productId, userid, stageId);
            for (int z = 0; z < categoryModlesedList.size(); z++) {
                int categoryId = categoryModlesedList.get(z).realmGet$categoryId();
                boolean categoryRemoved = true;
                for (int j = 0; j < categoryListBeans.size(); j++) {
                    if (categoryId == categoryListBeans.get(j).getCategoryId()) {
                        categoryRemoved = false;
                    }
                }
                if (categoryRemoved) {
                    //获取当前某一大类下的课程list
                    List<GoodsModel> goodsModels_not_alone = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, categoryId, userid);
                    for (int e = 0; e < goodsModels_not_alone.size(); e++) {
                        GoodsModel goodsModel = goodsModels_not_alone.get(e);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                        for (int f = 0; f < alreadydownLoadCourse.size(); f++) {
                            ItemModel itemModel = alreadydownLoadCourse.get(f);
                            for (int i = 0; i < PolyvdownLoadCourse.size(); i++) {
                                TorlevoDownloadInfo downInfoCc = PolyvdownLoadCourse.get(i);
                                if (  TextUtils.equals(itemModel.realmGet$videoUrl(), downInfoCc.getVid())||TextUtils.equals(itemModel.realmGet$audioUrl(), downInfoCc.getVid())) {
                                    TorlevoDownloadInfo torlevoDownloadInfo = downInfoCc;
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType())
                                            .deleteVideo();  //删除下载的视频
                                    downloader.delete(torlevoDownloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(),
                                    itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                    }
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                }
            }
            int ok = categoryListBeans.size();
            if (ok > 0) {
                // Each server category is renamed when it is already cached. Otherwise it is
                // inserted with zeroed counters, the current time as createTime, and the parent
                // stage's update time.
                for (int d2 = 0; d2 < categoryListBeans.size(); d2++) {
                    int categoryId = categoryListBeans.get(d2).getCategoryId();
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                    if (categoryModel != null) {
                        realmHelper.updateCategory(productId, userid, stageId, categoryId, categoryListBeans.get(d2).getCategoryName());
                    } else {
                        CategoryModel category = new CategoryModel();
                        // The category key prefixes product type to product, user, stage and
                        // category ids, joined with "_". Example: type 1, product
                        // 12, user "34", stage 5, category 6 gives "1_12_34_5_6".
                        category.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userID + "_" + stageId + "_" + categoryListBeans.get(d2).getCategoryId());
                        category.realmSet$productId(productId);
                        category.realmSet$userId(userid);
                        category.realmSet$stageId(stageId);
                        category.realmSet$categoryId(categoryListBeans.get(d2).getCategoryId());
                        category.realmSet$categoryDesc(categoryListBeans.get(d2).getCategoryDesc());
                        category.realmSet$categoryName(categoryListBeans.get(d2).getCategoryName());
                        category.realmSet$sortCode(0);
                        category.realmSet$downloadGoodsCount(0);
                        category.realmSet$createTime(currentTime);
                        category.realmSet$isDeleted(false);
                        category.realmSet$lastUpdateTime(stageListBeans.get(y).getUpdateTime());
                        realmHelper.addCategoryModel(category);
                    }
                }
            } else {
                List<CategoryModel> categoryModleList = new ArrayList<>();
                for (int d = 0; d < categoryListBeans.size(); d++) {
                    CategoryModel category = new CategoryModel();
                    category.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userID + "_" + stageId + "_" + categoryListBeans.get(d).getCategoryId());
                    category.realmSet$productId(productId);
                    category.realmSet$userId(userid);
                    category.realmSet$stageId(stageId);
                    category.realmSet$categoryId(categoryListBeans.get(d).getCategoryId());
                    category.realmSet$categoryDesc(categoryListBeans.get(d).getCategoryDesc());
                    category.realmSet$categoryName(categoryListBeans.get(d).getCategoryName());
                    category.realmSet$sortCode(0);
                    category.realmSet$downloadGoodsCount(0);
                    category.realmSet$createTime(currentTime);
                    category.realmSet$isDeleted(false);
                    category.realmSet$lastUpdateTime(stageListBeans.get(y).getUpdateTime());
                    categoryModleList.add(category);
                    realmHelper.addCategoryModel(category);
                }
            }
        }
    }

    /**
     * Shows text with every #...# segment drawn in the given colour, with the markers removed. For
     * "a#bc#d" the view shows "abcd" and "bc" is coloured over 1..3. Each index is taken from
     * desc1, which has earlier markers already removed, so indexes line up with the stripped
     * string. For "x#a#y#b#" the spans land at 1..2 and 3..4 of "xayb". An unparsable colour
     * throws, and the catch leaves the view's text unset.
     */
    private void setDataColorForm(String text, TextView textView, String color) {
        try {
            if (text.contains("#")) {
                String substring = text.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                Pattern pattern = Pattern.compile("(#.+?#)");
                Matcher matcher = pattern.matcher(text);
                String desc1 = text;
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc1.indexOf(var);
                    // Only the two marker characters at the ends are removed. Pattern.quote and
                    // quoteReplacement keep characters in the segment from being read as regex
                    // syntax.
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dims the whole window to bgAlpha while the popup is open. The dismiss listener set here
     * restores alpha 1, so popupWindow must already exist or this throws.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                TopLivePackageActivity.this.getWindow().setAttributes(lp);
            }
        });
        TopLivePackageActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Refreshes the local catalogue cache for the user and saves or syncs it only when they have
     * rights. The request and lookup use the current productId.
     */
    public void getData() {
        if (isFinishing()) return;
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String strData) {
                        try {
                            Gson gson = new Gson();
                            KeChengMULUBean keChengMULUBean = gson.fromJson(strData, KeChengMULUBean.class);
                            // A non-200 code shows the server message. Nothing is written unless
                            // the user has rights.
                            if (keChengMULUBean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = keChengMULUBean.getData();
                                if (data != null) {
                                    boolean rightS = data.isHasRights();
                                    int userid = SPUtils.get(Constant.userid, 0);
                                    new StringBuilder().append("BlueLogoUrl").append(data.getBlueLogoUrl()).append(userid).append("productId：").append(941);
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);
                                    new StringBuilder().append("走这里了size").append(productsModels.size());
                                    if (rightS) {
                                        // The same freshness test as in loadTopLiveDetail. With no
                                        // cached product, the whole catalogue goes through
                                        // saveDate. A cached product with a null blueLogoUrl or a
                                        // changed lastUpdateTime has its fields updated first and
                                        // is then reconciled. A matching update time writes
                                        // nothing.
                                        if (productsModels.size() == 0) {
                                            realmHelper.saveDate(data);
                                        } else {
                                            if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                                updateProductModel(data);
                                                syncLocalCourseData(data, productsModels);
                                            }else {
                                                if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                                    updateProductModel(data);
                                                    syncLocalCourseData(data, productsModels);
                                                }
                                            }
                                        }
                                    }
                                }

                            }else {
                                ToastUtils.showToast(keChengMULUBean.getMsg());
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onError(String e) {

                    }
                    @Override
                    protected String setTag() {
                        return "取消网络请求XiTongKeChengActivity";
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toplive_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The Realm helper must exist before the first detail response, which queries it. The
        // EventBus registration here is undone in onDestroy.
        realmHelper = new MyRealmHelper(this);
        EventBus.getDefault().register(this);
        stageId = getIntent().getStringExtra("stageId");
        String productidNew = getIntent().getStringExtra("productId");
        // productId is parsed only when the extra is non-empty, and otherwise stays 0 until the
        // detail response replaces it. A non-numeric extra makes Integer.valueOf throw here.
        if (!TextUtils.isEmpty(productidNew)) {
            productId = Integer.valueOf(productidNew);
        }
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // This single listener sits beside the one initListeners adds with addOnScrollListener,
        // and RecyclerView calls both. It controls only the floating window, which is shown again
        // only while MyApplication holds a video view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy <= 0 时显示悬浮窗，dy > 0 时隐藏
                if (dy < 0 || dy == 0){
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Pending message 0 is removed so a delayed show does not fire on a destroyed activity.
        // Unregistering is guarded so a double call does not throw.
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The earned-points message is toasted once and then cleared, so later resumes do not
            // repeat it.
            if (pointsMessage != null && !TextUtils.isEmpty(pointsMessage)) {
                ToastUtils.showToast(pointsMessage);
                pointsMessage = "";
            }
            // Schedules the handler's floating-window check one second after each resume.
            handler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void intData() {

        /*  拉取直播专栏详情 */
        loadTopLiveDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 13) {
            loadTopLiveDetail();
        }
        if (event.getMessage() == 0) {
            loadTopLiveDetail();
        }
    }



    /**
     * Share points are requested once the share data has passed the checks. The share needs all
     * four fields to be non-empty, and the link must contain "http".
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                // The check is a substring test, so the link passes when "http" appears anywhere
                // in it. A failing link shows a toast and skips both the points request and the
                // share.
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("分享的链接需要以http开头");
                    return;
                }
                // Share points are requested with goodsId 0 and the current productId before the
                // share action starts, so the points message may arrive while the share target is
                // in front.
                earnSharePoints(0,productId);
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(TopLivePackageActivity.this, R.mipmap.top_logo));
                web.setThumb(new UMImage(TopLivePackageActivity.this, shareLogo));
                web.setDescription(shareContent);
                new ShareAction(TopLivePackageActivity.this)
                        .withMedia(web)
                        .setPlatform(platform)
                        .share();
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Reloads the detail page through the same path as the first load, which rebuilds tabs, list,
     * header and bottom bar.
     */
    private void reloadTopLive() {
        /*  刷新专栏详情 */
        loadTopLiveDetail();
    }
    private void handlePackageData(SysPackageBean.DataDTO data) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc paySuc) {
        new Handler().postDelayed(() -> {
            reloadTopLive();
        }, 5);
    }
}
