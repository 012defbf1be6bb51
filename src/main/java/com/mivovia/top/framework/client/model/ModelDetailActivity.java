/*
 * Shows the detail screen of one product: a collapsing header, a tab strip and a pager with an
 * intro page followed by one page per stage, plus favorite, share and purchase actions and a
 * server-driven bottom bar. getLayoutId reads the product id from the intent, and intData calls
 * getData, which requests the product, fills the header, share fields, favorite state, bottom bar
 * and pager from the response, and, when the user has rights, mirrors the product, its stages and
 * its categories into the local store. Stages and categories that the server no longer lists lose
 * their downloaded files and local rows. The product id, the share fields, the favorite flag and
 * the shared fragment and title lists are state that getData writes and the click handlers, the
 * share flow and the pager adapter later read. A refresh event with message 8 from EventBus
 * repeats the whole load, and a floating window is hidden or moved as the header collapses and the
 * screen resumes.
 */
package com.mivovia.top.framework.client.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.systempackage.KeChengDaoduFragment;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the TabPagerListener of CommonTabPagerAdapter through getFragment, which answers from
 * the same fragments list that backs the pager.
 */
public class ModelDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    private static final String TAG = "ModelDetailActivity";
    /**
     * ButterKnife fills these view fields from the inflated layout; getData still checks several
     * of them for null before writing to them.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_baground)
    ImageView ivBaground;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These four containers and the back icon are the click targets dispatched by onViewClicked.
     */
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.ll_maizeng)
    LinearLayout llMaizeng;
    /**
     * Becomes visible only when bindBottomInfo receives a non-null BottomInfoDTO.
     */
    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;
    @BindView(R.id.tv_special_info)
    TextView tvSpecialInfo;
    @BindView(R.id.tv_productname)
    TextView tvProductName;
    /**
     * A new popup is built on every goshare call; backgroundAlpha uses this field, so it must
     * already hold the popup when that method runs.
     */
    private PopupWindow sharePopup;
    private View popupView;
    /**
     * Read from the "ProductId" intent extra in getLayoutId, defaulting to 0 when the extra is
     * missing, and sent with the product, favorite, share, points and purchase requests.
     */
    private int productId;
    private String logoUrl;
    /**
     * Filled from the share bean in getData and left unchanged when the response has no share
     * bean; shareUrl does nothing while the link or the title is empty.
     */
    private String shareLink, shareLogo;
    private String shareTitle;
    private String shareContent;
    /**
     * Used as a pager index after the adapter is set, where index 0 is the intro page, so a value
     * of 1 opens the first stage page.
     */
    private int currentStage;
    /**
     * Gates the whole local mirroring step at the end of getData's success path.
     */
    private boolean hasRights;
    private CommonTabPagerAdapter tabPagerAdapter;
    private List<KeChengMULUBean.DataBean.StageListBean> stageList;
    /**
     * Filled in the same order as pageTitles by getData; MyPagerAdapter reads both lists directly,
     * so their lengths have to stay equal.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyRealmHelper realmHelper;
    private ArrayList<String> pageTitles = new ArrayList<>();
    private Intent payIntent;
    /**
     * Nothing in this class assigns it after this line, so the purchase intent always carries 0 as
     * its priceId extra.
     */
    private int priceId = 0;
    ArrayList<String> cachedTitles = new ArrayList<>();
    /**
     * Handed with its size to CommonTabPagerAdapter; it holds the same titles as pageTitles, intro
     * first.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * When true, the purchase click shows noSaleText instead of opening the order screen.
     */
    private boolean noSale;
    private String noSaleText;

    private KeChengMULUBean.DataBean productData;
    /**
     * Message returned by the share-points request; onResume shows it once and then sets it to the
     * empty string.
     */
    private String mark;

    /**
     * Decides whether a favorite click sends 0 (remove) or 1 (add); set from the server in getData
     * and after each successful toggle.
     */
    private boolean liked = false;
    private boolean needRefresh = false;
    /**
     * Created on the main thread with the activity, so posted reloads run on the main thread;
     * onDestroy removes everything still queued on it.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Incremented by each new MyPagerAdapter to give that adapter its own block of item ids.
     */
    private long pagerGeneration = 0;
    /**
     * Kept by bindBottomInfo so floatWindowHandler can choose the floating window's height from
     * the bar type.
     */
    private BottomInfoDTO bottomInfo;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;

    /**
     * 延迟根据底部栏类型调整浮窗位置的 Handler
     */
    private Handler floatWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled, sent by onResume after 500 ms; bar type 1 moves the
            // window to 0.9f and any other type to 0.85f, and nothing moves while bottomInfo is
            // still null because getData has not bound it yet.
            if (msg.what == 0) {
                if (FloatWindow.get()!=null&&bottomInfo != null) {
                    if (bottomInfo.getType() == 1) {
                        if(FloatWindow.get()!=null&&FloatWindow.get().isShowing()) {
                            FloatWindow.get().updateY(1, 0.9f);
                        }
                    } else {
                        if(FloatWindow.get()!=null&&FloatWindow.get().isShowing()) {
                            FloatWindow.get().updateY(1, 0.85f);
                        }
                    }
                }
            }
        }
    };

    /**
     *分享后获取积分
     */
    private void earnPointsForShare(int goodsId, int productId) {
        // goodsId and productId are sent as a map body; shareUrl always passes 0 as the goods id
        // for this screen.
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("goodsId", goodsId);
        requestBody.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(requestBody)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    // Failures are dropped without any message to the user.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // Only a code of 200 with non-null data stores the mark; other codes
                            // leave mark unchanged, and a parse failure is printed and ignored.
                            EranPointBean eranPointBean = new Gson().fromJson(response, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                if (eranPointBean.getData() != null) {
                                    EranPointBean.DataBean dataBean = eranPointBean.getData();
                                    mark = dataBean.getMark();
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
     * Lets the layout extend under the status bar while keeping stable insets, then paints the
     * status bar transparent so the header shows through.
     */
    private void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // 设置布局全屏且内容可扩展到状态栏区域
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor takes effect only while the window draws its system bar backgrounds,
        // which is what the flag added above enables.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void syncDownloadedList() {
        // Sends the product id under the key "packageProductId".
        HashMap<String, Object> hashMapDownload = new HashMap<>();
        hashMapDownload.put("packageProductId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getAlreadyDownloadedList(hashMapDownload)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The raw response text is passed on unparsed, with the product id turned
                        // into a string for the local store.
                        realmHelper.writeToDateSysPackage(response,productId+"");
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ModelDetailActivity";
                    }
                });
    }

    private void setViewPagerBottomMargin(boolean needMargin) {
        // The cast needs the pager's parent to be a RelativeLayout; any other parent makes this
        // throw a ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
        int bottomMarginDp = 56;
        // 56 dp is converted to pixels for the current screen density before it becomes the
        // margin.
        int bottomMarginPx = DisplayUtil.dip2px(this, (float) bottomMarginDp);
        layoutParams.bottomMargin = needMargin ? bottomMarginPx : 0;
        viewpager.setLayoutParams(layoutParams);
    }

    private void bindBottomInfo(BottomInfoDTO info) {
        // A null DTO returns before anything changes, so an earlier bar, listener and bottomInfo
        // stay as they were.
        if (info == null) {
            return;
        }
        this.bottomInfo = info;
        topBottomTextInfo = info.getTopBottomTextInfo();
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        // A fresh listener replaces the previous one on every load, so it always closes over the
        // current activity instance.
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO dto) {
                // The left, right and plain-text buttons first require a login; the top text and
                // type-7 text callbacks below route without that check.
                if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                    AppUtils.goToOneLogin(ModelDetailActivity.this, ModelDetailActivity.this);
                    return;
                }
                String routeUrl = dto.getBtn1RouteUrl();
                // An empty or null route makes the click do nothing.
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, ModelDetailActivity.this);
                }
            }

            @Override
            public void onRightButtonClick(int type, BottomInfoDTO dto) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                    AppUtils.goToOneLogin(ModelDetailActivity.this, ModelDetailActivity.this);
                    return;
                }
                String routeUrl = dto.getBtn2RouteUrl();
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, ModelDetailActivity.this);
                }
            }

            @Override
            public void onTextClick(int type, BottomInfoDTO dto) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                    AppUtils.goToOneLogin(ModelDetailActivity.this, ModelDetailActivity.this);
                    return;
                }
                String routeUrl = dto.getTextRouteUrl();
                if (!TextUtils.isEmpty(routeUrl)) {
                    AppLinksUtil.getlinkport(routeUrl, ModelDetailActivity.this);
                }
            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {
                // The DTO passed by the bar is used here, not the topBottomTextInfo field stored
                // above.
                if (topBottomTextInfo != null && !TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())) {
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), ModelDetailActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {
            }

            @Override
            public void onType7TextClick(String btnRouteUrl, BottomInfoDTO dto) {
                // 点击文本后，跳转到指定页面
                if (!TextUtils.isEmpty(btnRouteUrl)) {
                    AppLinksUtil.getlinkport(btnRouteUrl, ModelDetailActivity.this);
                }
            }

            @Override
            public void updateFloatWindowY(float yDelta) {
                // 更新浮窗Y坐标
                if(FloatWindow.get()!=null){
                    if(FloatWindow.get().isShowing()) {
                        FloatWindow.get().updateY(1, yDelta);
                    }
                }
            }
        });
        // The DTO is given to the bar after the listener is set, so the bar has its callbacks when
        // it lays out the new info.
        bottomPurchaseBar.setBottomInfo(info);
        // Type 1 removes the pager's bottom margin, every other type reserves 56 dp under the
        // pager, matching the two heights floatWindowHandler uses.
        setViewPagerBottomMargin(info.getType() != 1);
    }

    /**
     * 切换课程收藏状态。
     */
    private void toggleFavorite(int type, int productId) {
        // type is 0 to remove and 1 to add, as chosen from liked in onViewClicked; the loading
        // dialog is tied to this request.
        HashMap<String, Integer> hashMapHomeworkList = new HashMap<>();
        hashMapHomeworkList.put("like", type);
        hashMapHomeworkList.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang1(hashMapHomeworkList)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ShoucangBean shoucangBean = new Gson().fromJson(response, ShoucangBean.class);
                        // The label, color and icon change only after a 200 code, and the new
                        // state follows the requested type rather than any field of the response.
                        if ((shoucangBean.getCode() == 200)) {
                            ToastUtils.showToast(shoucangBean.getMsg());
                            if (type == 0) {
                                liked = false;
                                tvShoucang.setText("收藏");
                                tvShoucang.setTextColor(getResources().getColor(R.color.text999));
                                ivShoucang.setImageResource(R.mipmap.sc);
                            } else {
                                liked = true;
                                tvShoucang.setText("已收藏");
                                tvShoucang.setTextColor(getResources().getColor(R.color.textF36A0C));
                                ivShoucang.setImageResource(R.mipmap.soucang);
                            }
                        } else if (shoucangBean.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin(ModelDetailActivity.this, ModelDetailActivity.this, shoucangBean.getMsg());
                        } else {
                            ToastUtils.showToast(shoucangBean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ModelDetailActivity";
                    }
                });
    }

    private void saveProductModel(KeChengMULUBean.DataBean data) {
        // The stored user id defaults to 0 when none is saved.
        int userid = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        String productName = data.getProductName();
        String logoUrl = data.getLogoUrl();
        String blueLogoUrl = data.getBlueLogoUrl();
        int goodsCount = data.getGoodsCount();
        // The user id is passed in the categoryCount position of the product update.
        int categoryCount = userid;
        String lastUpdatetime = data.getUpdateTime();
        String expireDate = data.getExpireDate();
        realmHelper.updateProductModel1(productId, productName, logoUrl, blueLogoUrl, goodsCount, categoryCount, lastUpdatetime, expireDate);
    }

    private void syncStagesAndCategories(KeChengMULUBean.DataBean data, List<ProductsModel> productsModels) {
        // One timestamp is taken up front so every stage and category row inserted in this pass
        // gets the same createTime.
        long createtime = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdText = "" + userId;
        int productId = data.getProductId();
        int productType = data.getProductType();
        // Local stages for this product and user, compared below with the server's stage list.
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userId);
        TorlevoDownloadSQLiteHelper downloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(ModelDetailActivity.this);
        // The download table is read once into memory; the matching loops below walk this
        // snapshot, not the live table.
        LinkedList<TorlevoDownloadInfo> downloadInfoLists = downloadSQLiteHelper.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> stageListBeans = data.getStageList();
        // updatecour stays true only when no server stage shares this local stage's id; for
        // example local stages 1, 2 and 3 against server stages 1 and 3 leave only stage 2 marked
        // for removal.
        for (int k = 0; k < stageModels.size(); k++) {
            int tempstageId = stageModels.get(k).realmGet$stageId();
            boolean updatecour = true;
            for (int i = 0; i < stageListBeans.size(); i++) {
                KeChengMULUBean.DataBean.StageListBean stageListBean = stageListBeans.get(i);
                int stageId = stageListBean.getStageId();
                if (tempstageId == stageId) {
                    updatecour = false;
                }
            }
            // A stage that was removed loses its downloaded files, first on disk through the Torlevo
            // SDK and then in the download table. Its items and goods are reset to a
            // not-downloaded state before the stage row itself is deleted.
            if (updatecour) {
                List<GoodsModel> goodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, userId, tempstageId);
                for (int j = 0; j < goodsModels.size(); j++) {// 更改下载状态
                    GoodsModel goodsModel = goodsModels.get(j);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> downLoadCourses = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                    for (int x = 0; x < downLoadCourses.size(); x++) {
                        ItemModel courseList = downLoadCourses.get(x);
                        for (int dd = 0; dd < downloadInfoLists.size(); dd++) {
                            TorlevoDownloadInfo downLoadCourseModle = downloadInfoLists.get(dd);
                            // An item matches a download record when either its video URL or its
                            // audio URL equals the record's vid. A null URL on the item matches
                            // nothing.
                            if (TextUtils.equals(courseList.realmGet$videoUrl(), downLoadCourseModle.getVid()) ||
                                    TextUtils.equals(courseList.realmGet$audioUrl(), downLoadCourseModle.getVid())) {
                                // The file is removed by vid, bitrate and file type taken from the
                                // matching download record, and that record is then deleted from
                                // the table.
                                PolyvDownloaderManager.clearTorlevoDownload(downLoadCourseModle.getVid(), downLoadCourseModle.getBitrate(), downLoadCourseModle.getFileType())
                                        .deleteVideo();
                                downloadSQLiteHelper.delete(downLoadCourseModle);
                            }
                        }
                        // Each item of the goods is reset with false and zero values whether or
                        // not a download record matched it.
                        realmHelper.updateVAItem(courseList.realmGet$productId(), courseList.realmGet$goodsId(), courseList.realmGet$stageId(), courseList.realmGet$categoryId(),
                                courseList.realmGet$itemIduserId(), false, false, 0, 0
                                , 0, 0, userId);
                    }
                    // The goods row is reset only after all of its items have been handled.
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                }
                // The stage row goes last, after its goods and items have been reset.
                realmHelper.deleteStageModelone(userId, productId, tempstageId);
            }
        }

        // Each server stage is updated if a row already exists, otherwise it is inserted. The key
        // is productId, userId and stageId joined with "_". For example, 12, 5 and 3 give
        // "12_5_3".
        for (int i = 0; i < stageListBeans.size(); i++) {
            KeChengMULUBean.DataBean.StageListBean stageListBean = stageListBeans.get(i);
            int stageId = stageListBean.getStageId();
            // An existing row is updated in place with the server's name and update time, so its
            // createTime and download count are kept.
            if (realmHelper.queryStageModelBYId(userId, productId, stageId) != null) {
                realmHelper.updateStageModel(productId, userId, stageId, stageListBean.getStageName(), stageListBean.getUpdateTime());
            } else {
                final StageModel stageModel = new StageModel();
                stageModel.realmSet$PIdUIdStaId(productId + "_" + userIdText + "_" + stageId);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userId);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(stageListBean.getStageName());
                // New stages start with an empty logo, sort code 0, no downloaded goods and not
                // deleted.
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(createtime);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(stageListBean.getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            // The category phase runs once for each server stage, including stages that were just
            // inserted.
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListBeans = stageListBean.getCategoryList();
            // This three-argument queryAllStageModel returns the local categories of one stage,
            // which are checked below against the server's categories for that stage.
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userId, stageId);
            for (int k = 0; k < categoryModels.size(); k++) {
                int tempcategoryId = categoryModels.get(k).realmGet$categoryId();
                boolean categoryupdate = true;
                for (int kk = 0; kk < categoryListBeans.size(); kk++) {
                    KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryListBean = categoryListBeans.get(kk);
                    int categoryId = categoryListBean.getCategoryId();
                    if (tempcategoryId == categoryId) {
                        categoryupdate = false;
                    }
                }
                // A category missing from the server list goes through the same download, item and
                // goods reset as a removed stage, limited to the goods of that category.
                if (categoryupdate) {
                    List<GoodsModel> goodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, tempcategoryId, userId);
                    for (int j = 0; j < goodsModels.size(); j++) {// 更改下载状态
                        GoodsModel goodsModel = goodsModels.get(j);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> downLoadCourses = realmHelper.queryItemModelByPGUId(productId, goodsId, userId);
                        for (int x = 0; x < downLoadCourses.size(); x++) {
                            ItemModel courseList = downLoadCourses.get(x);
                            for (int dd = 0; dd < downloadInfoLists.size(); dd++) {
                                TorlevoDownloadInfo downLoadCourseModle = downloadInfoLists.get(dd);
                                if (TextUtils.equals(courseList.realmGet$videoUrl(), downLoadCourseModle.getVid()) ||
                                        TextUtils.equals(courseList.realmGet$audioUrl(), downLoadCourseModle.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(downLoadCourseModle.getVid(), downLoadCourseModle.getBitrate(), downLoadCourseModle.getFileType())
                                            .deleteVideo();
                                    downloadSQLiteHelper.delete(downLoadCourseModle);
                                }
                            }
                            realmHelper.updateVAItem(courseList.realmGet$productId(), courseList.realmGet$goodsId(), courseList.realmGet$stageId(), courseList.realmGet$categoryId(),
                                    courseList.realmGet$itemIduserId(), false, false, 0, 0
                                    , 0, 0, userId);

                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userId);
                    }
                    // The user id is read again from preferences for this delete instead of
                    // reusing userId.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId, tempcategoryId);
                }
            }

            // When the server list has entries, each category is updated in place if it exists,
            // otherwise it is inserted. The category key starts with productType. For example,
            // type 2, product 12, user 5, stage 3, category 7 gives "2_12_5_3_7".
            if (categoryListBeans.size() > 0) {
                for (int k = 0; k < categoryListBeans.size(); k++) {
                    int categoryId = categoryListBeans.get(k).getCategoryId();
                    // The existence check reads the user id from preferences again, while the
                    // update on the next line uses the userId read at the start.
                    if (realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId) != null) {
                        realmHelper.updateCategory(productId, userId, stageId, categoryId, categoryListBeans.get(k).getCategoryName());
                    } else {
                        final CategoryModel categoryModel = new CategoryModel();
                        categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userIdText + "_" + stageId + "_" + categoryListBeans.get(k).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userId);
                        categoryModel.realmSet$stageId(stageId);
                        categoryModel.realmSet$categoryId(categoryListBeans.get(k).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryListBeans.get(k).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryListBeans.get(k).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(createtime);
                        categoryModel.realmSet$isDeleted(false);
                        // A new category takes its lastUpdateTime from the stage it belongs to.
                        categoryModel.realmSet$lastUpdateTime(stageListBean.getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            } else {
                List<CategoryModel> categoriesList = new ArrayList<>();
                for (int k = 0; k < categoryListBeans.size(); k++) {
                    final CategoryModel categoryModel = new CategoryModel();
                    categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userIdText + "_" + stageId + "_" + categoryListBeans.get(k).getCategoryId());
                    categoryModel.realmSet$productId(productId);
                    categoryModel.realmSet$userId(userId);
                    categoryModel.realmSet$stageId(stageId);
                    categoryModel.realmSet$categoryId(categoryListBeans.get(k).getCategoryId());
                    categoryModel.realmSet$categoryDesc(categoryListBeans.get(k).getCategoryDesc());
                    categoryModel.realmSet$categoryName(categoryListBeans.get(k).getCategoryName());
                    categoryModel.realmSet$sortCode(0);
                    categoryModel.realmSet$downloadGoodsCount(0);
                    categoryModel.realmSet$createTime(createtime);
                    categoryModel.realmSet$isDeleted(false);
                    categoryModel.realmSet$lastUpdateTime(stageListBean.getUpdateTime());
                    categoriesList.add(categoryModel);
                    realmHelper.addCategoryModel(categoryModel);
                }
            }
        }
    }

    private void goshare() {
        // The floating window is hidden while the share sheet is up.
        if(FloatWindow.get()!=null&&FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // A new view is inflated on every call, so each popup gets fresh click listeners.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        TextView tvQq = popupView.findViewById(R.id.tv_qq);
        TextView tvWx = popupView.findViewById(R.id.tv_wx);
        TextView tvPyq = popupView.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = popupView.findViewById(R.id.tv_quxiao);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the popup first, which triggers the dismiss listener and
                // restores the window alpha before sharing starts.
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        // initPopupWindow must run before showAtLocation and backgroundAlpha, because both use the
        // popup it creates.
        initPopupWindow();
        sharePopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // 0.5f dims the activity window to half opacity while the sheet is open.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full width and only as tall as its content, anchored to the bottom by goshare.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets a touch outside or the back key dismiss
        // the popup.
        sharePopup.setFocusable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // ARGB value: a mostly opaque black, with an alpha byte of 0xb0 out of 0xff.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopup.setBackgroundDrawable(dw);
    }

    public void backgroundAlpha(float bgAlpha) {//0.0-1.0
        // Sets the whole activity window to bgAlpha, then registers a dismiss listener that puts
        // it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // This listener replaces any dismiss listener the popup had, and it must be set on a popup
        // that already exists.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Adding the dim flag again on later calls changes nothing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void getData() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // The response is parsed into KeChengMULUBean; a non-200 code ends the
                            // callback without any message.
                            KeChengMULUBean keChengMULUBean = new Gson().fromJson(response, KeChengMULUBean.class);
                            if (keChengMULUBean.getCode() == 200) {
                                productData = keChengMULUBean.getData();
                                if (productData != null) {
                                    logoUrl = productData.getLogoUrl();
                                    // The lists are cleared before refilling so that a reload does
                                    // not append a second copy of every tab and fragment.
                                    tabTitles.clear();
                                    fragments.clear();
                                    cachedTitles.clear();
                                    pageTitles.clear();
                                    noSale = productData.isNoSale();
                                    noSaleText = productData.getNoSaleText();
                                    if (tvBarTitle != null)
                                        tvBarTitle.setText(productData.getProductName());
                                    if (tvSpecialInfo != null)
                                        tvSpecialInfo.setText(productData.getSpecialCount() + " | " + productData.getWatchCountDesc() + "人次");
                                    if (tvProductName != null)
                                        tvProductName.setText(productData.getProductName());
                                    // When the response has no share bean, the share values from
                                    // an earlier load are kept.
                                    KeChengMULUBean.DataBean.ShareBean shareBean = productData.getShare();
                                    if (shareBean != null) {
                                        shareContent = shareBean.getShareContentV3();
                                        shareTitle = shareBean.getShareTitleV3();
                                        shareLink = shareBean.getShareLinkV3();
                                        shareLogo = shareBean.getShareLogoV3();
                                    }
                                    currentStage = productData.getCurrentStage();
                                    hasRights = productData.isHasRights();
                                    // The bottom bar is bound before the pager is built, so the
                                    // pager's bottom margin already matches the bar type.
                                    bindBottomInfo(productData.getBottomInfo());
                                    stageList = productData.getStageList();

                                    // The server's liked flag sets both the field and the favorite
                                    // button's label, color and icon.
                                    if (productData.isLiked()) {//已收藏
                                        liked = true;
                                        if (tvShoucang != null) {
                                            tvShoucang.setText("已收藏");
                                            tvShoucang.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        }
                                        if (ivShoucang != null) {
                                            ivShoucang.setImageResource(R.mipmap.soucang);
                                        }
                                    } else {
                                        liked = false;
                                        if (tvShoucang != null) {
                                            tvShoucang.setText("收藏");
                                            tvShoucang.setTextColor(getResources().getColor(R.color.text999));
                                        }
                                        if (ivShoucang != null) {
                                            ivShoucang.setImageResource(R.mipmap.sc);
                                        }
                                    }
                                    // The intro page sits at index 0 of the titles and fragments,
                                    // and every stage page follows it.
                                    pageTitles.add(0, "专栏导读");
                                    tabTitles.add(0, "专栏导读");
                                    Fragment detailFragment = new KeChengDaoduFragment();
                                    Bundle arguments = new Bundle();
                                    arguments.putInt("productId", productId);
                                    detailFragment.setArguments(arguments);
                                    fragments.add(0, detailFragment);

                                    // tabTitles already holds i + 1 entries here, so adding at i +
                                    // 1 appends; for stages A and B both title lists become intro,
                                    // A, B, and a null stage list throws, which the catch below
                                    // prints, skipping the rest of this update.
                                    for (int i = 0; i < stageList.size(); i++) {
                                        tabTitles.add(i + 1, stageList.get(i).getStageName());
                                        pageTitles.add(stageList.get(i).getStageName());

                                        // The stage page receives the stage's index under the
                                        // "stageIndex" key, not its stage id.
                                        int stageId = stageList.get(i).getStageIndex();
                                        Fragment mFragment = new ModelFragment();
                                        Bundle args = new Bundle();
                                        args.putInt("productId", productId);
                                        args.putInt("stageIndex", stageId);
                                        mFragment.setArguments(args);
                                        fragments.add(mFragment);
                                    }

                                    // The alpha byte is 00, so the title stays invisible while the
                                    // header is expanded and turns white when it collapses.
                                    collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00ffffff"));
                                    collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);

                                    LogUtil.e("hasright", ""+tabTitles.size());

                                    // This adapter is built with the title list and has this
                                    // activity as its listener, while the pager itself is given a
                                    // MyPagerAdapter on the next line.
                                    tabPagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTitles, ModelDetailActivity.this);
                                    tabPagerAdapter.setListener(ModelDetailActivity.this);
                                    // Each load installs a new MyPagerAdapter with a new id base,
                                    // so the pager takes the newly created fragments instead of
                                    // reusing those from the last load.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                                    // The tab strip takes its labels from MyPagerAdapter's
                                    // getPageTitle, that is, from pageTitles.
                                    tabLayout.setupWithViewPager(viewpager);
                                    viewpager.setCurrentItem(currentStage);
                                    int userid = SPUtils.get(Constant.userid, 0);
                                    // Local product rows for this product and user decide whether
                                    // to save everything, update in full or do nothing.
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);
                                    if (hasRights) {
                                        // With no local row the whole response is saved in one
                                        // call.
                                        if (productsModels.size() == 0) {//本地无数据
                                            realmHelper.saveDate(productData);
                                        } else {
                                            // A null blueLogoUrl on the local row forces a full
                                            // product, stage and category update whatever the
                                            // stored update time is.
                                            if (productsModels.get(0).realmGet$blueLogoUrl() == null) {//本地有数据，一次性更新
                                                saveProductModel(productData);
                                                syncStagesAndCategories(productData, productsModels);
                                            } else {//更新时间变化时更新数据
                                                // Otherwise the local copy is rewritten only when
                                                // its stored update time string differs from the
                                                // server's.
                                                if (!productsModels.get(0).realmGet$lastUpdateTime().equals(productData.getUpdateTime())) {
                                                    saveProductModel(productData);
                                                    syncStagesAndCategories(productData, productsModels);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A 200 code without data shows the server message.
                                    ToastUtils.showToast(keChengMULUBean.getMsg());
                                }
                            }

                        } catch (Exception e) {
                            // Any exception from parsing, binding views or local writes is
                            // printed, and the steps after it in this callback do not run.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ModelDetailActivity";
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // The product id has to be read here, before the layout and the first request use it.
        productId = getIntent().getIntExtra("ProductId", 0);
        return R.layout.activity_model_detail1;
    }

    @Override
    public void intData() {
        // The first load of the screen; refresh event 8 calls getData again later.
        getData();
    }

    /**
     * Only a cancelled share shows a message; success and failure are silent, and the points
     * request in shareUrl has already been sent before any of these callbacks.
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
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // getData's success path and syncDownloadedList both write through this helper, so it has
        // to exist before their responses arrive.
        realmHelper = new MyRealmHelper(this);
        //appbar滑动监听
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanding the header shows the floating window, hides the bar title and uses the
                // white back icon; collapsing does the reverse, and any other state changes
                // nothing here.
                if (state == State.EXPANDED) {
                    //展开状态
                    if(FloatWindow.get()!=null&& !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                    tvBarTitle.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.fhwhite);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if(FloatWindow.get()!=null&&FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    tvBarTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.leftrow_gray);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if(floatWindowHandler!=null){
                // Message 0 is removed before the handler is dropped so that a pending reposition
                // cannot run on a destroyed screen.
                floatWindowHandler.removeMessages(0);
                floatWindowHandler=null;
            }
            // Registration lasts from onStart to this point, so refresh events still arrive while
            // the screen is stopped in the background.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Removes any delayed reload posted by refreshEvent so that getData cannot start after the
        // activity is gone.
        refreshHandler.removeCallbacksAndMessages(null);

        // This cancels only the requests tagged with this exact string. earnPointsForShare uses
        // another tag.
        RxHttpUtils.cancel("取消网络请求ModelDetailActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The mark from a share-points response is shown once, then replaced by the empty
            // string so the next resume stays quiet.
            if(mark!=null&&!TextUtils.isEmpty(mark)){
                ToastUtils.showToast(mark);
                mark="";
            }
            // The 500 ms delay moves the floating window a little after the screen becomes active,
            // using the bottom bar type known at that time.
            floatWindowHandler.sendEmptyMessageDelayed(0,500L);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so repeated onStart calls are guarded
        // by the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_shoucang, R.id.ll_fenxiang, R.id.ll_maizeng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_shoucang:
                // Each action runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    // Favorite, share and purchase all send a user who is not logged in to the
                    // login flow and stop there.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                        AppUtils.goToOneLogin(ModelDetailActivity.this, activity);
                        return;
                    }
                    // liked true sends 0 to remove the favorite, false sends 1 to add it.
                    if (liked) {
                        toggleFavorite(0, productId);//取消收藏
                    } else {
                        toggleFavorite(1, productId);//确认收藏
                    }
                }
                break;

            case R.id.ll_fenxiang:
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                        AppUtils.goToOneLogin(ModelDetailActivity.this, activity);
                        return;
                    }
                    // The share click is logged with action 1, goods 0 and an empty mark before
                    // the popup even opens, whether or not a share follows.
                    shareLog(1, 0, "", productId);
                    goshare();
                }
                break;

            case R.id.ll_maizeng:
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false) == false) {
                        AppUtils.goToOneLogin(ModelDetailActivity.this, activity);
                        return;
                    }
                    // The no-sale check comes after the login check, so a logged-out user sees the
                    // login flow instead of the no-sale text.
                    if (noSale) {
                        ToastUtils.showToast("" + noSaleText);
                        return;
                    }
                    payIntent = new Intent(ModelDetailActivity.this, PayOrderActivity.class);
                    payIntent.putExtra("priceId", priceId);
                    payIntent.putExtra("productId", productId);
                    // The order screen gets priceId 0, this product's id and order type 4.
                    payIntent.putExtra("orderType", 4);
                    // The "tag" extra is set to "hide" only when the floating window is showing at
                    // the moment of the click.
                    if(FloatWindow.get()!=null&&FloatWindow.get().isShowing()){
                        payIntent.putExtra("tag","hide");
                    }
                    startActivity(payIntent);
                }
                break;
        }
    }

    /**
     * Reads the shared lists directly. getData fills fragments and pageTitles together, so they
     * have the same length. Each adapter's item ids differ from the previous adapter's, so that
     * the fragment manager shows the new fragments rather than reattaching the old ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The generation is shifted into the upper 32 bits; the first adapter gets 4294967296, so
         * position 2 has id 4294967298, and the second adapter starts at 8589934592.
         */
        private final long baseId = (++pagerGeneration) << 32;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            // Positions stay below 2^32, so ids from different adapters never overlap.
            return baseId + position;
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list exactly as getData last filled it.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    @Override
    public Fragment getFragment(int position) {
        // Returns the same fragment instance that the pager shows at this position.
        return fragments.get(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Message 8 is the only refresh this screen handles. It reloads after 500 ms on the
        // main-thread refreshHandler, whose callbacks onDestroy removes.
        if (refreshEvent.getMessage() == 8) {
            needRefresh = true;
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each event 8 posts its own reload, so two events close together lead to two
                    // full loads.
                    getData();
                }
            }, 500);
        }
    }

    public void shareLog(int action, int goodsId, String mark, int productId) {
        // Sends action, goodsId, mark and productId as one map body.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("action", action);
        hashMap.put("goodsId", goodsId);
        hashMap.put("mark", mark);
        hashMap.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .shareLog(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // Both callbacks are empty, so the result of the log request never reaches the
                    // screen.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                    }
                });
    }

    public void shareUrl(SHARE_MEDIA shareMedia) {
        /*分享获取积分*/
        earnPointsForShare(0, productId);
        try {
            // Without both a link and a title nothing is shared and no message appears.
            if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareTitle)) {
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(ModelDetailActivity.this, R.mipmap.top_logo));  //缩略图
                // This call replaces the app-logo thumbnail from the line above, so the bundled
                // logo is never used. A null shareLogo reaches the UMImage constructor, and the
                // catch around this block shows a toast for any exception from it.
                web.setThumb(new UMImage(ModelDetailActivity.this, shareLogo));  //缩略图
                // shareContent is passed as it stands, including null when the response had no
                // share bean.
                web.setDescription(shareContent);//描述
                // The share goes to the chosen platform, and shareListener receives its start,
                // result, error and cancel callbacks.
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }
    }
}
