/*
 * Shows a package detail screen built from two server calls. loadPackageDetail fetches the
 * description, creates one XiTongFragment per category tab for the ViewPager and the horizontal
 * tab strip, and fills the header: cover, author avatar, title, like icon, and either a progress
 * area or a rotating list of reviews. It then configures the BottomPurchaseBar. getData fetches
 * the course catalogue and, when the user has rights, brings the local records and downloaded
 * files in line with it. The purchase, give, share, like and guide actions each send their own
 * request and then open a dialog, popup or route. They share state through fields such as
 * givePurchaseType, giveRouteUrl, liked, appBarState, the share strings and the stage-selection
 * counters.
 */
package com.mivovia.top.framework.client.systempackage;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.CourseListBean;
import com.mivovia.top.framework.client.bean.DiscountBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.SysPackageBean;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.toplivepackage.CouresePriceAdapter1;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统套餐详情页
 * 使用ViewPager+Fragment实现Tab切换
 */
public class XiTongPackageActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    /**
     * Only message code the handler reacts to. onResume posts it with a 500 ms delay and onDestroy
     * removes any pending copy.
     */
    private static final int MSG_UPDATE_FLOAT_WINDOW = 0;
    /**
     * Adapter of the horizontal tab RecyclerView. Its highlighted position is kept in step with
     * the ViewPager through setSelectPos, both from page swipes and from tab clicks.
     */
    private SysPackageTabsAdapter tabsAdapter;
    private CommonTabPagerAdapter tabPagerAdapter;
    /**
     * Rebuilt on every loadPackageDetail. Index i holds the fragment for categoryList entry i,
     * which is what MyPagerAdapter and getFragment hand out.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();  // 存放各Tab的Fragment
    private ArrayList<String> tabNames = new ArrayList<>();
    /**
     * Created in init, before any request is sent. getData, updateProductRecord and
     * syncDownloadRecords all go through it for local storage.
     */
    MyRealmHelper realmHelper;
    /**
     * Both ids arrive as String extras. productId must be a decimal integer, because getData,
     * toggleLike, shareUrl, the search click and showDaoDuPopup pass it to Integer.parseInt or
     * Integer.valueOf, which throw on anything else.
     */
    private String subjectId;  // 学科ID
    private String productId;  // 产品ID
    /**
     * Copied from the bottom info in loadPackageDetail and setupBottomBar. The give-area click
     * reads it at click time for purchase types 0 and 6.
     */
    private String giveRouteUrl;  // 赠送按钮跳转URL
    /**
     * Set from the server's currentCategoryId, from page swipes and from tab clicks.
     * loadPackageDetail keeps the old value when no tab id matches.
     */
    private int currentTab = 0;  // 当前选中的Tab索引
    private int textPurchaseType; // 文字按钮的购买类型
    /**
     * Chooses what the give area does: 0 opens giveRouteUrl, 1 or 2 opens the purchase dialog, 3
     * loads the stage list, 4 or 5 opens the purchase dialog in give mode, and 6 goes to
     * PurchaseType6Helper. Any other value does nothing.
     */
    private int givePurchaseType;
    private int type;
    /**
     * Set by the earnSharePoints response. onResume shows it once as a toast and then empties it,
     * so a reply that arrives while sharing is in progress appears the next time the screen
     * resumes.
     */
    private String pointsMark;  // 分享得积分的提示文字
    private String intro;
    private String guidePicture;
    /**
     * Latest bottom info from the server. The handler reads its type to place the float window and
     * returns early while it is still null.
     */
    private BottomInfoDTO bottomInfo;
    /**
     * Last state the AppBarLayout listener reported. It is null until the first report, and in
     * that case a not-liked icon is left as it was by bindPackageData and toggleLike.
     */
    private AppBarStateChangeListener.State appBarState;
    /**
     * Seeded from the server in bindPackageData and flipped locally after each successful like
     * request. It selects the yellow icon in every app bar state.
     */
    private boolean liked = false;  // 是否已收藏
    /**
     * The bottom stage-price dialog. Its close and buy handlers dismiss it only while it is
     * showing and the activity is not finishing.
     */
    public Dialog alertDialog;
    /**
     * These four share values are filled only by a successful getShareInfo reply. shareUrl refuses
     * to share unless all four are non-empty.
     */
    String shareContent;
    String shareLink;
    String shareTitle;
    String shareLogo;
    /**
     * Shared by the share popup and the guide popup. setupPopup wraps whatever popupView was
     * inflated last, so each caller must inflate popupView before calling it.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Created when the activity is constructed, so it runs on that thread's looper. It moves the
     * float window to 90 percent of the height for bottom type 1 and to 85 percent otherwise, and
     * does nothing when no float window exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_FLOAT_WINDOW) {
                if (FloatWindow.get() != null) {
                    // The detail request has not finished yet. Nothing retries here; the next
                    // onResume posts the message again.
                    if (bottomInfo == null) {
                        return;
                    } else {
                        // Type 1 is also the case where adjustViewPagerMargin leaves no bottom
                        // margin, and the float window sits lower to match.
                        if (bottomInfo.getType() == 1) {
                            FloatWindow.get().updateY(1, 0.9f);
                        } else {
                            FloatWindow.get().updateY(1, 0.85f);
                        }
                    }
                }

            }

        }
    };
    @BindView(R.id.tabLayout)
    RecyclerView tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int stageId = 0;
    private int purchaseCount = 0;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    private String guidePictureSmall;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Filled by the guide popup's catalogue reply, along with intro, guidePicture,
     * guidePictureSmall and trialList.
     */
    private KeChengMULUBean.DataBean.GuideBean guide;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_yixue)
    TextView tv_yixue;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.in_zs)
    ConstraintLayout in_zs;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;
    /**
     * Trial videos from the guide reply. The list click maps a row to an element with position -
     * 1.
     */
    private List<TrialListBean> trialList;
    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * These dialog views are reassigned each time showCoursePriceDialog inflates its layout.
     * loadDiscount writes into them, so it must only run after that dialog has been built.
     */
    private TextView tvChoseNumb;

    private DrawLineTextView tvOriginalPrice;
    private TextView tvPrice;
    private TextView tvBuy;
    private TextView tvTotalLabel;
    private TextView tvNote;
    private RadioButton rbSelectAll;
    /**
     * chosenCount is the number of stages chosen in the price dialog and selectableCount is how
     * many of them may be chosen. When the two are equal, the select-all button shows as selected.
     */
    int checkedCount = 0;
    int chosenCount = 0;
    int selectableCount = 0;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    @BindView(R.id.con_title)
    ConstraintLayout con_title;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;

    /**
     * setListener must run after initTabs, because it attaches the item click listener to
     * tabsAdapter and initTabs is what creates that adapter.
     */
    @Override
    public void init(final Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Without it, refreshEvent would never receive
        // RefreshEvent posts.
        EventBus.getDefault().register(this);  // 注册EventBus
        subjectId = getIntent().getStringExtra("subjectId");
        productId = getIntent().getStringExtra("productId");
        realmHelper = new MyRealmHelper(this);
        initTabs();
        setListener();
    }

    /**
     * 初始化Tab栏
     */
    private void initTabs() {
        // A LinearLayoutManager set to HORIZONTAL turns the RecyclerView into a scrollable tab
        // strip. Its items come later, from tabsAdapter.setList in loadPackageDetail.
        tabsAdapter = new SysPackageTabsAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabLayout.setLayoutManager(manager);
        tabLayout.setAdapter(tabsAdapter);
    }

    /**
     * Starts two independent requests whose replies can arrive in either order. The detail reply
     * drives the whole UI; the catalogue reply only writes local records and downloads.
     */
    @Override
    public void intData() {
        loadPackageDetail();  // 加载套餐详情
        getData();  // 获取课程目录数据
    }

    /**
     * 设置各种监听器
     */
    private void setListener() {
        // productId is sent as an Integer extra, while subjectId is fixed at 0 and guideQueries is
        // empty, so the search starts without a subject filter.
        iv_search.setOnClickListener(v -> {
            // 跳转搜索页面
            android.content.Intent intent_search = new android.content.Intent(this, SearchHomeActivity.class);
            // Integer.valueOf throws NumberFormatException when productId is missing or not
            // numeric.
            intent_search.putExtra("productId", Integer.valueOf(productId));
            intent_search.putExtra("subjectId", 0);
            intent_search.putExtra("guideQueries", "");
            startActivity(intent_search);
        });

        ivBack.setOnClickListener(v -> finish());

        // tv_more is visible only when the server sets showMore. It opens the guide popup.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDaoDuPopup();
            }
        });

        // ViewPager滑动监听，同步更新Tab选中状态
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Swiping pages updates the tab strip. The opposite direction, tab click to page, goes
            // through selectTab.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                tabsAdapter.setSelectPos(position);
            }
        });

        // AppBarLayout折叠状态监听，切换标题栏样式
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // White icons are used when the header is expanded and dark variants when it is
            // collapsed, where the small title also appears. Intermediate states leave the icons
            // and title unchanged.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state;
                state.name();
                if (state == State.EXPANDED) {
                    //展开状态
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    iv_share.setImageResource(R.mipmap.fxwhite);
                    iv_search.setImageResource(R.mipmap.searchwhite);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                    tv_ac_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    iv_search.setImageResource(R.mipmap.sshei);
                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                    iv_share.setImageResource(R.mipmap.fxtoplive);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.sc);
                    tv_ac_title.setVisibility(View.VISIBLE);
                }
            }
        });

        // Liking requires the login flag stored in SPUtils. Without it the user is sent to login
        // and no request goes out.
        iv_sc.setOnClickListener(view -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            toggleLike();  // 收藏/取消收藏
        });

        // Share flow: check login, hide the float window, fetch share info, then open the platform
        // popup through goshare.
        iv_share.setOnClickListener(view -> {
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("productId", "" + productId);

            // The share info is requested fresh on every click, so the popup always uses the
            // current server values for this productId.
            RxHttpUtils
                    .createApi(NewAndroidApi.class)
                    .getShareInfo(hashMap)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) { ToastUtils.showToast(errorMsg); }
                        @Override
                        protected void onSuccess(String response) {
                            FreeShareBean postComments = new com.google.gson.Gson().fromJson(response, FreeShareBean.class);
                            int code = postComments.getCode();
                            // Only a 200 reply with data stores the V3 share fields and opens the
                            // popup. A 200 reply without data does nothing, and any other code
                            // shows the server message.
                            if (code == 200) {
                                if (postComments.getData() != null) {
                                    FreeShareBean.DataBean data = postComments.getData();
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();
                                    // Called only after all four fields are stored, because each
                                    // popup button calls shareUrl, which reads them.
                                    goshare();
                                }

                            } else {
                                ToastUtils.showToast(postComments.getMsg());
                            }
                        }

                    });

        });

        // Tab clicks go through selectTab, which moves the ViewPager as well as the highlight.
        tabsAdapter.setOnItemClickListener((adapter, view, position) -> selectTab(adapter, view, position));
    }

    /**
     * 选中指定Tab
     */
    private void selectTab(BaseQuickAdapter adapter, View view, int position) {
        // Moving the ViewPager also fires onPageSelected when the page really changes. That
        // listener repeats the same two assignments, so the state stays consistent whichever path
        // runs first.
        currentTab = position;
        tabsAdapter.setSelectPos(position);
        viewpager.setCurrentItem(position);
    }

    /**
     * 点击留言跳转
     */
    private void onReviewClick(SysPackageBean.DataDTO.ReviewListDTO review, View view) {
        // The review's route URL is handed to AppLinksUtil.getlinkport, which decides where to
        // navigate.
        AppLinksUtil.getlinkport(review.getRouteUrl(), this);
    }

    /**
     * 绑定套餐数据到页面
     */
    private void bindPackageData(SysPackageBean.DataDTO data) {
        // 设置收藏状态
        liked = data.isLiked();
        // Fills the header from the detail reply. The like icon uses the same three-way choice as
        // toggleLike: yellow when liked, otherwise white or dark according to the current app bar
        // state.
        if (liked) {
            iv_sc.setImageResource(R.mipmap.sc_huang2);
        } else if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            iv_sc.setImageResource(R.mipmap.scwhite);
        } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            iv_sc.setImageResource(R.mipmap.sc);
        }

        // The cover goes through AppUtils.LoadInterImage2. The author avatar is loaded with Glide,
        // cropped to a circle, with txmoren shown while loading and on error.
        AppUtils.LoadInterImage2(this, data.getLogoUrl(), iv_bg);

        RequestOptions original = new RequestOptions()
                .placeholder(R.mipmap.txmoren)
                .error(R.mipmap.txmoren);
        RequestOptions option = original.transform(new GlideCircleTransform(this));
        Glide.with(this)
                .load(data.getAuthorAvatar())
                .apply(option)
                .into(iv_head);

        tv_title.setText(data.getProductName());
        tv_ac_title.setText(data.getProductName());
        // The guide link is shown only when the server allows it, and its label comes from the
        // server as well.
        tv_more.setVisibility(data.isShowMore() ? View.VISIBLE : View.GONE);
        tv_more.setText(data.getShowMoreText());
        tv_des.setText(data.getShowInfo());

        // 根据权益状态显示不同内容
        boolean hasRights = data.isHasRights();
        // Users with rights see their progress and the give area. Others see the review flipper,
        // but only when there is at least one review; otherwise neither view is changed.
        if (hasRights) {
            in_zs.setVisibility(View.VISIBLE);
            viewflipper.setVisibility(View.GONE);

            // process drives the progress bar value and the text next to it.
            SysPackageBean.DataDTO.ProcessDTO process = data.getProcess();
            tv_yixue.setText(process.getProcessDesc());
            progress_bar.setProgress(process.getProcess());

            // Because setOnClickListener replaces any earlier listener, calling bindPackageData
            // again after a refresh does not stack duplicate handlers on the give area.
            View viewById = findViewById(R.id.linzs);
            viewById.setOnClickListener(v -> {
                // The click goes ahead only when AppUtils.isFastClick returns true; otherwise the
                // tap is ignored.
                if (!AppUtils.isFastClick()) {
                    return;
                }
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(this, activity);
                    return;
                }
                // givePurchaseType and giveRouteUrl are read when the user taps, not when the
                // listener is set, so the latest bottom info always applies.
                if (givePurchaseType == 0) {
                    // Type 0 with an empty or null route does nothing.
                    if (giveRouteUrl == null || giveRouteUrl.length() == 0) {
                        return;
                    }
                    AppLinksUtil.getlinkport(this.giveRouteUrl, this);
                } else if (givePurchaseType == 1 || givePurchaseType == 2) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(givePurchaseType, false);
                } else if (givePurchaseType == 3) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    // Type 3 opens the multi-stage price dialog instead of the single purchase
                    // dialog.
                    loadPurchaseStages();
                } else if (givePurchaseType == 4 || givePurchaseType == 5) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    showPurchaseDialog(givePurchaseType, true);
                } else if (givePurchaseType == 6) {
                    PurchaseType6Helper.handle(this.giveRouteUrl, this);
                }
            });
        } else {
            // Reviews are shown in a ViewFlipper that rotates through one inflated row per review.
            if (data.getReviewList().size() > 0) {
                List<SysPackageBean.DataDTO.ReviewListDTO> reviewList = data.getReviewList();
                in_zs.setVisibility(View.GONE);
                viewflipper.setVisibility(View.VISIBLE);
                // Clearing the flipper first means a refresh that binds again does not append the
                // same reviews twice.
                viewflipper.removeAllViews();// 清掉所有组件
                for (int i = 0; i < reviewList.size(); i++) {
                    SysPackageBean.DataDTO.ReviewListDTO refactor = reviewList.get(i);
                    View refactorView = LayoutInflater.from(this).inflate(R.layout.layout_xitong_liuyan, null);
                    ImageView finalIvUserHead = refactorView.findViewById(R.id.iv_user_head);
                    TextView tv_user_name = refactorView.findViewById(R.id.tv_user_name);
                    TextView tv_user_ly = refactorView.findViewById(R.id.tv_user_ly);
                    RequestOptions original1 = new RequestOptions()
                            .placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren);
                    RequestOptions option1 = original1.transform(new GlideCircleTransform(this));
                    Glide.with(this)
                            .load(refactor.getAvatar())
                            .apply(option1)
                            .into(finalIvUserHead);

                    // Each row is tagged with its index. Clicks still use the captured review
                    // object rather than this tag.
                    refactorView.setTag(i);
                    tv_user_name.setText(refactor.getAuthorName() + "  的留言");
                    tv_user_ly.setText(refactor.getContent());
                    // refactor is a fresh local in each pass of the loop, so every row's lambda
                    // opens its own review's route.
                    refactorView.setOnClickListener(view -> onReviewClick(refactor, view));

                    viewflipper.addView(refactorView, i);// 添加留言
                }
                // Rotation starts once all rows have been added.
                viewflipper.startFlipping();// 开始轮播
            }
        }
    }

    /**
     * Stores the purchase fields from the bottom info, updates the give badge and configures the
     * bar. A null argument returns at once and leaves the bar as it was.
     */
    private void setupBottomBar(final BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) return;

        this.bottomInfo = bottomInfo;
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        textPurchaseType = bottomInfo.getTextPurchaseType();

        // 更新赠送标签
        if (!TextUtils.isEmpty(bottomInfo.getGiveBtnText())) {
            // The give badge text comes from giveBtnText and the badge is hidden when that text is
            // empty.
            tv_maizeng_badge.setVisibility(View.VISIBLE);
            tv_maizeng_badge.setText(bottomInfo.getGiveBtnText());
        } else {
            tv_maizeng_badge.setVisibility(View.GONE);
        }

        // 设置BottomPurchaseBar
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // Left, right and text buttons require login and then go through handleBottomButton with
        // their own route URL. The top text and type 7 text open their routes without a login
        // check.
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int purchaseType, com.mivovia.top.framework.client.bean.BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongPackageActivity.this, XiTongPackageActivity.this);
                    return;
                }
                // purchaseType is supplied by the bar for the tapped button, so each button can
                // take a different path through handleBottomButton.
                handleBottomButton(purchaseType, info.getBtn1RouteUrl());
            }

            @Override
            public void onRightButtonClick(int purchaseType, com.mivovia.top.framework.client.bean.BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongPackageActivity.this, XiTongPackageActivity.this);
                    return;
                }
                handleBottomButton(purchaseType, info.getBtn2RouteUrl());
            }

            @Override
            public void onTextClick(int purchaseType, com.mivovia.top.framework.client.bean.BottomInfoDTO info) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongPackageActivity.this, XiTongPackageActivity.this);
                    return;
                }
                handleBottomButton(purchaseType, info.getTextRouteUrl());
            }

            @Override
            public void onTopTextClick(com.mivovia.top.framework.client.bean.BottomInfoDTO.TopBottomTextInfoDTO topInfo) {
                if (topInfo != null && !TextUtils.isEmpty(topInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topInfo.getRouteUrl(), XiTongPackageActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, com.mivovia.top.framework.client.bean.BottomInfoDTO info) {
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, XiTongPackageActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            // The bar reports a vertical fraction, and the float window is moved only while it is
            // showing.
            @Override
            public void updateFloatWindowY(float y) {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, y);
                }
            }
        });

        // The listener is installed before the data is set, so the bar can use it as soon as it
        // has content.
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // 更新ViewPager底边距
        adjustViewPagerMargin(bottomInfo.getType() != 1);
    }

    /**
     * 处理底部按钮点击
     */
    private void handleBottomButton(int bottomInfoType, String btnUrl) {
        // Maps a purchase type to an action: 1 or 2 opens the purchase dialog, 4 or 5 opens it in
        // give mode, 6 goes to PurchaseType6Helper. Any other type, 3 included, just follows
        // btnUrl when it is non-empty. For example, type 5 opens the give dialog, while type 0
        // with an empty URL does nothing.
        if (bottomInfoType == 1 || bottomInfoType == 2) {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            showPurchaseDialog(bottomInfoType, false);
        } else if (bottomInfoType == 4 || bottomInfoType == 5) {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            showPurchaseDialog(bottomInfoType, true);
        } else if (bottomInfoType == 6) {
            PurchaseType6Helper.handle(btnUrl, this);
        } else {
            if (!TextUtils.isEmpty(btnUrl)) {
                AppLinksUtil.getlinkport(btnUrl, this);
            }
        }
    }

    /**
     * 调整ViewPager底边距
     */
    private void adjustViewPagerMargin(boolean hasBottomBar) {
        // The cast needs the ViewPager's parent to be a RelativeLayout; with any other parent it
        // throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
        // Leaves 56 dp of room for the purchase bar. For example, at a density of 3.0 that is
        // about 168 px, and bottom type 1 gets no margin at all.
        lp.bottomMargin = hasBottomBar
                ? DisplayUtil.dip2px(this, 56f)
                : 0;
        viewpager.setLayoutParams(lp);
    }

    /**
     * ViewPager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * getCount and getItem read the outer fragments list live, so after that list changes a
         * new adapter must be set, which loadPackageDetail does.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Dims the activity window while a popup is open. It must run after setupPopup has created
     * popupWindow. Its dismiss listener puts the alpha back to 1 and replaces any listener set
     * earlier.
     */
    public void backgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    } // 设置屏幕透明度,弹出框关闭后恢复原本亮度

    /**
     * 获取课程目录数据并保存
     */
    public void getData() {
        // Fetches the catalogue for productId and writes local records only when the user has
        // rights. With no local product it saves the whole tree. An existing record is refreshed
        // and its downloads synced when it has no blueLogoUrl or when its lastUpdateTime differs
        // from the server's updateTime. Network errors are ignored silently.
        int i = Integer.parseInt(productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(i)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) { }

                    @Override
                    protected void onSuccess(String response) {
                        response.toString();
                        try {
                            KeChengMULUBean postComments = new com.google.gson.Gson().fromJson(response, KeChengMULUBean.class);
                            if (postComments.getCode() == 200) {
                                KeChengMULUBean.DataBean data = postComments.getData();
                                if (data != null) {
                                    boolean hasRights = data.isHasRights();
                                    // userId falls back to 0 when none is stored, and that value
                                    // is part of every local query key.
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    List<ProductsModel> list = realmHelper.queryAllProductsModel(i, userId);
                                    if (hasRights) {  // 有权限才保存
                                        // First sight of this product for this user, so the whole
                                        // catalogue is stored by saveDate.
                                        if (list.size() == 0) {
                                            realmHelper.saveDate(data);
                                        } else {
                                            // A stored record without blueLogoUrl is treated as
                                            // out of date and refreshed without comparing times.
                                            if (list.get(0).realmGet$blueLogoUrl() == null) {
                                                updateProductRecord(data);  // 更新产品记录
                                                syncDownloadRecords(data, list);  // 同步下载记录
                                            } else {
                                                // Equal update times mean the local copy is current,
                                                // so nothing is written.
                                                if (list.get(0).realmGet$lastUpdateTime().equals( data.getUpdateTime())) {
                                                } else {
                                                    updateProductRecord(data);
                                                    syncDownloadRecords(data, list);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(postComments.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Tag the request library associates with this subscription.
                        return "取消网络请求XiTongKeChengActivity";
                    }
                });
    }

    /**
     * Pending float-window messages are removed and the handler is cleared, then EventBus is
     * unregistered. Any exception is caught so teardown cannot crash the app.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeMessages(MSG_UPDATE_FLOAT_WINDOW);
                handler = null;
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows any pending points message once, then schedules the float window adjustment 500 ms
     * later. By then loadPackageDetail may have filled bottomInfo.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (pointsMark != null && !TextUtils.isEmpty(pointsMark)) {
                ToastUtils.showToast(pointsMark);
                pointsMark = "";
            }
            handler.sendEmptyMessageDelayed(MSG_UPDATE_FLOAT_WINDOW, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareUrl(SHARE_MEDIA share_type) {
        try {
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareLogo)) {
                if (!shareLink.contains("http")) {
                    ToastUtils.showToast("分享的链接需要以http开头");
                    return;
                }
                // Points are requested only once the share data has passed the checks.
                int parseInt = Integer.parseInt(productId);
                earnSharePoints(0, parseInt);  // 分享得积分
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(this, R.mipmap.top_logo));
                web.setThumb(new UMImage(this, shareLogo));
                web.setDescription(shareContent);
                new ShareAction(this).withMedia(web).setPlatform(share_type).share();
            } else {
                ToastUtils.showToast("数据缺失,暂不能分享");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * 分享得积分
     */
    private void earnSharePoints(int goodsId, int productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goodsId", goodsId);
        hashMap.put("productId", productId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .earnPointsByShare(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) { ; }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            EranPointBean postComments = new com.google.gson.Gson().fromJson(response, EranPointBean.class);
                            int code = postComments.getCode();
                            if (code == 200) {
                                if (postComments.getData() == null) {
                                } else {
                                    EranPointBean.DataBean data = postComments.getData();
                                    pointsMark = data.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 收藏/取消收藏
     */
    private void toggleLike() {
        // Sends like 1 when the package is not yet liked and like 0 when it is, always with
        // goodsId 0. On 200 it flips liked locally instead of reading it back, shows the server
        // message and updates the icon. Code 401 clears the session through AppUtils.dealNet401
        // and opens login.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("goodsId", 0);
        if (liked) {
            hashMap.put("like", 0);
        } else {
            hashMap.put("like", 1);
        }
        hashMap.put("productId", Integer.valueOf(productId));

        RxHttpUtils
                .createApi(AndroidApi.class)
                .Shoucang(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) { }

                    @Override
                    protected void onSuccess(String response) {
                        ShoucangBean bean = new com.google.gson.Gson().fromJson(response, ShoucangBean.class);
                        int code = bean.getCode();
                        if (code == 200) {
                            // A successful reply means the session is valid, so the login flag is
                            // stored as true.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(bean.getMsg());
                                liked = !liked;
                                if (liked) {
                                    iv_sc.setImageResource(R.mipmap.sc_huang2);
                                } else if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                                    iv_sc.setImageResource(R.mipmap.scwhite);
                                } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                                    iv_sc.setImageResource(R.mipmap.sc);
                                }
                            } catch (Resources.NotFoundException e) {
                                // A missing icon resource is reported to the crash reporter
                                // instead of crashing. liked has already been flipped by then.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else if (code == 401) {
                            AppUtils.dealNet401();
                            AppUtils.goToOneLogin(XiTongPackageActivity.this, XiTongPackageActivity.this);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据购买类型显示购买弹窗
     * @param purchaseType 购买类型
     * @param isGive 是否是赠送按钮
     */
    private void showPurchaseDialog(int purchaseType, boolean isGive) {
        // Asks the server for purchase options for this productId, purchaseType and stageId.
        // isGive is passed through to PurchaseDialogHelper unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        hashMap.put("purchaseType", purchaseType);
        hashMap.put("stageId", stageId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getpurchaseinfo(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) { }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Purchaseinfo postComments = new com.google.gson.Gson().fromJson(response, Purchaseinfo.class);
                            if (postComments != null) {
                                int code = postComments.getCode();
                                if (code == 200) {
                                    Purchaseinfo.DataBean data = postComments.getData();

                                    List<Purchaseinfo.DataBean.SectionListBean> sectionListBeans = data.getSectionList();
                                    // Only the first section is checked for options. For example,
                                    // with sections [{options: []}, {options: [x]}] the user sees
                                    // "no course to buy" even though the second section has an
                                    // option.
                                    if (sectionListBeans.size() > 0) {
                                        List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> optionListBeanList = sectionListBeans.get(0).getOptionList();
                                        if (optionListBeanList != null && optionListBeanList.size() > 0) {
                                            PurchaseDialogHelper.show(XiTongPackageActivity.this, getWindow(), data, isGive, null);
                                        } else {
                                            ToastUtils.showShort("暂无可选购的课程");
                                        }
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (code == 401) {
                                    // Code 401 lets AppUtils.checkTokenToLogin decide about login
                                    // using the server message.
                                    AppUtils.checkTokenToLogin(XiTongPackageActivity.this, XiTongPackageActivity.this, postComments.getMsg());
                                } else {
                                    ToastUtils.showToast(postComments.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更新本地产品记录
     */
    private void updateProductRecord(final KeChengMULUBean.DataBean data) {
        // 更新Product信息
        int i = SPUtils.get(Constant.userid, 0);
        // The product id comes from the reply rather than the activity field, and the user id
        // comes from SPUtils with a default of 0.
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId,
                data.getProductName(),
                data.getLogoUrl(),
                data.getBlueLogoUrl(),
                data.getGoodsCount(),
                i,
                data.getUpdateTime(),
                data.getExpireDate());
    }

    /**
     * 同步本地的阶段和分类记录，清理服务端已不存在的阶段/分类及其下载
     */
    private void syncDownloadRecords(final KeChengMULUBean.DataBean data, List<ProductsModel> list) {
        // Reconciles local stages and categories with the server in four steps. It deletes local
        // stages the server no longer lists, along with their downloads. It then updates or
        // inserts each server stage. Inside each stage it deletes local categories that are gone,
        // and then updates or inserts each server category. One timestamp l is used as createTime
        // for every row inserted in this pass.
        long l = System.currentTimeMillis();
        final int userId = SPUtils.get(Constant.userid, 0);
        String valueOf = "" + userId;
        final int productId = data.getProductId();
        int productType = data.getProductType();

        // 删除后台中不存在的stage
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userId);
        // The download list is read once here and reused for every stage and category checked
        // below.
        TorlevoDownloadSQLiteHelper downloader = TorlevoDownloadSQLiteHelper.getInstance(this);
        LinkedList<TorlevoDownloadInfo> downloadInfos = downloader.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> stageListFromServer =
                data.getStageList();
        // Each local stage is compared with every server stage. For example, local stages {1,2,3}
        // against server stages {1,3} leave only stage 2 marked for deletion.
        for (int i1 = 0; i1 < stageModels.size(); i1++) {
            int stageId = stageModels.get(i1).realmGet$stageId();
            boolean delStage = true;
            for (int i2 = 0; i2 < stageListFromServer.size(); i2++) {
                if (stageId == stageListFromServer.get(i2).getStageId()) {
                    delStage = false;
                }
            }
            if (delStage) {
                // Goods of the stage being removed. Their downloaded items are cleared before the
                // stage row itself is deleted.
                List<GoodsModel> allgoods = realmHelper.queryAllGoodsGDByPGSUId(productId,
                        userId, stageId);
                for (int i2 = 0; i2 < allgoods.size(); i2++) {
                    GoodsModel goodsModel = allgoods.get(i2);
                    int goodId = goodsModel.realmGet$goodsId();
                    List<ItemModel> alreadydownLoadCourse =
                            realmHelper.queryItemModelByPGUId(productId, goodId, userId);
                    for (int i3 = 0; i3 < alreadydownLoadCourse.size(); i3++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(i3);
                        for (int i4 = 0; i4 < downloadInfos.size(); i4++) {
                            TorlevoDownloadInfo downloadInfo = downloadInfos.get(i4);
                            // A download belongs to the item when its vid equals either the item's
                            // videoUrl or its audioUrl.
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), downloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), downloadInfo.getVid())) {
                                // The file is removed through PolyvDownloaderManager first, and
                                // then its entry is removed from the download database.
                                PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(),
                                        downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                downloader.delete(downloadInfo);
                            }
                        }
                        // Sets the item's two flags to false and its four numeric fields to 0
                        // while keeping its ids.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(),
                                itemModel.realmGet$goodsId(),
                                itemModel.realmGet$stageId(),
                                itemModel.realmGet$categoryId(),
                                itemModel.realmGet$itemIduserId(),
                                false, false, 0, 0, 0, 0, userId);
                    }
                    // The goods row keeps its ids, but its two numeric fields are reset to 0.
                    realmHelper.updateGoodsModel(productId, goodId, goodsModel.realmGet$goodsIduserId(), 0,
                            0,
                            userId);
                }
                // The stage row goes last, after everything under it has been cleaned.
                realmHelper.deleteStageModelone(userId, productId, stageId);
            }
        }
        //更新或插入stageModel
        for (int i = 0; i < stageListFromServer.size(); i++) {
            // Update-or-insert keyed by userId, productId and stageId. Existing rows get the
            // server name and the stage's own updateTime.
            int stageId = stageListFromServer.get(i).getStageId();
            StageModel stageModel = realmHelper.queryStageModelBYId(userId, productId, stageId);
            if (stageModel != null) {
                realmHelper.updateStageModel(productId, userId, stageId,
                        stageListFromServer.get(i).getStageName(),
                        stageListFromServer.get(i).getUpdateTime());
            } else {
                StageModel stageModel1 = new StageModel();
                // The key joins the numbers with "_", so it depends on productId, userId and
                // stageId all staying fixed.
                stageModel1.realmSet$PIdUIdStaId(productId + "_" + valueOf + "_" + stageId);
                stageModel1.realmSet$productId(productId);
                stageModel1.realmSet$userId(userId);
                stageModel1.realmSet$stageId(stageId);
                stageModel1.realmSet$stageName(stageListFromServer.get(i).getStageName());
                stageModel1.realmSet$defaultLogo("");
                stageModel1.realmSet$sortCode(0);
                stageModel1.realmSet$downloadGoodsCount(0);
                stageModel1.realmSet$createTime(l);
                stageModel1.realmSet$isDeleted(false);
                // A new stage takes the package-level updateTime, while the update branch above
                // uses the stage's own time.
                stageModel1.realmSet$lastUpdateTime(data.getUpdateTime());
                realmHelper.addStageModel(stageModel1);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categorys =
                    stageListFromServer.get(i).getCategoryList();
            //删除后台中不存在的category
            List<CategoryModel> allcategorys = realmHelper.queryAllStageModel(productId,
                    userId, stageId);
            // The same membership test as for stages, applied per stage. Here the three-argument
            // queryAllStageModel returns the category rows stored for that stage.
            for (int i1 = 0; i1 < allcategorys.size(); i1++) {
                int categoryId = allcategorys.get(i1).realmGet$categoryId();
                boolean delCategory = true;
                for (int i2 = 0; i2 < categorys.size(); i2++) {
                    if (categoryId == categorys.get(i2).getCategoryId()) {
                        delCategory = false;
                    }
                }
                if (delCategory) {
                    // Goods under the removed category, found by product, stage, category and
                    // user.
                    List<GoodsModel> allgoods = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, categoryId, userId);
                    for (int i2 = 0; i2 < allgoods.size(); i2++) {
                        GoodsModel goodsModel = allgoods.get(i2);
                        int goodId = goodsModel.realmGet$goodsId();
                        List<ItemModel> alreadydownLoadCourse =
                                realmHelper.queryItemModelByPGUId(productId, goodId, userId);
                        for (int i3 = 0; i3 < alreadydownLoadCourse.size(); i3++) {
                            ItemModel itemModel = alreadydownLoadCourse.get(i3);
                            for (int i4 = 0; i4 < downloadInfos.size(); i4++) {
                                TorlevoDownloadInfo downloadInfo = downloadInfos.get(i4);
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), downloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), downloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(),
                                            downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                    downloader.delete(downloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(),
                                    itemModel.realmGet$goodsId(),
                                    itemModel.realmGet$stageId(),
                                    itemModel.realmGet$categoryId(),
                                    itemModel.realmGet$itemIduserId(),
                                    false, false, 0, 0, 0, 0, userId);
                        }
                        realmHelper.updateGoodsModel(productId, goodId, goodsModel.realmGet$goodsIduserId(),
                                0, 0, userId);
                    }
                    // Category rows are deleted only after their goods and items have been
                    // cleared.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId,
                            categoryId);
                }
            }
            // New categories get the key productType_productId_userId_stageId_categoryId. For
            // example, productType 3, productId 12, user 7, stage 5 and category 40 give
            // "3_12_7_5_40". Their lastUpdateTime comes from the parent stage.
            if (categorys.size() > 0) {
                for (int j = 0; j < categorys.size(); j++) {
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0),
                            productId, stageId, categorys.get(j).getCategoryId());
                    if (categoryModel != null) {
                        realmHelper.updateCategory(productId, userId, stageId,
                                categorys.get(j).getCategoryId(), categorys.get(j).getCategoryName());
                    } else {
                        CategoryModel categoryModel1 = new CategoryModel();
                        categoryModel1.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + valueOf + "_" + stageId + "_" + categorys.get(j).getCategoryId());
                        categoryModel1.realmSet$productId(productId);
                        categoryModel1.realmSet$userId(userId);
                        categoryModel1.realmSet$stageId(stageId);
                        categoryModel1.realmSet$categoryId(categorys.get(j).getCategoryId());
                        categoryModel1.realmSet$categoryDesc(categorys.get(j).getCategoryDesc());
                        categoryModel1.realmSet$categoryName(categorys.get(j).getCategoryName());
                        categoryModel1.realmSet$sortCode(0);
                        categoryModel1.realmSet$downloadGoodsCount(0);
                        categoryModel1.realmSet$createTime(l);
                        categoryModel1.realmSet$isDeleted(false);
                        categoryModel1.realmSet$lastUpdateTime(stageListFromServer.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel1);
                    }
                }
            } else {
                List<CategoryModel> caate = new ArrayList<>();
                for (int i1 = 0; i1 < categorys.size(); i1++) {
                    CategoryModel categoryModel1 = new CategoryModel();
                    categoryModel1.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + valueOf + "_" + stageId + "_" + categorys.get(i1).getCategoryId());
                    categoryModel1.realmSet$productId(productId);
                    categoryModel1.realmSet$userId(userId);
                    categoryModel1.realmSet$stageId(stageId);
                    categoryModel1.realmSet$categoryId(categorys.get(i1).getCategoryId());
                    categoryModel1.realmSet$categoryDesc(categorys.get(i1).getCategoryDesc());
                    categoryModel1.realmSet$categoryName(categorys.get(i1).getCategoryName());
                    categoryModel1.realmSet$sortCode(0);
                    categoryModel1.realmSet$downloadGoodsCount(0);
                    categoryModel1.realmSet$createTime(l);
                    categoryModel1.realmSet$isDeleted(false);
                    categoryModel1.realmSet$lastUpdateTime(stageListFromServer
                            .get(i).getUpdateTime());
                    caate.add(categoryModel1);
                    realmHelper.addCategoryModel(categoryModel1);
                }
            }
        }
    }

    /**
     * Asks the server for the price of size chosen stages and shows the result in the current
     * price dialog. It sets the "N chosen" label and the highlighted price, shows the original
     * price only when a discount applies, shows the note when there is one, and enables the buy
     * button. A note that comes back empty leaves tvNote as it was.
     */
    private void loadDiscount(int size, final List<CourseListBean.Data.StageList> stageList) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("selectedCount", size);
        hashMap.put("productId", productId);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .showDiscount2Buy(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            DiscountBean postComments = new com.google.gson.Gson().fromJson(response, DiscountBean.class);
                            int code = postComments.getCode();
                            if (code == 200) {
                                DiscountBean.Data data = postComments.getData();
                                tvChoseNumb.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.VISIBLE);
                                tvTotalLabel.setVisibility(View.VISIBLE);
                                // The count shown is the size argument, so it matches the number
                                // sent in selectedCount.
                                tvChoseNumb.setText("已选" + size + "个");
                                setDataColorForm(data.getCurrentTotalPriceStr(), tvPrice);
                                if (data.isUseDiscount()) {
                                    tvOriginalPrice.setVisibility(View.VISIBLE);
                                } else {
                                    tvOriginalPrice.setVisibility(View.GONE);
                                }
                                String noteText = data.getNoteText();
                                if (!TextUtils.isEmpty(noteText)) {
                                    tvNote.setVisibility(View.VISIBLE);
                                    setDataColorForm(data.getNoteText(), tvNote);
                                }

                                // The original price text is set even when it is hidden, so it is
                                // ready if a later reply uses a discount.
                                tvOriginalPrice.setText(data.getSourceTotalPriceStr() + "");
                                tvBuy.setClickable(true);
                                tvBuy.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                            } else if (code == 401) {
                                AppUtils.checkTokenToLogin(XiTongPackageActivity.this, XiTongPackageActivity.this, postComments.getMsg());
                            } else {
                                ToastUtils.showToast(postComments.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置变色的字体
     */
    private void setDataColorForm(String text, TextView etContent) {
        // Displays text with every '#' removed and each #...# run coloured. For example, "total
        // #3# items" becomes "total 3 items" with "3" in orange. "a##b" contains no run, because
        // the pattern needs at least one character between the marks, so it shows "ab" with no
        // colour.
        try {
            // 把“#'清除掉
            String substring = text.replace("#", "");
            // The span target is built once from the fully stripped text. Each match index below
            // is measured against that same stripped form.
            SpannableString spannableString = new SpannableString(substring);
            // 使用正则提取变量名
            Pattern p = Pattern.compile("(#.+?#)");
            // The matcher walks the original string, while text is rewritten inside the loop. Only
            // the match text is used; offsets come from text.
            Matcher m = p.matcher(text);
            while (m.find()) {
                //设置颜色
                String var = m.group(0);
                // text has had all earlier markers stripped here, so this index lines up with
                // spannableString. For "a#1#b#2#", the second match "#2#" is found at 3 in
                // "a1b#2#", which is position 3 of "a1b2".
                int index = text.indexOf(var);
                // Drops the two marks, so "#3#" becomes "3".
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // This strips the markers of the run just handled, so the next indexOf skips past
                // it. var and realVar are quoted so they are taken as literal text.
                text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                // The colour covers exactly the stripped run, from index to index plus its length.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index,
                        index + realVar.length(), 0);
            }
            etContent.setText(spannableString);
        } catch (Exception var) {
            // The fallback shows text as it stands, which may already have some runs stripped by
            // the loop.
            etContent.setText("" + text);
            var.printStackTrace();
        }
    }

    /**
     * Loads the stages that can be bought for this productId. A non-empty list opens the price
     * dialog, an empty one shows a toast, and network errors are ignored.
     */
    private void loadPurchaseStages() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPurchaseStageList(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) { }
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            CourseListBean bean = new com.google.gson.Gson().fromJson(response, CourseListBean.class);
                            CourseListBean.Data data = bean.getData();
                            // When data is null nothing is shown, whatever the code.
                            if (data != null) {
                                int code = bean.getCode();
                                if (code == 200) {
                                    List<CourseListBean.Data.StageList> stageList = data.getStageList();
                                    if (stageList.size() > 0) {
                                        showCoursePriceDialog(stageList, data.getNoteText() + "");
                                    } else {
                                        ToastUtils.showShort("暂无可选购的课程");
                                    }
                                } else if (code == 401) {
                                    AppUtils.checkTokenToLogin(XiTongPackageActivity.this, XiTongPackageActivity.this, bean.getMsg());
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

    /**
     * Builds and shows the bottom stage-price dialog. It stores its views in fields for
     * loadDiscount, counts the selectable stages and wires up item, select-all, buy and close
     * actions. The choices live in the stageList objects, and chosenCount tracks how many are set.
     * Any exception while building the dialog is caught and printed.
     */
    private void showCoursePriceDialog(final List<CourseListBean.Data.StageList> stageList, final String noteText) {
        try {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            View view = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);
            alertDialog = DialogUtils.ShowDialog315(view, this);
            PullToRefreshRecyclerView recyclerview = view.findViewById(R.id.recyclerview);
            rbSelectAll = view.findViewById(R.id.tv_quanxuan);
            tvChoseNumb = view.findViewById(R.id.tv_chosenumb);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTotalLabel = view.findViewById(R.id.tv_hejiwenan);
            tvOriginalPrice = view.findViewById(R.id.tv_yuanyoujia);
            tvBuy = view.findViewById(R.id.tv_goumai);
            tvNote = view.findViewById(R.id.tv_note);
            ImageView iv_close = view.findViewById(R.id.iv_close_dia);
            //全选的个数
            selectableCount = 0;
            // Recounted for each dialog. For example, 5 stages of which 3 are selectable give 3,
            // so select-all lights up once 3 are chosen.
            for (int i = 0; i < stageList.size(); i++) {
                if (stageList.get(i).isSelectable()) {
                    selectableCount = selectableCount + 1;
                }
            }

            if (!TextUtils.isEmpty(noteText)) {
                tvNote.setVisibility(View.VISIBLE);
                setDataColorForm(noteText, tvNote);
            } else {
                tvNote.setVisibility(View.GONE);
            }
            // Closing dismisses the dialog, shows the float window again and clears every choice,
            // so a later dialog starts from zero.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                    checkedCount = 0;
                    chosenCount = 0;
                    for (int i = 0; i < stageList.size(); i++) {
                        stageList.get(i).setChosed(false);
                    }
                }
            });
            // The adapter reads the chosen flags from stageList, so each change is followed by a
            // notify call.
            CouresePriceAdapter1 priceAdapter = new CouresePriceAdapter1(stageList, LayoutInflater.from(this), this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(manager);
            // The list is a fixed selection and has no paging, so pull-to-refresh and load-more
            // are turned off.
            recyclerview.setPullRefreshEnabled(false);
            recyclerview.setLoadMoreEnabled(false);
            recyclerview.setAdapter(priceAdapter);
            priceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(final int position) {
                    // Only selectable stages toggle. Tapping any other stage shows its stageMark
                    // instead.
                    if (stageList.get(position).isSelectable()) {
                        if (stageList.get(position).isChosed()) {
                            stageList.get(position).setChosed(false);
                            chosenCount = chosenCount - 1;
                            // Unchoosing any stage means not everything is chosen, so select-all
                            // is cleared.
                            rbSelectAll.setSelected(false);
                        } else {
                            stageList.get(position).setChosed(true);
                            chosenCount = chosenCount + 1;
                            if (chosenCount == selectableCount) {
                                rbSelectAll.setSelected(true);
                            }
                        }
                        // With at least one stage chosen the price is fetched again for the new
                        // count. At zero the buy button is disabled and the totals are hidden,
                        // while the note is restored.
                        if (chosenCount > 0) {
                            loadDiscount(chosenCount, stageList);
                        } else {
                            tvBuy.setClickable(false);
                            tvBuy.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            tvChoseNumb.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.GONE);
                            tvTotalLabel.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(noteText)) {
                                tvNote.setVisibility(View.VISIBLE);
                                setDataColorForm(noteText, tvNote);
                            } else {
                                tvNote.setVisibility(View.GONE);
                            }
                        }
                        priceAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showToast("" + stageList.get(position).getStageMark());
                    }
                }
            });
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click goes ahead only when AppUtils.isFastClick returns true.
                    if (!AppUtils.isFastClick()) {
                        return;
                    }
                    if (chosenCount > 0) {
                        // Chosen stage ids are joined with a trailing comma, so stages 4 and 9
                        // give "4,9,". They are sent as goodsIds with orderType 1 and priceId 0.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < stageList.size(); i++) {
                            if (stageList.get(i).isChosed()) {
                                buffer.append(stageList.get(i).getStageId() + ",");
                            }
                        }
                        Intent intent = new Intent(XiTongPackageActivity.this, PayOrderActivity.class);
                        intent.putExtra("goodsIds", buffer.toString());
                        intent.putExtra("orderType", 1);
                        intent.putExtra("priceId", 0);
                        intent.putExtra("productId", productId);
                        // The "hide" tag is set only while the float window is showing.
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        startActivity(intent);
                        // After the order screen starts, the dialog is closed and the choices are
                        // reset as on close.
                        if (!activity.isFinishing()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                        checkedCount = 0;
                        chosenCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            stageList.get(i).setChosed(false);
                        }
                    } else {
                        ToastUtils.showToast("请选择课程");
                    }
                }
            });

            rbSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first press chooses every selectable stage and fetches the price. The
                    // second press clears all choices and returns the dialog to the no-selection
                    // state.
                    if (!rbSelectAll.isSelected()) {
                        rbSelectAll.setSelected(true);
                        chosenCount = 0;
                        checkedCount = 0;
                        for (int i = 0; i < stageList.size(); i++) {
                            if (stageList.get(i).isSelectable()) {
                                stageList.get(i).setChosed(true);
                                chosenCount = chosenCount + 1;
                            }
                        }
                        loadDiscount(chosenCount, stageList);
                        priceAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(noteText)) {
                            tvNote.setVisibility(View.VISIBLE);
                            setDataColorForm(noteText, tvNote);
                        } else {
                            tvNote.setVisibility(View.GONE);
                        }
                        tvBuy.setClickable(false);
                        tvBuy.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        tvChoseNumb.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.GONE);
                        tvTotalLabel.setVisibility(View.GONE);
                        tvOriginalPrice.setVisibility(View.GONE);
                        rbSelectAll.setSelected(false);
                        chosenCount = 0;
                        checkedCount = 0;
                        for (int j = 0; j < stageList.size(); j++) {
                            stageList.get(j).setChosed(false);
                        }
                        priceAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Window attributes are applied after show: bottom gravity, no decor padding, full
            // width and a fixed 600 dp height.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = ScreenUtil.dp2Px(600f, this);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the share popup. Each platform button dismisses the popup and calls shareUrl with its
     * SHARE_MEDIA constant, and cancel only dismisses it. popupView is inflated before
     * setupPopup(1) so the popup wraps this layout.
     */
    final void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView qq = popupView.findViewById(R.id.tv_qq);
        TextView wx = popupView.findViewById(R.id.tv_wx);
        TextView pyq = popupView.findViewById(R.id.tv_pyq);
        TextView quxiao = popupView.findViewById(R.id.tv_quxiao);

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        setupPopup(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Dimming starts after the popup is shown. The dismiss listener set by backgroundAlpha
        // undoes it.
        backgroundAlpha(0.5f);
    } // 点击分享按钮后的分享弹出框


    /**
     * The guide popup opens at once with an empty header. Its content arrives from a fresh
     * catalogue request and fills the header and trial list when the reply comes back.
     */
    private void showDaoDuPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        View relativeLayout = popupView.findViewById(R.id.lin222);
        relativeLayout.setBackgroundResource(R.drawable.shape_top9);
        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
        PullToRefreshRecyclerView mXRecyclerView = popupView.findViewById(R.id.recyclerview);
        View head = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);
        TextView tv_info = head.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = head.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = head.findViewById(R.id.iv_daodu);
        TextView tv_dianji = head.findViewById(R.id.tv_dianji);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadMoreEnabled(false);
        // Because this header sits at position 0, the list click below uses position - 1 to find
        // the trial item.
        mXRecyclerView.addHeaderView(head);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(Integer.parseInt(productId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求KeChengDaoduFragment";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            KeChengMULUBean postComments = new com.google.gson.Gson().fromJson(response, KeChengMULUBean.class);
                            // Any missing part of the reply throws into the catch below, and the
                            // popup stays open with an empty header.
                            guide = postComments.getData().getGuide();
                            intro = guide.getIntro();
                            tv_info.setText(intro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();
                            // The trial video area is hidden when there are no trial items.
                            if (trialList.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }
                            //添加课程导读
                            int productType = postComments.getData().getProductType();
                            // Product type 8 hides both the guide picture and its tap hint.
                            if (productType == 8) {
                                tv_dianji.setVisibility(View.GONE);
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                tv_dianji.setVisibility(View.VISIBLE);
                                iv_daodu.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(guidePictureSmall)) {
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                iv_daodu.setVisibility(View.VISIBLE);
                                // The hint opens the full guidePicture, and its listener is
                                // attached only when a small picture exists.
                                tv_dianji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        android.content.Intent intent_010 =
                                                new android.content.Intent(XiTongPackageActivity.this, DaoDuActivity.class);
                                        intent_010.putExtra("guidePicture", guidePicture);
                                        startActivity(intent_010);
                                    }
                                });
                                Glide.with(XiTongPackageActivity.this).load(guidePictureSmall).into(iv_daodu);
                            }
                            // Tapping the picture also opens DaoDuActivity with the full-size
                            // guidePicture.
                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.content.Intent intent_010 =
                                            new android.content.Intent(XiTongPackageActivity.this, DaoDuActivity.class);
                                    intent_010.putExtra("guidePicture", guidePicture);
                                    startActivity(intent_010);
                                }
                            });

                            //试看视频列表
                            BaseRecyclerViewAdapter<TrialListBean> adapter = new CourseGuideAdapter(XiTongPackageActivity.this, trialList);
                            // Each trial row opens the player with that trial's URL. The raw
                            // adapter position is passed along as "position".
                            mXRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(XiTongPackageActivity.this, systempackagePlayerActivity.class);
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
                });
        // Mode 2 gives the popup a fixed height instead of wrapping its content.
        setupPopup(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }


    /**
     * Wraps the current popupView. Mode 1 fits its content height; any other value uses 82 percent
     * of the display height, for example 1640 px on a 2000 px screen.
     */
    private void setupPopup(int  num) {
        /*
         * 参数 1.mContentView 2.popup宽 3.popup高
         */
        if (num == 1) {
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            int height = (int) ((getWindow().getWindowManager().getDefaultDisplay().getHeight()) * 0.82);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, height);
        }

        // Focusable lets the popup take key input such as Back. The translucent black background
        // is what the original comment says the popup needs.
        popupWindow.setFocusable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 要为popWindow设置一个背景才有效
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }


    /**
     * TabPagerListener callback that returns the same fragment instances MyPagerAdapter uses.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xitong_package;
    }


    /**
     * 刷新事件响应，收到后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only the package detail is reloaded here; the catalogue sync in getData is not repeated.
        loadPackageDetail();
    }

    /**
     * 加载套餐详情，从服务器获取Tab列表
     */
    private void loadPackageDetail() {
        // Loads the package detail. On code 200 it picks the default tab, rebuilds the fragments
        // and the pager adapter, fills the tab strip, stores the bottom info, then calls
        // bindPackageData and setupBottomBar. Failures are caught and leave the screen as it was.
        HashMap<String, String> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getSysDes(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            SysPackageBean bean = gson.fromJson(response, SysPackageBean.class);
                            int code = bean.getCode();
                            if (code == 200) {
                                SysPackageBean.DataDTO data = bean.getData();
                                List<SysPackageBean.DataDTO.CategoryList> categoryList = data.getCategoryList();

                                //根据默认选中的categoryId显示默认的内容
                                for (int i = 0; i < categoryList.size(); i++) {
                                    // The last tab whose id matches wins. For example, tab ids
                                    // [11,12,13] with current id 12 select index 1.
                                    if (categoryList.get(i).getTabId() == data.getCurrentCategoryId()) {
                                        currentTab = i;
                                    }
                                }

                                // 根据Tab列表创建Fragment
                                fragments.clear();
                                // Both lists are emptied before refilling, so a refresh replaces
                                // the tabs instead of appending to them. Each tab gets a new
                                // XiTongFragment with subjectId, productId and its tab id.
                                tabNames.clear();
                                for (int i = 0; i < categoryList.size(); i++) {
                                    tabNames.add(categoryList.get(i).getTabName());
                                    // 创建Fragment实例
                                    Fragment fragment = new XiTongFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("subjectId", subjectId);
                                    bundle.putString("productId", productId);
                                    bundle.putInt("tabIds", categoryList.get(i).getTabId());
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                }
                                // 初始化ViewPager
                                MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                                // A new adapter is set, which makes the ViewPager read the rebuilt
                                // fragment list again.
                                viewpager.setAdapter(adapter);

                                //设置默认显示的Tab
                                viewpager.setCurrentItem(currentTab);
                                // Keeping as many offscreen pages as there are tabs keeps every
                                // tab's fragment alive. For example, 4 tabs give a limit of 4.
                                viewpager.setOffscreenPageLimit(categoryList.size());
                                tabsAdapter.setList(categoryList);

                                //获取bottominfo得数据
                                bottomInfo = data.getBottomInfo();
                                // These fields are set before bindPackageData so the give-area
                                // click already has them. setupBottomBar sets them again from the
                                // same object.
                                giveRouteUrl = bottomInfo.getGiveRouteUrl();
                                textPurchaseType = bottomInfo.getTextPurchaseType();
                                givePurchaseType = bottomInfo.getGivePurchaseType();
                                // The header is bound before the purchase bar, and both read the
                                // same reply.
                                bindPackageData(data);
                                setupBottomBar(bottomInfo);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) { }
                });
    }
}
