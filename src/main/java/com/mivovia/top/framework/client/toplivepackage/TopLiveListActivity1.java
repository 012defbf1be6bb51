/*
 * Fetches a topic index for the tab id passed in the launching intent and builds the screen from
 * it: a notice bar, a banner, an "all / owned" pair of pager tabs, a latest-learning or login
 * strip, a bottom purchase bar, and, when the server asks, an agreement-signing dialog. getData is
 * the single loader: intData, the reload button, pull-to-refresh and matching EventBus events all
 * call it, and it overwrites productId with the server's value for later requests. The purchase
 * dialog and loadDiscountPrice share the selectedCount and selectableCount fields, and a stale
 * price response is dropped by comparing counts. Sharing runs loadShareInfo, then goshare, then
 * shareUrl. shareUrl also reports share points, and the returned mark is stored in pendingMark and
 * shown as a toast on the next onResume.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.mivovia.top.framework.client.bean.TopLiveListBean;
import com.mivovia.top.framework.client.bean.TopLiveShareBean;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.GlideImageLoader;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.DrawLineTextView;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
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
 * Implements TabPagerListener by handing out the fragments list by position, and OnRefreshListener
 * by reloading the whole page through getData.
 */
public class TopLiveListActivity1 extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_gongao)
    LinearLayout rlGongao;
    @BindView(R.id.tv_ggao)
    TextView tvGgao;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.tv_close2)
    ImageView tv_close2;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_productname)
    TextView tvProductname;

    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;

    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.ll_share_bottombar)
    LinearLayout llShareBottombar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.iv_hb)
    ImageView ivHb;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;

    /**
     * Holds the course-price dialog created by showCoursePriceDialog so its close and buy
     * listeners can dismiss it; each call to that method replaces it.
     */
    public   Dialog alertDialog;
    /**
     * Product id taken from the sign alert, not from productId; it is the id passed to
     * AgreementPdfActivity when signing.
     */
    private Integer alertProductId;
    private boolean pendingFlag;
    /**
     * Message returned by the share-points report; onResume toasts it once and then resets it to
     * an empty string.
     */
    private String pendingMark;






    /**
     * Last sign alert from getData; its fields are copied into agreePdfUrl, alertType,
     * agreeIdCard, signRejectText, signStatus and alertProductId only when showAlert is true.
     */
    private TopLiveListBean.Data.SignAlert signAlert;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * These two lists are handed by reference to MyPagerAdapter, so they are cleared and refilled
     * in place on every refresh rather than replaced.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Parallel copy of the tab titles, used only to label the custom tab views after
     * setupWithViewPager has created the tabs.
     */
    List<String> tabTitleList = new ArrayList<>();


    private List<TopLiveListBean.Data.GoodsList> goodsList;
    /**
     * Stays null until a page response has parsed; both onError handlers use null here to decide
     * whether to show the no-network view, so a failed refresh after a good load keeps the old
     * content.
     */
    private TopLiveListBean response;
    private TopLiveListBean.Data data;
    /**
     * Non-zero value from the intent suppresses the agreement dialog in getData, even when the
     * server asks for it.
     */
    private int returnActivity;


    /**
     * Filled by loadShareInfo and read by shareUrl; link, title and logo must all be non-empty
     * before the share popup opens, while the content may be empty.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;


    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.tv_start_stu)
    TextView tv_start_stu;
    @BindView(R.id.con_last_stu)
    ConstraintLayout con_last_stu;
    @BindView(R.id.lin_last_stu)
    LinearLayout lin_last_stu;
    @BindView(R.id.lin_no_login)
    LinearLayout lin_no_login;

    /**
     * Agreement fields copied from the sign alert. They are read later by the dialog's buttons, so
     * they keep the values from the most recent alert that had showAlert set.
     */
    private String agreePdfUrl;
    private Integer alertType;
    private Boolean agreeIdCard;
    private Integer signStatus;
    private String signRejectText;

    @BindView(R.id.lin_logon_bg)
    LinearLayout lin_logon_bg;

    private int currentProductId;

    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId", 0);
        tabId =  getIntent().getIntExtra("tabId",0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_live_packagelist;
    }


   /**
    * Starts as the intent value but is replaced by data.getProductId() on every successful load,
    * so the purchase, discount and share requests use the server's id.
    */
   private int productId=0;
   private int tabId = 0;

    /**
     * Pager page the server wants selected; applied with setCurrentItem after the tabs are
     * rebuilt.
     */
    private int  currentTabId = 0;
    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface( Typeface.DEFAULT_BOLD);
                        // Re-attaches the same view that was just restyled.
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
                        ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) customView.findViewById(R.id.tv_title)).setTypeface( Typeface.DEFAULT);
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
        getData();
        appbar.setExpanded(true);


    }

    /**
     * Works directly on the activity's fragment and title lists. getCount follows the fragment
     * list, and getPageTitle indexes the title list by the same position, so the two must stay the
     * same length.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList;
        ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titleList) {
            super(fm);

            this.fragmentList = fragmentList;
            this.titleList = titleList;

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager builds the tabs from these titles, and getData then overwrites
            // each tab with a custom view.
            return titleList.get(position);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (floatWindowHandler != null) {
            floatWindowHandler.removeMessages(0);
            floatWindowHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求TopLivePackagActivity1");
    }
    private void hideFloatWindow() {
        // FloatWindow.get() may return null when no float window exists, hence the null check
        // before isShowing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }
    @OnClick({R.id.iv_search,R.id.iv_back, R.id.iv_fx, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                getData();
                break;

            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, WifiStateActivity.class));
                }
                break;
            case R.id.iv_fx:
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin,false)) {
                        loadShareInfo();
                    }else{
                        AppUtils.goToOneLogin(this,activity);
                    }
                }
                break;
            case R.id.iv_search:
                Intent intent1 = new Intent(this, SearchHomeActivity.class);
                intent1.putExtra("keyType", 2);
                // Extras read by SearchHomeActivity; their values are passed through unchanged.
                intent1.putExtra("type", 4);
                startActivity(intent1);
                break;
        }
    }

    // 延迟重新显示悬浮窗
    private Handler floatWindowHandler = new Handler() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {

        if (event.getMessage() == 13 || event.getMessage() == 0) {

            getData();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {

            if (pendingMark != null && !TextUtils.isEmpty(pendingMark)) {
                ToastUtils.showToast(pendingMark);

                // Reset so the same mark is not toasted again on the next resume.
                this.pendingMark = "";



            }
            showFirstEnterDialog();

            if (floatWindowHandler != null) {
                floatWindowHandler.sendEmptyMessageDelayed(0, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private     PopupWindow  sharePopup;
    private TextView noteText;
    private TextView chosenCountText;
    private TextView priceText;
    private TextView totalLabelText;
    private DrawLineTextView originalPriceText;
    private TextView buyButton;
    private RadioButton selectAllButton;
    private View sharePopupView;

    /**
     * The first argument goes under "goodsId" and the second under "productId". shareUrl calls
     * this as (0, productId), so with productId 42 the body is {goodsId: 0, productId: 42}. On
     * code 200 with data, the returned mark is kept for onResume. Failures and parse errors are
     * ignored, so sharing never depends on this call.
     */
    private void reportShareEarnPoints(int productId, int spreadPlanId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", productId);
        map.put("productId", spreadPlanId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        try {
                            EranPointBean bean = new Gson().fromJson(t, EranPointBean.class);
                            if (bean.getCode() == 200) {
                                EranPointBean.DataBean data = bean.getData();
                                if (data != null) {
                                    pendingMark = data.getMark();
                                }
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
                        return "取消网络请求MainPlayerActivity";
                    }
                });

    }
    /**
     * Loads the purchasable stages for productId. Code 200 with at least one stage opens
     * showCoursePriceDialog, an empty list only toasts, and 401 goes to the login check. A
     * response whose data is null does nothing at all, even when it carries an error code.
     */
    private void requestBuyList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .showGoodsList2Buy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        try {
                            CourseListBean bean = new Gson().fromJson(t, CourseListBean.class);
                            CourseListBean.Data data = bean.getData();
                            if (data != null) {
                                if (bean.getCode() == 200) {
                                    List<CourseListBean.Data.StageList> stageList1 = data.getStageList();
                                    if (stageList1.size() > 0) {
                                        showCoursePriceDialog(stageList1,data.getNoteText()+"");
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (bean.getCode() == 401) {
                                    AppUtils.checkTokenToLogin(TopLiveListActivity1.this,TopLiveListActivity1.this,bean.getMsg());
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });

    }
    /**
     * Fetches the share text, link and logo for productId and opens the share popup only when
     * link, title and logo are all non-empty. On 401 it calls dealNet401 before checkTokenToLogin.
     * A null data on code 200 throws inside the try and is only logged.
     */
    private void loadShareInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryTopLiveShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        try {
                            TopLiveShareBean bean = new Gson().fromJson(t, TopLiveShareBean.class);
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    TopLiveShareBean.Data data = bean.getData();
                                    shareContent = data.getShareContentV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLink = data.getShareLinkV3();
                                    shareLogo = data.getShareLogoV3();
                                    if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLogo)) {
                                        goshare();

                                    } else {
                                        ToastUtils.showShort("暂不能分享");
                                    }

                                } else if (bean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    AppUtils.checkTokenToLogin(TopLiveListActivity1.this,TopLiveListActivity1.this,bean.getMsg());
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Strips every '#' and colours each #...# segment. The matcher walks the original string,
     * while `text` is rewritten after each match so indexOf returns plain-text offsets. Example:
     * "a#bc#d#ef#" gives "abcdef"; "#bc#" is at 1 and is coloured 1..3, then `text` becomes
     * "abcd#ef#" and "#ef#" is found at 4, so 4..6 is coloured. Text without '#' is set unchanged,
     * and any exception, such as a bad colour, leaves the view as it was.
     */
    private void setHighlightedText(String text,TextView textView,String color){
        try {
            if (text.contains("#")) {
                String plainText = text.replace("#", "");
                SpannableString spannableString = new SpannableString(plainText);
                //代表用正则表达式的方式，定义一个Pattern的实例
                Pattern patter = java.util.regex.Pattern.compile("(#.+?#)");
                //定义一个Matcher类，其中对应的参数是读写的字符串内容
                Matcher mat = patter.matcher(text);

                //开始循环寻找
                while (mat.find()) {
                    //获得到相应的#和#之间的东西
                    String var = mat.group(0);
                    //字符串的index
                    int index = text.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }

                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Loads the page for tabId. Code 200 rebuilds everything from the data, 911 shows the empty
     * view, 401 goes to login, and any other code toasts the message. An exception anywhere after
     * parsing stops the rebuild partway and is only logged.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabId", tabId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopLiveIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        try {
                            Gson gson=new Gson();
                            response = gson.fromJson(t, TopLiveListBean.class);
                            if (response.getCode() == 200) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                data = response.getData();
                                // A 200 response without data hides the error views but leaves the
                                // previous tabs, banner and strip in place.
                                if (data == null) {
                                    return;
                                }
                                // Later purchase, discount and share requests send this value
                                // instead of the intent's productId.
                                productId = data.getProductId();

                                currentTabId = data.getCurrentTabId();


                                List<TopLiveListBean.Data.BannerList> banners = data.getBannerList();
                                // Cleared and refilled in place because the same list instance is
                                // passed to the banner on every refresh.
                                bannerUrls.clear();
                                for (int i = 0; i < banners.size(); i++) {
                                    bannerUrls.add(banners.get(i).getBannerImgUrl());
                                }
                                // The notice bar follows whether the latest response has alert
                                // text.
                                if (!TextUtils.isEmpty(data.getAlertText())) {
                                    rlGongao.setVisibility(View.VISIBLE);
                                    tvGgao.setVisibility(View.VISIBLE);
                                    tvGgao.setText("" + data.getAlertText());
                                } else {
                                    // The container is hidden only when there is no notice text. A
                                    // notice that reappears on a later refresh shows the text and
                                    // its container again.
                                    rlGongao.setVisibility(View.GONE);
                                    tvGgao.setVisibility(View.GONE);
                                }
                                // Replaced on each refresh; the link is looked up at click time,
                                // so it follows the latest loaded data.
                                tvGgao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AppUtils.isFastClick()) {
                                            AppLinksUtil.getlinkport(data.getAlertLink(), activity);
                                        }


                                    }
                                });
                                // 图片加载自己实现
                                try{
                                    // Banner fills the screen width minus 30dp, at a height of
                                    // width × 230 / 690 in integer pixels. Example: 1080 px wide
                                    // at density 3 gives 1080 − 90 = 990 px wide and 990 × 230 /
                                    // 690 = 330 px high.
                                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                                    layoutParams.width= ScreenUtil.getScreenWidth(activity)- ScreenUtil.dp2Px(30,activity);
                                    layoutParams.height=layoutParams.width*230/690;

                                    banner.setLayoutParams(layoutParams);
                                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                    banner.setImageLoader(new GlideImageLoader());
                                    banner.setImages(bannerUrls);
                                    banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                                    banner.isAutoPlay(true);
                                    banner.setDelayTime(5000);
                                    banner.setIndicatorGravity(BannerConfig.CENTER);
                                    banner.start();
                                    // The click uses the `banners` list captured from this
                                    // response, so a position always indexes the list the current
                                    // images came from. It logs the analytics event first.
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            if (AppUtils.isFastClick()) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("ChName", "Banner轮播");
                                                MobclickAgent.onEventObject(TopLiveListActivity1.this, "Xuanke_Banner", map);

                                                AppLinksUtil.getlinkport(banners.get(position).getBannerImgRouteUrl(), activity);
                                            }
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Copies the alert fields only when showAlert is set, and opens
                                // the dialog only when the screen was not launched with a non-zero
                                // returnActivity. An exception here returns before the tabs and
                                // bottom bar are built.
                                try{
                                    signAlert = data.getSignAlert();
                                    if (signAlert!=null){
                                        if (signAlert.isShowAlert()) {
                                            agreePdfUrl = signAlert.getAgreePdfUrl();
                                            alertType = signAlert.getAlertType();
                                            agreeIdCard = signAlert.isAgreeIdCard();
                                            signRejectText = signAlert.getSignRejectText();
                                            signStatus = signAlert.getSignStatus();
                                            alertProductId = signAlert.getProductId();
                                            if (returnActivity == 0) {
                                                showAgreementDialog(signStatus);
                                            }
                                        }



                                    }


                                }catch (Exception e){
                                    e.printStackTrace();
                                    return;
                                }
                                // Splits the goods into all items and those with isHasRights.
                                // Example: 5 goods, 2 with rights, give tabs titled "全部专题(5)" and
                                // "我的专题(2)".
                                goodsList = data.getGoodsList();
                                ArrayList<TopLiveListBean.Data.GoodsList> datas = new ArrayList<>();
                                ArrayList<TopLiveListBean.Data.GoodsList> hasRightData = new ArrayList<>();

                                hasRightData.clear();
                                for (int i = 0; i < goodsList.size(); i++) {
                                    if (goodsList.get(i).isHasRights()) {
                                        hasRightData.add(goodsList.get(i));
                                    }
                                }

                                datas.clear();
                                datas.addAll(goodsList);

                                // Cleared just before the tabs are rebuilt so a refresh (pull,
                                // reload button, EventBus event) does not append a second pair of
                                // tabs, and an early return above leaves the attached adapter's
                                // lists intact.
                                fragments.clear();
                                tabTitles.clear();
                                tabTitleList.clear();
                                tabTitles.add(0, "全部专题" + "(" + datas.size() + ")");
                                tabTitleList.add(0, "全部专题" + "(" + datas.size() + ")");
                                tabTitles.add(1, "我的专题" + "(" + hasRightData.size() + ")");
                                tabTitleList.add(1, "我的专题" + "(" + hasRightData.size() + ")");
                                // Each fragment receives its own list under the "list" argument as
                                // a Serializable; the all-goods tab is first and the owned tab
                                // second, matching the title order.
                                Fragment newsFragment = new TopLiveFragment1();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", datas);
                                newsFragment.setArguments(bundle);
                                fragments.add(newsFragment);
                                Fragment newsFragment1 = new TopLiveFragment1();
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("list", hasRightData);
                                newsFragment1.setArguments(bundle1);
                                fragments.add(newsFragment1);
                                // A new adapter is set on each refresh. setupWithViewPager
                                // recreates the tabs from the page titles, so the custom views
                                // must be attached after this call.
                                viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments,tabTitles));
                                tabLayout.setupWithViewPager(viewpager);
                                for (int i = 0; i < tabTitleList.size(); i++) {
                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View view = LayoutInflater.from(TopLiveListActivity1.this).inflate(R.layout.top_tab_layout, null);
                                        //新建一个view对象，view对象引用我们创建的布局文件top_tab_layout.xml
                                        ((TextView) view.findViewById(R.id.tv_title)).setTextSize(16);
                                        //设置标签的文本大小
                                        ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitleList.get(i));
                                        //设置标签的文本内容
                                        if (i == 0) {
                                            ((TextView) view.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                                            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                        }


                                        tabAt.setCustomView(view);
                                    }
                                }
                                // A server value of 1 selects the second tab; that selection fires
                                // the listener and restyles both tabs, now that custom views
                                // exist.
                                viewpager.setCurrentItem(currentTabId);
                                // A null bottom info leaves the bar and the pager margin as they
                                // were.
                                setupBottomBar(data.getBottomInfo());
                               // Layout type 14 shows the learning strip and 15 the login strip,
                               // each only when showInfo is set; both hide after durationTime
                               // seconds, so 5 gives a 5000 ms delay. A null latestLearning throws
                               // here and is caught below, leaving both strips as they were.
                               TopLiveListBean.Data.LatestLearning latestLearning = data.getLatestLearning();
                                try {
                                    if ((latestLearning.getLayoutType()==14)&&latestLearning.isShowInfo()){
                                        lin_last_stu.setVisibility(View.VISIBLE);
                                        lin_no_login.setVisibility(View.GONE);
                                        long durationTime = latestLearning.getDurationTime();
                                        long delayMillis = durationTime * 1000L;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // The delayed hide checks the views for null because it
                                        // can run long after this response, on the main looper.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (lin_no_login!=null) {
                                                    lin_no_login.setVisibility(View.GONE);
                                                    lin_last_stu.setVisibility(View.GONE);
                                                }
                                            }
                                        }, delayMillis);

                                    // Only the close icon's visibility depends on isCloseable; the
                                    // timed hide above runs either way.
                                    if (latestLearning.isCloseable()){
                                        tv_close.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_close.setVisibility(View.GONE);
                                    }

                                        // Rounded, center-cropped logo; it skips the memory cache
                                        // but caches on disk, and shows the same placeholder while
                                        // loading and on failure.
                                        Glide.with(TopLiveListActivity1.this)
                                                .load(latestLearning.getLogoUrl())
                                                .transform(new CenterCrop(), new GlideRoundTransform(TopLiveListActivity1.this))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .apply(new RequestOptions()

                                                        .placeholder(R.mipmap.kt)
                                                        .error(R.mipmap.kt)
                                                        .skipMemoryCache(true))
                                                .into(iv_img);
                                        tv_last.setText(latestLearning.getTitle());
                                        // Color.parseColor throws on an empty or malformed colour.
                                        // The outer catch then skips the rest of this strip's
                                        // setup, including its click listeners.
                                        tv_last.setTextColor(Color.parseColor(latestLearning.getTitleColor()));

                                        // Prefixes CC as the alpha byte for about 80% opacity,
                                        // turning "#1B6FDB" into "#CC1B6FDB". A colour that
                                        // already has eight digits would become ten, which
                                        // parseColor rejects.
                                        String backgroundColor = latestLearning.getBackgroundColor();
                                        if (!TextUtils.isEmpty(backgroundColor)&&backgroundColor.contains("#")){
                                           String backgroundColor0 = "#CC"+backgroundColor.replace("#","");
                                            con_last_stu.setBackgroundColor(Color.parseColor(backgroundColor0));
                                        }

                                        tv_last_content.setText(latestLearning.getSubTitle());
                                        tv_last_content.setTextColor(Color.parseColor(latestLearning.getSubTitleColor()));

                                        tv_start_stu.setText(latestLearning.getShowMoreText());
                                        tv_start_stu.setTextColor(Color.parseColor(latestLearning.getShowMoreColor()));
                                        // Recolours the drawable set in the layout, so the
                                        // button's background must be a GradientDrawable or the
                                        // cast throws.
                                        GradientDrawable drawable = (GradientDrawable) tv_start_stu.getBackground();
                                        drawable.setColor(Color.parseColor(latestLearning.getShowMoreBgColor()));
                                        tv_start_stu.setBackground(drawable);
                                        tv_start_stu.setOnClickListener(view -> {
                                            String showMoreRouteUrl = latestLearning.getShowMoreRouteUrl();
                                            AppLinksUtil.getlinkport(showMoreRouteUrl,  TopLiveListActivity1.this);
                                        });

                                        // This close button hides only the learning strip.
                                        tv_close.setOnClickListener(view -> {
                                            lin_last_stu.setVisibility(View.GONE);
                                        });
                                    }else if (latestLearning.getLayoutType() == 15 && latestLearning.isShowInfo()){
                                        lin_last_stu.setVisibility(View.GONE);
                                        lin_no_login.setVisibility(View.VISIBLE);
                                        if (latestLearning.isCloseable()){
                                            tv_close2.setVisibility(View.VISIBLE);
                                        }else{
                                            tv_close2.setVisibility(View.GONE);
                                        }
                                        long durationTime = latestLearning.getDurationTime();
                                        long delayMillis = durationTime * 1000L;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (lin_no_login!=null) {
                                                    lin_no_login.setVisibility(View.GONE);
                                                }
                                                if (lin_last_stu!=null) {
                                                    lin_last_stu.setVisibility(View.GONE);
                                                }
                                            }
                                        }, delayMillis);
                                        tv_des.setText(latestLearning.getTitle());
                                        tv_des.setTextColor(Color.parseColor(latestLearning.getTitleColor()));


                                        String backgroundColor = latestLearning.getBackgroundColor();
                                        if (!TextUtils.isEmpty(backgroundColor)&&backgroundColor.contains("#")){
                                            String backgroundColor0 = "#CC"+backgroundColor.replace("#","");
                                            lin_logon_bg.setBackgroundColor(Color.parseColor(backgroundColor0));
                                        }

                                        tv_login.setText(latestLearning.getShowMoreText());
                                        tv_login.setTextColor(Color.parseColor(latestLearning.getShowMoreColor()));
                                        GradientDrawable drawable = (GradientDrawable) tv_login.getBackground();
                                        drawable.setColor(Color.parseColor(latestLearning.getShowMoreBgColor()));
                                        tv_login.setBackground(drawable);
                                        // Opens the one-tap login flow, whose result comes back
                                        // through the refresh event and onResume.
                                        tv_login.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                AppUtils.goToOneLogin(TopLiveListActivity1.this,TopLiveListActivity1.this);
                                            }
                                        });
                                        // Hides both strips, since the timed hide may not have run
                                        // yet.
                                        tv_close2.setOnClickListener(view -> {
                                            lin_last_stu.setVisibility(View.GONE);
                                            lin_no_login.setVisibility(View.GONE);
                                        });

                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            } else if (response.getCode() == 911) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            } else if (response.getCode() == 401) {
                                AppUtils.checkTokenToLogin(TopLiveListActivity1.this,TopLiveListActivity1.this,response.getMsg());
                            } else {
                                ToastUtils.showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                            if (response == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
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
     * Hides the float window, inflates a fresh share sheet, and wires each platform button to
     * dismiss the sheet (unless the activity is finishing) and then share. Cancel only dismisses.
     * initPopupWindow must run before showAtLocation and before backgroundAlpha, which attaches
     * its dismiss listener to the new popup.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activity.isFinishing()) {

                } else {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();

                    }
                }
                // Called even while the activity is finishing; only the dismissal is skipped.
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activity.isFinishing()) {

                } else {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();

                    }
                }


                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.isFinishing()) {

                } else {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();

                    }
                }


                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.isFinishing()) {

                } else {
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();

                    }
                }
            }
        });
        initPopupWindow();
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the sheet is up; the dismiss listener registered inside
        // restores full opacity.
        backgroundAlpha(0.5f);
    }

    /**
     * Reserves 106dp below the pager so the purchase bar does not cover the list. The cast
     * requires the pager's parent to be a CoordinatorLayout.
     */
    private void updateViewPagerMargin(boolean needMargin) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewpager.getLayoutParams();
        
        params.bottomMargin = needMargin ? DisplayUtil.dip2px(this, 106f) : 0;
        viewpager.setLayoutParams(params);
    }

    /**
     * Stores the info, which also enables the delayed float-window re-show, shows the bar, and
     * routes its clicks. The three button and text clicks need the stored login flag, while the
     * top-text and type-7 clicks do not.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) {
            return;
        }
        this.bottomInfo = bottomInfo;

        // 显示BottomPurchaseBar，设置为visible状态
        bottomPurchaseBar.setVisibility(View.VISIBLE);

        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO info) {
                if(!SPUtils.get(Constant.IsAlreadyLogin,false)){
                    AppUtils.goToOneLogin(TopLiveListActivity1.this,TopLiveListActivity1.this);
                    return;
                }
                // For type 5 the route only has to be non-empty; instead of opening it, the left
                // button fetches the stage list and opens the purchase dialog.
                if (info.getType() == 5) {
                    String route = info.getBtn1RouteUrl();
                    if (route != null && !route.isEmpty()) {
                        hideFloatWindow();
                        requestBuyList();
                    }
                } else {
                    String route = info.getBtn1RouteUrl();
                    if (!TextUtils.isEmpty(route)) {
                        AppLinksUtil.getlinkport(route, TopLiveListActivity1.this);
                    }
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO info) {
                if(!SPUtils.get(Constant.IsAlreadyLogin,false)){
                    AppUtils.goToOneLogin(TopLiveListActivity1.this,TopLiveListActivity1.this);
                    return;
                }
                String route = info.getBtn2RouteUrl();
                if (!TextUtils.isEmpty(route)) {
                    AppLinksUtil.getlinkport(route, TopLiveListActivity1.this);
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO info) {
                if(!SPUtils.get(Constant.IsAlreadyLogin,false)){
                    AppUtils.goToOneLogin(TopLiveListActivity1.this,TopLiveListActivity1.this);
                    return;
                }
                String route = info.getTextRouteUrl();
                if (!TextUtils.isEmpty(route)) {
                    AppLinksUtil.getlinkport(route, TopLiveListActivity1.this);
                }
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topTextInfo) {
                if (topTextInfo != null && !TextUtils.isEmpty(topTextInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topTextInfo.getRouteUrl(), TopLiveListActivity1.this);
                }
            }

            @Override
            public void onType7TextClick(String url, BottomInfoDTO info) {
                if (!TextUtils.isEmpty(url)) {
                    AppLinksUtil.getlinkport(url, TopLiveListActivity1.this);
                }
            }

            // Closing the top text needs no action here.
            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void updateFloatWindowY(float targetY) {
                // 更新FloatWindow的Y坐标
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    // Keeps the float window positioned relative to the bar as the bar's height
                    // changes.
                    FloatWindow.get().updateY(1, targetY);
                }
            }
        });

        // 绑定数据
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        //增加视图的底部间距，避免弹窗视图遮挡内容
        updateViewPagerMargin(bottomInfo.getType() != 1);


    }
    private void initPopupWindow() {
        // A new popup is built for each share. Being focusable with a background drawable lets
        // back and outside touches dismiss it; the 0xb0000000 fill is a partly transparent black.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);

        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);

    }
    /**
     * Opens the stage-picking dialog for a purchase. Item clicks, select-all, close and buy all
     * update the shared selectedCount, and any count above zero requests a price from
     * loadDiscountPrice. The items' chosen flags live on the stage objects, so the adapter and the
     * buy button read the same state.
     */
    private void showCoursePriceDialog(List<CourseListBean.Data.StageList> dataliast,String noteText) {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);
            PullToRefreshRecyclerView recyclerview;
            alertDialog =   DialogUtils.ShowDialog315(view,this);
           recyclerview = view.findViewById(R.id.recyclerview);
            selectAllButton = view.findViewById(R.id.tv_quanxuan);
            chosenCountText = view.findViewById(R.id.tv_chosenumb);
            priceText = view.findViewById(R.id.tv_price);
            totalLabelText = view.findViewById(R.id.tv_hejiwenan);
            originalPriceText = view.findViewById(R.id.tv_yuanyoujia);
            buyButton = view.findViewById(R.id.tv_goumai);
            this.noteText = view.findViewById(R.id.tv_note);
            ImageView closeButton = view.findViewById(R.id.iv_close_dia);
            // Number of stages that can be picked; when selectedCount reaches it, select-all
            // lights up. Example: 4 stages with 3 selectable gives 3, so choosing the third one
            // selects the button.
            selectableCount = 0;
            for (int i=0;i < dataliast.size();i++) {
                if (dataliast.get(i).isSelectable()){
                    selectableCount=selectableCount+1;

                }
            }



            // Shows the initial note with its #...# parts coloured, or hides the note when there
            // is none.
            if (!TextUtils.isEmpty(noteText)) {
                this.noteText.setVisibility(View.VISIBLE);
                setDataColorForm(noteText,this.noteText);

            }else {
                this.noteText.setVisibility(View.GONE);

            }

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing resets the counters and every chosen flag, and brings back the float
                    // window that was hidden before the dialog opened.
                    if (activity.isFinishing()) {

                    } else {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }

                        }
                    }

                    pendingCount = 0;
                    selectedCount = 0;
                    for (int i = 0; i < dataliast.size(); i++) {
                        dataliast.get(i).setChosed(false);
                    }

                }
            });

            CouresePriceAdapter1 couresePriceAdapter = new CouresePriceAdapter1(dataliast, LayoutInflater.from(TopLiveListActivity1.this),TopLiveListActivity1.this);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setLoadMoreEnabled(false);
            recyclerview.setAdapter(couresePriceAdapter);
            couresePriceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    //处理整个item点击
                    if (dataliast.get(position).isSelectable()) {
                        if (dataliast.get(position).isChosed()) {
                            dataliast.get(position).setChosed(false);

                            selectedCount = selectedCount - 1;
                            selectAllButton.setSelected(false);

                        } else {
                            dataliast.get(position).setChosed(true);

                            selectedCount = selectedCount + 1;
                            if (selectedCount == selectableCount) {
                                selectAllButton.setSelected(true);
                            }


                        }

                        // A positive count asks the server for the price. Zero disables buying,
                        // hides the price labels and restores the original note.
                        if (selectedCount > 0) {

                            loadDiscountPrice(selectedCount,dataliast);

                        } else {
                            buyButton.setClickable(false);
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            chosenCountText.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            totalLabelText.setVisibility(View.GONE);
                            originalPriceText.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(noteText)) {
                                TopLiveListActivity1.this.noteText.setVisibility(View.VISIBLE);
                                setDataColorForm(noteText,TopLiveListActivity1.this.noteText);

                            }else {
                                TopLiveListActivity1.this.noteText.setVisibility(View.GONE);

                            }
                        }
                        // Only the clicked row is redrawn; select-all redraws the whole list
                        // instead.
                        couresePriceAdapter.notifyItemChanged(position);
                    } else {

                        ToastUtils.showToast(""+dataliast.get(position).getStageMark());
                    }

                }
            });


            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the order from the chosen stage ids, each followed by a comma, so ids
                    // 11 and 14 give "11,14,". It sends productId with orderType 1 and priceId 0,
                    // and adds tag "hide" when the float window is showing so the pay page can
                    // keep it hidden. Afterwards it dismisses the dialog and resets all selection
                    // state.
                    if (AppUtils.isFastClick()) {
                        if (selectedCount > 0) {
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < dataliast.size(); i++) {
                                if (dataliast.get(i).isChosed()) {


                                    buffer.append(dataliast.get(i).getStageId() + ",");
                                }
                            }
                            Intent intent = new Intent(TopLiveListActivity1.this, PayOrderActivity.class);
                            intent.putExtra("goodsIds", buffer.toString());
                            intent.putExtra("orderType", 1);
                            intent.putExtra("priceId", 0);
                            intent.putExtra("productId", productId);
                            
                            // 悬浮窗正在显示时通知下一页隐藏
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                intent.putExtra("tag", "hide");
                            }
                            
                            startActivity(intent);

                            if (activity.isFinishing()) {

                            } else {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();

                                }
                            }
                            pendingCount = 0;
                            selectedCount = 0;
                            for (int i = 0; i < dataliast.size(); i++) {
                                dataliast.get(i).setChosed(false);
                            }
                        } else {
                            ToastUtils.showToast("请选择课程");
                        }
                    }
                }
            });

            selectAllButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
                @Override
                public void onClick(View v) {
                    // Selecting all recounts from zero over selectable stages only and requests
                    // one price for that count. Deselecting restores the zero-selection state, the
                    // same as unchoosing the last item.
                    if (!selectAllButton.isSelected()) {
                        selectAllButton.setSelected(true);
                        selectedCount = 0;
                        pendingCount = 0;

                        for (int i = 0; i < dataliast.size(); i++) {
                            if (dataliast.get(i).isSelectable()) {
                                dataliast.get(i).setChosed(true);
                                selectedCount = selectedCount + 1;
                            }
                        }
                        loadDiscountPrice(selectedCount,dataliast);

                        couresePriceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(noteText)) {
                            TopLiveListActivity1.this.noteText.setVisibility(View.VISIBLE);
                            setDataColorForm(noteText,TopLiveListActivity1.this.noteText);

                        }else {
                            TopLiveListActivity1.this.noteText.setVisibility(View.GONE);

                        }
                        buyButton.setClickable(false);
                        buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        chosenCountText.setVisibility(View.GONE);
                        priceText.setVisibility(View.GONE);
                        totalLabelText.setVisibility(View.GONE);
                        // Clearing everything also hides the original price.
                        originalPriceText.setVisibility(View.GONE);
                        selectAllButton.setSelected(false);
                        selectedCount = 0;
                        pendingCount = 0;
                        for (int i = 0; i < dataliast.size(); i++) {
                            dataliast.get(i).setChosed(false);
                        }
                        couresePriceAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Window attributes are applied after show(): bottom-anchored, full width, 600dp tall,
            // with no decor padding.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.dp2Px(600,this);
            window.setAttributes(lp);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prices the current number of chosen stages. A response is applied only if its count still
     * equals the live selectedCount field; the parameter shadows the field, hence the qualified
     * name. Example: the user picks 2 and then 3 quickly; the answer for 2 arrives while the field
     * is 3 and is dropped.
     */
    private void loadDiscountPrice(int selectedCount,List<CourseListBean.Data.StageList> dataliast) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("selectedCount", selectedCount);

        RxHttpUtils.createApi(AndroidApi.class)
                .showDiscount2Buy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        try {
                            DiscountBean bean = new Gson().fromJson(t, DiscountBean.class);
                            if (bean.getCode() == 200) {
                                if (selectedCount != TopLiveListActivity1.this.selectedCount) {
                                    return;
                                }
                                DiscountBean.Data data = bean.getData();
                                chosenCountText.setVisibility(View.VISIBLE);
                                priceText.setVisibility(View.VISIBLE);
                                totalLabelText.setVisibility(View.VISIBLE);
                                chosenCountText.setText("已选" + selectedCount + "个");
                                setDataColorForm(data.getCurrentTotalPriceStr(),priceText);
                                // The struck-through original price shows only when a discount
                                // applies.
                                if (data.isUseDiscount()) {
                                    originalPriceText.setVisibility(View.VISIBLE);
                                } else {
                                    originalPriceText.setVisibility(View.GONE);
                                }
                                // The note is replaced only when the server sends one; otherwise
                                // the previous note stays.
                                String noteText = data.getNoteText();
                                if (!TextUtils.isEmpty(data.getNoteText())) {
                                    TopLiveListActivity1.this.noteText.setVisibility(View.VISIBLE);
                                    setDataColorForm(data.getNoteText(),TopLiveListActivity1.this.noteText);

                                }
                                originalPriceText.setText("" + data.getSourceTotalPriceStr());
                                // Buying is enabled only here, after a valid price has arrived,
                                // and disabled again whenever the count drops to zero.
                                buyButton.setClickable(true);
                                buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (bean.getCode() == 401) {
                                AppUtils.checkTokenToLogin(TopLiveListActivity1.this,TopLiveListActivity1.this,bean.getMsg());
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        try {
                            if (response == null) {
                                llNowifi.setVisibility(View.VISIBLE);
                                llNothing.setVisibility(View.GONE);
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
     * Selection counters shared by the purchase dialog's listeners and loadDiscountPrice; every
     * reset path clears pendingCount and selectedCount together.
     */
    int pendingCount = 0;
    int selectedCount = 0;
    int selectableCount = 0;

    /**
     * Shows the full-screen guide once. The flag is written with a synchronous commit before the
     * dialog is built, so the guide is not shown again even if the dialog never finishes showing.
     * onResume calls this each time, and after the first time it only reads the flag.
     */
    private void showFirstEnterDialog() {
        SharedPreferences sharedPreferences=   getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        boolean  hasEnterTopLiveList = sharedPreferences.getBoolean(Constant.HasenterTopLiveList, false);
        if (!hasEnterTopLiveList) {
            // 首次进入显示引导弹窗，使用SharedPreferences保存标记
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(Constant.HasenterTopLiveList, true); // 保存已显示标记
            editor.commit();
            View layout = getLayoutInflater().inflate(R.layout.dialog_perform_layout2, null);
            Dialog dialog = DialogUtils.ShowDialog315(layout, this);
            ImageView iv = layout.findViewById(R.id.iv);
            ImageView ivTiaoguo = layout.findViewById(R.id.iv_tiaoguo);
            ImageView ivwzdl = layout.findViewById(R.id.iv_wzdl);
            ImageView ivwzdl3 = layout.findViewById(R.id.iv_wzdl3);
            iv.setImageResource(R.mipmap.toplive3);
            ivTiaoguo.setVisibility(View.GONE);
            ivwzdl.setVisibility(View.GONE);
            ivwzdl3.setVisibility(View.VISIBLE);
            // 获取ImageView的LayoutParams
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivwzdl3.getLayoutParams();
            // 设置230dp的下边距
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2Px(230,this));
            ivwzdl3.setLayoutParams(layoutParams); // 应用新的LayoutParams
            ivwzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.isFinishing()) {

                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                }


            });
            // The window is made full screen after show(), bottom-anchored with no padding.
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

        }
    }

    /**
     * Blocks the back key so only the dialog's own buttons close it. Status 0 asks for a first
     * signature and -10 shows the rejection, with the reason when one exists. Any other status
     * leaves the text and button label from the layout, and its button only dismisses.
     */
    private void showAgreementDialog(int signStatus) {
        View layout = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        View view_close = layout.findViewById(R.id.iv_close);
        TextView tv_checkup = layout.findViewById(R.id.tv_checkup);
        TextView textTv = layout.findViewById(R.id.tv_content);
        AlertDialog dialog = DialogUtils.ShowDialog315(layout, this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(KeyEvent.KEYCODE_BACK == keyCode){
                    return true;
                }
                return false;
            }
        });

        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            // The red span starts at offset 25 and ends one character before the end, leaving the
            // final full stop uncoloured.
            SpannableStringBuilder sp = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            //注释：设置颜色
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 25, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //将该sp赋值给textview
            textTv.setText(sp);

        } else if (signStatus == -10) {
            tv_checkup.setText("重新签署");
            if (signRejectText != null && !TextUtils.isEmpty(signRejectText)) {
                // Here the red span starts at offset 33 and covers the reason text, again stopping
                // before the final full stop.
                SpannableStringBuilder sp = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。");
                //注释：设置颜色
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 33, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //将该sp赋值给textview
                textTv.setText(sp);
            } else {
                textTv.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");

            }
        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in this handler, including unboxing a null agreeIdCard, is
                // rethrown unchecked rather than only logged.
                try {

                    if (activity.isFinishing()) {

                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    Intent intent = new Intent(TopLiveListActivity1.this, AgreementPdfActivity.class);
                    // Opens the PDF signing screen with the alert's product id and status, plus 1
                    // or 0 for whether an ID card is required, then closes this screen.
                    if (signStatus== -10||signStatus == 0) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreePdfUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {

                            intent.putExtra("AgreementPDF", agreePdfUrl);
                            intent.putExtra("isSignIDCard", 0);

                        }
                        intent.putExtra("productId", alertProductId);
                        intent.putExtra("signStatus", signStatus);
                        intent.putExtra("lastactivity", "TopLivePackagActivity");
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

        });
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When alertType is 1, closing the dialog also leaves this screen; any other type
                // only dismisses it.
                if (alertType == 1){
                    if (activity.isFinishing()) {

                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    finish();


                }else{
                    if (activity.isFinishing()) {

                    } else {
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
     * Same #...# colouring as setHighlightedText, but always in a fixed orange and always applied
     * as spans. Example: "Total #99# now" becomes "Total 99 now" with 6..8 coloured. On an
     * exception it falls back to plain `text`, which may already have some markers stripped.
     */
    private void  setDataColorForm(String text,TextView textView){
        try {
            String plainText = text.replace("#", "");
            SpannableString spannableString = new SpannableString(plainText);
            Pattern patter = java.util.regex.Pattern.compile("(#.+?#)");
            Matcher mat = patter.matcher(text);
            while (mat.find()) {
                 String var = mat.group(0);
                int index = text.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                 text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index, index + realVar.length(), 0);
            }

            textView.setText(spannableString);

        } catch (Exception e) {
            textView.setText("" + text);
            e.printStackTrace();
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // popWindow消失监听方法
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 设置外部为变化的灰色
    }

    /**
     * Refilled on each load; the banner reads its image URLs from this same list.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * umeng分享
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try{
        // Points are reported as soon as sharing starts, before and regardless of the share
        // result.
        reportShareEarnPoints(0, productId);
        UMWeb umWeb = new UMWeb(shareLink);
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(new UMImage(this, R.drawable.top1));
        umWeb.setThumb(new UMImage(this, shareLogo));
        umWeb.setDescription(shareContent);
        new ShareAction(TopLiveListActivity1.this)
                .withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();

        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }
    /**
     * Set only by setupBottomBar with a non-null value; floatWindowHandler checks it before
     * showing the float window.
     */
    private BottomInfoDTO bottomInfo;

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void onRefresh() {
        getData();
    }




}
