/*
 * Renders the detail screen of a course package chosen by the stageId and productId intent extras.
 * loadPackageDetail fetches the package, builds the section tabs and the list rows, fills the
 * collapsing header and sets up the bottom purchase bar. Tab taps smooth-scroll the list and list
 * scrolls select a tab, with tab i treated as list position i; the tabScrolling and
 * selectingFromScroll flags stop the two directions from driving each other. Header collapse, list
 * scrolling and popups hide or show the shared FloatWindow. When the cached product row in the
 * local Realm store is missing or stale, getData fetches the course catalogue, and for users with
 * rights syncStageAndCategory reconciles stored stages, categories and downloads with it. Share,
 * favorite and purchase actions check a persisted login flag first, and a PaySuc event or a
 * RefreshEvent with message 13 or 0 reloads the detail.
 */
package com.mivovia.top.framework.client.systempackage;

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
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.SysPackageBean;
import com.mivovia.top.framework.client.bean.SystemPackageDetailBean;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.search.SearchHomeActivity;
import com.mivovia.top.framework.client.toplivepackage.TopSmoothScroller;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.PurchaseType6Helper;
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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SystemPackageDetailActivity extends BaseActivity {

    /**
     * Starts as the intent extra (0 when absent) and is overwritten by the productId in each
     * successful detail response, so every later request and cache lookup uses the server's value.
     */
    private int productId;
    /**
     * Read once from the intent with a default of 0 and never reassigned afterwards; it is sent
     * with the detail, share-info, purchase-info and favorite requests.
     */
    private int stageId;
    private int tabId;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the most recently selected tab, which onTabSelected also uses as the adapter
     * position for the smooth scroll.
     */
    private int tabPosition;
    /**
     * Created in init before any request can finish; both loadPackageDetail and getData query the
     * cached ProductsModel rows of the current product and user through it.
     */
    MyRealmHelper realmHelper;
    /**
     * shareContent, shareLink, shareTitle and shareLogo are filled together from the share-info
     * response just before goshare runs, and shareUrl refuses to share unless all four are
     * non-empty.
     */
    String shareContent;
    String shareLink;
    String shareTitle;
    String shareLogo;
    private SysPackageTabsAdapter tabsAdapter;
    /**
     * Rows of the main list, replaced by each detail response and handed to a fresh
     * SystemDetailAdapter.
     */
    private List<SystemPackageDetailBean.DataBean.GoodsInfoBean> goodsInfoList;
    /**
     * Assigned in loadPackageDetail and again in setupBottomBar; messageHandler reads its type to
     * choose where the floating window sits, and while it is null the window is shown without
     * moving.
     */
    private BottomInfoDTO bottomInfo;
    private int textPurchaseType;
    /**
     * givePurchaseType and giveRouteUrl are copied from the bottom info in setupBottomBar and
     * decide what the gift button in the header does when tapped.
     */
    private int givePurchaseType;
    private String giveRouteUrl;
    /**
     * hasRights and giftAble are set from the detail response before setupBottomBar runs, because
     * that method reads these fields to decide whether the gift badge appears.
     */
    private boolean hasRights;
    /**
     * Message returned by the share-points request; onResume toasts it once and then sets it to an
     * empty string so it is not shown again.
     */
    private String mark;
    private boolean giftAble;
    View contentView;
    /**
     * These guide fields hold the catalogue response of the guide popup; its click listeners read
     * guidePicture and trialList when tapped, so they see the latest response.
     */
    private String intro;
    private String guidePicture;
    private String guidePictureSmall;
    private List<TrialListBean> trialList;
    private KeChengMULUBean.DataBean.GuideBean guide;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.con_title)
    ConstraintLayout con_title;
    @BindView(R.id.iv_poster)
    RoundedCornersImageView iv_poster;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;
    @BindView(R.id.tv_yixue)
    TextView tv_yixue;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Rotating review rows, shown only for users without rights when the response has at least one
     * review.
     */
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_des)
    TextView tv_des;
    /**
     * Header block shown instead of the review flipper when the user has rights; it holds the gift
     * button linzs.
     */
    @BindView(R.id.in_zs)
    ConstraintLayout in_zs;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    /**
     * Gift badge, visible only when hasRights and giftAble are both true and the give button text
     * is non-empty.
     */
    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;
    /**
     * Stored from the bottom info in setupBottomBar; the bar itself receives the whole
     * BottomInfoDTO and reports top-text taps through onTopTextClick.
     */
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    /**
     * One slot shared by the share sheet and the guide popup. showPopupWindow replaces it with a
     * new window each time, and backgroundAlpha dereferences it, so it must run after
     * showPopupWindow.
     */
    private PopupWindow popupWindow;
    /**
     * Content view of the popup built next; goshare and showDaoDuPopup assign it before calling
     * showPopupWindow, which wraps it.
     */
    private View popupView;
    /**
     * Favorite state taken from the detail response and flipped after each successful toggle; the
     * app-bar listener, bindHeaderInfo and toggleFavorite choose the favorite icon from it.
     */
    private boolean liked = false;
    /** 点击标签触发的滚动进行中时，不根据列表位置反向选中标签 */
    private boolean tabScrolling = false;
    /** 列表滚动同步选中标签时，不再让标签驱动列表滚动 */
    private boolean selectingFromScroll = false;

    /** AppBar 当前的展开/收缩状态 */
    private AppBarStateChangeListener.State appBarState;

    /**
     * Posts goodsId and productId to earnPointsByShare. Only a 200 response with non-null data
     * stores its mark, which the next onResume toasts; network errors are ignored and leave mark
     * unchanged.
     */
    private void sharePoints(int goodsId, int productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // A null or malformed response makes fromJson or getCode throw, which
                            // the catch below prints, leaving mark unchanged.
                            EranPointBean ponBean = new Gson().fromJson(response, EranPointBean.class);
                            if (ponBean.getCode() == 200) {
                                if (ponBean.getData() != null) {
                                    EranPointBean.DataBean data = ponBean.getData();
                                    mark = data.getMark();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "MainPlayerActivity";
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_systempackage_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        realmHelper = new MyRealmHelper(this);
        // Registration must happen before any RefreshEvent or PaySuc can reach refreshEvent or
        // Event, and it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        stageId = getIntent().getIntExtra("stageId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        tabId = getIntent().getIntExtra("tabId", 0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // setOnScrollListener fills RecyclerView's single legacy listener slot, which is separate
        // from the list that addOnScrollListener in bindListeners appends to, so both listeners
        // receive every scroll callback.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list comes to rest, the floating window is shown again, but only if one
                // exists, it is currently hidden and the application still holds a video view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动时，再次检查并显示小窗口
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The condition holds only for a positive dy, a scroll toward the end of the list,
                // which hides a visible floating window. A zero or negative dy takes the else
                // branch and shows the window under the same three checks used when the list goes
                // idle.
                if (dy >= 0 && dy != 0) {
                    if (FloatWindow.get()!=null){
                        if (FloatWindow.get().isShowing()){
                            FloatWindow.get().hide();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
        bindListeners();
    }

    /**
     * Wires the header buttons, the app-bar state listener, the two-way link between tabs and
     * list, and a second list scroll listener. It runs once from init, before any data has loaded.
     */
    private void bindListeners() {
        iv_search.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchHomeActivity.class);
            // The search screen receives the product id boxed as Integer, subject 0 and an empty
            // guideQueries string.
            intent.putExtra("productId", Integer.valueOf(productId));
            intent.putExtra("subjectId", 0);
            intent.putExtra("guideQueries", "");
            startActivity(intent);
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Stores each new state in appBarState so later icon updates can match it. EXPANDED
        // switches to the white icon set, hides the small title and shows the floating window,
        // while COLLAPSED switches to the dark set, shows the small title and hides the window;
        // any other state changes nothing except appBarState.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                try {
                    appBarState=state;
                    state.name();
                    if (state == State.EXPANDED) {
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }
                        }
                        ivBack.setImageResource(R.mipmap.fhwhite);
                        iv_share.setImageResource(R.mipmap.fxwhite);
                        iv_search.setImageResource(R.mipmap.searchwhite);
                        // A liked package shows the same filled icon in both states; only the
                        // unliked icon changes color with the header.
                        iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                        tv_ac_title.setVisibility(View.GONE);
                    } else if (state == State.COLLAPSED) {
                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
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
        // The login flag is read from shared preferences with a default of false, so a user who
        // has never logged in is sent to the one-login screen and the favorite request is not
        // sent.
        iv_sc.setOnClickListener(v -> {
            boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
            if (!IsAlreadyLogin) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            toggleFavorite();
        });
        // Each tap fetches fresh share data for the current product and stage and opens the share
        // sheet only after that response arrives; a network error is toasted.
        iv_share.setOnClickListener(v -> {
            boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
            if (!IsAlreadyLogin) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            Map<String, String> map = new HashMap<>();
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
                        protected void onSuccess(String response) {
                            Gson gson = new Gson();
                            try {
                                FreeShareBean bean = gson.fromJson(response, FreeShareBean.class);
                                // The share sheet opens only on code 200 with non-null data; any
                                // other code toasts the server message, and a parse failure is
                                // printed.
                                if (bean.getCode() == 200) {
                                    if (bean.getData() != null) {
                                        FreeShareBean.DataBean data = bean.getData();
                                        shareContent = data.getShareContentV3();
                                        shareLink = data.getShareLinkV3();
                                        shareTitle = data.getShareTitleV3();
                                        shareLogo = data.getShareLogoV3();
                                        goshare();
                                    }
                                } else {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
        // Tab selection both restyles the tabs and, unless the selection came from list scrolling,
        // scrolls the list to the matching row.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        tabPosition = tab.getPosition();
                        // When the list's own scrolling selected this tab, the list is not
                        // scrolled again. Otherwise tabScrolling is raised so onScrolled stops
                        // mapping list positions back to tabs until the smooth scroll reaches the
                        // idle state.
                        if (!selectingFromScroll) {
                            tabScrolling = true;
                            // The tab index is used directly as the adapter position, so tab i
                            // must correspond to row i of the list.
                            TopSmoothScroller smoothScroller = new TopSmoothScroller(SystemPackageDetailActivity.this);
                            smoothScroller.setTargetPosition(tabPosition);
                            layoutManager.startSmoothScroll(smoothScroller);
                        }
                        // The selected tab's title gets the highlight color, 17sp and bold text;
                        // onTabUnselected reverts it to the plain color, 15sp and the default
                        // typeface.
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
        // This second scroll listener keeps the tab row in step with the list and collapses the
        // header while the content scrolls toward the end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only here does a finished scroll hand tab selection back to the list position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabScrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // A positive dy calls setExpanded(false) whenever appbar.isLifted() returns
                    // false.
                    if (dy > 0) {
                        if (!appbar.isLifted()) {
                            appbar.setExpanded(false);
                        }
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With no tab-driven scroll running, the tab at the first visible position is
                    // selected; for example, if row 2 is topmost, tab 2 becomes selected.
                    // selectingFromScroll is raised around the call so onTabSelected does not
                    // start another smooth scroll, and the finally block lowers it even if
                    // selectTab throws.
                    if (!tabScrolling) {
                        int position = layoutManager.findFirstVisibleItemPosition();
                        selectingFromScroll = true;
                        try {
                            tabLayout.selectTab(tabLayout.getTabAt(position));
                        } finally {
                            selectingFromScroll = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void intData() {
        loadPackageDetail();
    }

    /**
     * Handles only message 0, which onResume posts one second after each resume. It shows the
     * floating window, then for bottom bar type 1 calls updateY(1, 0.90f), and for any other type
     * calls updateY(1, 0.85f) if the window is showing. The no-argument Handler constructor binds
     * to the looper of the thread creating the activity.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored, and while bottomInfo is still null the window is
            // shown but its position is left as it was.
            if (msg.what == 0) {
                try {
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().show();
                        if (bottomInfo != null) {
                            if (bottomInfo.getType() == 1) {
                                if (FloatWindow.get() != null) {
                                    FloatWindow.get().show();
                                    FloatWindow.get().updateY(1, 0.90f);
                                }
                            } else {
                                if (FloatWindow.get()!=null){
                                    if (FloatWindow.get().isShowing()) {
                                        FloatWindow.get().updateY(1, 0.85f);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mark != null && !TextUtils.isEmpty(mark)) {
                ToastUtils.showToast(mark);
                mark = "";
            }
            messageHandler.sendEmptyMessageDelayed(0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            messageHandler.removeMessages(0);
            messageHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 13) {
            loadPackageDetail();
        } else if (event.getMessage() == 0) {
            loadPackageDetail();
        }
    }

    /**
     * 拉取系统班详情数据
     */
    private void loadPackageDetail() {
        // A finishing activity starts no request, so no response arrives to update views of a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("stageId", stageId);
        params.put("productId", productId);
        // The detail endpoint takes productId and stageId as direct arguments.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpackagedetail(productId, stageId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            SystemPackageDetailBean bean = new Gson().fromJson(response, SystemPackageDetailBean.class);
                            // Only code 200 changes the screen; other codes, network errors and
                            // parse failures leave the previous content in place.
                            if (bean.getCode() == 200) {
                                SystemPackageDetailBean.DataBean data = bean.getData();
                                // productId is replaced before the cache lookup, so the lookup
                                // below and getData use the server's id.
                                productId = data.getProductId();
                                hasRights = data.isHasRights();
                                giftAble = data.isGiftAble();
                                int userids = SPUtils.get(Constant.userid, 0);
                                List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userids);
                                // The catalogue is fetched again when no cached row exists for
                                // this product and user, when the first row has no blue logo URL,
                                // or when its lastUpdateTime differs from the detail's updateTime.
                                // For example, a cached time equal to the server time skips
                                // getData, while any difference triggers it; getData repeats these
                                // checks before writing.
                                if (productsModels.size() == 0) {
                                    getData();
                                } else if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                    getData();
                                } else if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                    getData();
                                }
                                List<SystemPackageDetailBean.DataBean.TabListBean> tabList = data.getTabList();
                                // Tabs are rebuilt from scratch on every load, so a reload does
                                // not append duplicates. Adding the first tab to an empty
                                // TabLayout selects it, which runs onTabSelected and starts a
                                // smooth scroll toward position 0.
                                if (tabLayout != null) {
                                    tabLayout.removeAllTabs();
                                    for (int i = 0; i < tabList.size(); i++) {
                                        TabLayout.Tab tab = tabLayout.newTab();
                                        if (tab != null) {
                                            // 创建自定义标签视图
                                            View tabView = LayoutInflater.from(SystemPackageDetailActivity.this).inflate(R.layout.item_top_tab_layout, null);
                                            TextView tvTag = tabView.findViewById(R.id.tv_tag);
                                            TextView tvTitle = tabView.findViewById(R.id.tv_title);
                                            tvTitle.setText(tabList.get(i).getTabName());
                                            // The badge appears only for non-empty badge content.
                                            // With a badge color the background is tinted, and
                                            // without one the badge text is set to white; a
                                            // malformed color string makes Color.parseColor throw,
                                            // and the outer catch then stops the rest of this
                                            // load.
                                            if (!TextUtils.isEmpty(tabList.get(i).getBadgeContent())) {
                                                tvTag.setVisibility(View.VISIBLE);
                                                tvTag.setText(tabList.get(i).getBadgeContent());
                                                if (!TextUtils.isEmpty(tabList.get(i).getBadgeBgColor())) {
                                                    // mutate() gives this badge its own drawable state,
                                                    // so tinting one badge does not change the
                                                    // background of other views that share the same
                                                    // drawable.
                                                    GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
                                                    drawable.setColor(Color.parseColor(tabList.get(i).getBadgeBgColor()));
                                                    tvTag.setBackground(drawable);
                                                } else {
                                                    tvTag.setTextColor(Color.parseColor("#FFFFFF"));
                                                }
                                            } else {
                                                tvTag.setVisibility(View.GONE);
                                            }
                                            // The first tab starts styled as selected to match
                                            // TabLayout selecting it on add; the other tabs start
                                            // with the plain color and typeface.
                                            if (i == 0) {
                                                tvTitle.setTextColor(getResources().getColor(R.color.text1B6FDB));
                                                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                                            } else {
                                                tvTitle.setTypeface(Typeface.DEFAULT);
                                                tvTitle.setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tab.setCustomView(tabView);
                                            tabLayout.addTab(tab);
                                        }
                                    }
                                }
                                SystemPackageDetailBean.DataBean.Process process = data.getProcess();
                                // Progress text and bar are updated only when the response carries
                                // a non-null process description.
                                if (process != null) {
                                    if (process.getProcessDesc() != null) {
                                        tv_yixue.setText(process.getProcessDesc());
                                        progress_bar.setProgress(process.getProcess());
                                    }
                                }
                                boolean posterShow = data.isPosterShow();
                                String posterImgUrl = data.getPosterImgUrl();
                                // The poster is shown only when posterShow is true;
                                // skipMemoryCache(true) keeps Glide from reading or storing this
                                // image in its memory cache, and the same placeholder covers
                                // loading and failure.
                                if (posterShow) {
                                    if (iv_poster != null) {
                                        iv_poster.setVisibility(View.VISIBLE);
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.mipmap.kt) // 设置加载中的占位图
                                                .error(R.mipmap.kt) // 设置加载失败的占位图
                                                .skipMemoryCache(true); // 跳过内存缓存
                                        Glide.with(SystemPackageDetailActivity.this)
                                                .load(posterImgUrl)
                                                .apply(options)
                                                .into(iv_poster);
                                    }
                                } else {
                                    if (iv_poster != null) iv_poster.setVisibility(View.GONE);
                                }
                                // A new adapter is created on every load, so scroll position and
                                // row state start over after a reload.
                                goodsInfoList = data.getGoodsInfo();
                                SystemDetailAdapter adapter = new SystemDetailAdapter(goodsInfoList, LayoutInflater.from(SystemPackageDetailActivity.this), SystemPackageDetailActivity.this);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(adapter);
                                }
                                bottomInfo = data.getBottomInfo();
                                // bindHeaderInfo and setupBottomBar run last, after hasRights and
                                // giftAble have been assigned, because setupBottomBar branches on
                                // those fields.
                                bindHeaderInfo(data);
                                setupBottomBar(data.getBottomInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Fetches the purchase options for one purchase type and opens the purchase dialog when the
     * first section has at least one option; isgive is passed through to the dialog. Code 401
     * starts the token check and login flow with the server message, other codes toast it, and
     * network errors are silent.
     */
    private void loadPurchaseInfo(int purchasetype, boolean isgive) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("purchaseType", purchasetype);
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class).getpurchaseinfo(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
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
                            Purchaseinfo.DataBean data = purchaseinfo.getData();
                            List<Purchaseinfo.DataBean.SectionListBean> sectionlist = data.getSectionList();
                            // An empty section list, or a first section with no options, shows a
                            // toast instead of the dialog; sections after the first are not
                            // inspected.
                            if (sectionlist.size() > 0 && sectionlist.get(0).getOptionList() != null
                                    && sectionlist.get(0).getOptionList().size() > 0) {
                                PurchaseDialogHelper.show(SystemPackageDetailActivity.this, getWindow(), data, isgive, null);
                            } else {
                                ToastUtils.showShort("暂无可选购的课程");
                            }
                        } else if (purchaseinfo.getCode() == 401) {
                            AppUtils.checkTokenToLogin(SystemPackageDetailActivity.this, SystemPackageDetailActivity.this, purchaseinfo.getMsg());
                        } else {

                            ToastUtils.showToast(purchaseinfo.getMsg());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes a bottom-bar tap by purchase type: 1 and 2 load purchase info as a normal purchase, 4
     * and 5 as a gift with isgive true, 6 goes to PurchaseType6Helper with the route, and any
     * other type follows routeUrl through AppLinksUtil when it is non-empty. For example, type 3
     * with an empty route does nothing, and only the purchase-info paths hide the floating window
     * first.
     */
    private void handleButtonRoute(int purchaseType, String routeUrl) {
        if (purchaseType == 1 || purchaseType == 2) {
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            loadPurchaseInfo(purchaseType, false);
        } else if (purchaseType == 4 || purchaseType == 5) {
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            loadPurchaseInfo(purchaseType, true);
        } else if (purchaseType == 6) {
            PurchaseType6Helper.handle(routeUrl, this);
        } else {
            if (!TextUtils.isEmpty(routeUrl)) {
                AppLinksUtil.getlinkport(routeUrl, this);
            }
        }
    }
    /**
     * Dims the activity window to the given alpha, adds FLAG_DIM_BEHIND, and sets a dismiss
     * listener that restores alpha to 1. popupWindow must already exist, which is why goshare and
     * showDaoDuPopup call this right after showPopupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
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
    }
    /**
     * Creates a new focusable, animated, full-width PopupWindow around popupView. Style 1 wraps
     * the content height, and any other style takes 82% of the default display height; for
     * example, a 2000-pixel display gives (int)(2000 * 0.82) = 1640 pixels.
     */
    private void showPopupWindow(int style) {
        int density;
        if (style == 1) {
            // For style 1 the variable holds the WRAP_CONTENT constant rather than a pixel count.
            density = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, density);
        } else {
            density = (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * (0.82));
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, density);
        }
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is given a ColorDrawable as its background drawable before it is shown.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
    }
    /**
     * Fills the header from the detail data: favorite icon, background image, both titles,
     * description, and either the rights block with its gift button or the rotating reviews.
     * Everything runs inside one try, so an exception stops the remaining header setup.
     */
    private void bindHeaderInfo(SystemPackageDetailBean.DataBean data) {
        try {
            liked = data.isLiked();
            if (liked) {
                iv_sc.setImageResource(R.mipmap.sc_huang2);
            } else {
                // While appBarState is still null, before the first offset callback, the unliked
                // icon is left as it is.
                if (appBarState== AppBarStateChangeListener.State.EXPANDED){
                    iv_sc.setImageResource(R.mipmap.scwhite);;
                } else if (appBarState== AppBarStateChangeListener.State.COLLAPSED){
                    iv_sc.setImageResource(R.mipmap.sc);
                }
            }
            if (!TextUtils.isEmpty(data.getLogoUrl())) {
                String model = Build.MODEL;
                // For two specific Build.MODEL values the logo is loaded through
                // AppUtils.LoadInterImage2; every other model gets a bitmap blurred by
                // BlurTransformation with radius 9 and sampling 60.
                if (model.equals("M2011K2C")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else if (model.equals("23127PN0CC")) {
                    AppUtils.LoadInterImage2(activity, data.getLogoUrl(), iv_bg);
                } else {
                    Glide.with(activity)
                            .asBitmap()
                            .load(data.getLogoUrl())
                            .transform(new BlurTransformation(9, 60))
                            .into(iv_bg);

                }
            }
            tv_title.setText(data.getProductName()); // 设置标题
            tv_ac_title.setText(data.getProductName()); // 设置标题
            String showInfo = data.getShowInfo();
            tv_des.setText(showInfo);
            // This local flag comes from the same response value that loadPackageDetail stored in
            // the hasRights field.
            boolean hasRights = data.isHasRights();
            if (hasRights) {
                in_zs.setVisibility(View.VISIBLE);
                viewflipper.setVisibility(View.GONE);
                // The gift button is shown only when the package is giftable; its click listener
                // below is set either way.
                if (data.isGiftAble()) {
                    findViewById(R.id.linzs).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.linzs).setVisibility(View.GONE);
                }
                SystemPackageDetailActivity activity = this;
                // A new click listener replaces the previous one on each load, so the button
                // always uses the latest givePurchaseType and giveRouteUrl.
                findViewById(R.id.linzs).setOnClickListener(v -> {
                    // The tap proceeds only when AppUtils.isFastClick() returns true, and a user
                    // without the login flag is sent to the one-login screen.
                    if (AppUtils.isFastClick()) {
                        boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (!IsAlreadyLogin) {
                            AppUtils.goToOneLogin(this, activity);
                            return;
                        }
                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                        }
                        int purchasetype = givePurchaseType;
                        // Type 0 follows giveRouteUrl when it is non-empty, 1 and 2 open purchase
                        // info as a normal purchase, 4 and 5 open it as a gift, 6 goes to
                        // PurchaseType6Helper, and 3 or any value without a case does nothing
                        // beyond hiding the floating window.
                        switch (purchasetype) {
                            case 0:
                                if (TextUtils.isEmpty(giveRouteUrl)) {
                                    return;
                                } else {
                                    AppLinksUtil.getlinkport(giveRouteUrl, this);
                                }
                                break;
                            case 1:
                            case 2:
                                if (FloatWindow.get() != null) {
                                    if (FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                }
                                loadPurchaseInfo(givePurchaseType, false);
                                break;
                            case 3:
                                break;
                            case 4:
                            case 5:
                                if (FloatWindow.get() != null) {
                                    if (FloatWindow.get().isShowing()) {
                                        FloatWindow.get().hide();
                                    }
                                }
                                loadPurchaseInfo(givePurchaseType, true);
                                break;
                            case 6:
                                PurchaseType6Helper.handle(giveRouteUrl, this);
                                break;
                        }
                    }
                });
            } else {
                // For users without rights, a non-empty review list hides the rights block and
                // shows the flipper with one row per review; an empty list leaves the visibility
                // of both blocks unchanged.
                if (data.getReviewList().size() > 0) {
                    List<SystemPackageDetailBean.DataBean.ReviewListBean> reviewList = data.getReviewList();
                    in_zs.setVisibility(View.GONE);
                    viewflipper.setVisibility(View.VISIBLE);
                    // Existing rows are removed first, so a reload does not stack a second copy of
                    // the reviews.
                    viewflipper.removeAllViews();
                    for (int i = 0; i < reviewList.size(); i++) {
                        SystemPackageDetailBean.DataBean.ReviewListBean bean = reviewList.get(i);
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_xitong_liuyan, null);
                        ImageView iv_user_head = view.findViewById(R.id.iv_user_head);
                        TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                        TextView tv_user_ly = view.findViewById(R.id.tv_user_ly);
                        String avatar = bean.getAvatar();
                        Glide.with(this).load(avatar).apply(new RequestOptions()
                                .placeholder(R.mipmap.txmoren)
                                .error(R.mipmap.txmoren)
                                .transform(new GlideCircleTransform(this))
                        ).into(iv_user_head);
                        view.setTag(i);
                        String authorName = bean.getAuthorName();
                        tv_user_name.setText(authorName + "  的留言");
                        tv_user_ly.setText(bean.getContent());
                        // Each lambda captures its own review bean, so tapping a row opens that
                        // review's route.
                        view.setOnClickListener(v -> onReviewClick(bean, v));
                        viewflipper.setInAnimation(this, R.anim.anim_marquee_in);
                        viewflipper.addView(view, i);
                    }
                    if (viewflipper != null) viewflipper.startFlipping();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the review's routeUrl through AppLinksUtil.
     */
    private void onReviewClick(SystemPackageDetailBean.DataBean.ReviewListBean bean, View view) {
        String routeUrl = bean.getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, this);
    }

    /**
     * A null bottomInfo returns before anything changes, leaving the bar as it was. Otherwise it
     * stores the give settings, decides the gift badge, shows the bar, wires its callbacks, passes
     * it the data and sets the list's bottom margin, which gets extra space for any bar type other
     * than 1.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if (bottomInfo == null) return;
        this.bottomInfo = bottomInfo;
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        textPurchaseType = bottomInfo.getTextPurchaseType();
        topBottomTextInfo = bottomInfo.getTopBottomTextInfo();
        // The badge shows giveBtnText only when hasRights and giftAble are both true and the text
        // is non-empty; every other combination hides it.
        if (hasRights) {
            if (giftAble) {
                if (!TextUtils.isEmpty(bottomInfo.getGiveBtnText())) {
                    tv_maizeng_badge.setVisibility(View.VISIBLE);
                    tv_maizeng_badge.setText(bottomInfo.getGiveBtnText());
                } else {
                    tv_maizeng_badge.setVisibility(View.GONE);
                }
            } else {
                tv_maizeng_badge.setVisibility(View.GONE);
            }

        } else {
            tv_maizeng_badge.setVisibility(View.GONE);
        }

        bottomPurchaseBar.setVisibility(View.VISIBLE);

        // 设置监听器
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int purchaseType, BottomInfoDTO bottomInfo) {
                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!IsAlreadyLogin) {
                    AppUtils.goToOneLogin(SystemPackageDetailActivity.this, SystemPackageDetailActivity.this);
                    return;
                }
                String btn1RouteUrl = bottomInfo.getBtn1RouteUrl();
                handleButtonRoute(purchaseType, btn1RouteUrl);
            }

            @Override
            public void onRightButtonClick(int purchaseType, BottomInfoDTO bottomInfo) {
                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!IsAlreadyLogin) {
                    AppUtils.goToOneLogin(SystemPackageDetailActivity.this, SystemPackageDetailActivity.this);
                    return;
                }
                String btn2RouteUrl = bottomInfo.getBtn2RouteUrl();
                handleButtonRoute(purchaseType, btn2RouteUrl);
            }

            @Override
            public void onTextClick(int purchaseType, BottomInfoDTO bottomInfo) {
                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (!IsAlreadyLogin) {
                    AppUtils.goToOneLogin(SystemPackageDetailActivity.this, SystemPackageDetailActivity.this);
                    return;
                }
                String textRouteUrl = bottomInfo.getTextRouteUrl();
                handleButtonRoute(purchaseType, textRouteUrl);
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topInfo) {
                // A top text without a route URL does nothing.
                if (topInfo != null && !TextUtils.isEmpty(topInfo.getRouteUrl())) {
                    String routeUrl = topInfo.getRouteUrl();
                    AppLinksUtil.getlinkport(routeUrl, SystemPackageDetailActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
                // 关闭按钮点击，不做处理
            }

            @Override
            public void onType7TextClick(String textRouteUrl, BottomInfoDTO bottomInfo) {
                if (!TextUtils.isEmpty(textRouteUrl)) {
                    AppLinksUtil.getlinkport(textRouteUrl, SystemPackageDetailActivity.this);
                }
            }

            @Override
            public void updateFloatWindowY(float y) {
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().updateY(1, y);
                    }
                }
            }
        });

        // 设置数据
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // 动态调整 RecyclerView 底部 margin
        setRecyclerMargin(bottomInfo.getType() != 1); // type != 1 时增加底部空间
    }

    /**
     * True sets the list's bottom margin to 100dp converted by DisplayUtil.dip2px, false sets it
     * to 0. The cast requires the list's layout params to be CoordinatorLayout.LayoutParams, so
     * the list must sit directly in a CoordinatorLayout or the cast throws.
     */
    private void setRecyclerMargin(boolean hasBottomBar) {
        if (hasBottomBar) {
            // 设置 RecyclerView 底部有额外空间
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = hasBottomBar ? DisplayUtil.dip2px(this, Float.valueOf(100)) : 0; // 底部底栏高度 + topText 高度（约 100dp）
            recyclerView.setLayoutParams(params);
        } else {
            // 设置 RecyclerView 底部无额外空间
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = hasBottomBar ? DisplayUtil.dip2px(this, Float.valueOf(0)) : 0;
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Sends like=0 when the package is currently liked and like=1 otherwise, with goodsId 0 and
     * the current stage and product. The flag and icon flip only after a 200 response, so a failed
     * call leaves the visible state unchanged.
     */
    private void toggleFavorite() {
        Map<String, Integer> map = new HashMap<>();
        map.put("goodsId", 0);
        if (liked) {
            map.put("like", 0);
        } else {
            map.put("like", 1);
        }
        map.put("stageId", stageId);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            ShoucangBean bean = gson.fromJson(response, ShoucangBean.class);
                            if (bean.getCode() == 200) {
                                // A successful toggle also writes the login flag as true before
                                // toasting the server message.
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                ToastUtils.showToast(bean.getMsg());
                                liked = !liked;
                                if (liked) {
                                    iv_sc.setImageResource(R.mipmap.sc_huang2);
                                } else {
                                    if (appBarState== AppBarStateChangeListener.State.EXPANDED){
                                        iv_sc.setImageResource(R.mipmap.scwhite);
                                    } else if (appBarState== AppBarStateChangeListener.State.COLLAPSED){
                                        iv_sc.setImageResource(R.mipmap.sc);
                                    }
                                }
                            } else if (bean.getCode() == 401) {
                                // Code 401 runs AppUtils.dealNet401 and then opens the one-login
                                // screen.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(SystemPackageDetailActivity.this, SystemPackageDetailActivity.this);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Resources.NotFoundException e) {
                            // A missing resource is reported to the crash reporter and printed.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Hides the floating window, inflates the share sheet, wires its SHARE_MEDIA.QQ, WEIXIN and
     * WEIXIN_CIRCLE buttons and a cancel button, then shows the sheet at the bottom and dims the
     * window. Each share button dismisses the sheet before calling shareUrl with its platform.
     */
    final void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        // popupView must be assigned before showPopupWindow(1), which wraps it in the new window.
        popupView = inflate;
        TextView financeBtn = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView findBtn = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView historyBtn = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView quixiaoBtn = (TextView) popupView.findViewById(R.id.tv_quxiao);
        // 设置按钮监听
        financeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed only while the activity is not finishing and the popup
                // exists and is showing.
                if (!SystemPackageDetailActivity.this.activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        findBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemPackageDetailActivity.this.activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemPackageDetailActivity.this.activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quixiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemPackageDetailActivity.this.activity.isFinishing() && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The order is required: showPopupWindow creates the window, showAtLocation displays it,
        // and backgroundAlpha then sets the dismiss listener on that same window.
        showPopupWindow(1);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * sharePoints is called once the share data has passed the checks. Any message it returns is
     * toasted on the next resume.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        try {
            // Any empty share field stops the share with a toast.
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }
            // The link check is contains("http"), so the text may appear anywhere in the link.
            if (!shareLink.contains("http")) {
                ToastUtils.showToast("分享的链接需要以http开头");
                return;
            }
            // Points are requested with goodsId 0 before the share itself is dispatched.
            sharePoints(0, productId);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.mipmap.top_logo));
            UMImage thumb = new UMImage(this, shareLogo);
            web.setThumb(thumb);
            web.setDescription(shareContent);
            // ShareAction hands the web page, title, thumbnail and description to the chosen
            // platform.
            new ShareAction(this).withMedia(web).setPlatform(shareMedia).share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * Builds the guide popup from fragment_kecheng_daodu with a header view, shows it at 82% of
     * the display height, and fills the header and trial list when the catalogue response for
     * productId arrives.
     */
    private void showDaoDuPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_kecheng_daodu, null);
        popupView = inflate;
        popupView.findViewById(R.id.lin222).setBackgroundResource(R.drawable.shape_top9);
        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (!activity.isFinishing()) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        // This local list belongs to the popup and shadows the screen's recyclerView field.
        PullToRefreshRecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);
        TextView info1 = headerView.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = headerView.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = headerView.findViewById(R.id.iv_daodu);
        TextView tv_dianji = headerView.findViewById(R.id.tv_dianji);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);//不允许下拉刷新
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.addHeaderView(headerView);// 添加头部
        // The request is asynchronous, so the popup below is already showing with an empty header
        // until this response fills it.
        RxHttpUtils.createApi(AndroidApi.class).getXTKeMULu(productId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg.toString());
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    KeChengMULUBean bean = new Gson().fromJson(response, KeChengMULUBean.class);
                    guide = bean.getData().getGuide();
                    intro = guide.getIntro();
                    info1.setText(intro);
                    guidePicture = guide.getGuidePicture();
                    guidePictureSmall = guide.getGuidePictureSmall();
                    trialList = guide.getTrialList();
                    // The trial video section is hidden when the trial list is empty.
                    if (trialList.size() == 0) {
                        ll_vedio_shikan.setVisibility(View.GONE);
                    } else {
                        ll_vedio_shikan.setVisibility(View.VISIBLE);
                    }
                    int productType = bean.getData().getProductType();
                    // Product type 8 hides both the guide text and the guide image.
                    if (productType == 8) {
                        tv_dianji.setVisibility(View.GONE);
                        iv_daodu.setVisibility(View.GONE);
                    } else {
                        tv_dianji.setVisibility(View.VISIBLE);
                        iv_daodu.setVisibility(View.VISIBLE);
                    }
                    // This check runs after the product-type branch, so with productType 8 and a
                    // non-empty guidePictureSmall the image ends visible again while tv_dianji
                    // stays hidden. The tv_dianji listener is set only when the small picture is
                    // non-empty.
                    if (TextUtils.isEmpty(guidePictureSmall)) {
                        iv_daodu.setVisibility(View.GONE);
                    } else {
                        iv_daodu.setVisibility(View.VISIBLE);
                        tv_dianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SystemPackageDetailActivity.this, DaoDuActivity.class);
                                intent.putExtra("guidePicture", guidePicture);
                                startActivity(intent);
                            }
                        });
                        Glide.with(SystemPackageDetailActivity.this).load(guidePictureSmall).into(iv_daodu);
                    }
                    // The image opens the full guide picture whenever it is tapped, whichever
                    // branch made it visible.
                    iv_daodu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SystemPackageDetailActivity.this, DaoDuActivity.class);
                            intent.putExtra("guidePicture", guidePicture);
                            startActivity(intent);
                        }
                    });
                    BaseRecyclerViewAdapter<TrialListBean> mAdpter = new CourseGuideAdapter(SystemPackageDetailActivity.this, trialList);
                    recyclerView.setAdapter(mAdpter);
                    mAdpter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(SystemPackageDetailActivity.this, systempackagePlayerActivity.class);
                            // The item position is reduced by one before indexing trialList, so
                            // position 1 reads trialList.get(0), while the unreduced position is
                            // passed as the position extra.
                            intent.putExtra("vediourl", trialList.get(position - 1).getTrialUrl());
                            intent.putExtra("type", "vedio");
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            protected String setTag() {
                return "取消网络请求" + "KeChengDaoduFragment";
            }
        });
        // The popup is created and shown right away, before the catalogue request above completes.
        showPopupWindow(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Fetches the course catalogue for productId; code 200 with data and rights writes or updates
     * the local store, while a user without rights stores nothing. Other codes toast the server
     * message.
     */
    public void getData() {
        if (isFinishing()) {
            return;
        }
        RxHttpUtils.createApi(AndroidApi.class).getXTKeMULu(productId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String response) {
                String string = response.toString();
                try {
                    KeChengMULUBean bean = new Gson().fromJson(response, KeChengMULUBean.class);
                    if (bean.getCode() == 200) {
                        KeChengMULUBean.DataBean data = bean.getData();
                        if (data != null) {
                            boolean hasRights = data.isHasRights();
                            int userids = SPUtils.get(Constant.userid, 0);
                            List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userids);
                            // With no cached row, the whole catalogue is saved through saveDate. A
                            // missing blue logo or a changed update time updates the product row
                            // and syncs stages and categories. A row with a blue logo and an
                            // unchanged time is left as it is.
                            if (hasRights) {
                                if (productsModels.size() == 0) {//第一次进来把整个课程存进去
                                    realmHelper.saveDate(data);
                                } else if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                    updateProductModel(data);
                                    syncStageAndCategory(data, productsModels);
                                } else if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                    updateProductModel(data);
                                    syncStageAndCategory(data, productsModels);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            protected String setTag() {
                return "取消网络请求" + "XiTongKeChengActivity";
            }
        });
    }

    /**
     * Writes name, logos, goods count, update time and expiry to the cached product row of the
     * current user; it uses the productId from the data, not the field.
     */
    private void updateProductModel(KeChengMULUBean.DataBean data) {
        int userids = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId, data.getProductName(), data.getLogoUrl(), data.getBlueLogoUrl(), data.getGoodsCount(), userids, data.getUpdateTime(), data.getExpireDate());

    }

    /**
     * Reconciles the stored stages and categories of one product and user with the server
     * catalogue. Stored stages and categories missing from the server lose their downloaded files
     * and download records, their items and goods are reset, and their rows are deleted; server
     * stages and categories are then updated in place or inserted.
     */
    private void syncStageAndCategory(KeChengMULUBean.DataBean data, List<ProductsModel> productsModelList) {
        // One timestamp is taken up front and used as createTime for every row inserted in this
        // call.
        long l = System.currentTimeMillis();
        int userids = SPUtils.get(Constant.userid, 0);
        String user_id = userids + "";
        int productId = data.getProductId();
        int productType = data.getProductType();
        List<StageModel> list = realmHelper.queryAllStageModel(productId, userids);
        TorlevoDownloadSQLiteHelper databaseHelper = TorlevoDownloadSQLiteHelper.getInstance(this);
        // Download records are loaded once; deleting a record from the database below does not
        // remove it from this in-memory list.
        LinkedList<TorlevoDownloadInfo> alldowninfo = databaseHelper.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> serverStageList = data.getStageList();
        // A stored stage is deleted when no server stage has its id. For example, stored stages 1,
        // 2, 3 against server stages 2, 3, 4 remove stage 1, and the second loop below inserts
        // stage 4.
        for (int i = 0; i < list.size(); i++) {
            int realmStageId = list.get(i).realmGet$stageId();
            boolean needDeleteStage = true;
            // The scan does not stop at the first match; any match leaves needDeleteStage false.
            for (int j = 0; j < serverStageList.size(); j++) {
                int serverStageId = serverStageList.get(j).getStageId();
                if (realmStageId == serverStageId) {
                    needDeleteStage = false;
                }
            }
            if (needDeleteStage) {
                List<GoodsModel> goodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, userids, realmStageId);
                for (int g = 0; g < goodsModels.size(); g++) {
                    GoodsModel goodsModel = goodsModels.get(g);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(productId, goodsId, userids);
                    for (int l4 = 0; l4 < itemModels.size(); l4++) {
                        ItemModel itemModel = itemModels.get(l4);
                        for (int k = 0; k < alldowninfo.size(); k++) {//遍历已下载
                            TorlevoDownloadInfo torlevoDownloadInfo = alldowninfo.get(k);
                            // A download belongs to an item when its vid equals the item's
                            // videoUrl or audioUrl; TextUtils.equals treats two nulls as equal.
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                databaseHelper.delete(torlevoDownloadInfo);
                            }
                        }
                        // Each item of a removed stage has its two download flags cleared and its
                        // four long values zeroed, whether or not a file was found.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0L, 0L, 0L, 0L, userids);
                    }
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0L, userids);
                }
                // The stage row is deleted only after its goods and items have been reset.
                realmHelper.deleteStageModelone(userids, productId, realmStageId);
            }
        }

        // Every server stage is upserted, then its categories are reconciled the same way as
        // stages.
        for (int i = 0; i < serverStageList.size(); i++) {
            int stageId = serverStageList.get(i).getStageId();
            StageModel dbStageModel = realmHelper.queryStageModelBYId(userids, productId, stageId);
            if (dbStageModel != null) {
                // An existing stage gets the server's name and the stage's own update time.
                realmHelper.updateStageModel(productId, userids, stageId, serverStageList.get(i).getStageName(), serverStageList.get(i).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is the string join of product, user and stage ids with "_". For
                // example, product 12, user 7 and stage 3 give "12_7_3".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + user_id + "_" + stageId);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userids);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(serverStageList.get(i).getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                // New stage rows take the product's update time, while an existing stage is
                // updated with its own stage time.
                stageModel.realmSet$createTime(l);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(data.getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }

            // A stored category is removed when the server stage has no category with its id,
            // after its downloads are deleted and its goods and items are reset.
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> serverCategoryList = serverStageList.get(i).getCategoryList();
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userids, stageId);
            for (int j = 0; j < categoryModels.size(); j++) {
                int realmCategoryId = categoryModels.get(j).realmGet$categoryId();
                boolean needDeleteCategory = true;
                for (int k = 0; k < serverCategoryList.size(); k++) {
                    int serverCategoryId = serverCategoryList.get(k).getCategoryId();
                    if (realmCategoryId == serverCategoryId) {
                        needDeleteCategory = false;
                    }
                }
                if (needDeleteCategory) {
                    List<GoodsModel> alldownGoodsModle = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, realmCategoryId, userids);
                    for (int g = 0; g < alldownGoodsModle.size(); g++) {
                        GoodsModel goodsModel = alldownGoodsModle.get(g);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(productId, goodsId, userids);
                        for (int l1 = 0; l1 < itemModels.size(); l1++) {
                            ItemModel itemModel = itemModels.get(l1);
                            for (int i1 = 0; i1 < alldowninfo.size(); i1++) {//遍历已下载
                                TorlevoDownloadInfo torlevoDownloadInfo = alldowninfo.get(i1);
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) || TextUtils.equals(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                    databaseHelper.delete(torlevoDownloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0L, 0L, 0L, 0L, userids);
                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0L, userids);
                    }
                    // The user id for the delete is read again from shared preferences with the
                    // same default of 0.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId, realmCategoryId);
                }
            }

            // Each server category is updated by name when stored, or inserted with the key shown
            // below and the stage's update time.
            if (serverCategoryList.size() > 0) {
                for (int j = 0; j < serverCategoryList.size(); j++) {
                    int categoryId = serverCategoryList.get(j).getCategoryId();
                    CategoryModel dbCategoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                    if (dbCategoryModel != null) {
                        realmHelper.updateCategory(productId, userids, stageId, categoryId, serverCategoryList.get(j).getCategoryName());
                    } else {
                        CategoryModel categoryModel = new CategoryModel();
                        // The category key joins product type, product, user, stage and category
                        // ids with "_". For example, 8, 12, 7, 3 and 5 give "8_12_7_3_5".
                        categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + user_id + "_" + stageId + "_" + serverCategoryList.get(j).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userids);
                        categoryModel.realmSet$stageId(stageId);
                        categoryModel.realmSet$categoryId(serverCategoryList.get(j).getCategoryId());
                        categoryModel.realmSet$categoryDesc(serverCategoryList.get(j).getCategoryDesc());
                        categoryModel.realmSet$categoryName(serverCategoryList.get(j).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(l);
                        categoryModel.realmSet$isDeleted(false);
                        // New category rows take their stage's update time.
                        categoryModel.realmSet$lastUpdateTime(serverStageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            } else {
                List<CategoryModel> categoryModelList = new ArrayList<>();
                for (int j = 0; j < serverCategoryList.size(); j++) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + user_id + "_" + stageId + "_" + serverCategoryList.get(j).getCategoryId());
                    categoryModel.realmSet$productId(productId);
                    categoryModel.realmSet$userId(userids);
                    categoryModel.realmSet$stageId(stageId);
                    categoryModel.realmSet$categoryId(serverCategoryList.get(j).getCategoryId());
                    categoryModel.realmSet$categoryDesc(serverCategoryList.get(j).getCategoryDesc());
                    categoryModel.realmSet$categoryName(serverCategoryList.get(j).getCategoryName());
                    categoryModel.realmSet$sortCode(0);
                    categoryModel.realmSet$downloadGoodsCount(0);
                    categoryModel.realmSet$createTime(l);
                    categoryModel.realmSet$isDeleted(false);
                    categoryModel.realmSet$lastUpdateTime(serverStageList.get(i).getUpdateTime());
                    categoryModelList.add(categoryModel);
                    realmHelper.addCategoryModel(categoryModel);
                }

            }

        }
    }

    /**
     * Puts txtDesc into the view, coloring each #...# segment with the given color and dropping
     * every #. For example, "a#bc#d#e#" shows "abcde" with spans over 1..3 ("bc") and 4..5 ("e").
     * Text without # is set unchanged, and a bad color is caught and printed.
     */
    private void setDataColorForm(String txtDesc, TextView tv_default_desc, String color) {
        try {
            if (!txtDesc.contains("#")) {
                tv_default_desc.setText(txtDesc);
                return;
            }
            String substring = txtDesc.replace("#", "");
            SpannableString spannableString = new SpannableString(substring);
            // The reluctant .+? pairs each # with the next one, and a lone # is stripped but
            // colors nothing.
            Pattern pattern = Pattern.compile("(#.+?#)");
            Matcher matcher = pattern.matcher(txtDesc);
            while (matcher.find()) {
                //设置部分文字颜色
                String var = matcher.group(0); // #11:22#
                // The index is searched in the partly stripped text, so each span lines up with
                // the final text even though the matcher runs over the original string.
                int index = txtDesc.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // Pattern.quote and quoteReplacement make the segment text match and replace
                // literally, even if it contains regex characters.
                String desc1 = txtDesc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                txtDesc = desc1;
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor(color)),
                        index,
                        index + realVar.length(),
                        0
                );
            }
            tv_default_desc.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc text) {
        Handler handler = new Handler();
        SystemPackageDetailActivity activity = SystemPackageDetailActivity.this;
        handler.postDelayed(() -> activity.refreshData(), 5L);
    }

    /**
     * Reloads the detail through loadPackageDetail, which returns early if the activity is
     * finishing.
     */
    private void refreshData() {
        loadPackageDetail();
    }

    private void handleSysPackage(SysPackageBean.DataDTO data) {

    }
}
