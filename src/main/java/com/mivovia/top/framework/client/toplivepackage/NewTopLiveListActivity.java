/*
 * Shows the screen for one live-course package. getData requests the package index for the
 * productId and tabId taken from the intent, then fills a banner, a notice line, two stage tabs
 * (all stages, and stages the user has rights to) and a bottom purchase bar. Bottom-bar taps
 * branch by type: some open a purchase dialog through PurchaseDialogHelper, others open a
 * course-price dialog. In that dialog, choosing stages triggers a discount query, and the buy
 * button opens PayOrderActivity with the chosen stage ids. The share button loads share text,
 * shows a popup of targets and reports the share for points; the points message is toasted on the
 * next onResume.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.CourseListBean;
import com.mivovia.top.framework.client.bean.DiscountBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;
import com.mivovia.top.framework.client.bean.TopLiveShareBean;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.systempackage.NewTopPackListFragment;
import com.mivovia.top.framework.client.systempackage.SysCoureseAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.DrawLineTextView;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.mivovia.top.framework.client.widget.PurchaseDialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TabPagerListener by returning fragments from the list that getData builds, and
 * OnRefreshListener by reloading the index. Dialog views, the course-selection counters, the share
 * strings and bottomInfo are fields because anonymous listeners and network callbacks created in
 * one method read and change them later. The reload button, swipe-to-refresh and a RefreshEvent
 * all rerun getData, which rebuilds the tabs and the bottom bar from scratch.
 */
public class NewTopLiveListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_ggao)
    TextView tvGgao;
    @BindView(R.id.rl_gongao)
    LinearLayout rlGongao;


    SysCoureseAdapter courseAdapter;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Pages of the view pager, refilled on each successful index load. MyPagerAdapter keeps this
     * same list object and getFragment indexes into it, so it stays empty until the first load
     * succeeds.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles returned by MyPagerAdapter.getPageTitle. tabTitles below holds the same strings, and
     * the custom tab views show those.
     */
    private ArrayList<String> pageTitles = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    private int initialTab = 0;
    /**
     * Starts as the intent's productId, or 0 when the extra is absent. A successful index response
     * overwrites it, and the later share, purchase, goods-list, discount and points requests send
     * the updated value.
     */
    private int productId = 0;
    /**
     * Sent with productId in every index request. Nothing after getLayoutId assigns it.
     */
    private int tabId = 0;
    /**
     * Page index taken from the index response and passed to viewpager.setCurrentItem: 0 opens the
     * all-stages tab and 1 opens the owned-stages tab.
     */
    private int currentTabId = 0;
    private int stageId = 0;


    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    @BindView(R.id.iv_hb)
    ImageView ivHb;

    @BindView(R.id.lin_no_login)
    LinearLayout lin_no_login;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.lin_logon_bg)
    LinearLayout lin_logon_bg;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;

    @BindView(R.id.tv_close2)
    ImageView tv_close2;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * Message from a successful points-for-share response. onResume toasts it once and then sets
     * it to an empty string so it does not repeat.
     */
    private String markMessage;
    /**
     * Copied from the index response and put into the arguments of both list fragments.
     */
    private boolean showAllMenu;

    private int tempTabIndex = 0;
    private int tempIndex = 0;
    private int tempNumber;
    private int returnActivityType;
    private boolean isBottomBar;


    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;


    /**
     * Views of the course-price dialog. showCoursePriceDialog looks these up again each time it
     * inflates a new dialog, so requestDiscount and the click handlers update the dialog most
     * recently shown.
     */
    private RadioButton selectAllButton;
    private Integer pendingCount;
    private TextView priceText;
    private TextView selectedCountText;
    private TextView buyButton;
    public Dialog alertDialog;

    private DrawLineTextView originalPriceText;
    private TextView totalText;
    private TextView noteText;
    private Integer extraCount;
    private Integer extraNumber;
    private Boolean extraFlag;
    private String extraText;
    private String extraLabel;

    /**
     * Image URLs given to the banner. Cleared and refilled from bannerList on each successful
     * load, so images from an earlier response do not remain.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();

    /**
     * Reads the intent extras in addition to returning the layout. Each missing extra falls back
     * to 0.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        tabId = getIntent().getIntExtra("tabId", 0);
        returnActivityType = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_newtoplivelist;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The guard keeps the activity from registering twice, since EventBus throws when a
        // subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Selection styling lives in the custom tab views that getData installs. Until those
        // exist, getCustomView returns null and the surrounding try blocks catch the resulting
        // exception.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //通过选中的view把文字变蓝
                try {
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        TextView textView = customView.findViewById(R.id.tv_title);
                        // A selected tab gets the blue text1B6FDB colour and a bold face.
                        // onTabUnselected restores text111 and the default face, so only the
                        // current tab looks selected.
                        textView.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    try {
                        TextView textView = customView.findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.text111));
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

    }


    @Override
    public void intData() {


        // The request is asynchronous. The app bar is expanded right away, before any response
        // arrives, so the banner area starts fully open.
        getData();

        appbar.setExpanded(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending show-float message and drops the handler, so no delayed callback runs
        // after destruction.
        if (floatHandler != null) {
            floatHandler.removeMessages(0);
            floatHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The cancel tag equals the one returned by setTag in getData and requestDiscount, so only
        // those requests are cancelled here. requestEarnPoints uses a different tag, and the
        // share, purchase and goods-list requests set none.
        RxHttpUtils.cancel("取消网络请求TopLivePackagActivity1");
    }

    @Override
    protected void onResume() {
        super.onResume();



        // All steps share one try, so an exception in an earlier step skips the steps after it.
        try {
            // Shows the message stored by requestEarnPoints after a share, once, when this screen
            // resumes.
            if (markMessage != null && !TextUtils.isEmpty(markMessage)) {
                ToastUtils.showToast(markMessage);
                markMessage = "";
            }

            // Shows the guide the first time this screen resumes; the stored flag suppresses it
            // after that.
            showGuideDialogOnce();

            // Posts message 0 with a one-second delay. floatHandler shows the floating window only
            // once bottomInfo has been received.
            if (floatHandler != null) {
                floatHandler.sendEmptyMessageDelayed(0, 1000);
            }

            // Rebinds the bar from the last index response. Before the first successful load
            // bottomInfo is null and the bar is not touched.
            if (bottomInfo != null) {
                setupBottomBar(bottomInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Writes and commits the flag before building the dialog, so the guide appears at most once
     * while the preference is stored, even if showing it fails. commit writes synchronously, so
     * the flag is saved before this method continues.
     */
    private void showGuideDialogOnce() {
        SharedPreferences preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        boolean hasEnterTopLiveList = preferences.getBoolean(Constant.HasenterTopLiveList, false);
        if (!hasEnterTopLiveList) {
            SharedPreferences.Editor edit = preferences.edit();
            // 存入boolean类型的数据
            edit.putBoolean(Constant.HasenterTopLiveList, true);
            edit.commit();

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_perform_layout2, null);
            Dialog dialog = DialogUtils.ShowDialog315(dialogView, this);
            ImageView iv = dialogView.findViewById(R.id.iv);
            ImageView iv_tiaoguo = dialogView.findViewById(R.id.iv_tiaoguo);
            ImageView iv_wzdl = dialogView.findViewById(R.id.iv_wzdl);
            ImageView iv_wzdl3 = dialogView.findViewById(R.id.iv_wzdl3);
            iv.setImageResource(R.mipmap.toplive3);
            iv_tiaoguo.setVisibility(View.GONE);
            iv_wzdl.setVisibility(View.GONE);
            iv_wzdl3.setVisibility(View.VISIBLE);
            // Lifts the close image 230 dp above the bottom of the full-screen dialog. The cast
            // requires its parent in dialog_perform_layout2 to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_wzdl3.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2Px(230, this));
            iv_wzdl3.setLayoutParams(layoutParams);
            iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses only while the activity is not finishing and the dialog is still
                    // showing.
                    if (!NewTopLiveListActivity.this.activity.isFinishing() && dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            // The window is set after show() to bottom gravity, no decor padding, and full width
            // and height, so the guide covers the whole screen.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // 去除间距
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

        }
    }


    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.tv_reload, R.id.iv_search, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_fx:
                // The action runs only when AppUtils.isFastClick() returns true. Sharing also
                // needs the stored login flag; without it the one-login flow starts instead.
                if (AppUtils.isFastClick()) {

                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        loadShareInfo();
                    } else {
                        AppUtils.goToOneLogin(this, activity);

                    }
                }
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchHomeActivity.class);
                // Opens search with the fixed extras keyType 2 and type 4.
                intent.putExtra("keyType", 2);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;

            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    // Uses the same isFastClick gate as the share button.
                    startActivity(new Intent(this, WifiStateActivity.class));

                }


                break;
            case R.id.tv_reload:
                // Retries the index load from the no-network panel. A response with code 200 hides
                // the panel again.
                getData();

                break;

        }
    }

    private PopupWindow sharePopupWindow;
    private View sharePopupView;

    /**
     * Filled by loadShareInfo from the V3 share fields and read by shareUrl. goshare runs only
     * when link, title and logo are all non-empty; content may be empty.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;


    private SystemPackageIndexBean.DataBean.ShareBean packageShare;

    /**
     * Last parsed index response, whatever its code. getData and requestDiscount show the
     * no-network panel on error only while this is still null, so a failed refresh leaves loaded
     * content visible.
     */
    private SystemPackageIndexBean indexData;
    private SystemPackageIndexBean.DataBean packageData;
    private List<SystemPackageIndexBean.DataBean.StageListBean> stageList;

    /**
     * Course-dialog counters. chosenCount is the number of stages marked chosen and
     * selectableCount the number that may be chosen; select-all turns on when the two become
     * equal. showCoursePriceDialog recounts selectableCount, and the close, buy and select-all
     * handlers reset chosenCount.
     */
    int selectedCount = 0;
    int chosenCount = 0;
    int selectableCount = 0;


    /**
     * Only errors reach the user, as a toast of the throwable's message. Appending "" turns a null
     * message into the text "null" rather than throwing.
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
            ToastUtils.showToast(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Sends the share-points request before the share starts, so it goes out for any chosen target
     * and whether or not the share completes. An exception while building or starting the share
     * shows the cannot-share toast instead.
     */
    public void shareUrl(SHARE_MEDIA path) {
        try {
            requestEarnPoints(0, productId);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            //缩略图
            web.setThumb(new UMImage(this, R.drawable.top1));
            web.setThumb(new UMImage(this, shareLogo));
            web.setDescription(shareContent);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(path)
                    .setCallback(shareListener).share();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    private void goshare() {

        // Hides the floating window, if one exists and is showing, before the share popup appears.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }


        // The popup content is inflated fresh on every call, so its listeners always refer to the
        // popup created below.
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView tv_wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        // Each target first dismisses the popup, provided the activity is not finishing, and then
        // calls shareUrl with its platform. The cancel button only dismisses.
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing()) {
                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing()) {

                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!activity.isFinishing()) {

                    if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
                        sharePopupWindow.dismiss();
                    }
                }
            }
        });


        // initPopupWindow must run before showAtLocation and backgroundAlpha, because both use
        // sharePopupWindow. A new PopupWindow is created on each call.
        initPopupWindow();
        sharePopupWindow.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }

    /**
     * 加载分享相关信息
     */
    private void loadShareInfo() {


        // Only productId is sent. The response decides whether sharing is possible.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryTopLiveShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();

                            // Code 200 fills the share fields and opens the popup when link, title
                            // and logo are present. Code 401 goes to the token-login check, and
                            // other codes toast the server message. A response that parses to null
                            // does nothing.
                            TopLiveShareBean shareBean = gson.fromJson(response, TopLiveShareBean.class);
                            if (shareBean != null) {
                                if (shareBean.getCode() == 200) {
                                    TopLiveShareBean.Data shareData = shareBean.getData();


                                    shareContent = shareData.getShareContentV3();
                                    shareTitle = shareData.getShareTitleV3();
                                    shareLink = shareData.getShareLinkV3();
                                    shareLogo = shareData.getShareLogoV3();

                                    if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLogo)) {
                                        ToastUtils.showShort("暂不能分享");

                                    } else {
                                        goshare();

                                    }


                                } else if (shareBean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this, shareBean.getMsg());

                                } else {
                                    ToastUtils.showToast(shareBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private void initPopupWindow() {
        // Full-width, content-height popup. Focusable so it takes input focus, with a translucent
        // black background drawable set so that a touch outside it dismisses it.
        sharePopupWindow = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setFocusable(true);
        //设置popWindow弹出窗体可点击
        sharePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        sharePopupWindow.setBackgroundDrawable(dw);
    }


    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {

        // Dims this activity's window to bgAlpha (goshare passes 0.5). It also registers a dismiss
        // listener on sharePopupWindow that restores alpha 1.0, so the popup must already exist
        // when this is called.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        sharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Keeps references to the activity's own lists, not copies. getCount and getPageTitle
     * therefore read whatever those lists hold at call time, and getData sets a new adapter after
     * refilling them so the pager reloads its pages.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 系统数据
     */

    private void getData() {

        // Sends tabId and productId. The observer's setTag links this request to the tag that
        // onDestroy cancels.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("tabId", tabId);
        map.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .gettopLiveInde(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                            // Shows the no-network panel only when no response has been parsed
                            // yet. Otherwise the earlier content stays and the toast alone reports
                            // the failure.
                            if (indexData == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            // indexData is replaced by every parsed response, including codes 911,
                            // 401 and others, so later error handling treats any parsed response
                            // as loaded data.
                            indexData = gson.fromJson(response, SystemPackageIndexBean.class);
                            int code = indexData.getCode();
                            // Code 200 builds the page, 911 shows the empty panel, 401 goes to the
                            // token-login check, and any other code toasts the server message.
                            if (code == 200) {//当前有权益
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                packageData = indexData.getData();
                                if (packageData != null) {
                                    showAllMenu = packageData.isShowAllMenu();
                                    tvBarTitle.setText("" + packageData.getProductName());
                                    // The server's productId replaces the intent's value here, and
                                    // later requests use it.
                                    productId = packageData.getProductId();
                                    currentTabId = packageData.getCurrentTabId();
                                    final List<SystemPackageIndexBean.DataBean.BannerListBean> bannerList = packageData.getBannerList();

                                    bannerUrls.clear();
                                    for (int i = 0; i < bannerList.size(); i++) {
                                        bannerUrls.add(bannerList.get(i).getBannerImgUrl());

                                    }
                                    // The notice row is shown only when the alert text is
                                    // non-empty; otherwise both the row and its text are hidden.
                                    if (!TextUtils.isEmpty(packageData.getAlertText())) {
                                        rlGongao.setVisibility(View.VISIBLE);
                                        tvGgao.setVisibility(View.VISIBLE);
                                        tvGgao.setText("" + packageData.getAlertText());
                                    } else {
                                        rlGongao.setVisibility(View.GONE);
                                        tvGgao.setVisibility(View.GONE);
                                    }
                                    // The click reads the packageData field when tapped, so it
                                    // follows the alert link of the newest response, not the
                                    // response current when the listener was set.
                                    tvGgao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AppUtils.isFastClick()) {
                                                AppLinksUtil.getlinkport(packageData.getAlertLink(), activity);

                                            }
                                        }
                                    });

                                    try {
                                        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                        // The banner takes the screen width minus 30 dp, in the
                                        // 690:230 ratio. Example: a 1080 px screen with 30 dp = 90
                                        // px gives width 990 and height 990 * 230 / 690 = 330.
                                        // Multiplying before dividing keeps integer precision.
                                        layoutParams.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2Px(30, activity);
                                        layoutParams.height = layoutParams.width * 230 / 690;
                                        banner.setLayoutParams(layoutParams);
                                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                        //设置图片加载器
                                        banner.setImageLoader(new GlideImageLoader());
                                        //设置图片加载地址

                                        banner.setImages(bannerUrls);

                                        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                        // Auto-plays every 5000 ms with a depth-page transition
                                        // and centred circle indicators. start() is called after
                                        // all the setters.
                                        banner.isAutoPlay(true);
                                        banner.setDelayTime(5000);
                                        //indicatorgravity属性修改点号位置
                                        banner.setIndicatorGravity(BannerConfig.CENTER);
                                        banner.start();

                                        // Logs an analytics event, then opens the route of the
                                        // clicked item. position indexes bannerList from this
                                        // response, which has one entry for each URL in
                                        // bannerUrls.
                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    Map<String, Object> mapXinxi = new HashMap<>();
                                                    mapXinxi.put("ChName", "Banner轮播");
                                                    MobclickAgent.onEventObject(NewTopLiveListActivity.this, "Xuanke_Banner", mapXinxi);


                                                    AppLinksUtil.getlinkport(bannerList.get(position).getBannerImgRouteUrl(), NewTopLiveListActivity.this.activity);


                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {

                                        // Splits the stages: allStages gets every stage,
                                        // ownedStages gets only those with isHasRights. Both are
                                        // new lists, so each fragment keeps its own list across
                                        // refreshes.
                                        stageList = packageData.getStageList();
                                        ArrayList<SystemPackageIndexBean.DataBean.StageListBean> allStages = new ArrayList<>();
                                        ArrayList<SystemPackageIndexBean.DataBean.StageListBean> ownedStages = new ArrayList<>();
                                        ownedStages.clear();
                                        for (int i = 0; i < stageList.size(); i++) {
                                            SystemPackageIndexBean.DataBean.StageListBean bean = stageList.get(i);
                                            if (bean.isHasRights()) {
                                                ownedStages.add(stageList.get(i));
                                            }
                                        }
                                        allStages.clear();
                                        allStages.addAll(stageList);

                                        // All three lists are cleared just before the tabs are
                                        // rebuilt, so a refresh or reload does not add duplicate
                                        // tabs or fragments, and an early stop above leaves the
                                        // attached adapter's lists intact.
                                        fragments.clear();
                                        pageTitles.clear();
                                        tabTitles.clear();
                                        // Each title is the server's name plus a count in
                                        // brackets. Example: 5 stages of which 2 have rights gives
                                        // getAllTitleName() + "(5)" for tab 0 and getMyTitleName()
                                        // + "(2)" for tab 1.
                                        pageTitles.add(0, packageData.getAllTitleName() + "(" + allStages.size() + ")");

                                        tabTitles.add(0, packageData.getAllTitleName() + "(" + allStages.size() + ")");

                                        pageTitles.add(1, packageData.getMyTitleName() + "(" + ownedStages.size() + ")");
                                        tabTitles.add(1, packageData.getMyTitleName() + "(" + ownedStages.size() + ")");

                                        /**
                                         * 创建fragment
                                         */
                                        Fragment fragment1 = new NewTopPackListFragment();
                                        // Both fragments get the same NewTopPackListFragment type
                                        // and differ only in the "list" argument. The lists go in
                                        // as Serializable.
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putSerializable("list", allStages);
                                        bundle1.putBoolean("showAllMenu", showAllMenu);
                                        fragment1.setArguments(bundle1);
                                        fragments.add(fragment1);

                                        Fragment fragment2 = new NewTopPackListFragment();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putBoolean("showAllMenu", showAllMenu);
                                        bundle2.putSerializable("list", ownedStages);
                                        fragment2.setArguments(bundle2);
                                        fragments.add(fragment2);

                                        // A new adapter is set on every load, and
                                        // setupWithViewPager recreates the tabs from its page
                                        // titles.
                                        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
                                        tabLayout.setupWithViewPager(viewpager);
                                        //设置tab
                                        for (int b = 0; b < tabTitles.size(); b++) {
                                            TabLayout.Tab tab = tabLayout.getTabAt(b);
                                            if (tab != null) {
                                                View tabView = LayoutInflater.from(NewTopLiveListActivity.this)
                                                        .inflate(R.layout.top_tab_layout, null);
                                                ((TextView) tabView.findViewById(R.id.tv_title)).setTextSize(16);
                                                ((TextView) tabView.findViewById(R.id.tv_title)).setText(tabTitles.get(b));
                                                if (b == 0) {
                                                    ((TextView) tabView.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                                    ((TextView) tabView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                }

                                                tab.setCustomView(tabView);

                                            }
                                        }
                                        //切换tab
                                        viewpager.setCurrentItem(currentTabId);

                                        //底部导流 通用体系
                                        bottomInfo = packageData.getBottomInfo();
                                        // Stores the bar data for onResume and floatHandler. A
                                        // null bottomInfo leaves the bar as it was.
                                        setupBottomBar(bottomInfo);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (indexData.getCode() == 911) {//当前没有权益
                                // Without rights, the empty panel is shown. Banner, tabs and bar
                                // keep whatever an earlier load put there.
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            } else if (indexData.getCode() == 401) {
                                AppUtils.checkTokenToLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this, indexData.getMsg());
                            } else {
                                ToastUtils.showToast(indexData.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity1";
                    }
                });
    }


    /**
     * Throws IndexOutOfBoundsException for any index outside the current fragments list, including
     * every index before the first successful load.
     */
    @Override
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public void onRefresh() {
        // Reruns the full index load, which rebuilds the tabs and the bottom bar.
        getData();

    }

    /**
     * Any RefreshEvent posted on the default EventBus between init and onDestroy reloads the
     * index. Delivery is on the main thread, where getData's view updates run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        getData();
    }


    /**
     * Like setDataColorForm, but with a caller-given colour, and text without any # is set
     * unchanged. An invalid colour string makes Color.parseColor throw; the exception is caught
     * and the TextView keeps its old text.
     */
    private void setColoredText(String realString, TextView textView, String color) {
        try {
            if (realString.contains("#")) {
                String substring = realString.replace("#", "");

                SpannableString spannableString = new SpannableString(substring);

                // The non-greedy #.+?# matches each pair of hashes with at least one character
                // between them. A lone # is removed from the shown text but gets no span.
                Pattern compile = Pattern.compile("(#.+?#)");
                Matcher matcher2 = compile.matcher(realString);
                while (matcher2.find()) {
                    String group = matcher2.group(0);
                    // indexOf runs on realString after earlier pairs were replaced by their inner
                    // text, so i is a position in the hash-free text. For example, see
                    // setDataColorForm.
                    int i = realString.indexOf(group);
                    String realVar = group.replaceFirst("#", "").replaceFirst("#", "");
                    realString = realString.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(realVar));
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
                    spannableString.setSpan(span, i, i + realVar.length(), 0);

                }
                textView.setText(spannableString);
            } else {
                textView.setText(realString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将文本中 #...# 包裹的部分去掉井号并标成橙色
     */
    private void setDataColorForm(String realString, TextView textView) {
        // On an exception, the partly stripped realString is shown without colour. A null
        // realString throws at replace, so setText(null) leaves the view empty.
        try {
            String substring = realString.replace("#", "");

            SpannableString spannableString = new SpannableString(substring);

            Pattern compile = Pattern.compile("(#.+?#)");
            Matcher matcher2 = compile.matcher(realString);
            while (matcher2.find()) {
                String group = matcher2.group(0);
                // Example "a#b#c#d#e": spannable text "abcde". The first match "#b#" is at 1,
                // realString becomes "abc#d#e", and the span covers [1,2). "#d#" is then at 3 in
                // the updated string, and the span covers [3,4), which is "d" in "abcde".
                int i = realString.indexOf(group);
                String realVar = group.replaceFirst("#", "").replaceFirst("#", "");
                realString = realString.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(realVar));
                // The colour is a fixed literal, so parseColor here cannot fail.
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F36A0C"));
                spannableString.setSpan(span, i, i + realVar.length(), 0);

            }
            textView.setText(spannableString);
        } catch (Exception e) {
            textView.setText(realString);
            e.printStackTrace();
        }

    }

    /**
     * Built in a field initialiser with the no-argument Handler constructor, so it is bound to the
     * looper of the thread creating the activity. Message 0 shows the floating window only when it
     * exists and bottomInfo is set. onDestroy removes pending messages and nulls this field.
     */
    private Handler floatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    if (FloatWindow.get() != null && bottomInfo != null) {


                        FloatWindow.get().show();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Last bar data passed to setupBottomBar. onResume rebinds from it, and floatHandler shows the
     * floating window only when it is non-null.
     */
    private BottomInfoDTO bottomInfo;

    /**
     * Called from getData and onResume. Each call replaces the bar's click listener and data. A
     * null argument returns before touching the field or the view, keeping the previous bar.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {//去掉状态下的 最上面文字及跳转
                // Navigates only when the top text carries a non-empty route URL.
                if (topBottomTextInfo == null) return;
                if (!TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), NewTopLiveListActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String type7Text, BottomInfoDTO bottomInfo) {
                if (!TextUtils.isEmpty(type7Text)) {
                    AppLinksUtil.getlinkport(type7Text, NewTopLiveListActivity.this);
                }
            }

            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO bottomInfo) {
                // Every purchase action needs the stored login flag; without it the one-login flow
                // starts and nothing else runs.
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this);

                    return;
                }
                // Types 1 and 2 hide the floating window and load purchase options, passing type
                // as purchaseType. Type 3 hides it and loads the course-price list. Any other type
                // follows btn1RouteUrl when that is non-empty.
                if (type == 1 || type == 2) {
                    hideFloatWindow();
                    loadPurchaseInfo(type, false);
                } else if (type == 3) {
                    hideFloatWindow();
                    requestShowGoodsList();
                } else {
                    String btn1RouteUrl = bottomInfo.getBtn1RouteUrl();
                    if (!btn1RouteUrl.isEmpty()) {
                        AppLinksUtil.getlinkport(btn1RouteUrl, NewTopLiveListActivity.this);
                    }
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this);

                    return;
                }
                // Same dispatch as the left button, except that the fallback uses btn2RouteUrl.
                if (type == 1 || type == 2) {
                    hideFloatWindow();
                    loadPurchaseInfo(type, false);
                } else if (type == 3) {
                    hideFloatWindow();
                    requestShowGoodsList();
                } else {
                    String btn2RouteUrl = bottomInfo.getBtn2RouteUrl();
                    if (!btn2RouteUrl.isEmpty()) {
                        AppLinksUtil.getlinkport(btn2RouteUrl, NewTopLiveListActivity.this);
                    }
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO bottomInfo) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this);

                    return;
                }
                // Type 0 follows textRouteUrl. Types 1 and 2 load purchase options without
                // scrolling, type 3 opens the course list, and types 4 and 5 load purchase options
                // with isScroll true. Other types do nothing, and this handler never hides the
                // floating window.
                if (type == 0) {
                    String textRouteUrl = bottomInfo.getTextRouteUrl();
                    if (!textRouteUrl.isEmpty()) {
                        AppLinksUtil.getlinkport(textRouteUrl, NewTopLiveListActivity.this);
                    }
                } else if (type == 1 || type == 2) {
                    loadPurchaseInfo(type, false);
                } else if (type == 3) {
                    requestShowGoodsList();
                } else if (type == 4 || type == 5) {
                    loadPurchaseInfo(type, true);
                }
            }

            @Override
            public void updateFloatWindowY(float y) {
                // Moves the floating window to the bar's new y only while it is showing.
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().updateY(1, y);
                    }
                }
            }
        });
        // The click listener is attached before the data is bound.
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // 更新底部样式
        updateBottomBarStyle(bottomInfo.getType() != 1);
    }

    private void hideFloatWindow() {
        // Used by the bar handlers so the floating window is out of the way before a purchase
        // dialog appears.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    /**
     * 加载购买信息
     */
    private void loadPurchaseInfo(int type, boolean isScroll) {

        // Sends productId, the bar's type as purchaseType, and stageId. isScroll is not sent; it
        // goes straight to PurchaseDialogHelper. Errors are ignored without a message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("purchaseType", type);
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {


                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();

                            Purchaseinfo purchaseinfo = gson.fromJson(response, Purchaseinfo.class);
                            if (purchaseinfo != null) {
                                if (purchaseinfo.getCode() == 200) {
                                    Purchaseinfo.DataBean purchaseinfoData = purchaseinfo.getData();
                                    List<Purchaseinfo.DataBean.SectionListBean> sectionList = purchaseinfoData.getSectionList();
                                    // The dialog opens only when there is a first section and it
                                    // has at least one option. Otherwise a no-courses toast
                                    // appears.
                                    if (sectionList.size() > 0 && sectionList.get(0).getOptionList() != null && sectionList.get(0).getOptionList().size() > 0) {

                                        //购买对话框封装新弹窗
                                        PurchaseDialogHelper.show(NewTopLiveListActivity.this, NewTopLiveListActivity.this.getWindow(), purchaseinfoData, isScroll, null);
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");


                                    }
                                } else if (purchaseinfo.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this, purchaseinfo.getMsg());

                                } else {
                                    ToastUtils.showToast(purchaseinfo.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private void requestShowGoodsList() {
        // Requests the course list through AndroidApi rather than NewAndroidApi, with only
        // productId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .showGoodsList2Buy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {


                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            CourseListBean bean = gson.fromJson(response, CourseListBean.class);
                            CourseListBean.Data data = bean.getData();
                            // Data is checked for null before the code, so every branch below,
                            // including 401, needs a non-null data object.
                            if (data != null) {
                                if (bean.getCode() == 200) {
                                    List<CourseListBean.Data.StageList> stageList = data.getStageList();
                                    // A non-empty stage list opens the course-price dialog with
                                    // the response's note text; an empty list shows the no-courses
                                    // toast.
                                    if (stageList.size() > 0) {
                                        showCoursePriceDialog(stageList, "" + data.getNoteText());
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");

                                    }
                                } else if (bean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this, bean.getMsg());

                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
    }


    private void showCoursePriceDialog(List<CourseListBean.Data.StageList> stageList, String noteString) {

        try {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            // selectableCount is recounted for this list below; chosenCount keeps the value the
            // close, buy or select-all handler last gave it.
            selectableCount = 0;

            View view = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);

            // The dialog is created before its views are read, and it is shown only after all
            // listeners are attached, further below.
            alertDialog = DialogUtils.ShowDialog315(view, this);
            PullToRefreshRecyclerView recyclerview = view.findViewById(R.id.recyclerview);

            selectAllButton = view.findViewById(R.id.tv_quanxuan);
            selectedCountText = view.findViewById(R.id.tv_chosenumb);
            priceText = view.findViewById(R.id.tv_price);

            totalText = view.findViewById(R.id.tv_hejiwenan);
            originalPriceText = view.findViewById(R.id.tv_yuanyoujia);
            buyButton = view.findViewById(R.id.tv_goumai);

            noteText = view.findViewById(R.id.tv_note);
            ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);
            for (int j = 0; j < stageList.size(); j++) {
                if (stageList.get(j).isSelectable()) {
                    selectableCount++;
                }
            }

            //赋值
            if (!TextUtils.isEmpty(noteString)) {
                noteText.setVisibility(View.VISIBLE);
                setDataColorForm(noteString, noteText);
            } else {
                noteText.setVisibility(View.GONE);
            }


            iv_close_dia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-shows the floating window only after dismissing a dialog that was
                    // showing. The counters and chosen flags are cleared whether or not it was
                    // showing.
                    if(!activity.isFinishing()){
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing()) {
                                    FloatWindow.get().show();
                                }
                            }

                        }
                    }
                    selectedCount = 0;
                    chosenCount = 0;
                    for (int i = 0; i < stageList.size(); i++) {
                        stageList.get(i).setChosed(false);
                    }
                }
            });


            CouresePriceAdapter1 adapter = new CouresePriceAdapter1(stageList, LayoutInflater.from(NewTopLiveListActivity.this), NewTopLiveListActivity.this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setLoadMoreEnabled(false);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Example: with selectableCount 3 and two stages chosen, choosing the third
                    // makes chosenCount 3 and turns select-all on. Unchoosing any stage later
                    // turns it off.
                    if (stageList.get(position).isSelectable()) {
                        // 满足条件，可选购
                        if (stageList.get(position).isChosed()) {
                            //现在取反
                            stageList.get(position).setChosed(false);

                            chosenCount--;

                            selectAllButton.setSelected(false);//全选变为非选中状态

                        } else {
                            stageList.get(position).setChosed(true);

                            chosenCount++;
                            if (chosenCount == selectableCount) {


                                selectAllButton.setSelected(true);//全选变为选中状态


                            }
                        }
                        // A count above zero asks for that count's price, and the price views
                        // appear only when a reply with a matching count arrives. At zero the buy
                        // button becomes unclickable and greyed, the price views hide, and the
                        // original note returns.
                        if (chosenCount > 0) {
                            requestDiscount(chosenCount, stageList);

                        } else {
                            buyButton.setClickable(false);
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            selectedCountText.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            totalText.setVisibility(View.GONE);
                            originalPriceText.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(noteString)) {
                                noteText.setVisibility(View.VISIBLE);
                                setDataColorForm(noteString, noteText);
                            } else {
                                noteText.setVisibility(View.GONE);
                            }
                        }
                        // Redraws only the toggled row.
                        adapter.notifyItemChanged(position);


                    } else {
                        //不满足条件
                        ToastUtils.showToast("" + stageList.get(position).getStageMark());
                    }
                }
            });

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppUtils.isFastClick()) {
                        // Builds the ids of the chosen stages in list order, each followed by a
                        // comma. Example: stages 12 and 15 chosen gives "12,15,".
                        if (chosenCount > 0) {

                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < stageList.size(); i++) {
                                if (stageList.get(i).isChosed()) {

                                    stringBuffer.append(stageList.get(i).getStageId() + ",");

                                }
                            }

                            Intent intent1 = new Intent(NewTopLiveListActivity.this, PayOrderActivity.class);
                            intent1.putExtra("goodsIds", stringBuffer.toString());
                            intent1.putExtra("orderType", 1);
                            intent1.putExtra("priceId", 0);

                            intent1.putExtra("productId", productId);

                            // The extra tag=hide is added only when the floating window is showing
                            // at the moment of purchase.
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                intent1.putExtra("tag", "hide");

                            }
                            startActivity(intent1);
                            if (!activity.isFinishing()) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }

                            // After starting the payment screen, the counters and chosen flags are
                            // cleared so this list starts empty again.
                            selectedCount = 0;
                            chosenCount = 0;
                            for (int i = 0; i < stageList.size(); i++) {
                                stageList.get(i).setChosed(false);
                            }
                        } else {
                            ToastUtils.showToast("请选择课程");

                        }
                    }
                }
            });

            selectAllButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // When off: select-all turns on, chosenCount is recounted from the selectable
                    // stages, the discount is requested for that many, and the whole list is
                    // redrawn. When on: every flag and counter is cleared and the price area
                    // returns to the no-selection state, as in the item handler at zero.
                    if (!selectAllButton.isSelected()) {
                        // 当前未选中，执行全选

                        selectAllButton.setSelected(true);
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            if (stageList.get(i).isSelectable()) {
                                stageList.get(i).setChosed(true);
                                chosenCount++;
                            }
                        }

                        requestDiscount(chosenCount, stageList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(noteString)) {
                            noteText.setVisibility(View.VISIBLE);
                            setDataColorForm(noteString, noteText);
                        } else {
                            noteText.setVisibility(View.GONE);
                        }
                        //利用选中和非选中状态切换去进行选中状态时候的逻辑
                        buyButton.setClickable(false);
                        buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        selectedCountText.setVisibility(View.GONE);
                        priceText.setVisibility(View.GONE);
                        totalText.setVisibility(View.GONE);
                        originalPriceText.setVisibility(View.GONE);
                        selectAllButton.setSelected(false);
                        chosenCount = 0;
                        selectedCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            stageList.get(i).setChosed(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            alertDialog.show();

            // Window settings are applied after show(): bottom gravity, no decor padding, full
            // width and a fixed height of 600 dp.
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // 去除间距
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = ScreenUtil.dp2Px(600, this);
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Asks the server for the price of count stages of this product. Only the number of stages is
     * sent, not which stages; the reply fills the dialog views held in fields.
     */
    private void requestDiscount(int count, List<CourseListBean.Data.StageList> stageList) {

        HashMap<String, Object> map = new HashMap<>();

        map.put("selectedCount", count);
        map.put("productId", productId);


        RxHttpUtils.createApi(AndroidApi.class)
                .showDiscount2Buy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity1";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On error, the same no-network check as getData runs against indexData.
                        ToastUtils.showToast(errorMsg);
                        try {
                            if (indexData == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();

                            DiscountBean bean = gson.fromJson(response, DiscountBean.class);
                            if (bean.getCode() == 200) {
                                // Drops a reply whose count no longer equals chosenCount. Example:
                                // the user chooses a second stage before the reply for one
                                // arrives; the reply for count 1 is ignored, and the view waits
                                // for the reply for count 2.
                                if (count != chosenCount) {
                                    return;
                                }
                                DiscountBean.Data data = bean.getData();

                                selectedCountText.setVisibility(View.VISIBLE);
                                priceText.setVisibility(View.VISIBLE);
                                totalText.setVisibility(View.VISIBLE);
                                String selectedTxt = "已选" + count + "个";
                                selectedCountText.setText(selectedTxt);
                                // The current price gets its #...# parts coloured. The struck
                                // original price shows only when a discount applies. The note is
                                // replaced only when the reply carries one; otherwise the previous
                                // note stays.
                                setDataColorForm(data.getCurrentTotalPriceStr(), priceText);
                                if (data.isUseDiscount()) {
                                    originalPriceText.setVisibility(View.VISIBLE);
                                } else {
                                    originalPriceText.setVisibility(View.GONE);
                                }


                                String noteText = data.getNoteText();
                                if (!TextUtils.isEmpty(data.getNoteText())) {
                                    NewTopLiveListActivity.this.noteText.setVisibility(View.VISIBLE);
                                    setDataColorForm(data.getNoteText(), NewTopLiveListActivity.this.noteText);


                                }
                                originalPriceText.setText("" + data.getSourceTotalPriceStr());
                                // Enables the buy button only after a matching price reply, so it
                                // cannot be tapped with a price for a stale count.
                                buyButton.setClickable(true);
                                buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (bean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(NewTopLiveListActivity.this, NewTopLiveListActivity.this, bean.getMsg());
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void requestEarnPoints(int questionId, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        // questionId is sent as goodsId; shareUrl passes 0.
        map.put("goodsId", questionId);
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        // This tag differs from the one cancelled in onDestroy, so this request is
                        // not cancelled there.
                        return "取消网络请求MainPlayerActivity";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            EranPointBean pointBean = gson.fromJson(response, EranPointBean.class);
                            // Only code 200 with data stores the message, which onResume then
                            // shows. Other codes and errors leave markMessage unchanged and show
                            // nothing.
                            if (pointBean.getCode() == 200 && pointBean.getData() != null) {
                                EranPointBean.DataBean pointData = pointBean.getData();
                                markMessage = pointData.getMark();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void updateBottomBarStyle(boolean isShareScene) {
    }


}
