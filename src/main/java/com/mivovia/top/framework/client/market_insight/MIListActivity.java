/*
 * Shows one product's list of topic packages. The screen has a banner, a notice line, two tabs for
 * all packages and owned packages, a timed latest-learning strip and a bottom purchase bar.
 * getLayoutId stores the intent extras. intData calls getData, and each successful reply rebuilds
 * the banner, the tabs and their fragments, and the bottom bar. Bottom-bar taps go through
 * handlePurchaseAction to a purchase-info dialog, the multi-select course price dialog, or a route
 * link. Sharing runs requestShareInfo, then goshare, then shareUrl, and any points message waits
 * in pendingToast until onResume. productId, bottomInfo, the selection counters and the popup
 * fields are shared across these steps.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.mivovia.top.framework.client.bean.TopLiveListBean;
import com.mivovia.top.framework.client.bean.TopLiveShareBean;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.systempackage.SysCoureseAdapter;
import com.mivovia.top.framework.client.toplivepackage.CouresePriceAdapter1;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.PurchaseType6Helper;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MIListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener
{

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    /**
     * Sign-agreement values are copied here only when the server's signAlert has showAlert set.
     * showSignAgreementDialog and its click handlers read them later, so these stay null until
     * such a reply arrives.
     */
    private Boolean agreeIdCard;
    private String agreePdfUrl;
    private String agreeTitle = "";
    /**
     * The share fields are filled by requestShareInfo just before goshare opens the popup.
     * shareUrl reads them when a platform is tapped, so they always hold the most recent share
     * reply.
     */
    private String shareLink;
    private String shareTitle;
    private String shareContent;
    private String shareLogo;

    /**
     * Rebound to a view in the newest course price dialog each time showCoursePriceDialog runs.
     * loadDiscountPrice writes to whichever dialog was built last.
     */
    private DrawLineTextView originalPriceView;

    private int currentProductId;
    /**
     * Holds the two pages, all packages and owned packages, rebuilt on each successful getData.
     * The same list object is handed to MyPagerAdapter and read by getFragment, so both see the
     * pages built by the latest load.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * pageTitles feeds the pager adapter's getPageTitle. tabTitles holds the same strings and
     * drives the custom tab views, so the two lists must stay the same length and order.
     */
    private ArrayList<String> pageTitles = new ArrayList<String>();
    List<String> tabTitles = new ArrayList<String>();
    /**
     * Starts from the productId intent extra, defaulting to 0. getData then replaces it with the
     * server's productId, and every later request (share, purchase info, discount, points) sends
     * the replaced value.
     */
    private int productId = 0;//产品ID
    /**
     * Read only from the intent and sent as tabId in getData. The page that actually opens comes
     * from currentTabId in the reply.
     */
    private int tabId = 0;
    /**
     * Page index chosen by the server and passed to viewpager.setCurrentItem. Index 0 is the
     * all-packages page and 1 the owned-packages page, matching the order fragments are added.
     */
    private int currentTabId = 0;
    SysCoureseAdapter courseAdapter;
    /**
     * Sent as stageId in showPurchaseInfo. It starts at 0 and keeps that value unless something
     * assigns it.
     */
    private int stageId = 0;// 阶段章节课程ID

    /**
     * Last parsed index reply, null until the first reply parses. Error handlers check it, so the
     * no-network layout replaces the screen only when nothing has loaded yet.
     */
    private TopLiveListBean topLiveBean;
    private TopLiveListBean.Data topLiveData;
    /**
     * Image URLs for the banner, cleared and refilled in bannerList order on every successful
     * load. Banner click positions therefore index the same bannerList.
     */
    ArrayList<String> bannerImages = new ArrayList<String>();
    private String giveRouteUrl;

    @BindView(R.id.rl_gongao)
    LinearLayout rlGongao;
    @BindView(R.id.tv_ggao)
    TextView tvGgao;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.con_last_stu)
    ConstraintLayout con_last_stu;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.lin_last_stu)
    LinearLayout lin_last_stu;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.tv_start_stu)
    TextView tv_start_stu;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.tv_close2)
    ImageView tv_close2;
    @BindView(R.id.lin_no_login)
    LinearLayout lin_no_login;
    @BindView(R.id.lin_logon_bg)
    LinearLayout lin_logon_bg;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    /**
     * safeHandler is created in init and cleared in onDestroy. delayHandler is recreated for each
     * latest-learning strip so its auto-hide timer can be cancelled; onDestroy removes both
     * handlers' pending work.
     */
    private SafeHandler safeHandler;
    private Handler delayHandler;

    /**
     * The last non-null bottom info passed to initBottomPurchaseBar. SafeHandler re-applies it
     * after a resume, and while it is null that re-apply does nothing.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    private int givePurchaseType;

    private int returnActivity = 0;
    /**
     * Message from a points-for-share reply. onResume shows it once and then sets it to the empty
     * string, so each message appears at most once.
     */
    private String pendingToast;

    private TopLiveListBean.Data.SignAlert signAlert;
    private Integer alertType1;
    private Integer signStatus;
    private String signRejectText;
    private Integer alertProductId1;
    private String signAlertText;
    /**
     * The course price dialog, also dismissed in onDestroy. alertDialog1 is checked there the same
     * way.
     */
    public Dialog alertDialog;
    /**
     * These dialog views are found again in every new course price dialog. The item, buy and
     * select-all handlers and loadDiscountPrice all update them.
     */
    private TextView selectedCountView, totalPriceView, buyButton, noteView, totalLabelView;
    private RadioButton selectAllButton;


    /**
     * Asks the server to award points for a share; shareUrl calls it with goodsId 0. Failures are
     * ignored. On a 200 reply with data, the mark text goes to pendingToast rather than to a
     * toast, and onResume shows it once the activity is back in front.
     */
    private void earnPointsForShare(int goodsId, int productId) {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("goodsId", goodsId);
        maps.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(maps)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // Any parse problem or missing field is caught below, which leaves
                            // pendingToast unchanged.
                            EranPointBean eranPointBean = new Gson().fromJson(response, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                EranPointBean.DataBean data = eranPointBean.getData();
                                if (data != null) {
                                    String mark = data.getMark();
                                    pendingToast = mark;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }



    /**
     * Fetches the stages that can be bought separately for productId. When at least one exists, it
     * opens the multi-select course price dialog with them. Code 401 goes through the login check;
     * other codes show the server message.
     */
    private void showGoodsPurchaseList() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .showGoodsList2Buy(maps)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            CourseListBean courseListBean = new Gson().fromJson(response, CourseListBean.class);
                            CourseListBean.Data data = courseListBean.getData();
                            if (courseListBean.getCode() == 200) {
                                if (data != null) {
                                    List<CourseListBean.Data.StageList> stageList = data.getStageList();
                                    // An empty stage list shows a toast instead of an empty
                                    // dialog. A null stage list throws here and is caught below.
                                    if (stageList.size() > 0) {
                                        String noteText = data.getNoteText();
                                        // Appending an empty string turns the note into a String
                                        // before it is passed on. showCoursePriceDialog shows the
                                        // note block only when that text is non-empty.
                                        showCoursePriceDialog(stageList, noteText + "");
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                }
                            } else if (courseListBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MIListActivity.this, MIListActivity.this, courseListBean.getMsg());
                            } else {
                                ToastUtils.showToast(courseListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the index data for tabId and productId and rebuilds the whole screen from it. The
     * reload button, the refresh event and intData call it. Code 200 fills the views, 911 shows
     * the empty layout, 401 goes to the login check, and other codes show the message. The nested
     * try blocks let a failure in one section (banner, agreement, tabs, strip) skip only the rest
     * of that section.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabId", tabId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getInstituteProductStageIndex(params)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                            // A failed reload after earlier success keeps the old content on
                            // screen; only a first load that fails shows the no-network layout.
                            if (topLiveBean == null) {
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
                            // Assigned before the code is checked, so any reply that parses, even
                            // a non-200 one, stops later errors from switching to the no-network
                            // layout.
                            topLiveBean = gson.fromJson(response, TopLiveListBean.class);
                            try {
                                if (topLiveBean.getCode() == 200) {
                                    llNowifi.setVisibility(View.GONE);
                                    llNothing.setVisibility(View.GONE);
                                    topLiveData = topLiveBean.getData();
                                    if (topLiveData != null) {
                                        tvBarTitle.setText("" + topLiveData.getProductName());
                                        // The product id from the reply overwrites the intent
                                        // value. Every request made after this point uses the
                                        // server's id.
                                        productId = topLiveData.getProductId();
                                        currentTabId = topLiveData.getCurrentTabId();
                                        final List<TopLiveListBean.Data.BannerList> bannerList = topLiveData.getBannerList();
                                        // Clearing first prevents duplicate images when the same
                                        // activity reloads, for example after a refresh event.
                                        bannerImages.clear();
                                        for (int j = 0; j < bannerList.size(); j++) {
                                            String bannerImgUrl = bannerList.get(j).getBannerImgUrl();
                                            bannerImages.add(bannerImgUrl);
                                        }

                                        //获取公告
                                        String alertText = topLiveData.getAlertText();
                                        if (!TextUtils.isEmpty(alertText)) {
                                            rlGongao.setVisibility(View.VISIBLE);
                                            tvGgao.setVisibility(View.VISIBLE);
                                            tvGgao.setText("" + topLiveData.getAlertText());
                                        } else {
                                            rlGongao.setVisibility(View.GONE);
                                            tvGgao.setVisibility(View.GONE);
                                        }
                                        // The click handler reads the topLiveData field when
                                        // tapped, so it follows the alert link from the latest
                                        // load. isFastClick filters repeated taps.
                                        tvGgao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (AppUtils.isFastClick()) {
                                                    String alertLink = topLiveData.getAlertLink();
                                                    AppLinksUtil.getlinkport(alertLink, activity);
                                                }
                                            }
                                        });
                                        //banner 轮播图
                                        try {
                                            // Sizes the banner to the screen width minus 30dp,
                                            // with a 690:230 aspect ratio. For example, a 1080px
                                            // screen at density 3 gives width 1080 − 90 = 990 and
                                            // height 990 × 230 / 690 = 330.
                                            final ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                            int screenWidth = ScreenUtil.getScreenWidth(activity);
                                            layoutParams.width = screenWidth - ScreenUtil.dp2Px(30, activity);
                                            layoutParams.height = layoutParams.width * 230 / 690;
                                            banner.setLayoutParams(layoutParams);

                                            //设置banner样式（显示指示器）
                                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                            //设置图片加载器（Glide）
                                            banner.setImageLoader(new GlideImageLoader());
                                            //设置图片网址和集合
                                            banner.setImages(bannerImages);
                                            //设置轮播的动画效果
                                            banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                            //设置是否自动轮播
                                            banner.isAutoPlay(true);
                                            //设置轮播间隔时间
                                            banner.setDelayTime(5000);
                                            //设置指示器的位置，居中
                                            banner.setIndicatorGravity(BannerConfig.CENTER);
                                            banner.start();
                                            // The listener captures this load's bannerList. A tap
                                            // at position p logs an analytics event through
                                            // MobclickAgent and opens that banner's route URL.
                                            banner.setOnBannerListener(new OnBannerListener() {
                                                @Override
                                                public void OnBannerClick(int position) {
                                                    if (AppUtils.isFastClick()) {
                                                        Map<String, Object> objectMap = new HashMap<>();
                                                        objectMap.put("ChName", "Banner轮播");
                                                        MobclickAgent.onEventObject(MIListActivity.this, "Xuanke_Banner", objectMap);
                                                        String bannerImgRouteUrl = bannerList.get(position).getBannerImgRouteUrl();
                                                        AppLinksUtil.getlinkport(bannerImgRouteUrl, activity);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            //签署协议
                                            signAlert = topLiveData.getSignAlert();
                                            if (signAlert != null) {
                                                boolean showAlert = signAlert.isShowAlert();
                                                if (showAlert) {
                                                    agreeTitle = signAlert.getAgreeTitle();
                                                    agreePdfUrl = signAlert.getAgreePdfUrl();
                                                    alertType1 = signAlert.getAlertType();
                                                    agreeIdCard = signAlert.isAgreeIdCard();
                                                    signRejectText = signAlert.getSignRejectText();
                                                    signStatus = signAlert.getSignStatus();
                                                    alertProductId1 = signAlert.getProductId();
                                                    signAlertText = signAlert.getAlertText();
                                                    //签署协议窗口
                                                    showSignAgreementDialog(signStatus);
                                                }
                                            }

                                            // Splits the goods into the full list and the subset
                                            // where hasRights is true. For example, 5 goods of
                                            // which 2 have rights give tab titles with counts 5
                                            // and 2.
                                            goodsList = topLiveData.getGoodsList();
                                            ArrayList<TopLiveListBean.Data.GoodsList> packageAllList = new ArrayList<>();
                                            ArrayList<TopLiveListBean.Data.GoodsList> packageMyList = new ArrayList<>();

                                            packageMyList.clear();
                                            for (int i = 0; i < goodsList.size(); i++) {
                                                boolean hasRights = goodsList.get(i).isHasRights();
                                                if (hasRights) {
                                                    packageMyList.add(goodsList.get(i));
                                                }
                                            }

                                            packageAllList.clear();
                                            packageAllList.addAll(goodsList);
                                            // Lists are cleared only here, just before the pages
                                            // are rebuilt, so a failed reload keeps the previous
                                            // pages and the attached adapter's lists.
                                            fragments.clear();
                                            pageTitles.clear();
                                            tabTitles.clear();
                                            // Titles embed the list sizes, for example "全部专题(5)"
                                            // and "我的专题(2)". Index 0 must stay the full list so it
                                            // lines up with fragment1.
                                            pageTitles.add(0, "全部专题(" + packageAllList.size() + ")");
                                            tabTitles.add(0, "全部专题(" + packageAllList.size() + ")");
                                            pageTitles.add(1, "我的专题(" + packageMyList.size() + ")");
                                            tabTitles.add(1, "我的专题(" + packageMyList.size() + ")");

                                            MIListFragment fragment1 = new MIListFragment();
                                            Bundle args = new Bundle();
                                            // Each fragment gets its list through arguments as a
                                            // Serializable, so the goods list class must be
                                            // Serializable for the Bundle to accept it.
                                            args.putSerializable("list", packageAllList);
                                            fragment1.setArguments(args);
                                            fragments.add(fragment1);

                                            MIListFragment fragment2 = new MIListFragment();
                                            Bundle args1 = new Bundle();
                                            args1.putSerializable("list", packageMyList);
                                            fragment2.setArguments(args1);
                                            fragments.add(fragment2);
                                            // A new adapter is set on every load so the pager
                                            // drops its old pages. setupWithViewPager then
                                            // recreates the tabs from the adapter's titles, which
                                            // is why custom views are attached right after.
                                            viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles));
                                            //将Viewpager绑定到TableLayout上
                                            tabLayout.setupWithViewPager(viewpager);
                                            // Replaces each tab's default view with the
                                            // top_tab_layout view. Only tab 0 starts bold and
                                            // blue, matching the style onTabSelected applies; the
                                            // other tabs keep the layout's own style until
                                            // selected.
                                            for (int h = 0; h < tabTitles.size(); h++) {
                                                TabLayout.Tab itemAt = tabLayout.getTabAt(h);
                                                if (null != itemAt) {
                                                    View inflate = LayoutInflater.from(MIListActivity.this).inflate(R.layout.top_tab_layout, null);
                                                    TextView title = inflate.findViewById(R.id.tv_title);
                                                    title.setTextSize(16);
                                                    title.setText(tabTitles.get(h));
                                                    if (h == 0) {
                                                        TextView title1 = inflate.findViewById(R.id.tv_title);
                                                        //设置字体加粗
                                                        title1.setTypeface(null, Typeface.BOLD);
                                                        title1.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                    }
                                                    itemAt.setCustomView(inflate);
                                                }
                                            }

                                            // Moving to the server's tab fires the tab listeners,
                                            // which restyle the selected and unselected custom
                                            // views.
                                            viewpager.setCurrentItem(currentTabId);
                                            // A null bottom info leaves the bar as it was, since
                                            // initBottomPurchaseBar returns at once.
                                            initBottomPurchaseBar(topLiveData.getBottomInfo());
                                            // Layout type 14 shows the latest-learning strip and
                                            // type 15 the login prompt, each only when showInfo is
                                            // true. Any other combination leaves both views as
                                            // they were. A null latestLearning throws here and
                                            // skips the rest of this block.
                                            TopLiveListBean.Data.LatestLearning latestLearning = topLiveData.getLatestLearning();
                                            if (latestLearning.getLayoutType() == 14 && latestLearning.isShowInfo()) {
                                                lin_last_stu.setVisibility(View.VISIBLE);
                                                lin_no_login.setVisibility(View.GONE);
                                                // The server duration is in seconds; for example 5
                                                // gives 5000 ms before both views are hidden.
                                                long durationTime = latestLearning.getDurationTime() * 1000L;
                                                // Cancels the previous load's auto-hide so an older,
                                                // shorter timer cannot hide the newly shown strip
                                                // early.
                                                if (delayHandler != null) {
                                                    delayHandler.removeCallbacksAndMessages(null);
                                                }
                                                delayHandler = new Handler(Looper.getMainLooper());
                                                delayHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (lin_no_login != null) {
                                                            lin_no_login.setVisibility(View.GONE);
                                                            lin_last_stu.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }, durationTime);

                                                if (latestLearning.isCloseable()) {
                                                    tv_close.setVisibility(View.VISIBLE);
                                                } else {
                                                    tv_close.setVisibility(View.GONE);
                                                }
                                                Glide.with(MIListActivity.this)
                                                        .load(latestLearning.getLogoUrl())
                                                        .transform(
                                                                new CenterCrop(),
                                                                new GlideRoundTransform(MIListActivity.this)
                                                        )
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)//硬盘缓存策略（all:缓存源资源，和转换后的资源）
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.mipmap.kt)
                                                                .error(R.mipmap.kt)
                                                                .skipMemoryCache(true))
                                                        .into(iv_img);
                                                tv_last.setText(latestLearning.getTitle());
                                                // Color.parseColor throws on a malformed color. The
                                                // catch below then skips the rest of the strip
                                                // setup, including the click handlers.
                                                tv_last.setTextColor(Color.parseColor(latestLearning.getTitleColor()));
                                                String backgroundColor = latestLearning.getBackgroundColor();
                                                if (!TextUtils.isEmpty(backgroundColor)) {
                                                    if (backgroundColor.contains("#")) {
                                                        // Adds a fixed alpha byte to an RGB color. For
                                                        // example "#1A2B3C" becomes "#CC1A2B3C", where CC is
                                                        // 204 out of 255, about 80% opaque. A value without
                                                        // '#' leaves the background unchanged.
                                                        String replace = backgroundColor.replace("#", "");
                                                        backgroundColor = "#CC" + replace;
                                                        con_last_stu.setBackgroundColor(Color.parseColor(backgroundColor));
                                                    }
                                                }
                                                tv_last_content.setText(latestLearning.getSubTitle());
                                                tv_last_content.setTextColor(Color.parseColor(latestLearning.getSubTitleColor()));
                                                tv_start_stu.setText(latestLearning.getShowMoreText());
                                                tv_start_stu.setTextColor(Color.parseColor(latestLearning.getShowMoreColor()));
                                                // The button's background must be a
                                                // GradientDrawable, a shape drawable, for this cast
                                                // to work. Its fill color is then set from the
                                                // server value.
                                                GradientDrawable myGrad = (GradientDrawable) tv_start_stu.getBackground();
                                                myGrad.setColor(Color.parseColor(latestLearning.getShowMoreBgColor()));
                                                tv_start_stu.setBackground(myGrad);
                                                tv_start_stu.setOnClickListener(view -> {
                                                    String showMoreRouteUrl = latestLearning.getShowMoreRouteUrl();
                                                    AppLinksUtil.getlinkport(showMoreRouteUrl, MIListActivity.this);
                                                });
                                                // Closing the strip hides only the strip. The
                                                // auto-hide runnable still runs later and hides both
                                                // views.
                                                tv_close.setOnClickListener(view -> {
                                                    lin_last_stu.setVisibility(View.GONE);
                                                });

                                            } else if (latestLearning.getLayoutType() == 15 && latestLearning.isShowInfo()) {
                                                lin_last_stu.setVisibility(View.GONE);
                                                lin_no_login.setVisibility(View.VISIBLE);
                                                if (latestLearning.isCloseable()) {
                                                    tv_close2.setVisibility(View.VISIBLE);
                                                } else {
                                                    tv_close2.setVisibility(View.GONE);
                                                }
                                                long durationTime = latestLearning.getDurationTime() * 1000L;
                                                if (delayHandler != null) {
                                                    delayHandler.removeCallbacksAndMessages(null);
                                                }
                                                delayHandler = new Handler(Looper.getMainLooper());
                                                delayHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (lin_no_login != null) {
                                                            lin_no_login.setVisibility(View.GONE);
                                                        }
                                                        if (lin_last_stu != null) {
                                                            lin_last_stu.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }, durationTime);
                                                tv_des.setText(latestLearning.getTitle());
                                                tv_des.setTextColor(Color.parseColor(latestLearning.getTitleColor()));
                                                String backgroundColor = latestLearning.getBackgroundColor();
                                                if (!TextUtils.isEmpty(backgroundColor)) {
                                                    if (backgroundColor.contains("#")) {
                                                        String replace = backgroundColor.replace("#", "");
                                                        backgroundColor = "#CC" + replace;
                                                        lin_logon_bg.setBackgroundColor(Color.parseColor(backgroundColor));
                                                    }
                                                }
                                                tv_login.setText(latestLearning.getShowMoreText());
                                                tv_login.setTextColor(Color.parseColor(latestLearning.getShowMoreColor()));
                                                GradientDrawable myGrad = (GradientDrawable) tv_login.getBackground();
                                                myGrad.setColor(Color.parseColor(latestLearning.getShowMoreBgColor()));
                                                tv_login.setBackground(myGrad);

                                                // Tapping the prompt starts the login flow and does
                                                // not follow the route URL.
                                                tv_login.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        String showMoreRouteUrl = latestLearning.getShowMoreRouteUrl();
                                                        AppUtils.goToOneLogin(MIListActivity.this, MIListActivity.this);
                                                    }
                                                });
                                                tv_close2.setOnClickListener(view -> {
                                                    lin_last_stu.setVisibility(View.GONE);
                                                    lin_no_login.setVisibility(View.GONE);
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (topLiveBean.getCode() == 911) {

                                    llNowifi.setVisibility(View.GONE);
                                    llNothing.setVisibility(View.VISIBLE);
                                } else if (topLiveBean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(MIListActivity.this, MIListActivity.this, topLiveBean.getMsg());
                                } else {
                                    ToastUtils.showToast(topLiveBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MIListActivity";
                    }
                });
    }

    /**
     * Builds a fresh bottom popup with QQ, WeChat, Moments and cancel buttons. The floating window
     * is hidden first so it does not cover the popup. requestShareInfo calls this only after the
     * share link, title and logo are all non-empty.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView fastTv = popupView.findViewById(R.id.tv_qq);
        TextView firstTv = popupView.findViewById(R.id.tv_wx);
        TextView middleTv = popupView.findViewById(R.id.tv_pyq);
        TextView endTv = popupView.findViewById(R.id.tv_quxiao);
        // Each share button dismisses the popup when the activity is still running, then starts
        // the share. The popup's dismiss listener restores full window alpha.
        fastTv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!activity.isFinishing()) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        shareUrl(SHARE_MEDIA.QQ);
                    }
                });
        firstTv.setOnClickListener(new View.OnClickListener() {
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
        middleTv.setOnClickListener(new View.OnClickListener() {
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
        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isFinishing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // initPopupWindow must run before the popup is shown and before backgroundAlpha.
        // backgroundAlpha attaches the dismiss listener to popupWindow, which would be the
        // previous popup, or null on first use, if this step were skipped.
        initPopupWindow();
        //显示弹窗
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Requests purchase options for productId, purchaseType and stageId and opens
     * PurchaseDialogHelper with them. The dialog opens only when the first section has at least
     * one option; otherwise a no-course toast shows. Network errors are silent.
     */
    private void showPurchaseInfo(int purchaseType, boolean showForwardButton) {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("productId", productId);
        maps.put("purchaseType", purchaseType);
        maps.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(maps)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Purchaseinfo purchaseinfo = new Gson().fromJson(response, Purchaseinfo.class);
                            if (purchaseinfo != null) {
                                if (purchaseinfo.getCode() == 200) {
                                    Purchaseinfo.DataBean data = purchaseinfo.getData();
                                    List<Purchaseinfo.DataBean.SectionListBean> sectionList = data.getSectionList();
                                    // Only the first section is checked. A reply with sections
                                    // whose first one has no options shows the no-course toast.
                                    if (sectionList.size() > 0 && sectionList.get(0).getOptionList() != null && sectionList.get(0).getOptionList().size() > 0) {
                                        PurchaseDialogHelper.show(MIListActivity.this, getWindow(), data, showForwardButton, null);
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (purchaseinfo.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(MIListActivity.this, MIListActivity.this, purchaseinfo.getMsg());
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

    /**
     * 底部按钮统一跳转处理
     *
     * @param purchaseType 购买类型
     * @param routeUrl     购买路由
     */
    private void handlePurchaseAction(int purchaseType, String routeUrl) {
        // Chooses the purchase flow from the server's purchase type. Types 1 and 2 open purchase
        // info without the forward button, type 3 opens the stage multi-select, types 4 and 5 open
        // purchase info with the forward button, and type 6 goes to PurchaseType6Helper. Any other
        // value opens the route URL if it has one. Types 1 to 5 hide the floating window first.
        switch (purchaseType) {
            case 1:
            case 2:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                showPurchaseInfo(purchaseType, false);
                break;
            case 3:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                showGoodsPurchaseList();
                break;
            case 4:
            case 5:
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
                showPurchaseInfo(purchaseType, true);
                break;
            // Type 6 leaves the floating window as it is and hands the route URL to the helper.
            case 6:
                PurchaseType6Helper.handle(routeUrl, this);
                break;
            default:
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, this);
                }
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so pending messages do not keep a destroyed
     * activity in memory. Message 0, sent by onResume, shows the floating window again and
     * re-applies the stored bottom info.
     */
    private static class SafeHandler extends Handler {
        private final WeakReference<MIListActivity> activityRef;

        SafeHandler(MIListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MIListActivity activity = activityRef.get();
            // Messages arriving after the activity is gone or finishing are dropped.
            if (activity == null || activity.isFinishing()) return;
            if (msg.what == 0) {
                try {
                    // Nothing happens until a load has stored bottom info. This keeps the floating
                    // window hidden before the bar exists.
                    if (FloatWindow.get() != null && activity.bottomInfo != null) {
                        FloatWindow.get().show();
                        activity.initBottomPurchaseBar(activity.bottomInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private PopupWindow popupWindow;

    /**
     * Creates a full-width, content-height popup around popupView. Focusable lets it take touches
     * and the back key. 0xb0000000 is black with alpha 0xB0 (176 of 255), and setting a background
     * drawable lets outside touches dismiss the popup.
     */
    private void initPopupWindow() {
        //构造PopupWindow，参数（视图，宽，高）
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);//设置焦点获取
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);//设置动画风格
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 获取分享内容
     */
    private void requestShareInfo() {
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryTopLiveShareInfo(maps)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            TopLiveShareBean topLiveShareBean = new Gson().fromJson(response, TopLiveShareBean.class);
                            if (topLiveShareBean != null) {
                                if (topLiveShareBean.getCode() == 200) {
                                    TopLiveShareBean.Data data = topLiveShareBean.getData();
                                    // A 200 reply with null data throws here and is caught below,
                                    // so no popup opens.
                                    shareContent = data.getShareContentV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLink = data.getShareLinkV3();
                                    shareLogo = data.getShareLogoV3();
                                    if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLogo)) {
                                        goshare();
                                    } else {
                                        ToastUtils.showShort("暂不能分享");
                                    }
                                } else if (topLiveShareBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.checkTokenToLogin(MIListActivity.this, MIListActivity.this, topLiveShareBean.getMsg());
                                } else {
                                    ToastUtils.showToast(topLiveShareBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Only share failures give feedback, a toast with the error message. Start, success and cancel
     * do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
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
            ToastUtils.showToast("" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Inflated again in every goshare call. initPopupWindow wraps the current instance.
     */
    private View popupView;

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Reads the productId, tabId and returnActivity extras, each defaulting to 0, before returning
     * the layout. getData later sends productId and tabId.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        tabId = getIntent().getIntExtra("tabId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_mi_packagelist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        safeHandler = new SafeHandler(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get blue, bold text and unselected tabs get the text111 color with
                // normal weight. Tabs without a custom view throw inside the try and are left
                // unstyled.
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView tvTitle1 = customView.findViewById(R.id.tv_title);
                        tvTitle1.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        TextView tvTitle = customView.findViewById(R.id.tv_title);
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView tvTitle1 = customView.findViewById(R.id.tv_title);
                        tvTitle1.setTextColor(getResources().getColor(R.color.text111));
                        TextView tvTitle = customView.findViewById(R.id.tv_title);
                        tvTitle.setTypeface(Typeface.DEFAULT);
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

    /**
     * Starts the first load and makes sure the collapsing header opens fully expanded.
     */
    @Override
    public void intData() {
        getData();
        appbar.setExpanded(true);
    }

    /**
     * Removes pending handler work so the resume message and the auto-hide runnable cannot touch
     * views after destroy. It also dismisses any open course dialogs and unregisters from
     * EventBus, mirroring init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (safeHandler != null) {
            safeHandler.removeCallbacksAndMessages(null);
            safeHandler = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        try {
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows a pending points message once, then schedules message 0 one second later on every
     * resume. That message re-shows the floating window and refreshes the bottom bar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            boolean notEmpty = pendingToast != null && !TextUtils.isEmpty(pendingToast);
            if (notEmpty) {
                ToastUtils.showToast(pendingToast);
                pendingToast = "";
            }
            if (safeHandler != null) {
                safeHandler.sendEmptyMessageDelayed(0, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes header and error-page clicks. Back finishes; share requires the saved login flag and
     * otherwise starts login; search opens SearchHomeActivity; reload repeats getData; the
     * troubleshooting link opens WifiStateActivity.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.iv_search, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fx:
                // isFastClick guards the share request so rapid taps do not start several share
                // requests and popups.
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        requestShareInfo();
                    } else {
                        AppUtils.goToOneLogin(MIListActivity.this, activity);
                    }
                }
                break;
            case R.id.iv_search:
                Intent intent = new Intent(MIListActivity.this, SearchHomeActivity.class);
                intent.putExtra("keyType", 2);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(MIListActivity.this, WifiStateActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Refresh messages 13 and 0 reload the whole page; other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 13 || event.getMessage() == 0) {
            getData();
        }
    }

    /**
     * @descrption 分享链接
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        try {
            earnPointsForShare(0, productId);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(this, R.drawable.top1));  //缩略图
            UMImage image = new UMImage(this, shareLogo);//网络图片
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(this).withMedia(web).setPlatform(shareMedia).setCallback(shareListener).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    private void onBottomBarReady(boolean isInited) {
    }

    /**
     * Stores the bottom info, shows the bar and wires its callbacks, then passes the data to the
     * bar. The listener is set before setBottomInfo. A null argument returns early and leaves the
     * previous bar state and stored bottomInfo.
     */
    private void initBottomPurchaseBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;
        topBottomTextInfo = bottomInfo.getTopBottomTextInfo();
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int purchaseType, BottomInfoDTO bottom) {
                // The button handlers need the saved login flag; without it they start login and
                // skip the purchase flow.
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIListActivity.this, MIListActivity.this);
                    return;
                }
                handlePurchaseAction(purchaseType, bottom.getBtn1RouteUrl());
            }

            @Override
            public void onRightButtonClick(int purchaseType, BottomInfoDTO bottom) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIListActivity.this, MIListActivity.this);
                    return;
                }
                handlePurchaseAction(purchaseType, bottom.getBtn2RouteUrl());
            }

            @Override
            public void onTextClick(int purchaseType, BottomInfoDTO bottom) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(MIListActivity.this, MIListActivity.this);
                    return;
                }
                handlePurchaseAction(purchaseType, bottom.getTextRouteUrl());
            }

            // This text link opens its route without the login check the buttons use. Empty routes
            // are ignored.
            @Override
            public void onType7TextClick(String textRouteUrl, BottomInfoDTO bottom) {
                if (!TextUtils.isEmpty(textRouteUrl)) {
                    AppLinksUtil.getlinkport(textRouteUrl, MIListActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topInfo) {
                if (topInfo == null || TextUtils.isEmpty(topInfo.getRouteUrl())) {
                    return;
                }
                AppLinksUtil.getlinkport(topInfo.getRouteUrl(), MIListActivity.this);
            }

            // Keeps the floating window at the Y position the bar reports, and only while the
            // window is showing.
            @Override
            public void updateFloatWindowY(float targetY) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, targetY);
                }
            }
        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        onBottomBarReady(bottomInfo.getType() != 1);
    }


    /**
     * selectableCourseCount is how many stages can be chosen, and selectedCourseCount how many are
     * chosen now. Select-all turns on when the two are equal. The counters belong to the dialog
     * built last and are reset whenever a dialog opens, closes or checks out.
     */
    private int courseSelectTotal = 0;
    int courseCountBackup = 0;
    int selectedCourseCount = 0;
    int selectableCourseCount = 0;
    public Dialog alertDialog1;


    /***
     *
     * @param stageList 可选购的课程
     * @param noteText 备注信息
     */
    private void showCoursePriceDialog(List<CourseListBean.Data.StageList> stageList, String noteText) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);
            alertDialog = DialogUtils.ShowDialog315(dialogView, this);
            PullToRefreshRecyclerView recyclerview = dialogView.findViewById(R.id.recyclerview);
            selectAllButton = dialogView.findViewById(R.id.tv_quanxuan);
            selectedCountView = dialogView.findViewById(R.id.tv_chosenumb);
            totalPriceView = dialogView.findViewById(R.id.tv_price);
            totalLabelView = dialogView.findViewById(R.id.tv_hejiwenan);
            originalPriceView = dialogView.findViewById(R.id.tv_yuanyoujia);
            buyButton = dialogView.findViewById(R.id.tv_goumai);
            noteView = dialogView.findViewById(R.id.tv_note);
            ImageView iv_close = dialogView.findViewById(R.id.iv_close_dia);
            //获取最多可以选择的课程数
            selectableCourseCount = 0;
            selectedCourseCount = 0;
            courseCountBackup = 0;
            for (int i = 0; i < stageList.size(); i++) {
                if (stageList.get(i).isSelectable()) {
                    selectableCourseCount++;
                }
            }
            if (!TextUtils.isEmpty(noteText)) {
                noteView.setVisibility(View.VISIBLE);
                setHighlightedText(noteText, noteView, "#F36A0C");
            } else {
                noteView.setVisibility(View.GONE);
            }
            // Closing clears every stage's chosen flag and the counters, so reopening with the
            // same list objects starts empty. The floating window is shown again only if the
            // dialog was actually showing.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing()) {
                                    FloatWindow.get().show();
                                }
                            }
                        }
                    }
                    courseCountBackup = 0;
                    selectedCourseCount = 0;
                    for (int i = 0; i < stageList.size(); i++) {
                        stageList.get(i).setChosed(false);
                    }
                }
            });
            CouresePriceAdapter1 couresePriceAdapter = new CouresePriceAdapter1(stageList, LayoutInflater.from(this), this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setLoadMoreEnabled(false);
            recyclerview.setAdapter(couresePriceAdapter);
            // Toggles a choosable stage and adjusts the count. Unchoosing always clears
            // select-all. A non-choosable stage shows its stage mark text instead.
            couresePriceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    if (stageList.get(position).isSelectable()) {
                        if (stageList.get(position).isChosed()) {
                            stageList.get(position).setChosed(false);
                            selectedCourseCount--;
                            selectAllButton.setSelected(false);
                        } else {
                            stageList.get(position).setChosed(true);
                            selectedCourseCount++;
                            if (selectedCourseCount == selectableCourseCount) {
                                selectAllButton.setSelected(true);
                            }
                        }
                        // A count above zero fetches a fresh price. Zero disables the buy button,
                        // hides the totals and original price and restores the first note, with no
                        // request.
                        if (selectedCourseCount > 0) {
                            loadDiscountPrice(selectedCourseCount, stageList);
                        } else {
                            buyButton.setClickable(false);
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            selectedCountView.setVisibility(View.GONE);
                            totalPriceView.setVisibility(View.GONE);
                            totalLabelView.setVisibility(View.GONE);
                            originalPriceView.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(noteText)) {
                                noteView.setVisibility(View.VISIBLE);
                                setHighlightedText(noteText, noteView, "#F36A0C");
                            } else {
                                noteView.setVisibility(View.GONE);
                            }
                        }
                        // Only the tapped row is redrawn; select-all redraws the whole list.
                        couresePriceAdapter.notifyItemChanged(position);

                    } else {
                        ToastUtils.showToast("" + stageList.get(position).getStageMark());
                    }
                }
            });
            // Collects ids of the chosen stages in list order, each followed by a comma; for
            // example, stages 3 and 7 give "3,7,". The tag extra is "hide" when the floating
            // window is showing. The dialog is dismissed and the selection reset after the order
            // screen starts.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        if (selectedCourseCount > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < stageList.size(); i++) {
                                if (stageList.get(i).isChosed()) {
                                    sb.append(stageList.get(i).getStageId() + ",");
                                }
                            }
                            Intent intent = new Intent(MIListActivity.this, PayOrderActivity.class);
                            intent.putExtra("goodsIds", sb.toString());
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            if (FloatWindow.get() != null) {
                                if (FloatWindow.get().isShowing()) {
                                    intent.putExtra("tag", "hide");
                                }
                            }
                            startActivity(intent);
                            if (!activity.isFinishing()) {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                            courseCountBackup = 0;
                            selectedCourseCount = 0;
                            for (int i = 0; i < stageList.size(); i++) {
                                stageList.get(i).setChosed(false);
                            }
                        } else {
                            ToastUtils.showToast("请选择课程");
                        }
                    }
                }
            });

            // When off, select-all chooses every selectable stage, sets the count to their number
            // and fetches the price. When on, it clears all choices, disables buying, hides the
            // price views and restores the note.
            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selectAllButton.isSelected()) {
                        selectAllButton.setSelected(true);
                        selectedCourseCount = 0;
                        courseCountBackup = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            if (stageList.get(i).isSelectable()) {
                                stageList.get(i).setChosed(true);
                                selectedCourseCount++;
                            }

                        }
                        loadDiscountPrice(selectedCourseCount, stageList);
                        couresePriceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(noteText)) {
                            noteView.setVisibility(View.VISIBLE);
                            setHighlightedText(noteText, noteView, "#F36A0C");
                        } else {
                            noteView.setVisibility(View.GONE);
                        }
                        buyButton.setClickable(false);
                        buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        selectedCountView.setVisibility(View.GONE);
                        totalPriceView.setVisibility(View.GONE);
                        totalLabelView.setVisibility(View.GONE);
                        originalPriceView.setVisibility(View.GONE);
                        selectAllButton.setSelected(false);
                        selectedCourseCount = 0;
                        courseCountBackup = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            stageList.get(i).setChosed(false);
                        }
                        couresePriceAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The dialog is shown before its window is adjusted. It is then pinned to the bottom,
            // padding is removed, and it is set to full width and 600dp tall.
            alertDialog.show();
            Window dialogWindow = alertDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ScreenUtil.dp2Px(600, this);
            dialogWindow.setAttributes(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for the price of a selection of the given count. The reply fills the count
     * label, the highlighted total, the struck original price when a discount applies, and an
     * optional note, and then enables the buy button.
     */
    private void loadDiscountPrice(int currentSelectCourseCount, List<CourseListBean.Data.StageList> stageList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectedCount", currentSelectCourseCount);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .showDiscount2Buy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        try {
                            if (topLiveBean == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MIListActivity";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            DiscountBean discountBean = new Gson().fromJson(response, DiscountBean.class);
                            // Only 200 replies reach the count check. Errors and 401 replies act
                            // even if the selection has changed since the request.
                            if (discountBean.getCode() == 200) {
                                if (currentSelectCourseCount != selectedCourseCount) {
                                    return;
                                }
                                DiscountBean.Data data = discountBean.getData();
                                selectedCountView.setVisibility(View.VISIBLE);
                                totalPriceView.setVisibility(View.VISIBLE);
                                totalLabelView.setVisibility(View.VISIBLE);
                                // currentSelectCourseCount is the count captured at request time;
                                // a reply for a count the user has since changed is skipped above.
                                selectedCountView.setText("已选" + currentSelectCourseCount + "个");
                                setHighlightedText(data.getCurrentTotalPriceStr(), totalPriceView, "#F36A0C");
                                if (data.isUseDiscount()) {
                                    originalPriceView.setVisibility(View.VISIBLE);
                                } else {
                                    originalPriceView.setVisibility(View.GONE);
                                }
                                String noteText = data.getNoteText();
                                // The note is replaced only when the reply has one, so an empty
                                // note leaves the previous text on screen.
                                if (!TextUtils.isEmpty(data.getNoteText())) {
                                    noteView.setVisibility(View.VISIBLE);
                                    setHighlightedText(data.getNoteText(), noteView, "#F36A0C");
                                }
                                originalPriceView.setText("" + data.getSourceTotalPriceStr());
                                buyButton.setClickable(true);
                                buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (discountBean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(MIListActivity.this, MIListActivity.this, discountBean.getMsg());
                            } else {
                                ToastUtils.showToast(discountBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /***
     * 复合字符串字体颜色不同
     */
    private void setHighlightedText(String source, TextView textView, String color) {
        try {
            String desc1 = source;
            if (desc1.contains("#")) {
                String t = desc1.replace("#", "");
                SpannableString spannableString = new SpannableString(t);
                Pattern pattern = Pattern.compile("(#.+?#)");
                Matcher matcher = pattern.matcher(desc1);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc1.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            } else {
                textView.setText(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否首次进入TopLive首页
     */
    private void showFirstEnterDialog() {
        String preferenceName = "Toppps_Android";
        SharedPreferences mPreferences = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        boolean isFirstEnterHome = mPreferences.getBoolean(Constant.HasenterTopLiveList, false);
        if (!isFirstEnterHome) {
            SharedPreferences.Editor sp = mPreferences.edit();
            sp.putBoolean(Constant.HasenterTopLiveList, true);
            sp.commit();
            View view = getLayoutInflater().inflate(R.layout.dialog_perform_layout2, null);
            Dialog dialog = DialogUtils.ShowDialog315(view, this);
            ImageView iv_bg = view.findViewById(R.id.iv);
            ImageView iv_tiaoguo = view.findViewById(R.id.iv_tiaoguo);
            ImageView iv_wzdl = view.findViewById(R.id.iv_wzdl);
            ImageView iv_wzdl3 = view.findViewById(R.id.iv_wzdl3);
            iv_bg.setImageResource(R.mipmap.toplive3);
            iv_tiaoguo.setVisibility(View.GONE);
            iv_wzdl.setVisibility(View.GONE);
            iv_wzdl3.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams ll_params = (RelativeLayout.LayoutParams) iv_wzdl3.getLayoutParams();
            ll_params.setMargins(0, 0, 0, ScreenUtil.dp2Px(230, this));
            iv_wzdl3.setLayoutParams(ll_params);
            iv_wzdl3.setOnClickListener(view15 -> {
                if (!activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /**
     * 签署协议弹框
     */
    private void showSignAgreementDialog(int signStatus) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_checkup = dialogView.findViewById(R.id.tv_checkup);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, this);
        // 屏蔽返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so back cannot dismiss this dialog.
                return KeyEvent.KEYCODE_BACK == keyCode;
            }
        });
        if (signStatus == 0) { //0未签署
            tv_checkup.setText("马上签署");
            AppUtils.setTextColorForm(signAlertText, tv_content, "#FF0000", false);
        } else if (signStatus == -10) { //-10审核拒绝
            tv_checkup.setText("重新签署");
            AppUtils.setTextColorForm(signAlertText, tv_content, "#FF0000", false);
        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                Intent intent = new Intent(MIListActivity.this, AgreementPdfActivity.class);
                // The ID-card flag extra is 1 when agreeIdCard is true and 0 otherwise. The PDF
                // URL is sent in both cases.
                if (signStatus == -10 || signStatus == 0) {
                    if (agreeIdCard) {
                        intent.putExtra("AgreementPDF", agreePdfUrl);
                        intent.putExtra("isSignIDCard", 1); //是否需要展示签署身份证正反面,0-否，1-是
                    } else {
                        intent.putExtra("AgreementPDF", agreePdfUrl);
                        intent.putExtra("isSignIDCard", 0);
                    }
                    intent.putExtra("productId", alertProductId1);
                    intent.putExtra("signStatus", signStatus);
                    intent.putExtra("agreeTitle", agreeTitle);
                    intent.putExtra("lastactivity", "MIListActivity");
                    startActivity(intent);
                    // This activity finishes after starting the agreement screen, so returning
                    // from it does not land back on this list.
                    finish();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertType1 equal to 1 makes closing the dialog leave the screen as well. Other
                // values only dismiss the dialog.
                if (alertType1 == 1) {
                    if (!activity.isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    finish();
                } else {
                    if (!activity.isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * The tab id is used directly as an index into fragments, so only 0 and 1 are valid after a
     * load, and any index is out of range before the first load.
     */
    @Override
    public Fragment getFragment(int tabId) {
        return fragments.get(tabId);
    }


    /**
     * Serves pages and titles from lists passed in by the activity; it keeps the same list
     * objects. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the others
     * go no further than started.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
     * Goods from the latest successful load. getData splits it into the all and owned tab lists.
     */
    private List<TopLiveListBean.Data.GoodsList> goodsList;


}
