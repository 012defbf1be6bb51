/*
 * Shows one product's course package and lets the user filter, sort, open, like and share its
 * courses. On init, loadCourseList fetches the goods list and fills the header, like button,
 * bottom purchase bar and category filter. It splits the courses into the full list and the ones
 * the user has rights to, and when the product has stages it may call getMULU to sync the course
 * directory into the Realm cache through updateProductInfo and syncMuluToDatabase. EventBus events
 * and the sort button re-fetch through refreshCourseList, with or without the selected category
 * ids. Sharing runs shareProduct, then goshare, then shareUrl, which also asks for share points
 * whose message onResume shows later. A shared floating window is shown or hidden by app bar
 * state, list scrolling and a handler message that each onResume posts.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseEventBusBean;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.SpaceGoodsListBean;
import com.mivovia.top.framework.client.bean.SpacePackageBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.minefragment.AgreementPdfActivity;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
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

/**
 * Pull refresh and load more are switched off in init, so the lists here are reloaded only by the
 * network calls that events and clicks start, not by pull gestures.
 */
public class SpaceLivePackagActivity extends BaseActivity implements
                                                          PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener
        ,          SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv)
    RoundedCornersImageView iv;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView_choose)
    RecyclerView recyclerViewChoose;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.tv_huifang)
    TextView tvHuifang;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.rb_shoucang)
    RadioButton rb_shoucang;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shouqi)
    TextView ivShouqi;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_showtime)
    TextView tv_showtime;
    @BindView(R.id.tv_my_list)
    TextView tvMyList;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    @BindView(R.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;


    @BindView(R.id.tv_youxiao)
    TextView tv_youxiao;
    @BindView(R.id.contenttitle)
    TextView contenttitle;
    @BindView(R.id.rb_maizeng)
    RadioButton rb_maizeng;

    @BindView(R.id.iv_baground)
    ImageView iv_baground;
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;

    // 保存分享信息
    private SpaceGoodsListBean.Data.Share shareInfo;
    private int pendingProductId;
    private int pendingGoodsId;
    /**
     * Holds the message from the share-points response; onResume toasts it once and then resets it
     * to an empty string.
     */
    private String pendingMark;
    /**
     * Sent as the "productId" extra when the sign dialog opens the agreement screen.
     */
    private Integer signProductId;
    private SpacePackageBean.DataBean.SignAlert signAlert;
    private boolean isSigning;
    /**
     * Unboxed when the sign button is clicked, so it must be non-null before showSignDialog's
     * button is pressed; true sends isSignIDCard 1, false sends 0.
     */
    private Boolean isIdCardSigned;
    /**
     * Last opened product and goods ids, read from SharedPreferences in init and updated on each
     * logged-in item click; 0 means nothing was saved.
     */
    private int savedProductId;
    private int savedGoodsId;

    /**
     * Created in init before any request starts; getMULU, updateProductInfo and syncMuluToDatabase
     * all read and write the local cache through it.
     */
    MyRealmHelper realmHelper;



    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;  //图片的logo
    /**
     * Mirrors the server's like flag after each load and decides whether toggleFavorite sends like
     * 0 or 1; it flips only after the server confirms.
     */
    boolean hasLiked; //是否已收藏
    private int playCount;
    private String playCountDesc;
    private String agreementPdf;
    SpaceshaixuanAdapter categoryAdapter;
    /**
     * Also set in getLayoutId from the "productId" extra, but init reads it again from the
     * "ProductId" extra and overwrites it, defaulting to 0 when that key is absent.
     */
    private int productId = 0;//产品ID
    /**
     * After a full load, 0 shows allCourses with the "all" tab, and any other value shows
     * purchasedCourses with the "mine" tab highlighted.
     */
    private int tabId = 0; // 0：全部课程，其他：我的课程
    private int requestCount;
    /**
     * Set to null before every load and tab switch, so showCourseList builds a fresh adapter bound
     * to the list it receives.
     */
    SpaceCourseAdapter courseAdapter;
    private View sharePopupView;
    private PopupWindow sharePopup;
    /**
     * Handed by reference to the category adapter, so clearing and refilling this list and then
     * notifying redraws the filter; refreshEvent reads the chosen flags of its child categories.
     */
    List<SpaceGoodsListBean.Data.CategoryList> categoryList=new ArrayList<>();//筛选分类
    //课程列表，分为“已购课程”和“全部课程”
    List<SpaceGoodsListBean.Data.KzktGoodsList> allCourses = new ArrayList<>(); // “全部”筛选状态下的课程
    /**
     * Holds only the courses whose isHasRights() is true, rebuilt on every load.
     */
    List<SpaceGoodsListBean.Data.KzktGoodsList> purchasedCourses = new ArrayList<>(); // “已拥有”筛选状态下的课程

    private ArrayList<String> categoryIdList = new ArrayList<>();
    /**
     * Built by refreshEvent from the chosen child categories, and sent again when the sort button
     * triggers refreshCourseList; an empty string means no filter.
     */
    private String selectedCategoryIds="";//已选分类ID，逗号分隔
    /**
     * Sent as the "sort" parameter; the sort button switches it between 0 and 1.
     */
    private int sortDesc = 0;//排序方式
    private int producutid;
    /**
     * Unboxed by the sign dialog's close button, where 1 also finishes the activity; it must be
     * set before that click.
     */
    private Integer userStatus;
    /**
     * Latest server data from either load; the gift button, getMULU and showCourseList read it, so
     * getMULU must only run after a load has set it.
     */
    private SpaceGoodsListBean.Data goodsData;
    private int loadCount = 0;
    /**
     * Stored by setupBottomBar; floatHandler reads its type to pick the floating window height.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;

    private SpacePackageBean packageBean;
    private List<SpacePackageBean.DataBean.TopLiveListBean> topLiveList;

    /**
     * The only message code floatHandler reacts to; onResume posts it and onDestroy removes it.
     */
    private static final int HANDLER_FLOAT = 0;

    // 延时显示悬浮窗并按底部栏类型调整位置
    private Handler floatHandler = new Handler() {
        // Runs about 1000 ms after each onResume. It shows the floating window, then sets Y to
        // 0.90f when the bottom info type is 1, or to 0.85f for other types if the window is
        // showing. Nothing is moved before setupBottomBar has stored bottomInfo, and any exception
        // is printed and dropped.
        @Override public void handleMessage(final Message msg) {
            if (msg.what == HANDLER_FLOAT) {
                try {
                    if (FloatWindow.get() != null) {
                        if(FloatWindow.get()!=null) {
                            FloatWindow.get()
                                    .show();
                            if (bottomInfo!=null) {
                                if (bottomInfo.getType() == 1) {
                                    if (FloatWindow.get() != null) {
                                        FloatWindow.get().show();
                                        FloatWindow.get().updateY(1, 0.90f);
                                    }
                                } else {
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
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


    /**
     * Starts ImmersionBar and reads the intent extras before handing back the layout resource; the
     * productId read here is replaced in init.
     */
    @Override
    public int getLayoutId() {
        ImmersionBar.with(this)
                .init();
        productId = getIntent().getIntExtra("productId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_space_package4;
    }

    /**
     * Sets up both list layouts and the listeners for the app bar, like button, gift button and
     * scrolling, then starts the first full load with no category filter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        productId = getIntent().getIntExtra("ProductId", 0);
        tabId = getIntent().getIntExtra("tabId", 0);
        realmHelper=new MyRealmHelper(activity);
        // Same preferences file the item click writes to, so the ids of the course opened last,
        // even in an earlier session, are restored here.
        SharedPreferences sharedPreferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        savedProductId = sharedPreferences.getInt(Constant.KZKTProducutId,0);
        savedGoodsId = sharedPreferences.getInt(Constant.KZKTGOODSId,0);




        LinearLayoutManager categoryManager = new LinearLayoutManager(this);
        categoryManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewChoose.setLayoutManager(categoryManager);
        LinearLayoutManager courseManager = new LinearLayoutManager(this);
        courseManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(courseManager);
        //recyclerView初始化
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // When the bar is fully expanded, the floating window is shown and the header turns
        // transparent with white icons. When fully collapsed, the window is hidden and the header
        // turns white with a visible dark title and gray icons. Intermediate states change
        // nothing.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                state.name();
                if (state == State.EXPANDED) {
                    // 1. 完全展开
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                    tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    tvTitle.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    iv_share.setImageResource(R.mipmap.fxwhite);
                    appbar.setBackgroundColor(Color.TRANSPARENT);
                    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    // setSystemUiVisibility replaces the whole flag set, so this also clears the
                    // light status bar flag that the collapsed branch sets, and the status bar
                    // icons turn light again.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View
                                    .SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                } else if (state == State.COLLAPSED) {
                    // 2. 折叠完全（收起）
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                    Window window = activity.getWindow();
                    // Sets the light status bar flag so the status bar icons show dark over the
                    // white bar set just below.
                    getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(Color.parseColor("#FFFFFF"));
                    appbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tvTitle.setTextColor(Color.parseColor("#333333"));
                    iv_share.setImageResource(R.mipmap.fx_top);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.leftrow_gray);
                }
            }
        });//在折叠和展开中监听状态
        // Logged-out users go to the login flow; only logged-in users reach the toggle request.
        rb_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //收藏
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(SpaceLivePackagActivity.this, SpaceLivePackagActivity.this);
                } else {
                    toggleFavorite();
                }
            }
        });
        // With a gift route URL the app routes there; otherwise it toasts the server's no-sale
        // text if present. Before the first load sets goodsData, a click does nothing.
        rb_maizeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    if (goodsData!=null&&!TextUtils.isEmpty(goodsData.getGiftRouteUrl())){
                        AppLinksUtil.getlinkport(goodsData.getGiftRouteUrl(), SpaceLivePackagActivity.this);
                    }else{
                        if (goodsData!=null){
                            try {
                                if (!TextUtils.isEmpty(goodsData.getNoSaleText())){
                                    CustomToast.show(""+goodsData.getNoSaleText());
                                }
                            }catch (Exception e) {
                            e.printStackTrace();
                        }

                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //监听recyclerview滑动，控制悬浮窗显隐
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else {
                    //下滑隐藏
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            }

            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //recycler停止滑动
                    //显示悬浮窗
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }
        });

        // The empty string means no category filter on the first load.
        loadCourseList("");
    }

    /**
     * Fetches the course directory for productId. With isRefresh false the whole directory goes to
     * saveDate, which is the first-time path. With true, the cached product row is updated and the
     * stage and category tree is synced, but only when the cached blue logo URL is null or the
     * cached update time differs from goodsData's. The true path reads index 0 of the cached rows,
     * so callers must pass true only when at least one row exists, as loadCourseList does.
     */
    public void getMULU(boolean isRefresh) {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.<String> switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            KeChengMULUBean bean = new Gson().fromJson(response, KeChengMULUBean.class);
                            if (bean.getCode() == 200) {
                                KeChengMULUBean.DataBean dataBean = bean.getData();
                                if (dataBean != null) {
                                    // Reads goodsData, which loadCourseList set before calling
                                    // this method.
                                    LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + goodsData.getBlueLogoUrl());
                                    //保存本地数据
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    List<ProductsModel> productsModel =
                                            realmHelper.queryAllProductsModel(productId, userId);
                                    // False means loadCourseList found no cached product rows, so
                                    // the full directory is saved rather than diffed.
                                    if (isRefresh == false) {
                                        realmHelper.saveDate(dataBean);
                                    } else {

                                        if (productsModel.get(0)
                                                .realmGet$blueLogoUrl() == null) {
                                            updateProductInfo(dataBean);
                                            syncMuluToDatabase(dataBean, productsModel);
                                        } else {

                                            // The cached update time is compared with the one from
                                            // the goods list, not with the directory response, so
                                            // the sync runs only when the goods list reports a
                                            // different time.
                                            if (!productsModel.get(0)
                                                    .realmGet$lastUpdateTime()
                                                    .equals(goodsData.getUpdateTime())) {
                                                updateProductInfo(dataBean);
                                                syncMuluToDatabase(dataBean, productsModel);

                                            }
                                        }
                                    }





                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e)


                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求XiTongKeChengActivity";
                    }
                });
    }
    /**
     * Full page load for productId with the current sort and the given category ids. On code 200
     * it fills the header, like state, bottom bar, category filter and both course lists, and may
     * sync the directory. Code 911 is silent, 401 goes through checkTokenToLogin, and other codes
     * toast the message.
     */
    private  void loadCourseList(String categoryIds){
        courseAdapter=null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("sort", sortDesc);
        map.put("categoryIds", categoryIds);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getLiveSpaceGoodsListV2(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The loading dialog is hidden on both outcomes so it never stays up after
                        // the response.
                        if(loading_dialog!=null){
                            loading_dialog.hide();
                        }



                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if(loading_dialog!=null){
                                loading_dialog.hide();
                            }
                            // Any parse or null failure below is caught by the outer catch and
                            // only printed, so the page can stay partly filled.
                            SpaceGoodsListBean bean = new Gson().fromJson(response, SpaceGoodsListBean.class);
                            if (bean.getCode() == 200) {
                                goodsData = bean.getData();
                                if(goodsData!=null) {
                                    if (tvTitle != null) {
                                        tvTitle.setText("" + goodsData.getProductName());
                                    }
                                    contenttitle.setText(""+goodsData.getProductName());
                                    tv_showtime.setText(""+goodsData.getShowInfo());
                                    tv_youxiao.setText(""+goodsData.getValidityInfo());

                                    // Skips the memory cache but allows the disk cache for the
                                    // logo, with the same placeholder for loading and error.
                                    Glide.with( SpaceLivePackagActivity.this ).load( goodsData.getBlueLogoUrl() )
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.kt)
                                                    .error(R.mipmap.kt)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true))
                                            .into(iv);
                                    // The directory is synced only for products with stages. With
                                    // no cached rows getMULU(false) saves everything. With a
                                    // cached row whose blue logo URL is null, or whose update time
                                    // differs from this response, getMULU(true) diffs. With a
                                    // matching update time no request is made.
                                    if(goodsData.getVidStageCount()>0){

                                        int userId = SPUtils.get(Constant.userid, 0);
                                        List<ProductsModel> productsModel =
                                                realmHelper.queryAllProductsModel(productId, userId);
                                        if( productsModel.size() ==0 ){
                                            getMULU(false);
                                        } else {
                                            if (productsModel.get(0)
                                                    .realmGet$blueLogoUrl() == null) {
                                                getMULU(true);
                                            } else {
                                                if (!productsModel.get(0)
                                                        .realmGet$lastUpdateTime().equals(goodsData.getUpdateTime()))
                                                    {

                                                    getMULU(true);
                                                }

                                        }
                                        }
                                    }
                                    // Sets the like button from the server flag every load, so a
                                    // like made elsewhere shows on reload.
                                    hasLiked = goodsData.isHasLiked();
                                    if (goodsData.isHasLiked()) {
                                        rb_shoucang.setSelected(true);
                                        rb_shoucang.setText("已收藏");
                                        rb_shoucang.setTextColor(Color.parseColor("#FF9000"));
                                    } else {
                                        rb_shoucang.setSelected(false);
                                        rb_shoucang.setText("收藏");
                                        rb_shoucang.setTextColor(Color.parseColor("#FFFFFF"));
                                    }
                                    // A null bottom info leaves the bar as it was.
                                    setupBottomBar(goodsData.getBottomInfo());
                                    SpaceGoodsListBean.Data.BannerGoods bannerGoods =
                                            goodsData.getBannerGoods();

                                    // Assumes the banner goods object is present; if it is null,
                                    // the exception skips the rest of this block, including the
                                    // course lists.
                                    playCount = bannerGoods.getPlayCount();
                                    playCountDesc = bannerGoods.getPlayCountDesc();
                                    if (tvMyList != null) {
                                        tvMyList.setText("" + goodsData.getTitle1());
                                    }
                                    // Cleared and refilled in place because the category adapter
                                    // holds this same list; the adapter is only created when there
                                    // is at least one category.
                                    categoryList.clear();
                                    categoryList.addAll(goodsData.getCategoryList());
                                    if(categoryList.size()>0) {
                                        showCategoryList(categoryList);

                                    }
                                    // Both lists are cleared first so a reload does not append to
                                    // the old content.
                                    allCourses.clear();
                                    purchasedCourses.clear();
                                    List<SpaceGoodsListBean.Data.KzktGoodsList> kzktGoodsList =
                                            goodsData.getKzktGoodsList();
                                    allCourses.addAll(kzktGoodsList);
                                    for (int i = 0; i < kzktGoodsList.size(); i++) {
                                        if (kzktGoodsList.get(i)
                                                .isHasRights()) {
                                            purchasedCourses.add(kzktGoodsList.get(i));
                                        }
                                    }
                                    // The tab counts come from the server's count fields, not from
                                    // the list sizes; with an empty list the tabs show plain
                                    // labels.
                                    if(kzktGoodsList.size()>0){
                                        tvQuanbu.setText("全部("+goodsData.getAllGoodsCnt()+")");
                                        tvHuifang.setText("我的("+goodsData.getRightsGoodsCnt()+")");
                                        // These two device models load the first course's logo
                                        // through AppUtils.LoadInterImage2; all other models draw
                                        // it blurred with Glide.
                                        if (Build.MODEL.equals("M2011K2C")) {
                                            AppUtils.LoadInterImage2(activity, kzktGoodsList.get(0)
                                                    .getLogoUrl(), iv_baground);
                                        } else {
                                            if (Build.MODEL.equals("23127PN0CC")) {
                                                AppUtils.LoadInterImage2(activity, kzktGoodsList.get(0)
                                                        .getLogoUrl(), iv_baground);
                                            } else {
                                                //图像模糊处理
                                                Glide.with(activity)
                                                        .asBitmap()
                                                        .load(kzktGoodsList.get(0)
                                                                .getLogoUrl())
                                                        .transform(new BlurTransformation(9, 100))
                                                        .into(iv_baground);
                                            }
                                        }
                                    }else{
                                        tvQuanbu.setText("全部");
                                        tvHuifang.setText("我的");
                                    }

                                    // With a non-zero tabId the "mine" tab is highlighted and
                                    // purchasedCourses is shown; both branches show the "no
                                    // courses" view when their list is empty.
                                    if(tabId==0){
                                        if(!allCourses.isEmpty()){
                                            recyclerview.setVisibility(View.VISIBLE);
                                            showCourseList(allCourses);
                                            llNothing.setVisibility(View.GONE);
                                        }else{
                                            tvQuanbu.setText("全部");
                                            tvHuifang.setText("我的");
                                            recyclerview.setVisibility(View.GONE);
                                            llNothing.setVisibility(View.VISIBLE);
                                            tvNothing.setText("暂无课程");
                                        }
                                    }else{
                                        // Sets both the selected state and the highlight
                                        // background, since the tab look depends on both.
                                        tvQuanbu.setSelected(false);
                                        tvHuifang.setSelected(true);
                                        tvHuifang.setBackground(getResources().getDrawable(R.drawable.shape_dk_but1));
                                        tvQuanbu.setBackground(null);
                                        if(purchasedCourses.size()>0){
                                            recyclerview.setVisibility(View.VISIBLE);
                                            showCourseList(purchasedCourses);
                                            llNothing.setVisibility(View.GONE);
                                        }else{
                                            tvQuanbu.setText("全部");
                                            tvHuifang.setText("我的");
                                            recyclerview.setVisibility(View.GONE);
                                            llNothing.setVisibility(View.VISIBLE);
                                            tvNothing.setText("暂无课程");
                                        }
                                    }


                                }

                            } else {
                                // Code 911 shows nothing, 401 asks checkTokenToLogin to handle the
                                // token, and any other code shows the server message.
                                if(bean.getCode()!=911){
                                    if (bean.getCode() == 401) {


                                        AppUtils.checkTokenToLogin(SpaceLivePackagActivity.this,
                                                SpaceLivePackagActivity.this.activity, bean.getMsg());
                                    }else{
                                        ToastUtils.showToast(bean.getMsg());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }
    /**
     * Lighter reload used after a filter or sort change. It updates only the like state and both
     * course lists, marks the "all" tab selected and always shows the full list, leaving the
     * header, categories and bottom bar alone. Unlike loadCourseList, a 401 opens the login flow
     * and any other non-200 code finishes the activity.
     */
    private void refreshCourseList(String categoryIds){
        courseAdapter=null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("sort", sortDesc);
        map.put("categoryIds", categoryIds);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getLiveSpaceGoodsListV2(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(loading_dialog!=null){
                            loading_dialog.hide();
                        }



                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if(loading_dialog!=null){
                                loading_dialog.hide();
                            }
                            SpaceGoodsListBean bean = new Gson().fromJson(response, SpaceGoodsListBean.class);
                            if (bean.getCode() == 200) {
                                goodsData = bean.getData();
                                if(goodsData!=null) {
                                    hasLiked = goodsData.isHasLiked();
                                    if (goodsData.isHasLiked()) {
                                        rb_shoucang.setSelected(true);
                                        rb_shoucang.setText("已收藏");
                                        rb_shoucang.setTextColor(Color.parseColor("#FF9000"));
                                    } else {
                                        rb_shoucang.setSelected(false);
                                        rb_shoucang.setText("收藏");
                                        rb_shoucang.setTextColor(Color.parseColor("#FFFFFF"));
                                    }

                                    purchasedCourses.clear();
                                    List<SpaceGoodsListBean.Data.KzktGoodsList> kzktGoodsList =
                                            goodsData.getKzktGoodsList();
                                    for (int i = 0; i < kzktGoodsList.size(); i++) {
                                        if (kzktGoodsList.get(i)
                                                .isHasRights()) {
                                            purchasedCourses.add(kzktGoodsList.get(i));
                                        }
                                    }
                                    // Only the selected flags change here; the tab colors and
                                    // backgrounds set by the tab clicks are left as they were.
                                    tvQuanbu.setSelected(true);
                                    tvHuifang.setSelected(false);

                                    if(kzktGoodsList.size()>0){
                                        llNothing.setVisibility(View.GONE);
                                        recyclerview.setVisibility(View.VISIBLE);
                                        allCourses.clear();
                                        allCourses.addAll(kzktGoodsList);
                                        // The adapter and its click handler are bound to this
                                        // response list, which holds the same items just copied
                                        // into allCourses.
                                        showCourseList(kzktGoodsList);

                                    }else{
                                        // An empty result still creates an adapter over the empty
                                        // list, so the previous rows are replaced even though the
                                        // list view is hidden.
                                        allCourses.clear();
                                        showCourseList(kzktGoodsList);
                                        recyclerview.setVisibility(View.GONE);
                                        llNothing.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无课程");
                                    }


                                }

                            } else {
                                // Any code other than 200 and 401 closes this screen before the
                                // toast is shown.
                                if (bean.getCode() == 401) {

                                    AppUtils.goToOneLogin( SpaceLivePackagActivity.this,
                                            SpaceLivePackagActivity.this);
                                }else{
                                    finish();
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                }
                    @Override
                    protected String setTag() {
                        return "取消网络请求TopLivePackagActivity";
                    }
                });
    }
    /**
     * Asks for share info with productId sent as a string. On code 200 with data, it stores the
     * four V3 fields and opens the share popup only when the link is non-empty, otherwise it
     * toasts that sharing is unavailable. A 200 response with null data does nothing.
     */
    private void shareProduct() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("productId", productId + "");
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getShareInfo(hashMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(final String response) {
                        // Parsed outside any try, so a malformed response throws inside the
                        // observer instead of showing a toast.
                        FreeShareBean shareBean = new Gson().fromJson(response, FreeShareBean.class);
                        if (shareBean.getCode() == 200) {
                            if (shareBean.getData() != null) {
                                FreeShareBean.DataBean data = shareBean.getData();
                                shareContent = data.getShareContentV3();
                                shareLink = data.getShareLinkV3();
                                shareTitle = data.getShareTitleV3();
                                shareLogo = data.getShareLogoV3();
                                if (shareLink != null && !TextUtils.isEmpty(shareLink)) {
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂不能分享");
                                }
                            }
                        } else {
                            ToastUtils.showToast(shareBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(final String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


    /**
     * Shows the given list and wires item clicks. A new adapter is built only when courseAdapter
     * is null, which every caller arranges, and only when goodsData is set. A non-null adapter
     * just ends any running refresh or load-more state. The click listener is registered again on
     * each call and captures this call's list.
     */
    private void showCourseList(final List<SpaceGoodsListBean.Data.KzktGoodsList> courses) {
        try
        {
            // A course saved for this same product overrides the server's learning id. For
            // example, saved product 15 and goods 42 with productId 15 makes the adapter mark
            // goods 42; a saved goods id of 0 keeps the server value.
            if(savedProductId==productId){
                if(savedGoodsId!=0){
                    goodsData.setLearningGoodsId(savedGoodsId);
                }
            }

            if (courseAdapter == null) {
                if(goodsData!=null){
                    // The learning goods id is passed at construction, so the override above must
                    // run first.
                    courseAdapter = new SpaceCourseAdapter(courses, LayoutInflater.from(this), this, goodsData.getLearningGoodsId());
                    recyclerview.setAdapter(courseAdapter);
                    if (recyclerview != null) {
                        if (recyclerview.isLoading()) {
                            recyclerview.loadMoreComplete();
                        } else if (recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                    }
                }
            } else {
                if (recyclerview != null) {
                    if (recyclerview.isLoading()) {
                        recyclerview.loadMoreComplete();
                    } else if (recyclerview.isRefreshing()) {
                        // notifyDataSetChanged runs only when a refresh was in progress; a
                        // load-more completion does not redraw.
                        recyclerview.refreshComplete();
                        courseAdapter.notifyDataSetChanged();
                    }
                }
            }
            if(courseAdapter!=null){
                // On each click: replace any showing loading dialog with a new one, route to the
                // course URL when the click gate allows it, and for logged-in users save the
                // product and goods ids and mark the item as the one being learned.
                courseAdapter.setOnitemClickLintener(new SpaceCourseAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(final int position) {
                        // After finish or destroy the click returns at once, so no dialog, routing
                        // or saving happens.
                        if ((isFinishing() || isDestroyed())) {
                            return;
                        } else {
                            try
                            {
                                if(loading_dialog!=null){
                                    if(loading_dialog.isShowing()){
                                        loading_dialog.dismiss();
                                    }
                                }
                                // A new dialog object replaces the field each time; onStop hides
                                // it and onDestroy dismisses it.
                                loading_dialog = new MyTopLoadingDialog(SpaceLivePackagActivity.this);
                                loading_dialog.show();
                            }

                            catch (Exception e) {
                                // If the dialog cannot be created or shown, the field is set to
                                // null, and onResume can create a new one.
                                e.printStackTrace();
                                loading_dialog = null;
                            }
                        }


                        // Routing happens only when AppUtils.isFastClick() returns true; the
                        // saving below runs either way for logged-in users.
                        if (AppUtils.isFastClick()) {
                            AppLinksUtil.getlinkport(courses.get(position)
                                    .getRouteUrl(), SpaceLivePackagActivity.this);
                        }
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                            SharedPreferences sp = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt(Constant.KZKTProducutId,productId); // 存储 key-value 对
                            editor.putInt(Constant.KZKTGOODSId,courses.get(position).getGoodsId()); // 存储 key-value 对
                            // commit writes the preferences synchronously, so the ids are stored
                            // before the route's screen opens.
                            editor.commit(); // 提交修改
                            // The fields are updated too, so later showCourseList calls in this
                            // activity use the new id without reading the preferences again.
                            savedProductId = productId;
                            savedGoodsId = courses.get(position).getGoodsId();

                            //登录状态才有播放状态
                            if (courseAdapter != null) {

                                // Tells the current adapter which goods id is now the learning
                                // one.
                                courseAdapter.setlearningGoodsId(courses.get(position).getGoodsId());
                            }
                        }
                    }
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is built once over the list it is given (categoryList). Later calls only notify,
     * so the caller must have changed that same list in place.
     */
    private void showCategoryList(final List<SpaceGoodsListBean.Data.CategoryList> data) {
        if (categoryAdapter == null) {
            categoryAdapter = new SpaceshaixuanAdapter(data, LayoutInflater.from(this), SpaceLivePackagActivity.this);
            recyclerViewChoose.setAdapter(categoryAdapter);
        } else {
            if (recyclerViewChoose != null) {
                categoryAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Writes the product-level fields from the directory response into the cached product row for
     * the current user. It uses the product id in the response, not the activity's productId.
     */
    private void updateProductInfo(KeChengMULUBean.DataBean dataBean) {
        int userId = SPUtils.get(Constant.userid, 0);
        int productIdRaw = dataBean.getProductId();
        realmHelper.updateProductModel1(productIdRaw, dataBean.getProductName(),
                dataBean.getLogoUrl(), dataBean.getBlueLogoUrl(), dataBean.getGoodsCount(
                ), userId, dataBean.getUpdateTime(),dataBean.getExpireDate());

    }

    /**
     * Brings the cached stage and category tree for one product and user in line with the server
     * directory, in two passes. First, cached stages missing on the server lose their goods'
     * downloaded files and item states, and are then deleted. Second, each server stage is updated
     * or inserted, its cached categories missing on the server are cleaned the same way and
     * deleted, and then each server category is updated or inserted. The productsModel argument is
     * not read.
     */
    private void syncMuluToDatabase(KeChengMULUBean.DataBean dataBean,
                                    List<ProductsModel> productsModel) {
        // One timestamp taken up front is used as the create time of every stage and category
        // inserted in this sync.
        long timestamp = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdstr = userId + "";
        int productIdRaw = dataBean.getProductId();
        int producttype = dataBean.getProductType();
        List<StageModel> stagemodels =
                realmHelper.queryAllStageModel(productIdRaw, userId);

        // === 提前加载下载记录 ===
        TorlevoDownloadSQLiteHelper downloadDbHelper = TorlevoDownloadSQLiteHelper.getInstance(this);
        // Download records are read once, before both passes, and each item's cached video and
        // audio URLs are matched against their vid values.
        LinkedList<TorlevoDownloadInfo> downloadInfoList = downloadDbHelper.getAll();

        List<KeChengMULUBean.DataBean.StageListBean> dataBeanStageList = dataBean.getStageList();

        // 先删除服务端已不存在的 stage
        for (int i = 0; i < stagemodels.size(); i++) {
            int stageId = stagemodels.get(i)
                    .realmGet$stageId();
            boolean needDeleteStage = true;
            for (int j = 0; j < dataBeanStageList.size(); j++) {
                if (stageId == dataBeanStageList.get(j)
                        .getStageId()) {
                    needDeleteStage = false;
                    break;
                }
            }
            if (needDeleteStage) {
                // All cached goods of the removed stage, for this product and user.
                List<GoodsModel> goodsmodels =
                        realmHelper.queryAllGoodsGDByPGSUId(productIdRaw, userId, stageId);
                for (int j = 0; j < goodsmodels.size(); j++) {
                    GoodsModel goodsModel = goodsmodels.get(j);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> alreadydownLoadCourse =
                            realmHelper.queryItemModelByPGUId(productIdRaw, goodsId, userId);//已下载课件

                    // 删除 item 下载文件
                    for (int k = 0; k < alreadydownLoadCourse.size(); k++) {
                        ItemModel itemModelCache = alreadydownLoadCourse.get(k);

                        // A download whose vid equals the item's video URL is cleared with 0 as
                        // the third argument, and one equal to its audio URL with 1. The matching
                        // record is then removed from the download database.
                        for (int m = 0; m < downloadInfoList.size(); m++) {
                            TorlevoDownloadInfo info = downloadInfoList.get(m);

                            if (itemModelCache.realmGet$videoUrl()
                                    .equals(info.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), 0)
                                        .deleteVideo();
                                downloadDbHelper.delete(info);
                            } else if (itemModelCache.realmGet$audioUrl()
                                    .equals(info.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), 1)
                                        .deleteVideo();
                                downloadDbHelper.delete(info);
                            }
                        }

                        // Resets the cached item record, passing two false flags and four zero
                        // values, so it no longer shows as downloaded.
                        realmHelper.updateVAItem(
                                itemModelCache.realmGet$productId(),
                                itemModelCache.realmGet$goodsId(),
                                itemModelCache.realmGet$stageId(),
                                itemModelCache.realmGet$categoryId(),
                                itemModelCache.realmGet$itemIduserId(),
                                false, false, 0L, 0L, 0L, 0L, userId);
                    }

                    // 更新 goods 状态
                    realmHelper.updateGoodsModel(
                            productIdRaw, goodsId, goodsModel.realmGet$goodsIduserId(),
                            0, 0L, userId);
                }

                // 删除 stage
                realmHelper.deleteStageModelone(userId, productIdRaw, stageId);
            }
        }

        // 更新或添加 stage
        for (int i = 0; i < dataBeanStageList.size(); i++) {
            int stageId = dataBeanStageList.get(i)
                    .getStageId();
            StageModel stageCache = realmHelper.queryStageModelBYId(userId, productIdRaw, stageId);
            if (stageCache != null) {
                // An existing stage takes its name and its own update time from the server. A new
                // stage below instead stores the product-level update time.
                realmHelper.updateStageModel(productIdRaw, userId, stageId,
                        dataBeanStageList.get(i)
                                .getStageName(),
                        dataBeanStageList.get(i)
                                .getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is the ids joined with "_". For example, product 15, user "7" and
                // stage 3 give "15_7_3".
                stageModel.realmSet$PIdUIdStaId(productIdRaw + "_" + userIdstr + "_" + stageId);
                stageModel.realmSet$productId(productIdRaw);
                stageModel.realmSet$userId(userId);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(dataBeanStageList.get(i)
                        .getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(timestamp);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(dataBean.getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }

            // 处理 category
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListCache =
                    dataBeanStageList.get(i)
                            .getCategoryList();
            // This three-argument overload returns the cached categories of one stage, which are
            // compared with the server's list next.
            List<CategoryModel> categorymodel =
                    realmHelper.queryAllStageModel(productIdRaw, userId, stageId);

            // A cached category is removed when no server category in the same stage has its id.
            // Its goods, items and downloads are cleared just as for a removed stage.
            for (int j = 0; j < categorymodel.size(); j++) {
                int categoryId = categorymodel.get(j)
                        .realmGet$categoryId();
                boolean needDeleteCategory = true;
                for (int k = 0; k < categoryListCache.size(); k++) {
                    if (categoryId == categoryListCache.get(k)
                            .getCategoryId()) {
                        needDeleteCategory = false;
                        break;
                    }
                }
                if (needDeleteCategory) {
                    List<GoodsModel> goodsmodels =
                            realmHelper.queryAlldownGoodsModleBySPGUId(productIdRaw, stageId, categoryId, userId);
                    for (int k = 0; k < goodsmodels.size(); k++) {
                        GoodsModel goodsModel = goodsmodels.get(k);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> alreadydownLoadCourse =
                                realmHelper.queryItemModelByPGUId(productIdRaw, goodsId, userId);

                        for (int m = 0; m < alreadydownLoadCourse.size(); m++) {
                            ItemModel itemModelCache = alreadydownLoadCourse.get(m);

                            for (int l = 0; l < downloadInfoList.size(); l++) {
                                TorlevoDownloadInfo info = downloadInfoList.get(l);

                                if (itemModelCache.realmGet$videoUrl()
                                        .equals(info.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), 0)
                                            .deleteVideo();
                                    downloadDbHelper.delete(info);
                                } else if (itemModelCache.realmGet$audioUrl()
                                        .equals(info.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), 1)
                                            .deleteVideo();
                                    downloadDbHelper.delete(info);
                                }
                            }

                            realmHelper.updateVAItem(
                                    itemModelCache.realmGet$productId(),
                                    itemModelCache.realmGet$goodsId(),
                                    itemModelCache.realmGet$stageId(),
                                    itemModelCache.realmGet$categoryId(),
                                    itemModelCache.realmGet$itemIduserId(),
                                    false, false, 0L, 0L, 0L, 0L, userId
                            );
                        }

                        realmHelper.updateGoodsModel(
                                productIdRaw, goodsId, goodsModel.realmGet$goodsIduserId(),
                                0, 0L, userId
                        );
                    }
                    // Reads the user id from preferences again; it is the same value as userId
                    // above.
                    realmHelper.deleteCategoryModelone(
                            SPUtils.get(Constant.userid, 0), productIdRaw, stageId, categoryId
                    );
                }
            }

            // 更新 category 本地缓存
            if (categoryListCache.size() > 0) {
                for (int l = 0; l < categoryListCache.size(); l++) {
                    int categoryId = categoryListCache.get(l)
                            .getCategoryId();
                    // Looks up one cached category by user, product, stage and category id; null
                    // means it must be inserted.
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(
                            SPUtils.get(Constant.userid, 0), productIdRaw, stageId, categoryId
                    );
                    if (categoryModel != null) {
                        // Only the name is updated for an existing category; its description and
                        // update time stay as stored.
                        realmHelper.updateCategory(
                                productIdRaw, userId, stageId, categoryId,
                                categoryListCache.get(l)
                                        .getCategoryName()
                        );
                    } else {
                        CategoryModel categoryModel1 = new CategoryModel();
                        // The key is producttype, product, user, stage and category joined with
                        // "_". For example, type 2, product 15, user 7, stage 3 and category
                        // 9 give "2_15_7_3_9". The same format is used on the other insert path, so
                        // lookups stay consistent.
                        categoryModel1.realmSet$PidUidCaid(producttype + "_" + productIdRaw + "_" + userIdstr + "_" + stageId + "_" + categoryListCache.get(l)
                                .getCategoryId());
                        categoryModel1.realmSet$productId(productIdRaw);
                        categoryModel1.realmSet$userId(userId);
                        categoryModel1.realmSet$stageId(stageId);
                        categoryModel1.realmSet$categoryId(categoryListCache.get(l)
                                .getCategoryId());
                        categoryModel1.realmSet$categoryDesc(categoryListCache.get(l)
                                .getCategoryDesc());
                        categoryModel1.realmSet$categoryName(categoryListCache.get(l)
                                .getCategoryName());
                        categoryModel1.realmSet$sortCode(0);
                        categoryModel1.realmSet$downloadGoodsCount(0);
                        categoryModel1.realmSet$createTime(timestamp);
                        categoryModel1.realmSet$isDeleted(false);
                        // New categories store the update time of their stage, not the product's.
                        categoryModel1.realmSet$lastUpdateTime(dataBeanStageList.get(i)
                                .getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel1);
                    }
                }
            } else {
                //添加categoryList
                List<CategoryModel> categoryModelList = new ArrayList<>();
                for (int j = 0; j < categoryListCache.size(); j++) {
                    CategoryModel categoryModel2 = new CategoryModel();
                    categoryModel2.realmSet$PidUidCaid(producttype + "_" + productIdRaw + "_" + userIdstr + "_" + stageId + "_" + categoryListCache.get(j)
                            .getCategoryId());
                    categoryModel2.realmSet$productId(productIdRaw);
                    categoryModel2.realmSet$userId(userId);
                    categoryModel2.realmSet$stageId(stageId);
                    categoryModel2.realmSet$categoryId(categoryListCache.get(j)
                            .getCategoryId());
                    categoryModel2.realmSet$categoryDesc(categoryListCache.get(j)
                            .getCategoryDesc());
                    categoryModel2.realmSet$categoryName(categoryListCache.get(j)
                            .getCategoryName());
                    categoryModel2.realmSet$sortCode(0);
                    categoryModel2.realmSet$downloadGoodsCount(0);
                    categoryModel2.realmSet$createTime(timestamp);
                    categoryModel2.realmSet$isDeleted(false);
                    categoryModel2.realmSet$lastUpdateTime(dataBeanStageList.get(i)
                            .getUpdateTime());
                    categoryModelList.add(categoryModel2);
                    realmHelper.addCategoryModel(categoryModel2);
                }
            }
        }
    }


    /**
     * Stores the bottom info for floatHandler, shows the bar, registers the click callbacks and
     * then hands the data to the bar. The left, right and middle text buttons first require login
     * and route only to non-empty URLs. A null argument returns at once and keeps the previous
     * state.
     */
    private void setupBottomBar(BottomInfoDTO bottomInfo) {

        // 1. 数据判空
        if (bottomInfo == null) {
            return;
        }


        // 2. 存储最新状态
        this.bottomInfo = bottomInfo;
        // Kept with bottomInfo so the top text info is at hand once the bar is set up.
        this.topBottomTextInfo=bottomInfo.getTopBottomTextInfo();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // 3. 设置按钮点击监听
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO item) {
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(SpaceLivePackagActivity.this, SpaceLivePackagActivity.this);
                } else {
                    // 左按钮点击：跳转routeUrl
                    String routeUrl = item.getBtn1RouteUrl();
                    if (!TextUtils.isEmpty(routeUrl)) {
                        AppLinksUtil.getlinkport(routeUrl, SpaceLivePackagActivity.this);

                    }
                }

            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO item) {
                // 右按钮点击：跳转routeUrl
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(SpaceLivePackagActivity.this, SpaceLivePackagActivity.this);
                } else {

                    // The right button routes to btn2RouteUrl; an empty URL does nothing.
                    String btn2RouteUrl = item.getBtn2RouteUrl();
                    if (!TextUtils.isEmpty(btn2RouteUrl)) {
                        AppLinksUtil.getlinkport(btn2RouteUrl, SpaceLivePackagActivity.this);


                    }

                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO item) {
                // 中间文字点击
                if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(SpaceLivePackagActivity.this, SpaceLivePackagActivity.this);
                } else {
                    // The middle text routes to textRouteUrl; an empty URL does nothing.
                    String textRouteUrl = item.getTextRouteUrl();
                    if (!TextUtils.isEmpty(textRouteUrl)) {
                        AppLinksUtil.getlinkport(textRouteUrl, SpaceLivePackagActivity.this);

                    }
                }
            }

            // The bar reports a Y value and the floating window is moved only while showing, so a
            // hidden window keeps its old position.
            @Override
            public void updateFloatWindowY(float yPos) {
                // 更新悬浮窗位置
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().updateY(1, yPos);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            // Unlike the buttons, the top text routes without a login check.
            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO textInfo) {
                // 顶部说明文字点击
                if (textInfo != null && !TextUtils.isEmpty(textInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(textInfo.getRouteUrl(), SpaceLivePackagActivity.this);

                }
            }

            // The btn1Text passed in is used directly as the route string for type 7 text clicks.
            @Override
            public void onType7TextClick(String btn1Text, BottomInfoDTO item) {
                if (!TextUtils.isEmpty(btn1Text)) {
                    AppLinksUtil.getlinkport(btn1Text, SpaceLivePackagActivity.this);

                }
            }

        });

        // 4. 设置数据
        bottomPurchaseBar.setBottomInfo(bottomInfo);
        setBottomBarVisible(bottomInfo.getType() != 1);

    }
    private void setBottomBarVisible(boolean visible) {
    }
    /**
     * Sends goodsId 0, productId and a like value opposite to hasLiked. For example, hasLiked true
     * sends like 0, and on code 200 hasLiked becomes false and the button reads unliked. On 401
     * dealNet401 runs before the login flow; other codes only toast the message.
     */
    private void toggleFavorite() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", 0);
        if (hasLiked) {
            map.put("like", 0);
        } else {
            map.put("like", 1);
        }
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        ShoucangBean bean = new Gson().fromJson(response, ShoucangBean.class);
                        if (bean.getCode() == 200) {
                            // A 200 response means the session was accepted, so the login flag is
                            // set to true.
                            SPUtils.put(Constant.IsAlreadyLogin, true);
                            try {
                                ToastUtils.showToast(bean.getMsg());

                                // The local state flips only here, after server confirmation, so a
                                // failed request leaves the button unchanged.
                                hasLiked = !hasLiked;
                                if (hasLiked) {
                                    rb_shoucang.setSelected(true);
                                    rb_shoucang.setText("已收藏");
                                    rb_shoucang.setTextColor(Color.parseColor("#FF9000"));
                                } else {
                                    rb_shoucang.setSelected(false);
                                    rb_shoucang.setText("收藏");
                                    rb_shoucang.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                            } catch (Resources.NotFoundException e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else {
                            if (bean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(SpaceLivePackagActivity.this, SpaceLivePackagActivity.this);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }
                    }
                    // Network errors are ignored: no toast, and hasLiked keeps its value.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
    private int returnActivity;


    private String rejectReason;
    private Integer signStatus;
    // 签署协议弹窗：0 未签署，-10 审核未通过
    private void showSignDialog(int signStatus) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);

        ImageView close = dialogView.findViewById(R.id.iv_close);
        TextView checkup = dialogView.findViewById(R.id.tv_checkup);
        TextView content = dialogView.findViewById(R.id.tv_content);


        final AlertDialog dialog = DialogUtils.ShowDialog315(dialogView,this);

        // 拦截返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (signStatus == 0) {
            // 0 未签
            checkup.setText("马上签署");
            SpannableStringBuilder builder = new SpannableStringBuilder("您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // Red runs from character 25 up to, but not including, the last character, so the
            // trailing full stop stays uncolored.
            builder.setSpan(colorSpan, 25, builder.length()-1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(builder);
        } else if (signStatus == -10) {
            // 被拒
            checkup.setText("重新签署");
            // Without a reject reason the plain message is shown with no color span.
            if (rejectReason != null && !TextUtils.isEmpty(rejectReason)) {
                SpannableStringBuilder builder = new SpannableStringBuilder("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + rejectReason + "。");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                // Red starts at character 33 of the combined text and stops before the final full
                // stop appended after the reason.
                builder.setSpan(colorSpan, 33, builder.length()-1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(builder);
            } else {
                content.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
            }
        }

        checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try
                {  dialog.dismiss();
                    Intent intent = new Intent(SpaceLivePackagActivity.this, AgreementPdfActivity.class);
                    // 协议跳转逻辑
                    if(signStatus ==  -10 || signStatus ==  0) {   // -10被拒 0未签
                        if(isIdCardSigned) {
                            intent.putExtra("AgreementPDF", agreementPdf);    // 专题学习章程协议地址
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreementPdf);    // 专题学习章程协议地址
                            intent.putExtra("isSignIDCard", 0);
                        }
                        intent.putExtra("productId", signProductId);
                        intent.putExtra("signStatus", signStatus);
                        intent.putExtra("lastactivity", "TopLivePackagActivity");
                        startActivity(intent);
                        // This activity finishes after starting the agreement screen, so signing
                        // does not return here.
                        finish();
                    }
                }
                catch (Exception e)

                {
                    // Any failure is rethrown as a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                // With userStatus 1, closing the dialog also leaves this screen; otherwise only
                // the dialog closes.
                if (userStatus == 1) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
    /**
     * Dismisses and clears the loading dialog, drops any pending float message and the handler,
     * and unregisters from EventBus, so no callback touches views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loading_dialog!=null){
            if(loading_dialog.isShowing()){
                loading_dialog.dismiss();
            }
            loading_dialog = null;
        }
        if (floatHandler != null) {
            // Pending float messages are removed before the handler field is cleared, so no
            // handleMessage runs after destroy.
            floatHandler.removeMessages(HANDLER_FLOAT);
            floatHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Recreates the loading dialog if a click or destroy cleared it, shows any share-points
     * message once, registers for EventBus, schedules the floating window message and redraws the
     * list so learning-state changes made elsewhere show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (loading_dialog == null) {
                if (!(isFinishing() || isDestroyed())) {

                    loading_dialog = new MyTopLoadingDialog(
                            SpaceLivePackagActivity.this);
                }
            }
            // The points request sends its message while the share screen is in front, and
            // returning here shows it once; a reply that arrives after this resume waits for the
            // next one.
            if (pendingMark != null && !TextUtils.isEmpty(pendingMark)) {
                ToastUtils.showToast(pendingMark);
                pendingMark = "";
            }


            // Registration is checked first because onResume runs on every return, and registering
            // twice would fail.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (floatHandler != null) {
                // Each resume posts another delayed message; the delay gives the window time to
                // come back after the activity.
                floatHandler.sendEmptyMessageDelayed(HANDLER_FLOAT, 1000);
            }
            if(courseAdapter!=null){
                courseAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The dialog is hidden, not dismissed, so the same object can be reused when the activity
     * returns.
     */
    @Override
    protected void onStop(){
        super.onStop();
        if(loading_dialog!=null){
            loading_dialog.hide();
        }
    }
    @Override public void intData() {

    }
    @Override public void onRefresh() {

    }
    @Override public void onRecyclerViewRefresh() {

    }

    @Override public void onRecyclerViewLoadMore() {

    }
    //需要接收的刷新广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BaseEventBusBean baseEventBusBean) {
        Map<String, Integer> map = new HashMap<>();
        if(baseEventBusBean.tag.equals("kongzhong")){
            for(int i=0;i<categoryList.size();i++){
                List<SpaceGoodsListBean.Data.CategoryList.SonCategoryList> sonCategoryList=categoryList.get(i).getSonCategoryList();
                for(int j=0;j<sonCategoryList.size();j++){
                    if(sonCategoryList.get(j).isChosed()){
                        map.put(String.valueOf(i), sonCategoryList.get(j).getCategoryId());
                        break;
                    }
                }
            }
            selectedCategoryIds="";
            if(map.size()>0){
                for(Integer categoryId:map.values()){
                    selectedCategoryIds=selectedCategoryIds+","+categoryId;   //封装成categoryIds请求参数
                }
                // Drops the leading comma added before the first id.
                selectedCategoryIds=selectedCategoryIds.substring(1,selectedCategoryIds.length());
            }
            refreshCourseList(selectedCategoryIds);
            Gson gson = new Gson();
            gson.toJson(map);
        }
    }
    //需要接收的刷新广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent1(RefreshEvent refreshEvent) {
        loadCourseList("");

    }
    /**
     * Handles the back, share, sort and two tab buttons wired through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_shouqi,R.id.tv_huifang,R.id.tv_quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs the click gate and a login; the floating window is hidden first so
                // it does not cover the share popup.
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (FloatWindow.get() != null) {
                            if (FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                        }
                        shareProduct();
                    } else {
                        AppUtils.goToOneLogin(this, this);
                    }
                }
                break;
            case R.id.iv_shouqi:
                // Switches sort between 0 and 1, swaps the icon and label, and reloads with the
                // current filter. setBounds is required because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws nothing without bounds.
                if(sortDesc==0){
                    sortDesc=1;
                    Drawable drawable= getResources().getDrawable(R.mipmap.shouqi1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivShouqi.setCompoundDrawables(drawable, null, null, null);
                    ivShouqi.setCompoundDrawablePadding(8); // 设置文本和图标的距离
                    ivShouqi.setText("正序");
                }else{
                    sortDesc=0;
                    Drawable drawable= getResources().getDrawable(R.mipmap.shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivShouqi.setCompoundDrawables(drawable, null, null, null);
                    ivShouqi.setCompoundDrawablePadding(8); // 设置文本和图标的距离
                    ivShouqi.setText("倒序");
                }
                refreshCourseList(selectedCategoryIds);
                break;
            // Switches to the "all" tab. The adapter is cleared so showCourseList binds a new one
            // to allCourses; an empty list shows the placeholder view without changing its text.
            case R.id.tv_quanbu:

                if(allCourses.size()>0){
                    llNothing.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);


                    tvQuanbu.setTextColor(Color.parseColor("#1B6FDB"));
                    tvHuifang.setTextColor(Color.parseColor("#666666"));
                    tvQuanbu.setBackground(getResources().getDrawable(R.drawable.shape_dk_but1));
                    tvHuifang.setBackground(null);
                    courseAdapter=null;
                    showCourseList(allCourses);
                }else{
                    courseAdapter=null;
                    showCourseList(allCourses);

                    tvQuanbu.setTextColor(Color.parseColor("#1B6FDB"));
                    tvHuifang.setTextColor(Color.parseColor("#666666"));
                    tvQuanbu.setBackground(getResources().getDrawable(R.drawable.shape_dk_but1));
                    tvHuifang.setBackground(null);
                    llNothing.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);

                }
                break;
            // Switches to the "mine" tab in the same way, binding purchasedCourses; an empty list
            // shows the placeholder view.
            case R.id.tv_huifang:
                if(purchasedCourses.size()>0){
                    llNothing.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);


                    tvQuanbu.setTextColor(Color.parseColor("#666666"));
                    tvHuifang.setTextColor(Color.parseColor("#1B6FDB"));
                    tvHuifang.setBackground(getResources().getDrawable(R.drawable.shape_dk_but1));
                    tvQuanbu.setBackground(null);
                    courseAdapter=null;
                    showCourseList(purchasedCourses);
                }else{


                    tvQuanbu.setTextColor(Color.parseColor("#666666"));
                    tvHuifang.setTextColor(Color.parseColor("#1B6FDB"));
                    tvHuifang.setBackground(getResources().getDrawable(R.drawable.shape_dk_but1));
                    tvQuanbu.setBackground(null);
                    llNothing.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    courseAdapter=null;
                    showCourseList(purchasedCourses);
                }

                break;
        }
    }
    /**
     * Asks for share points before the share even starts, so the request goes out whether or not
     * the user completes the share. It then shares the stored link, title, logo and content to the
     * chosen platform, and toasts that sharing is unavailable if building the share throws.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        requestSharePoints(0, productId);
        try
        {
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.drawable.top1));
            web.setThumb(new UMImage(this, shareLogo));
            web.setDescription(shareContent);
            new ShareAction(this).withMedia(web).setPlatform(shareMedia).setCallback(this.shareListener).share();
        }

        catch (
                Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }
    /**
     * Only errors give feedback, as a toast with the message; start, result and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override public void onStart(SHARE_MEDIA platform) {
        }

        @Override public void onResult(SHARE_MEDIA platform) {
        }

        @Override public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage() + "");
        }

        @Override public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * 分享后请求积分，返回的提示在页面恢复时显示
     */
    private void requestSharePoints(int type, int activityId) {
        // The type argument is sent as goodsId and activityId as productId; errors are ignored,
        // and only a 200 response with data stores the message.
        HashMap<String, Object> eranParams = new HashMap<>();
        eranParams.put("goodsId", type);
        eranParams.put("productId", activityId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(eranParams)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override protected void onError(final String errorMsg) {}

                    @Override protected void onSuccess(final String response) {
                        try
                        { EranPointBean eranPointBean = new Gson().fromJson(response, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                if (eranPointBean.getData() != null) {
                                    EranPointBean.DataBean data = eranPointBean.getData();
                                    pendingMark = data.getMark();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override protected String setTag() {
                        return "取消网络请求MainPlayerActivity";
                    }
                });
    }
    /**
     * Hides the floating window, then builds the share popup view. Each platform button dismisses
     * the popup and calls shareUrl, and cancel only dismisses. The listeners read sharePopup when
     * clicked, so initPopupWindow must assign it before the popup is shown and before
     * backgroundAlpha sets its dismiss listener.
     */
    private void goshare(){
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        sharePopupView = LayoutInflater.from(this)
                .inflate(R.layout.hfpop_layout, null);
        TextView qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        //实例化popup
        initPopupWindow();
        //弹出popup
        sharePopup.showAtLocation(sharePopupView, Gravity.BOTTOM, 0,
                0);
        //设置背景变暗
        backgroundAlpha(0.5f);
    }
    /**
     * A new full-width popup is created on every share, replacing the earlier one. It is focusable
     * so it takes key input, such as back, while open.
     */
    private void initPopupWindow() {
        sharePopup = new PopupWindow(sharePopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);//设置窗口动画
        ColorDrawable dw = new ColorDrawable(0xB0000000);//设置窗口背景色
        sharePopup.setBackgroundDrawable(dw);

    }
    /**
     * Shows desc1 with every #...# segment colored colorNum and the # marks removed. For example,
     * "#a# and #bc#" becomes "a and bc", with spans 0 to 1 and 6 to 8. Because desc1 is rewritten
     * after each match, indexOf finds each marker at its position in the stripped text. Text
     * without # is set as is, and any exception, such as an invalid color, sets the raw text.
     */
    private void setDataColorForm(String desc1,TextView textView,String colorNum) {
        try
        {
            if(desc1.contains("#")){
                // Removes every #, including an unmatched one, so the spannable text carries no
                // markers.
                String substring = desc1.replace("#","");
                SpannableString spannableString = new SpannableString(substring);
                Pattern p_VarName = Pattern.compile("(#.+?#)");
                Matcher m_trueName = p_VarName.matcher(desc1);
                while (m_trueName.find()) {
                    String var = m_trueName.group(0);
                    int index = desc1.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");// 去掉前后两个#
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorNum)), index, index + realVar.length(), 0);
                }
                textView.setText(spannableString);
            }else{
                textView.setText(desc1);

            }
        }

        catch (Exception e) {
            textView.setText(""+desc1);
            e.printStackTrace();
        }

    }
    /**
     * Dims the window to bgAlpha and sets a dismiss listener on sharePopup that restores alpha 1,
     * so it must run after initPopupWindow has created the popup.
     */
    public void backgroundAlpha(float bgAlpha)
    {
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
}
