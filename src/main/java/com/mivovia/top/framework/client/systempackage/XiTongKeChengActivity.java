/*
 * Shows one course package screen with a banner, a tab pager and a bottom purchase bar, plus
 * share, collect and search actions. The tab pager holds an intro page, one page per stage and any
 * placeholder pages. getData fetches the package by productId and rebuilds the tab lists and the
 * bottom bar. When the user has rights, it also brings the local Realm records and downloaded
 * media in line with the server's stage and category lists. Purchase taps branch on a purchase
 * type into a server-built dialog, a stage price dialog or a route link. A floating video window
 * is moved up or down as the bottom bar and screen state change.
 */
package com.mivovia.top.framework.client.systempackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.CourseListBean;
import com.mivovia.top.framework.client.bean.DiscountBean;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PackageMapBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.ShoucangBean;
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
import com.mivovia.top.framework.client.utils.GlideImageLoader1;
import com.mivovia.top.framework.client.utils.PurchaseType6Helper;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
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
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CommonTabPagerAdapter.TabPagerListener so that a tab adapter built in getData can ask
 * this activity for pages through getFragment, which reads the same fragments list the view pager
 * uses.
 */
public class XiTongKeChengActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {
    /**
     * Created in init and closed in onDestroy. getData and the sync helpers use it to read and
     * write the local product, stage, category, goods and item records for the current user.
     */
    MyRealmHelper realmHelper;
    /**
     * Read from the "productId" intent extra in getLayoutId, defaulting to 0. It is sent with the
     * catalogue, share log, purchase, stage list, discount and collect requests, and it picks the
     * guide overlay in onResume.
     */
    private int productId;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout        tabLayout;
    @BindView(R.id.viewpager)
    ViewPager        viewpager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_maizeng)
    RelativeLayout llMaizeng;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_search)
    ImageView      ivSearch;
    @BindView(R.id.search_textview)
    TextView       searchTextview;
    @BindView(R.id.fanhui)
    ImageView      fanhui;
    @BindView(R.id.servise)
    ImageView      servise;
    @BindView(R.id.toolbar)
    Toolbar        toolbar;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    @BindView(R.id.ll_nowifi)
    LinearLayout   llNowifi;
    @BindView(R.id.tv_jiejue)
    TextView       tvJiejue;
    @BindView(R.id.tv_shoucang)
    TextView       tvShoucang;
    @BindView(R.id.iv_shoucang)
    ImageView      ivShoucang;
    @BindView(R.id.tv_reload)
    TextView       tvReload;
    @BindView(R.id.iv_wzdl)
    ImageView      tvWzdl;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;

    /**
     * Holds the stage list from the last successful getData. Its order sets the order of the stage
     * tabs, which sit directly after the intro tab.
     */
    private List<KeChengMULUBean.DataBean.StageListBean> stageList;
    /**
     * bannerList and bannerImages are filled in the same loop and in the same order, so a banner
     * click position indexes bannerList directly to find the link for the image that was tapped.
     */
    private List<KeChengMULUBean.DataBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * fragments and tabTitles grow in step inside getData, so pager position i shows fragment i
     * with title i. pagerTitles holds the same titles in the same order for the tab adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String>   tabTitles = new ArrayList<>();
    ArrayList<String> bannerImages = new ArrayList<>();
    List<String> pagerTitles = new ArrayList<>();
    private CommonTabPagerAdapter tabAdapter;
    private int tabIndex = 0;
    /**
     * Bumped once by each MyPagerAdapter construction. The new value becomes the high 32 bits of
     * that adapter's item ids, which keeps ids from one rebuild apart from those of the next.
     */
    private int pagerGeneration = 0;
    /**
     * Set from the server's hasRights flag in getData. The local database sync runs only when it
     * is true.
     */
    private boolean hasRights = false;
    /**
     * The four share fields are copied from the response's share block and only overwritten when
     * that block is present. shareUrl refuses to share while the link or the title is empty, which
     * is the case before the first successful load.
     */
    private String shareContent;
    private String shareTitle;
    private String shareLink;
    private String shareLogo;
    private PopupWindow sharePopup;
    private View sharePopupView;
    private Intent intent;
    /**
     * The server's current stage. getData uses it both as the pager index to open and as an
     * argument for every stage fragment.
     */
    private int currentStage;
    /**
     * Mirrors the server's liked flag. A collect tap sends 0 when it is true and 1 when it is
     * false, and toggleCollect changes it only after a 200 reply.
     */
    private boolean isCollected;
    private SharedPreferences  prefs;
    private String  noSaleText;
    /**
     * When true, a tap on the give button shows noSaleText as a toast and stops before any
     * purchase flow starts.
     */
    private boolean noSale;

    /**
     * These views belong to the stage price dialog. They are kept as fields because the
     * refreshDiscount callback runs after its request returns and must reach the views of the
     * dialog that is open at that time.
     */
    private TextView selectedCountView;
    private TextView priceView;
    private TextView totalTextView;
    private DrawLineTextView originalPriceView;
    private TextView buyButton;
    private RadioButton selectAllButton;
    public Dialog alertDialog;
    /**
     * Last bottom bar info applied. floatHandler reads its type to choose the float window
     * position, and it stays null until a response carries bottom info.
     */
    private BottomInfoDTO bottomInfo;
    private KeChengMULUBean.DataBean courseData;
    /**
     * The give-button settings are copied from bottomInfo in setupBottomBar. givePurchaseType
     * drives the give button's switch in onViewClicked, while giveBtnText and giveBtnIcon fill its
     * badge and icon in getData.
     */
    private int givePurchaseType;
    private int textPurchaseType;
    private String giveBtnText;
    private String giveRouteUrl;
    private String giveBtnIcon;
    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;
    @BindView(R.id.iv_maizeng_icon)
    ImageView iv_maizeng_icon;
    private PackageMapBean packageMap;
    /**
     * Created with no Looper argument during construction, so it runs on the main thread. Message
     * 0 arrives 500 ms after each onResume and moves the float window to 0.9 when the bottom bar
     * type is 1 and to 0.85 for any other type. Nothing moves while bottomInfo is null.
     */
    private Handler floatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (FloatWindow.get() != null) {
                    if(bottomInfo!=null){
                        if (bottomInfo.getType() == 1) {
                            FloatWindow.get().updateY(1, (float) 0.9);
                        } else {
                            FloatWindow.get().updateY(1, (float) 0.85);
                        }
                    }
                }
            }
        }
    };

    // 记录FloatWindow位置状态
    private boolean floatWindowLowered = false;
    /**
     * Counters for the stage price dialog: selectedCount is how many stages are chosen and
     * selectableCount is how many can be chosen. They are reset when the dialog is closed through
     * its close icon or after a buy.
     */
    int pendingChoiceCount=0;
    int selectedCount = 0;                       //已选择的
    int selectableCount=0;

    @Override
    public int getLayoutId() {
        // Reads the intent extras here, so productId and lastAction are set as soon as the layout
        // id is asked for. productId is also written to shared preferences under
        // Constant.productId.
        productId = getIntent().getIntExtra("productId",0);
        lastAction = getIntent().getStringExtra("LastAction");
        SPUtils.put(Constant.productId,productId);
        return R.layout.activity_xt_kecheng;
    }

    private String lastAction;
    @Override
    public void init(Bundle savedInstanceState) {
        // Must exist before getData's success branch runs, because that branch queries and saves
        // through it.
        realmHelper = new MyRealmHelper(this);
        // Restyles the search bar and the back icon as the app bar moves. Only the EXPANDED and
        // COLLAPSED states change anything, so during any in-between state the last style stays on
        // screen.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();

                if (state == State.EXPANDED) {
                    //expand
                    rlSearch.setBackground(getResources().getDrawable(R.mipmap.ss));
                    searchTextview.setTextColor(getResources().getColor(R.color.textfff));
                    ivSearch.setImageResource(R.mipmap.searchwhite);
                    servise.setImageResource(R.mipmap.fhwhite);
                } else if (state == State.COLLAPSED) {
                    //collapse
                    rlSearch.setBackground(getResources().getDrawable(R.drawable.shape_search2));
                    searchTextview.setTextColor(getResources().getColor(R.color.text999));
                    ivSearch.setImageResource(R.mipmap.search_gray);
                    servise.setImageResource(R.mipmap.leftrow_gray);
                }
            }
        });


        // The servise icon acts as a back button and closes the screen, just as a tap on fanhui
        // does.
        servise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy. Any failure in it is printed and then ignored, so
        // the steps that follow a failing step are skipped.
        try {
            if (floatHandler != null) {
                // Drops a pending delayed reposition so it does not run after the screen is gone.
                // The handler field is then set to null.
                floatHandler.removeMessages(0);
                floatHandler = null;
            }
            // Closes the Realm only if it is still open. This pairs with the helper created in
            // init.
            if (realmHelper != null && !realmHelper.isClosed())
                realmHelper.closeRealm();
            // This tag matches the setTag of getData, refreshDiscount and toggleCollect, so their
            // pending requests are cancelled here. Requests with other tags are not covered.
            RxHttpUtils.cancel("取消网络请求XiTongKeChengActivity");
            // Pairs with the registration in onStart. The check keeps a second unregister from
            // being attempted.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Shows the points mark saved by shareEarnPoints once and then clears it. A mark that
            // arrives while the screen is already in front therefore shows at the next resume.
            if (earnedPointsMark != null && !TextUtils.isEmpty( earnedPointsMark)) {
                ToastUtils.showToast(earnedPointsMark);
                earnedPointsMark = "";
            }

            // Queues the bottom-info-based reposition of the float window 500 ms after each
            // resume. The block further down also moves it right away, using floatWindowLowered.
            floatHandler.sendEmptyMessageDelayed(0, 500);
            // prefs is loaded here, and the guide-close tap in onViewClicked writes through it.
            // That tap can only happen after this method has run.
            prefs = getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
            // Products 3, 811, 834 and 4 each have their own "has entered" flag. While a flag is
            // false, the guide overlay is shown over the pager with that product's image, and the
            // pager is made visible in both branches. For example, productId 811 on a first visit
            // reads false and shows the overlay with the zyxr image. Any other productId leaves
            // the overlay's visibility untouched.
            if (productId == 3) {
                boolean has = prefs.getBoolean(Constant.HasenterSPackagepidHY, false);
                if (has) {
                    rlGuide.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                } else {
                    rlGuide.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    rlGuide.setBackgroundResource(R.mipmap.hyjy);
                }
            } else if (productId == 811) {
                boolean b = prefs.getBoolean(Constant.HasenterSPackagepidZY, false);
                if (b) {
                    rlGuide.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                } else {
                    rlGuide.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    rlGuide.setBackgroundResource(R.mipmap.zyxr);
                }
            } else if (productId == 834) {
                boolean b = prefs.getBoolean(Constant.HasenterSPackagepidZR, false);
                if (b) {
                    rlGuide.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                } else {
                    rlGuide.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    rlGuide.setBackgroundResource(R.mipmap.ywzr);
                }
            } else if (productId == 4) {
                boolean b = prefs.getBoolean(Constant.HasenterSPackagepidJL, false);
                if (b) {
                    rlGuide.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                } else {
                    rlGuide.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    rlGuide.setBackgroundResource(R.mipmap.hyjy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

       //这里视频窗口和购买底部都在 更新底部的高度
        try {
            // Uses the flag last set by setupBottomBar: true gives 0.85 and false gives 0.9.
            // Before any bottom info has been applied the flag is false, so the window goes to
            // 0.9.
            if (floatWindowLowered) {
                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, (float) 0.85);
                }
            } else {
                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, (float) 0.9);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes to the front, so the check avoids registering
        // twice. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Single click handler for the bound views. Share, give and collect first pass a fast-click
     * guard and a login check. Back, search, reload and network help need no login.
     */
    @OnClick({R.id.fanhui, R.id.iv_wzdl, R.id.ll_shoucang,R.id.ll_fenxiang,R.id.ll_maizeng, R.id.rl_search, R.id.tv_reload, R.id.tv_jiejue,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.iv_wzdl:


                // Hides the guide and stores the matching product's flag, so onResume keeps the
                // guide hidden from then on. commit writes synchronously. For any productId other
                // than the four handled here, nothing is stored and the guide is hidden only until
                // the next resume.
                rlGuide.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                try {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (productId == 3) {
                        editor.putBoolean(Constant.HasenterSPackagepidHY, true);
                        editor.commit();
                    } else if (productId == 811) {
                        editor.putBoolean(Constant.HasenterSPackagepidZY, true);
                        editor.commit();
                    } else if (productId == 834) {
                        editor.putBoolean(Constant.HasenterSPackagepidZR, true);
                        editor.commit();
                    } else if (productId == 4) {
                        editor.putBoolean(Constant.HasenterSPackagepidJL, true);
                        editor.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_fenxiang:
                // isFastClick returning false means the tap is ignored. Without a login, the user
                // is sent to the one-tap login flow and nothing is shared.
                if (!AppUtils.isFastClick())
                    return;
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(this,activity);
                    return;
                }
                // Logs a whole-package share with action 1, goods id 0 and an empty mark before
                // the share popup opens.
                shareLog(1, 0, "", productId);
                goshare();
                break;
                case R.id.ll_maizeng:

                    if (!AppUtils.isFastClick())
                        return;
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        AppUtils.goToOneLogin(this,activity);
                        return;
                    }


                    // Checked after the login check, so a logged-out user is sent to login before
                    // seeing the not-for-sale message.
                    if (noSale) {
                        ToastUtils.showToast(""+noSaleText);
                        return;
                    }

                    // Dispatches on the give purchase type copied in setupBottomBar. 0 opens
                    // giveRouteUrl if it is non-empty, 1 and 2 open the purchase dialog without a
                    // note, 3 loads the stage price list, 4 and 5 open the dialog with a note, and
                    // 6 goes to PurchaseType6Helper. Any other value does nothing.
                    switch (givePurchaseType) {
                        case 0:
                            // 跳转路由
                            if (giveRouteUrl == null || giveRouteUrl.length() == 0) {
                                return;
                            }
                            AppLinksUtil.getlinkport(giveRouteUrl, XiTongKeChengActivity.this);
                            break;

                        case 1:
                        case 2:
                            showPurchaseDialog(givePurchaseType,false);
                            break;

                        case 3:
                            loadPurchaseStages();
                            break;

                        case 4:
                        case 5:
                            showPurchaseDialog(givePurchaseType,true);
                            break;
                        case 6://app路由
                            PurchaseType6Helper.handle(giveRouteUrl, XiTongKeChengActivity.this);
                            break;
                    }
                    break;
            case R.id.ll_shoucang:

                if (!AppUtils.isFastClick())
                    return;
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(this,activity);
                    return;
                }
                //友盟
                Map<String, Object> map = new HashMap<>();
                map.put("ChName", "收藏");
                MobclickAgent.onEventObject(activity, "SystemCourse_Banner", map);

                //取消或收藏
                if (isCollected) {
                    // Unsets the collection with 0 when it is already set, and sets it with 1
                    // otherwise. The view changes only when the reply succeeds.
                    toggleCollect(0, productId);
                } else {
                    toggleCollect(1, productId);
                }
                break;

            case R.id.rl_search:
                if (!AppUtils.isFastClick())
                    return;
                //友盟
                Map<String, Object> map2 = new HashMap<>();
                map2.put("ChName", "搜索");
                //搜索
                MobclickAgent.onEventObject(activity, "SystemCourse_Sousuo", map2);

                // Opens search for this product with subject 0 and no guide queries.
                Intent intent = new Intent(this, SearchHomeActivity.class);
                intent.putExtra("productId",productId);
                intent.putExtra("subjectId",0);
                intent.putExtra("guideQueries","");
                startActivity(intent);
                break;


            case R.id.tv_reload:
                // Retries the catalogue load from the no-network view that getData's onError
                // shows.
                getData();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread. Messages 3 and 0 reload the whole screen through getData, and
     * every other message value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {


        if (event.getMessage() == 3|| event.getMessage() == 0) {
            getData();
        }
    }


    /**
     * Sends a share log and ignores the result, since both callbacks are empty. A failed log is
     * never retried or reported.
     */
    public void shareLog(int action, int goodId, String id, int productId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("goodsId", goodId);
        map.put("mark", id);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).
            shareLog(map).
            compose(Transformer.switchSchedulers()).
            subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String response) {
                }

                @Override
                protected void onError(String response) {

                }
            });
    }

    /**
     * Builds a fresh share popup on each call, after hiding the floating video window if it is
     * showing.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // Inflates with a null parent, so the size comes from the PopupWindow created in
        // initPopupWindow and not from the layout's root params.
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView qq = (TextView) sharePopupView.findViewById(R.id.tv_qq);//分享到QQ
        TextView wx = (TextView) sharePopupView.findViewById(R.id.tv_wx);//分享到微信
        TextView pyq = (TextView) sharePopupView.findViewById(R.id.tv_pyq);//分享到朋友圈
        TextView quxiao = (TextView) sharePopupView.findViewById(R.id.tv_quxiao);//取消按钮
        // Each platform button first dismisses the popup, which also restores the window alpha
        // through the listener set in backgroundAlpha. It then shares to the matching SHARE_MEDIA
        // target.
        qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        pyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // The order matters here. initPopupWindow wraps sharePopupView, so it needs the inflate
        // above. backgroundAlpha attaches its dismiss listener to sharePopup, so it needs
        // initPopupWindow to have run first.
        initPopupWindow();
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {

        // Spans the full width and only as tall as its content. The showAtLocation call with
        // Gravity.BOTTOM then pins it to the bottom edge.
        sharePopup = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        //设置弹出窗体动画效果
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Gives the popup a translucent black background drawable and makes it focusable, so it
        // takes focus while it is shown.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }



    /**
     * All four callbacks are empty, so share results are not acted on here. Points are requested
     * before sharing starts instead.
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
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Shares the package link with its title, thumbnail and description to the given platform. It
     * returns at once when the link or the title is empty.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle))
                return;
            // Points are requested before the share starts, so they are requested whether or not
            // the user goes on to finish the share.
            shareEarnPoints(0,productId);
              UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(this, R.mipmap.top_logo));  //缩略图
            web.setThumb(new UMImage(this, shareLogo));  //缩略图
            web.setDescription(shareContent);//描述
            new ShareAction(this).withMedia(web)//传入分享内容
                .setPlatform(share_media)//分享类型
                .setCallback(shareListener)//回调监听器
                .share();


        } catch (Exception e) {
            // Any exception while building or starting the share ends in a toast and no share.
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }

    /**
     * Dims this activity's window to bgAlpha while the share popup is open. The dismiss listener
     * set here puts the alpha back to 1 on every way the popup closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
       getWindow().setAttributes(lp);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Renders text from the server with its "#…#" markers shown as orange spans. It is used for
     * the note text and the discount price text in the stage price dialog.
     */
    private void setDataColorForm(String text, TextView info_content) {
        try {
            String substring = text.replace("#", "");
            SpannableString spannable = new SpannableString(substring);
            // Each "#…#" marker is coloured orange and the "#" signs are dropped. The spannable is
            // built from the text with every "#" already removed, but each index is read from text
            // after only the earlier markers have been stripped. That is why the two stay in step.
            // Example: "共#3#门，省#20#元" shows as "共3门，省20元". The first match sits at index 1 and
            // colours 1..2. text then becomes "共3门，省#20#元", so the second match sits at index 5 and
            // colours 5..7, which is also where "20" sits in the shown text.
            Pattern pattern = Pattern.compile("(#.+?#)");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String var = matcher.group(0);
                int index = text.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // Pattern.quote and Matcher.quoteReplacement make the marker and its inner text
                // literal, so characters such as "$" or "(" inside a price do not act as regex
                // syntax during the replace.
                text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A0C")), index, index + realVar.length(), 0);
            }
            info_content.setText(spannable);
        } catch (Exception e) {
            // On any failure, such as a null text or a bad span range, the raw text is shown with
            // its markers still in it.
            info_content.setText(""+text);
            e.printStackTrace();
        }
    }

    /**
     * Loads the package catalogue behind the loading dialog and rebuilds the banner, tabs, bottom
     * bar and collect state. With rights, it then syncs the local database. Its tag is the one
     * cancelled in onDestroy, and it is the target of the reload button and the refresh events.
     */
    public void getData(){
        RxHttpUtils.createApi(AndroidApi.class).
            getXTKeMULu(productId).
            compose(Transformer.switchSchedulers(loading_dialog)).
            subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String response) {
                    response.toString();
                    try {
                        // The content area is shown before parsing, so a reply that parses but is
                        // not a 200 still leaves the content visible and only shows a toast.
                        llNowifi.setVisibility(View.GONE);
                        coordinator.setVisibility(View.VISIBLE);
                        KeChengMULUBean kechengmuluBean = new Gson().fromJson(response, KeChengMULUBean.class);
                        if (kechengmuluBean.getCode() == 200) {
                            // 服务器返回200，数据成功了

                            courseData = kechengmuluBean.getData();

                            // Returns before the lists are cleared, so a reply with no data keeps
                            // the tabs and banner from the previous load.
                            if (courseData == null) {
                                return;
                            }
                            LogUtil.e("BlueLogoUrl", "BlueLogoUrl:"+courseData.getBlueLogoUrl());
                            // Clears all five lists first, so a reload from the retry button or a
                            // refresh event rebuilds them without duplicates.
                            pagerTitles.clear();
                            fragments.clear();
                            bannerImages.clear();
                            tabTitles.clear();
                            bannerList.clear();
                            KeChengMULUBean.DataBean.ShareBean shareInfo = courseData.getShare();
                            if (shareInfo != null) {
                                shareContent = shareInfo.getShareContentV3();
                                shareTitle = shareInfo.getShareTitleV3();
                                shareLink = shareInfo.getShareLinkV3();
                                shareLogo = shareInfo.getShareLogoV3();
                            }

                            // These values feed later steps: currentStage selects the pager page,
                            // hasRights gates the sync, and noSale with noSaleText guards the give
                            // button.
                            currentStage = courseData.getCurrentStage();
                            hasRights = courseData.isHasRights();
                            noSale = courseData.isNoSale();
                            noSaleText = courseData.getNoSaleText();
                            List<KeChengMULUBean.DataBean.DefaultLogoListBean> defaultLogoList = kechengmuluBean.getData().getDefaultLogoList();

                            //设置搜索文字
                            if (searchTextview != null) {
                                searchTextview.setText("搜索"+kechengmuluBean.getData().getProductName());
                            }

                            kechengmuluBean.getData().getPriceList();
                            stageList = kechengmuluBean.getData().getStageList();
                            //加载轮播图
                            bannerList.addAll(kechengmuluBean.getData().getBannerList());
                            for (int i=0;i<bannerList.size();i++){
                                bannerImages.add(bannerList.get(i).getPictureUrl());
                            }
                                    // setupBottomBar has to run before the badge code below,
                                    // because it is what copies giveBtnIcon and giveBtnText from
                                    // the new bottom info. When the bottom info is null, those
                                    // fields keep their earlier values.
                                    bottomInfo = courseData.getBottomInfo();
                                    setupBottomBar(courseData.getBottomInfo());

                                    if (giveBtnIcon != null && !TextUtils.isEmpty(giveBtnIcon)) {
                                        AppUtils.LoadInterImageTab(XiTongKeChengActivity.this, giveBtnIcon, iv_maizeng_icon, 17);
                                    }
                                    if (tv_maizeng_badge != null) {
                                        if (!TextUtils.isEmpty(giveBtnText)) {
                                            tv_maizeng_badge.setVisibility(View.VISIBLE);
                                            tv_maizeng_badge.setText(giveBtnText);
                                        } else {
                                            tv_maizeng_badge.setVisibility(View.GONE);
                                        }
                                    }

                            // Sets the collect flag and its label, color and icon from the
                            // server's liked flag. This is the same pair of states that
                            // toggleCollect applies after a successful toggle.
                            if (kechengmuluBean.getData().isLiked()) {
                                isCollected = true;
                                tvShoucang.setText("已收藏");
                                tvShoucang.setTextColor(getResources().getColor(R.color.textF36A0C));
                                ivShoucang.setImageResource(R.mipmap.soucang);
                            } else {
                                isCollected = false;
                                tvShoucang.setText("收藏");
                                tvShoucang.setTextColor(getResources().getColor(R.color.text999));
                                ivShoucang.setImageResource(R.mipmap.sc);
                            }

//设置Banner的样式和属性
                            banner.setBannerStyle(1);//设置banner样式
                            // All banner settings are applied before start, which begins the
                            // display with a 4000 ms delay between pages and auto play on.
                            banner.setImageLoader(new GlideImageLoader1());//设置图片加载器（Glide进行图片加载）
                            banner.setImages(bannerImages);//设置图片网址或地址的集合
                            banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);//设置Banner的动画效果（DepthPage）
                            banner.isAutoPlay(true);//设置是否自动轮播
                            banner.setDelayTime(4000);//设置轮播时间
                            banner.setIndicatorGravity(6);//设置指示器的位置
//banner设置方法全部调用完毕时最后调用
                            banner.start();

                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Opens the link of the banner at the tapped position. This
                                    // works because bannerList and bannerImages were filled in the
                                    // same order.
                                    AppLinksUtil.getlinkport(bannerList.get(position).getLinkUrl(), XiTongKeChengActivity.this);
                                    //友盟
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("ChName", "Banner轮播");
                                    MobclickAgent.onEventObject(activity, "SystemCourse_Banner", map);

                                }
                            });
                            // The intro page always takes position 0 and gets only productId, so
                            // each stage tab sits one position after its index in stageList.
                            tabTitles.add(0, "课程导读");
                            pagerTitles.add(0, "课程导读");
                            Fragment keChengDaoduFragment = new KeChengDaoduFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("productId", productId);
                            keChengDaoduFragment.setArguments(bundle);
                            fragments.add(0, keChengDaoduFragment);
                            int layOutType = courseData.getLayoutType();
                            // Adds one title and one fragment per stage. For example, two stages
                            // plus one placeholder give the titles intro, stage 1, stage 2 and
                            // placeholder, with four fragments in the same order. pagerTitles.add
                            // at i + 1 appends, because the intro title is already at 0.
                            for (int i = 0; i < stageList.size(); i++) {
                                pagerTitles.add(i + 1, stageList.get(i).getStageName());
                                tabTitles.add(stageList.get(i).getStageName());

                                int index = stageList.get(i).getStageIndex();
                                List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
                                int currentGoodsId = courseData.getCurrentGoodsId();
                                int currentCategoryId = courseData.getCurrentCategoryId();
                                // 判断显示哪个布局

                                if (layOutType == 1) {
                                    Fragment stagesFragment1 = new XtPackageStagesFragment1();
                                    //传categoryList
                                            Bundle bundle1 = new Bundle();

                                            bundle1.putInt("productId", productId);
                                            bundle1.putInt("currentGoodsId", currentGoodsId);
                                            bundle1.putInt("currentCategoryId", currentCategoryId);
                                            bundle1.putInt("currentStage", currentStage);
                                            bundle1.putInt("stageIndex", index);
                                            bundle1.putSerializable("categoryList", (Serializable) categoryList);
                                            stagesFragment1.setArguments(bundle1);
                                            fragments.add(stagesFragment1);


                                } else {
                                    ZhuoYueFragment zhuoYueFragment = new ZhuoYueFragment();
                                    //传categoryList
                                            Bundle bundle1 = new Bundle();

                                            bundle1.putInt("productId", productId);
                                            bundle1.putInt("currentGoodsId", currentGoodsId);
                                            bundle1.putInt("currentCategoryId", currentCategoryId);
                                            bundle1.putInt("currentStage", currentStage);
                                            bundle1.putInt("stageIndex", index);
                                            bundle1.putSerializable("categoryList", (Serializable) categoryList);
                                            zhuoYueFragment.setArguments(bundle1);
                                            fragments.add(zhuoYueFragment);

                                }

                            }
                                //添加占位fragment
                            if (defaultLogoList != null && defaultLogoList.size() > 0) {
                                // Appends one FutureFragment per default logo entry, after all the
                                // stage pages, with its title and logo taken from that entry.
                                for (int i = 0; i < defaultLogoList.size(); i++) {
                                    tabTitles.add(defaultLogoList.get(i).getStageName());
                                    pagerTitles.add(defaultLogoList.get(i).getStageName());
                                    FutureFragment futureFragment1 = new FutureFragment();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("defaultLogo", defaultLogoList.get(i).getDefaultLogo());
                                    futureFragment1.setArguments(bundle2);
                                    fragments.add(futureFragment1);
                                }
                            }

                            // Hides the expanded title by making it fully transparent. The
                            // collapsed title uses -1, which as an ARGB int is opaque white.
                            collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00ffffff"));
                            collapsingToolbar.setCollapsedTitleTextColor(-1);
                            LogUtil.e("hasright", pagerTitles.size() + "");
                            // This adapter is built with the new titles and with this activity as
                            // its listener, so it reads pages through getFragment. The pager
                            // itself is given a MyPagerAdapter.
                            tabAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), pagerTitles.size(), pagerTitles, XiTongKeChengActivity.this);
                            tabAdapter.setListener(XiTongKeChengActivity.this);
                            // A new MyPagerAdapter is made on each load, which bumps
                            // pagerGeneration so its item ids differ from the last adapter's.
                            // setupWithViewPager then takes the tab titles from getPageTitle.
                            viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                            tabLayout.setupWithViewPager(viewpager);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            // currentStage is used as a pager position, and position 0 is the
                            // intro page. A currentStage of 1 therefore opens the first stage's
                            // tab.
                            viewpager.setCurrentItem(currentStage);
                            //根据权限判断，是否存储数据库
                            new StringBuilder().append(hasRights).append("");
                            // The user id comes from preferences and defaults to 0. It scopes
                            // every local query and write in the sync to the signed-in user.
                            int userId1 = SPUtils.get(Constant.userid, 0);
                            new StringBuilder().append("走这里了userids").append(userId1).append("productId：").append(productId);
                            List<ProductsModel> productsModelList = realmHelper.queryAllProductsModel(productId, userId1);
                            new StringBuilder().append("走这里了size").append(productsModelList.size());
                            // With rights, a product with no local rows is saved whole. An
                            // existing row whose stored blue logo is null, or whose stored update
                            // time differs from the server's, gets its product fields updated and
                            // its stages and categories synced. Otherwise nothing is written.
                            if (hasRights) {
                                if (productsModelList.size() == 0) {
                                    realmHelper.saveDate(courseData);
                                } else {
                                    //进行数据库更新
                                    if (productsModelList.get(0).realmGet$blueLogoUrl() == null) {
                                        updateProductModel(courseData);
                                        //进行各种数据库删除，查询已下载的重新删除对应的目录
                                         syncDownloadedStages(courseData, productsModelList);
                                    } else {
                                        //判断修改时间
                                        if (!productsModelList.get(0).realmGet$lastUpdateTime().equals(courseData.getUpdateTime())) {
                                            //修改属性
                                            updateProductModel(courseData);
                                            //进行各种数据库删除，查询已下载的重新删除对应的目录
                                            syncDownloadedStages(courseData, productsModelList);
                                        }
                                    }
                                }
                            }

                        } else {
                            ToastUtils.showToast(kechengmuluBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onError(String e) {
                    // On a network or server error, this shows the message and swaps the content
                    // for the no-network view. It then moves the float window to the 0.90
                    // position.
                    ToastUtils.showToast(e.toString());
                    if(llNowifi!=null){
                        llNowifi.setVisibility(View.VISIBLE);
                    }
                    if(coordinator!=null){
                        coordinator.setVisibility(View.GONE);
                    }
                    updateFloatWindowY2(false);
                }

                @Override
                protected String setTag() {
                    return "取消网络请求XiTongKeChengActivity";
                }
            });
    }

    private void updateProductModel(KeChengMULUBean.DataBean courseData) {

        // Copies the product fields from the response, including the response's own product id,
        // into the local product row for the user stored in preferences.
        int userId = SPUtils.get(Constant.userid, 0);
        int productId = courseData.getProductId();
        String productName = courseData.getProductName();
        String logoUrl = courseData.getLogoUrl();
        String blueLogoUrl = courseData.getBlueLogoUrl();
        int goodsCount = courseData.getGoodsCount();
        String updateTime =  courseData.getUpdateTime();
        String expireDate = courseData.getExpireDate();
        realmHelper.updateProductModel1(productId, productName, logoUrl, blueLogoUrl, goodsCount, userId, updateTime, expireDate);
    }

    /**
     * Brings the local stages and categories of this product in line with the server lists. Local
     * stages or categories that the server no longer lists have their downloaded files and
     * download rows removed, their item and goods download state reset, and their rows deleted.
     * Server stages and categories are then updated if they exist locally and inserted if they do
     * not.
     */
    private void syncDownloadedStages(KeChengMULUBean.DataBean courseData, List<ProductsModel> productsModelList) {
        long createTime = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String uId = "" + userId;
        int productId = courseData.getProductId();
        int productType = courseData.getProductType();
        List<StageModel> stageModelList = realmHelper.queryAllStageModel(productId, userId);
        List<ItemModel> alreadydownLoadCourse;
        TorlevoDownloadSQLiteHelper downloader = TorlevoDownloadSQLiteHelper.getInstance(XiTongKeChengActivity.this);
        // The download table is read once, and both cleanup passes below match against this list.
        LinkedList<TorlevoDownloadInfo> torlevoDownloadInfos = downloader.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> stageList = courseData.getStageList();
        //先删除stage
        for (int i = 0; i < stageModelList.size(); i++) {
            int stageId1 = stageModelList.get(i).realmGet$stageId();
            boolean isReduce = true;
            for (int j = 0; j < stageList.size(); j++) {
                int stageId1d = stageList.get(j).getStageId();
                if (stageId1 == stageId1d) {
                    isReduce = false;
                }
            }
            if (isReduce) {
                //查询是否包含这一期数对应的goodId;
                List<GoodsModel> downgoodsModleByPGSUId = realmHelper.queryAllGoodsGDByPGSUId(productId, userId, stageId1);
                for (int m = 0; m < downgoodsModleByPGSUId.size(); m++) {
                    //有的话需要删除对应的itemModel
                    GoodsModel goodsModel = downgoodsModleByPGSUId.get(m);
                    int goodsId = goodsModel.realmGet$goodsId();
                    alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                    for (int l = 0; l < alreadydownLoadCourse.size(); l++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(l);
                        // The third argument to clearTorlevoDownload is 0 when the entry's vid
                        // equals the item's videoUrl, and 1 when it equals its audioUrl. In both branches the entry is
                        // also removed from the download table.
                        for (int k = 0; k < torlevoDownloadInfos.size(); k++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = torlevoDownloadInfos.get(k);
                            if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 0).deleteVideo();
                                downloader.delete(torlevoDownloadInfo);
                            } else if (itemModel.realmGet$audioUrl() != null && itemModel.realmGet$audioUrl().equals(torlevoDownloadInfo.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 1).deleteVideo();
                                downloader.delete(torlevoDownloadInfo);
                            }
                        }
                        //取消其状态
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                            false, false, 0, 0, 0, 0, userId);
                    }
                    // After its items are cleared, the goods' two counters are set back to 0.
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                }
                //需要删除对应的stage
                //删除对应的stage下载目录
                realmHelper.deleteStageModelone(userId, productId, stageId1);

            }

        }
        //stage剩下的就是可以刷新，重新拉取的，对应stageId--然后database里有没有，更新
        for (int i = 0; i < stageList.size(); i++) {

            // Second pass: each server stage is updated by name and update time if it exists
            // locally, and inserted if it does not.
            int stageId = stageList.get(i).getStageId();
            StageModel stageModel = realmHelper.queryStageModelBYId(userId, productId, stageId);
            if (stageModel != null) {
                //数据库存在，进行更新
                realmHelper.updateStageModel(productId, userId, stageId, stageList.get(i).getStageName(), stageList.get(i).getUpdateTime());
            } else {
                //进行添加
                StageModel model = new StageModel();
                int stageId1 = stageList.get(i).getStageId();
                // The ids are joined as text with "_". Example: productId 3, userId 15, stageId 7
                // gives "3_15_7".
                String uIdStageId = productId + "_" + uId + "_" + stageId1;
                model.realmSet$PIdUIdStaId(uIdStageId);
                model.realmSet$productId(productId);
                model.realmSet$userId(userId);
                model.realmSet$stageId(stageId1);
                model.realmSet$stageName(stageList.get(i).getStageName());
                model.realmSet$defaultLogo("");
                model.realmSet$sortCode(0);
                model.realmSet$downloadGoodsCount(0);
                // Every row inserted in this call shares the one createTime taken at the start of
                // the method.
                model.realmSet$createTime(createTime);
                model.realmSet$isDeleted(false);
                model.realmSet$lastUpdateTime(courseData.getUpdateTime());
                realmHelper.addStageModel(model);
            }
            //category
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
            // Loads the local categories of this stage, so those absent from the server's category
            // list can be removed the same way as removed stages.
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userId, stageId);
            for (int j = 0; j < categoryModels.size(); j++) {
                int categoryId = categoryModels.get(j).realmGet$categoryId();
                boolean isReduce = true;
                for (int k1 = 0; k1 < categoryList.size(); k1++) {
                    int categoryIdd = categoryList.get(k1).getCategoryId();
                    if (categoryId == categoryIdd) {
                        isReduce=false;
                    }
                }
                // A local category missing from the server list has its downloaded goods and items
                // cleaned up like a removed stage, and is then deleted.
                if (isReduce) {
                    //查询对应stage下的已下载目录
                    List<GoodsModel> downGoodsModel = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, categoryId, userId);
                    for (int k = 0; k < downGoodsModel.size(); k++) {
                        GoodsModel down = downGoodsModel.get(k);
                        int goodsId = down.realmGet$goodsId();
                        alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                        for (int l = 0; l < alreadydownLoadCourse.size(); l++) {
                            ItemModel itemModel = alreadydownLoadCourse.get(l);

                            for (int m = 0; m < torlevoDownloadInfos.size(); m++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = torlevoDownloadInfos.get(m);
                                if (TextUtils.equals(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 0).deleteVideo();
                                    downloader.delete(torlevoDownloadInfo);
                                } else if (itemModel.realmGet$audioUrl() != null && itemModel.realmGet$audioUrl().equals(torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 1).deleteVideo();
                                    downloader.delete(torlevoDownloadInfo);
                                }

                            }
                            //取消对应状态
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                false, false, 0, 0, 0, 0, userId);

                        }
                        realmHelper.updateGoodsModel(productId, goodsId, down.realmGet$goodsIduserId(), 0, 0, userId);
                    }
                    //删除
                    int userId1 = SPUtils.get(Constant.userid, 0);
                    realmHelper.deleteCategoryModelone(userId1, productId, stageId, categoryId);
                }
            }

            // Updates the name of each server category that already exists locally, and inserts a
            // new row for any that do not, stamped with the stage's update time.
            if (categoryList.size() > 0) {
                for (int k = 0; k < categoryList.size(); k++) {
                    int userId1 = SPUtils.get(Constant.userid, 0);
                    int categoryId1 = categoryList.get(k).getCategoryId();
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(userId1, productId, stageId, categoryId1);
                    if (categoryModel != null) {
                        //更新
                        realmHelper.updateCategory(productId, userId, stageId, categoryId1, categoryList.get(k).getCategoryName());
                    } else {
                        //添加
                        CategoryModel model = new CategoryModel();
                        int categoryId = categoryList.get(k).getCategoryId();
                        // The category key joins its parts as text with "_". Example:
                        // productType 2, productId 3, userId 15, stageId 7, categoryId 9 gives
                        // "2_3_15_7_9".
                        String pIdUidGIdCAId = "" + productType + "_" + productId + "_" + uId + "_" + stageId + "_" + categoryList.get(k).getCategoryId();
                        model.realmSet$PidUidCaid(pIdUidGIdCAId);
                        model.realmSet$productId(productId);
                        model.realmSet$userId(userId);
                        model.realmSet$stageId(stageId);
                        model.realmSet$categoryId(categoryId);
                        model.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                        model.realmSet$categoryName(categoryList.get(k).getCategoryName());
                        model.realmSet$sortCode(0);
                        model.realmSet$downloadGoodsCount(0);
                        model.realmSet$createTime(createTime);
                        model.realmSet$isDeleted(false);
                        model.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(model);
                    }
                }
            } else {
                List<CategoryModel> allCategoryModels = new ArrayList<>();
                for (int k = 0; k < categoryList.size(); k++) {
                    CategoryModel model = new CategoryModel();
                    int categoryId1 = categoryList.get(k).getCategoryId();
                    String pIdUidGIdCAId = "" + productType + "_" + productId + "_" + uId + "_" + stageId + "_" + categoryList.get(k).getCategoryId();
                    model.realmSet$PidUidCaid(pIdUidGIdCAId);
                    model.realmSet$productId(productId);
                    model.realmSet$userId(userId);
                    model.realmSet$stageId(stageId);
                    model.realmSet$categoryId(categoryId1);
                    model.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                    model.realmSet$categoryName(categoryList.get(k).getCategoryName());
                    model.realmSet$sortCode(0);
                    model.realmSet$downloadGoodsCount(0);
                    model.realmSet$createTime(createTime);
                    model.realmSet$isDeleted(false);
                    model.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                    allCategoryModels.add(model);
                    realmHelper.addCategoryModel(model);
                }
            }
        }


    }

    @Override
    public void intData() {
        // The initial load runs through the same getData used by reload and refresh events.
        getData();
    }

    @Override
    public Fragment getFragment(int index) {
        // Returns the page at index from the list built in getData. An index at or past its size
        // throws.
        return this.fragments.get(index);
    }

    /**
     * Pager adapter backed directly by the fragments and tabTitles lists, so its count and titles
     * always match the last rebuild.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The generation is incremented when each adapter is constructed and shifted into the high
         * 32 bits. For example, the first adapter has base 4294967296, so position 2 gets id
         * 4294967298, while the second adapter's position 2 gets 8589934594.
         */
        private final long idBase = (long) (++pagerGeneration) << 32;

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

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each fragment by this id and reuses a fragment already in
            // the manager under that tag instead of calling getItem. Fresh ids after a rebuild
            // make it show the new fragments.
            return idBase + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
    /**
     * Applies the server's bottom bar info: it copies the give-button settings, wires the bar's
     * callbacks and repositions the float window. A null info returns at once and leaves the bar
     * and the copied settings as they were.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {
        if(bottomInfo==null){
            return;
        }
        this.bottomInfo= bottomInfo;
        this.giveBtnIcon = bottomInfo.getGiveBtnIcon();
        this.giveRouteUrl = bottomInfo.getGiveRouteUrl();
        this.givePurchaseType = bottomInfo.getGivePurchaseType();
        this.textPurchaseType = bottomInfo.getTextPurchaseType();
        this.giveBtnText = bottomInfo.getGiveBtnText();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // The three purchase buttons share one path: a login check, then handleBottomButton with
        // that button's own route. The left button uses btn1, the right button uses btn2 and the
        // text uses the text route.
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int purchaseType, BottomInfoDTO bottomInfo) {
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongKeChengActivity.this,XiTongKeChengActivity.this);
                    return;
                }
                String routeUrl = bottomInfo.getBtn1RouteUrl();
                handleBottomButton(purchaseType, routeUrl);
            }

            @Override
            public void onRightButtonClick(int purchaseType, BottomInfoDTO bottomInfo) {
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongKeChengActivity.this,XiTongKeChengActivity.this);
                    return;
                }
                String routeUrl = bottomInfo.getBtn2RouteUrl();
                handleBottomButton(purchaseType, routeUrl);
            }

            @Override
            public void onTextClick(int purchaseType, BottomInfoDTO bottomInfo) {
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(XiTongKeChengActivity.this,XiTongKeChengActivity.this);
                    return;
                }
                String routeUrl = bottomInfo.getTextRouteUrl();
                handleBottomButton(purchaseType, routeUrl);
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {
                // Opens the top text's link only when it is present, with no login check, unlike
                // the purchase buttons.
                if(topBottomTextInfo!=null && !TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())){
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), XiTongKeChengActivity.this);
                }
            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO bottomInfo) {
                // 处理类型7的点击
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, XiTongKeChengActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void updateFloatWindowY(float v) {
                // Moves the float window to the height the bar asks for, but only while the window
                // is showing.
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().updateY(1, v);
                    }
                }
            }
        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // Type 1 clears the flag and any other type sets it. For example, type 1 places the window
        // at 0.90, and type 2 places it at 0.85. onResume reads the flag again later.
        floatWindowLowered = bottomInfo.getType()!=1;
        updateFloatWindowY2(floatWindowLowered);
    }
    /**
     * The parameter shadows the field of the same name, so this only moves the window and leaves
     * the stored flag unchanged.
     */
    private void updateFloatWindowY2(boolean floatWindowLowered) {
        try {
            if (floatWindowLowered) {
                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, (float) 0.85);
                }
            } else {
                if (FloatWindow.get() != null) {
                    FloatWindow.get().updateY(1, (float) 0.90);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Purchase types 1 and 2 open the purchase dialog without a note and types 4 and 5 open it
     * with one, hiding the float window first in both cases. Type 6 goes to PurchaseType6Helper.
     * Every other type, including 3, opens routeUrl when it is non-empty.
     */
    private void handleBottomButton(int purchaseType, String routeUrl) {
        if(purchaseType==1||purchaseType==2){
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            showPurchaseDialog(purchaseType,false);
        }else  if(purchaseType==4||purchaseType==5){
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
            showPurchaseDialog(purchaseType,true);
        }else if(purchaseType==6){
            //跳转路由
            PurchaseType6Helper.handle(routeUrl, XiTongKeChengActivity.this);
        }
        else {
            if (!TextUtils.isEmpty(routeUrl)) {
                AppLinksUtil.getlinkport(routeUrl, XiTongKeChengActivity.this);
            }
        }

    }
    /**
     * Fetches the purchase options for this product, purchase type and stageId field, then shows
     * the purchase dialog through PurchaseDialogHelper. A 401 reply goes to the token login check.
     * Network errors are ignored.
     */
    private void showPurchaseDialog(int purchaseType, boolean needNote) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("purchaseType", purchaseType);
        map.put("stageId", stageId);
        RxHttpUtils.createApi(NewAndroidApi.class).
            getpurchaseinfo(map).
            compose(Transformer.switchSchedulers()).
            subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String res) {
                    try {
                        Purchaseinfo purchaseinfo = new Gson().fromJson(res,Purchaseinfo.class);
                        if (purchaseinfo != null) {
                            if (purchaseinfo.getCode() == 200) {
                                Purchaseinfo.DataBean data = purchaseinfo.getData();
                                //判断无商品
                                List<Purchaseinfo.DataBean.SectionListBean> sectionList = data.getSectionList();
                                // The dialog opens only when the first section has at least one
                                // option. Otherwise a no-courses toast is shown.
                                if (sectionList.size() > 0 && sectionList.get(0).getOptionList()!=null && sectionList.get(0).getOptionList().size()>  0) {
                                    PurchaseDialogHelper.show(XiTongKeChengActivity.this, getWindow(), data, needNote, null);
                                }else{
                                    ToastUtils.showShort("暂无可选购的课程");
                                }
                            } else if (purchaseinfo.getCode() == 401) {
                                AppUtils.checkTokenToLogin(XiTongKeChengActivity.this, XiTongKeChengActivity.this, purchaseinfo.getMsg());
                            } else {
                                ToastUtils.showToast(purchaseinfo.getMsg());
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
     * Fetches the stages that can be bought for this product and opens the stage price dialog with
     * them and the note. An empty list gives a toast, and a 401 goes to login. A reply with no
     * data does nothing.
     */
    private void loadPurchaseStages() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).getPurchaseStageList(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String res) {
                try {
                    CourseListBean coursebean = new Gson().fromJson(res, CourseListBean.class);
                    CourseListBean.Data data = coursebean.getData();
                    if (data != null) {
                        if (coursebean.getCode() == 200) {
                            final List<CourseListBean.Data.StageList> stageList = data.getStageList();
                            if (stageList.size() > 0) {
                                showCoursePriceDialog(stageList, data.getNoteText()+"");
                            } else {
                                ToastUtils.showShort("暂无可选购的课程");
                            }
                        } else if (coursebean.getCode() == 401) {
                            AppUtils.checkTokenToLogin(XiTongKeChengActivity.this, XiTongKeChengActivity.this, coursebean.getMsg());
                        } else {
                            ToastUtils.showToast(coursebean.getMsg());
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
     * Builds and shows a bottom dialog for picking stages. The local counters, the select-all
     * state and the buy button are kept in step with the chosen flags on the stage objects. Each
     * change with at least one stage chosen asks refreshDiscount for the price.
     */
    private void showCoursePriceDialog(final List<CourseListBean.Data.StageList> stages, String noteText) {
        try {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            View view = getLayoutInflater().inflate(R.layout.dialog_courseprice1, null);
            // The dialog is kept in alertDialog so that the close and buy handlers can dismiss it.
            alertDialog = DialogUtils.ShowDialog315(view, XiTongKeChengActivity.this);
            PullToRefreshRecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            selectAllButton= view.findViewById(R.id.tv_quanxuan);
            selectedCountView = view.findViewById(R.id.tv_chosenumb);
            priceView = view.findViewById(R.id.tv_price);
            totalTextView = view.findViewById(R.id.tv_hejiwenan);
            originalPriceView = view.findViewById(R.id.tv_yuanyoujia);
            buyButton = view.findViewById(R.id.tv_goumai);
            noteView = view.findViewById(R.id.tv_note);
            ImageView iv_close_dia = view.findViewById(R.id.iv_close_dia);

            // 每次打开弹窗重新统计可选数量
            selectableCount = 0;
            // Recounts the selectable stages on each open. Select-all compares against this count.
            for (int i = 0; i < stages.size(); i++) {
                if (stages.get(i).isSelectable()) {
                    selectableCount++;
                }
            }

            // Shows the note with highlighted spans when there is one, and hides the note view
            // otherwise.
            if(!TextUtils.isEmpty(noteText)){
                noteView.setVisibility(View.VISIBLE);
                setDataColorForm(noteText, noteView);
            }else {
                noteView.setVisibility(View.GONE);
            }


            // The close icon dismisses the dialog only while the activity is not finishing, and it
            // shows the float window again. It then clears the counters and every chosen flag, so
            // the same stage objects start unchosen next time.
            iv_close_dia.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //dismiss 判断是否重置了按钮状态

                    if (!activity.isFinishing())
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            if (FloatWindow.get() != null) {
                                if (!FloatWindow.get().isShowing()) {
                                    FloatWindow.get().show();
                                }
                            }
                        }
                    pendingChoiceCount = 0;
                    selectedCount = 0;
                    for(int o=0;o<stages.size() ;o++){
                        stages.get(o).setChosed(false);
                    }
                }
            });

            // The adapter reads the same stage objects whose chosen flags the handlers below
            // change, so notifying it redraws the current choices.
            final CouresePriceAdapter1 couresePriceAdapter = new CouresePriceAdapter1(stages, LayoutInflater.from(this), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setAdapter(couresePriceAdapter);
            couresePriceAdapter.setOnitemClickLintener(new CouresePriceAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {

                    // Only selectable stages toggle. Unchoosing clears select-all, while choosing
                    // sets it once the count reaches selectableCount. For example, with three
                    // selectable stages, the third pick makes the count 3 and marks select-all. An
                    // unselectable stage shows its mark as a toast.
                    if( stages.get(position).isSelectable()){
                        if(stages.get(position).isChosed()){
                            //切换状态，减去数量
                            stages.get(position).setChosed(false);
                            selectedCount--;
                            selectAllButton.setSelected(false);
                        }else {
                            //切换状态，加上数量
                            stages.get(position).setChosed(true);
                            selectedCount++;
                            if(selectedCount==selectableCount){
                                selectAllButton.setSelected(true);
                            }
                        }
                        if(selectedCount>0){
                            //更新计算结果
                            refreshDiscount(selectedCount,stages);
                        }else{
                            //重置按钮状态
                            buyButton.setClickable(false);
                            // With nothing chosen, the buy button is made unclickable with its
                            // inactive background, the count, price and total are hidden, and the
                            // note goes back to its initial text.
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                            selectedCountView.setVisibility(View.GONE);
                            priceView.setVisibility(View.GONE);
                            totalTextView.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(noteText)){
                                noteView.setVisibility(View.VISIBLE);
                                setDataColorForm(noteText, noteView);
                            }else {
                                noteView.setVisibility(View.GONE);
                            }
                        }
                        couresePriceAdapter.notifyItemChanged(position);
                    }else {
                        ToastUtils.showToast(""+stages.get(position).getStageMark());
                    }

                }
            });
            buyButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isFastClick())
                        return;
                    // Buying needs at least one chosen stage. Otherwise a prompt is shown.
                    if (selectedCount > 0) {
                        StringBuffer goodsIds = new StringBuffer();
                        for (int i = 0; i < stages.size(); i++) {
                            if (stages.get(i).isChosed()) {
                                // Joins the chosen stage ids, each followed by a comma. For
                                // example, chosen stages 11 and 14 give "11,14,".
                                goodsIds.append(stages.get(i).getStageId() + ",");
                            }
                        }
                        Intent intent = new Intent(XiTongKeChengActivity.this, PayOrderActivity.class);
                        intent.putExtra("goodsIds", goodsIds.toString());
                        intent.putExtra("orderType", 1);
                        intent.putExtra("priceId", 0);
                        intent.putExtra("productId", productId);

                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing()) {
                                // Passes "hide" as the tag only while the float window is showing.
                                intent.putExtra("tag", "hide");
                            }
                        }
                        startActivity(intent);
                        if (!activity.isFinishing())
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }

                        // After the order screen starts, the dialog is dismissed and every choice
                        // is cleared, as the close icon does.
                        pendingChoiceCount = 0;
                        selectedCount = 0;
                        for(int o=0;o<stages.size() ;o++){
                            stages.get(o).setChosed(false);
                        }
                    } else {
                        ToastUtils.showToast("请选择课程");
                    }

                }
            });
            // When not yet set, select-all chooses every selectable stage, counts them, asks for
            // the price and redraws the list. When already set, it resets the views, clears every
            // choice and redraws.
            selectAllButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全选或取消
                    if(!selectAllButton.isSelected()){
                        selectAllButton.setSelected(true);
                        selectedCount = 0;
                        pendingChoiceCount= 0;
                        for (int i = 0; i < stages.size(); i++) {
                            if (stages.get(i).isSelectable()) {
                                stages.get(i).setChosed(true);
                                selectedCount++;
                            }
                        }
                        refreshDiscount(selectedCount,stages);
                        couresePriceAdapter.notifyDataSetChanged();
                    }else{

                        if (!TextUtils.isEmpty(noteText)) {
                            noteView.setVisibility(View.VISIBLE);
                            setDataColorForm(noteText, noteView);
                        } else {
                            noteView.setVisibility(View.GONE);
                        }

                        buyButton.setClickable(false);
                        buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice1));
                        selectedCountView.setVisibility(View.GONE);
                        priceView.setVisibility(View.GONE);
                        totalTextView.setVisibility(View.GONE);
                        originalPriceView.setVisibility(View.GONE);
                        //重置按钮状态
                        selectAllButton.setSelected(false);
                        selectedCount = 0;
                        pendingChoiceCount= 0;
                        for(int o=0;o<stages.size() ;o++){
                            stages.get(o).setChosed(false);
                        }
                        couresePriceAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The window attributes are set after show, placing the dialog at the bottom with no
            // padding, full width and a fixed height of 600 dp converted to pixels.
            alertDialog.show();
            Window dialogWindow = alertDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //获得window窗口的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtil.dp2Px(600,this);
            //设置窗口属性
            dialogWindow.setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * @param courseList 需要计算的课程
     * @param selectedCount 已选课程数量
     */
    private void refreshDiscount(int selectedCount, List<CourseListBean.Data.StageList> courseList) {

        // Asks the server for the price of selectedCount stages of this product. The parameter
        // shadows the field of the same name. Its tag matches getData's, so onDestroy cancels it
        // too.
        HashMap<String, Object> map = new HashMap<>();
        map.put("selectedCount", selectedCount);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).
            showDiscount2Buy(map).
            compose(Transformer.switchSchedulers()).
            subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String response) {
                    try {
                        DiscountBean discountInfo = new Gson().fromJson(response, DiscountBean.class);
                        if (discountInfo.getCode() == 200) {

                            DiscountBean.Data data = discountInfo.getData();
                            //设置按钮
                            selectedCountView.setVisibility(View.VISIBLE);
                            priceView.setVisibility(View.VISIBLE);
                            totalTextView.setVisibility(View.VISIBLE);
                            // Shows the count, then the highlighted current total, using the views
                            // saved when the dialog was built.
                            selectedCountView.setText("已选" + selectedCount + "个");
                            setDataColorForm(data.getCurrentTotalPriceStr(), priceView);
                            // The original price view is shown only when a discount applies, but
                            // its text is set in both cases.
                            if(data.isUseDiscount()){
                                originalPriceView.setVisibility(View.VISIBLE);
                            }else {
                                originalPriceView.setVisibility(View.GONE);
                            }
                            data.getNoteText();
                            // The note is replaced only when the reply carries one. Otherwise the
                            // earlier note text stays on screen.
                            if(!TextUtils.isEmpty(data.getNoteText())){
                                noteView.setVisibility(View.VISIBLE);
                                setDataColorForm(data.getNoteText(), noteView);
                            }

                            originalPriceView.setText(""+ data.getSourceTotalPriceStr());
                            // A successful price reply is what makes the buy button clickable and
                            // gives it the active background.
                            buyButton.setClickable(true);
                            buyButton.setBackground(getResources().getDrawable(R.drawable.bacgprice));
                        } else if (discountInfo.getCode() == 401) {
                            AppUtils.checkTokenToLogin(XiTongKeChengActivity.this, XiTongKeChengActivity.this, discountInfo.getMsg());
                        } else {
                            ToastUtils.showToast(discountInfo.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                protected void onError(String response) {
                    ToastUtils.showToast(response);
                }

                @Override
                protected String setTag() {
                    return "取消网络请求XiTongKeChengActivity";
                }
            });
    }

    private TextView noteView;
    /**
     * Sends like 1 to collect or 0 to uncollect for the given product, behind the loading dialog.
     * The label, color, icon and isCollected change only on a 200 reply.
     */
    private void toggleCollect(int collectState, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("like", collectState);
        map.put("productId", productId);

        RxHttpUtils.createApi(AndroidApi.class).
            Shoucang1(map).
            compose(Transformer.switchSchedulers(loading_dialog)).
            subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String e) {
                    ToastUtils.showToast(e);
                }

                @Override
                protected void onSuccess(String res) {
                    res.toString();
                    ShoucangBean shoucangBean = new Gson().fromJson(res, ShoucangBean.class);
                    if (shoucangBean.getCode() == 200) {
                        ToastUtils.showToast(shoucangBean.getMsg());
                        if (collectState == 0) {
                            isCollected = false;
                            tvShoucang.setText("收藏");
                            tvShoucang.setTextColor(getResources().getColor(R.color.text999));
                            ivShoucang.setImageResource(R.mipmap.sc);
                        } else {
                            isCollected = true;
                            tvShoucang.setText("已收藏");
                            tvShoucang.setTextColor(getResources().getColor(R.color.textF36A0C));
                            ivShoucang.setImageResource(R.mipmap.soucang);
                        }
                    } else if (shoucangBean.getCode() == 401) {
                        // A 401 first runs dealNet401 and then the token login check with the
                        // server's message.
                        AppUtils.dealNet401();
                        AppUtils.checkTokenToLogin(XiTongKeChengActivity.this, XiTongKeChengActivity.this, shoucangBean.getMsg());
                    } else {
                        ToastUtils.showToast(shoucangBean.getMsg());
                    }
                }

                @Override
                protected String setTag() {
                    return "取消网络请求XiTongKeChengActivity";
                }
            });
    }
    /**
     * Sent as the stageId in showPurchaseDialog's request.
     */
    private int stageId =0;
    private int selectedStageId =0;

    private String earnedPointsMark; // 刚刚赚取的积分标识

    /**
     * 上报分享，获取积分标识
     * @param goodsId 整包分享传 0
     * @param productId 包ID
     */
    private void shareEarnPoints(int goodsId, int productId) {
        // Reports a share for points, with goods id 0 for a whole package. A 200 reply with data
        // stores its mark, which onResume later shows once. Errors are ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
            .earnPointsByShare(params)
            .compose(Transformer.switchSchedulers())
            .subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String response) {

                }
                @Override
                protected void onSuccess(String res) {
                    try {
                        EranPointBean bean = new Gson().fromJson(res,EranPointBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            EranPointBean.DataBean data = bean.getData();
                            // 保存积分标识
                            earnedPointsMark = data.getMark();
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
}
