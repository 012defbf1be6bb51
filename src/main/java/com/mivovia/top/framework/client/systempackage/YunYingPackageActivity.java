/*
 * Shows a package detail screen for the product and subject passed in the intent extras. After
 * init binds the list and listeners, intData starts two requests. The first fills the header, the
 * goods list, the footer and the bottom purchase bar. The second fetches the course catalogue and,
 * when the user has rights, syncs it into the local Realm store, deleting downloaded media for
 * stages or categories the server no longer lists. Share data from the server is kept in fields
 * that shareUrl reads, and the popup builders must assign the shared popupView before
 * createPopupWindow and backgroundAlpha use it.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.easefun.torlevo.livecloudclass.modules.data.ShoucangBean;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BottomInfoDTO;
import com.mivovia.top.framework.client.bean.EranPointBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PaySuc;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.bean.YunYingDetailsBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class YunYingPackageActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.re_yunying)
    RecyclerView re_yunying;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    /**
     * Bound to the in_liuyan view. setTopView fills it with rotating review entries only when
     * there is no guide logo, the user has no rights and the review list is not empty.
     */
    @BindView(R.id.in_liuyan)
    ViewFlipper viewflipper;
    private YunYingPackageAdapter adapter;
    /**
     * Replaced each time goshare or showDaoDuPopup opens a popup. The close buttons and the
     * dismiss listener from backgroundAlpha act on whichever popup was created last.
     */
    private PopupWindow popupWindow;
    private String subjectId;
    /**
     * Both ids are read as strings from the intent. productId is passed to Integer.parseInt in
     * getData, toggleFavorite, showDaoDuPopup and shareUrl, so a missing or non-numeric extra
     * throws NumberFormatException there.
     */
    private String productId;

    @BindView(R.id.bottom_purchase_bar)
    BottomPurchaseBar bottomPurchaseBar;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Guide banner. It is visible only when the detail data has a non-empty guide logo url, and
     * then the progress panel and the review flipper are hidden.
     */
    @BindView(R.id.iv_guide)
    RoundedCornersImageView iv_guide;
    /**
     * Progress panel. It is shown when there is no guide logo and the detail data reports that the
     * user has rights.
     */
    @BindView(R.id.in_zs)
    ConstraintLayout in_zs;
    @BindView(R.id.tv_yixue)
    TextView tv_yixue;
    @BindView(R.id.tv_des)
    TextView tv_des;
    /**
     * setBottomBar copies this from the bottom info. The progress panel click in setTopView reads
     * it at tap time to choose between opening a route, showing the purchase dialog and calling
     * PurchaseType6Helper.
     */
    private int givePurchaseType;
    /**
     * Route used by the progress panel click when givePurchaseType is 0 or 6. setBottomBar sets it
     * from the bottom info.
     */
    private String giveRouteUrl;
    /**
     * Taken from the detail data in setTopView. The guide banner click opens it only when it is
     * non-empty.
     */
    private String guideRouteUrl;

    @BindView(R.id.tv_ac_title)
    TextView tv_ac_title;

    private BottomInfoDTO bottomInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    private BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo;
    /**
     * Filled by the catalogue response inside showDaoDuPopup. trialList backs both the popup list
     * and its item click handler, which indexes into it.
     */
    private KeChengMULUBean.DataBean.GuideBean guide;
    private String intro;
    private String guidePicture;
    private String guidePictureSmall;
    private List<TrialListBean> trialList;

    /**
     * Created in init. Every Realm read and write in getData, updateProductModel and
     * syncStageAndCategory goes through this one helper.
     */
    MyRealmHelper realmHelper;
    /**
     * The four share fields are filled by getShareInfo responses, from the share button and from
     * shareToWeChat. shareUrl refuses to share while any of them is empty.
     */
    String shareContent;
    String shareLink;
    String shareTitle;
    String shareLogo;
    /**
     * Message from the share-points response. onResume shows it once and then resets it to an
     * empty string.
     */
    private String pointsMark;

    /**
     * Posts goodsId and productId to earnPointsByShare. On code 200 with non-null data it only
     * stores the returned mark, and onResume shows it later. Other codes, network errors and parse
     * exceptions leave pointsMark unchanged.
     */
    private void earnSharePoints(int goodsId, int productId) {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .earnPointsByShare(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            EranPointBean eranPointBean = gson.fromJson(result, EranPointBean.class);
                            if (eranPointBean.getCode() == 200) {
                                EranPointBean.DataBean data = eranPointBean.getData();
                                if (data != null) {
                                    pointsMark = data.getMark();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunying_package1;
    }

    /**
     * Requests the package detail for subjectId and productId. It runs at startup, after a PaySuc
     * event and on a RefreshEvent, so each UI step it triggers must tolerate being repeated: the
     * footer is cleared before it is re-added, and the review flipper is emptied before it is
     * refilled.
     */
    private void loadPackageDetails() {
        Map<String, String> param = new HashMap<>();

        param.put("subjectId", subjectId);
        param.put("productId", productId);


        RxHttpUtils.createApi(NewAndroidApi.class)
                .getExtraPackage(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            YunYingDetailsBean jinXuanDetailsBean = gson.fromJson(result, YunYingDetailsBean.class);
                            // A code other than 200 is dropped without a message. Any exception
                            // thrown while filling the views is only printed, and the steps after
                            // it are skipped.
                            if (jinXuanDetailsBean.getCode() == 200) {
                                // setTopView runs before setBottomBar. The progress panel click it
                                // installs therefore reads givePurchaseType and giveRouteUrl when
                                // tapped rather than when it is built.
                                setTopView(jinXuanDetailsBean.getData());
                                List<YunYingDetailsBean.DataDTO.GoodsListDTO> systemList = jinXuanDetailsBean.getData().getGoodsList();

                                setFootView(jinXuanDetailsBean.getData());
                                setBottomBar(jinXuanDetailsBean.getData().getBottomInfo());

                                // With an empty goods list the recycler is hidden and ll_nothing
                                // is shown. With one or more goods, the adapter data is replaced
                                // by the new list.
                                if (systemList.size() > 0) {
                                    re_yunying.setVisibility(View.VISIBLE);
                                    ll_nothing.setVisibility(View.GONE);
                                    adapter.setList(systemList);
                                } else {
                                    re_yunying.setVisibility(View.GONE);
                                    ll_nothing.setVisibility(View.VISIBLE);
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
     * Fetches purchase options for productId with the given purchase type and stage 0. The dialog
     * opens only when the first section has at least one option, and hasMoreShows is passed to it
     * unchanged. Code 401 goes to the token check that leads to login; any other non-200 code
     * toasts the server message.
     */
    private void showPurchaseDialog(int type, boolean hasMoreShows) {
        Map<String, Object> param = new HashMap<>();
        param.put("productId", productId);
        param.put("purchaseType", type);
        param.put("stageId", 0);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpurchaseinfo(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            Purchaseinfo purchaseinfo = gson.fromJson(result, Purchaseinfo.class);
                            // A response that Gson parses to null, such as an empty body, ends the
                            // callback silently.
                            if (purchaseinfo == null) {
                                return;
                            }
                            if (purchaseinfo.getCode() == 200) {
                                Purchaseinfo.DataBean data = purchaseinfo.getData();
                                List<Purchaseinfo.DataBean.SectionListBean> sectionList = data.getSectionList();

                                // Only the first section is checked. With two sections where the
                                // first has no options and the second has three, the toast is
                                // shown instead of the dialog.
                                if (sectionList.size() > 0 && sectionList.get(0).getOptionList() != null && sectionList.get(0).getOptionList().size() > 0) {
                                    PurchaseDialogHelper.show(YunYingPackageActivity.this, YunYingPackageActivity.this.getWindow(), data, hasMoreShows, null);

                                } else {
                                    ToastUtils.showShort("暂无可选购的课程");
                                }
                            } else if (purchaseinfo.getCode() == 401) {
                                AppUtils.checkTokenToLogin(YunYingPackageActivity.this, YunYingPackageActivity.this, purchaseinfo.getMsg());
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


    /**
     * Wraps the current popupView, so the caller must inflate popupView before calling this. Flag
     * 1 gives a wrap-content height for the share sheet. Any other flag uses 82 percent of the
     * display height.
     */
    private void createPopupWindow(int flag) {
        if (flag == 1) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // The cast truncates toward zero. A display 2000 px tall gives 1640, and one 1999 px
            // tall gives 1639.18, stored as 1639.
            int screenHight = (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, screenHight);
        }

        // Focusable, so the popup receives touches and key events such as back while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(-0x50000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * The item is looked up in the activity's own adapter field, because the lambda's adapter
     * parameter shadows it. The item's routeUrl is handed to AppLinksUtil.
     */
    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        YunYingDetailsBean.DataDTO.GoodsListDTO dto = (YunYingDetailsBean.DataDTO.GoodsListDTO) this.adapter.getData().get(position);
        String itemRouteUrl = dto.getRouteUrl();
        AppLinksUtil.getlinkport(itemRouteUrl, this);
    }

    private void onReviewItemClick(YunYingDetailsBean.DataDTO.ReviewListDTO dto, View view) {
        AppLinksUtil.getlinkport(dto.getRouteUrl(), this);
    }


    /**
     * Registers with EventBus first, so PaySuc and RefreshEvent reach the subscribers below, and
     * onDestroy unregisters. The adapter must exist before setListeners runs, because setListeners
     * attaches the item click listener to it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);


        realmHelper = new MyRealmHelper(YunYingPackageActivity.this);


        subjectId = getIntent().getStringExtra("subjectId");
        productId = getIntent().getStringExtra("productId");

        re_yunying.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YunYingPackageAdapter();
        re_yunying.setAdapter(adapter);


        setListeners();
    }

    /**
     * Starts two independent requests, the page details and the catalogue sync. Their responses
     * can arrive in either order, because the first writes only views and the second writes only
     * Realm data or a toast.
     */
    @Override
    public void intData() {
        loadPackageDetails();

        getData();
    }

    /**
     * Writes the product name, logos, goods count, update time and expiry date for the stored user
     * id, which defaults to 0. The local productId comes from the response and shadows the String
     * field.
     */
    private void updateProductModel(KeChengMULUBean.DataBean dataBean) {
        int userid = SPUtils.get(Constant.userid, 0);
        int productId = dataBean.getProductId();
        realmHelper.updateProductModel1(productId, dataBean.getProductName(), dataBean.getLogoUrl(), dataBean.getBlueLogoUrl(), dataBean.getGoodsCount(), userid, dataBean.getUpdateTime(), dataBean.getExpireDate());
    }

    /**
     * Reconciles the stored stages and categories for this product and user with the server's
     * stage list. Stored stages absent from the response are torn down first. Then each response
     * stage is updated or inserted, its stored categories absent from the response are torn down,
     * and its response categories are updated or inserted. Tearing down deletes matching
     * downloads, resets item flags and counters, zeroes goods counts and deletes the stage or
     * category row.
     */
    private void syncStageAndCategory(KeChengMULUBean.DataBean dataBean, List<ProductsModel> productsModels) {
        // One timestamp is taken for the whole pass, so every stage and category created here
        // shares the same createTime.
        long l = System.currentTimeMillis();

        int userid = SPUtils.get(Constant.userid, 0);
        String userids = userid + "";
        int productId = dataBean.getProductId();
        int productType = dataBean.getProductType();
        //如果就集合里存在某个Stage那么更新它 没有那么就添加
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userid);
        TorlevoDownloadSQLiteHelper databaseInstance = TorlevoDownloadSQLiteHelper.getInstance(YunYingPackageActivity.this);
        // The download table is read once and reused by every loop below. Rows deleted during this
        // pass are removed from this list as well.
        LinkedList<TorlevoDownloadInfo> infos = databaseInstance.getAll();

        List<KeChengMULUBean.DataBean.StageListBean> stageModels1 = dataBean.getStageList();
        // Pass one walks the stored stages. flage stays true only when no response stage has the
        // same id. Stored stages 1, 2 and 3 compared against response stages 1 and 3 mark only
        // stage 2 for removal.
        for (int i = 0; i < stageModels.size(); i++) {
            int stageId = stageModels.get(i).realmGet$stageId();
            boolean flage = true;
            for (int j = 0; j < stageModels1.size(); j++) {
                if (stageId == stageModels1.get(j).getStageId()) {
                    flage = false;
                }
            }
            //如果更新的集合没有，就删掉之前的里的对应的位置
            if (flage) {
                List<GoodsModel> goodsModelList = realmHelper.queryAllGoodsGDByPGSUId(productId, userid, stageId);
                for (int chapterposition = 0; chapterposition < goodsModelList.size(); chapterposition++) {
                    GoodsModel goodsModel = goodsModelList.get(chapterposition);
                    int goodsId = goodsModel.realmGet$goodsId();
                    // Items are fetched by product, goods and user only, so every item of each
                    // goods row in the dropped stage is processed.
                    List<ItemModel> itemModelList = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                    for (int coursePosition = 0; coursePosition < itemModelList.size(); coursePosition++) {
                        ItemModel itemModel = itemModelList.get(coursePosition);

                        // For each item of a dropped stage, the download rows whose vid equals
                        // the item's videoUrl (type 0) or audioUrl (type 1) are cleared and deleted.
                        for (int k = 0; k < infos.size(); k++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = infos.get(k);
                            String videoUrl = itemModel.realmGet$videoUrl();
                            String vid = torlevoDownloadInfo.getVid();
                            // A video match deletes the download with type 0, and an audio match
                            // deletes it with type 1. When a row matches the video url, the audio
                            // check for that row is not reached.
                            if (videoUrl.equals(vid)) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 0).deleteVideo();
                                databaseInstance.delete(torlevoDownloadInfo);
                                // Removing index k shifts the next entry down into k, so k is
                                // decremented to look at index k again. Removing index 2 of five
                                // entries makes the old index 3 the new index 2; without the
                                // decrement that entry would be skipped.
                                infos.remove(k);
                                k--;
                            } else if (itemModel.realmGet$audioUrl() != null && itemModel.realmGet$audioUrl().equals(vid)) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 1).deleteVideo();
                                databaseInstance.delete(torlevoDownloadInfo);
                                infos.remove(k);
                                k--;
                            }
                        }
                        // Resets the item's two flags and four counters to false and zero for this
                        // user, whether or not any download matched it.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                    }


                    // Zeroes the two counts on the goods row once all of its items have been
                    // reset.
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                }

                // The stage row is deleted only after its goods and items have been cleared,
                // because the queries above still look up goods by this stage id.
                realmHelper.deleteStageModelone(userid, productId, stageId);
            }
        }
        // Pass two walks the response stages in order. Each stage is written before its
        // categories, so a new stage row exists before categories are added under it.
        for (int j = 0; j < stageModels1.size(); j++) {
            int stageId = stageModels1.get(j).getStageId();
            // An existing stage row is updated with the response stage's name and update time. A
            // missing one is built from scratch below.
            StageModel stageModelBYId = realmHelper.queryStageModelBYId(userid, productId, stageId);
            if (stageModelBYId != null) {
                realmHelper.updateStageModel(productId, userid, stageId, stageModels1.get(j).getStageName(), stageModels1.get(j).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is built by string concatenation with "_". productId 12, user 34 and
                // stage 5 give "12_34_5".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + userids + "_" + stageId);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userid);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(stageModels1.get(j).getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                // New stages start with sort code 0, no downloaded goods and an empty default
                // logo.
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(l);
                stageModel.realmSet$isDeleted(false);
                // A new stage takes the product's update time, while new categories below take
                // their own stage's update time.
                stageModel.realmSet$lastUpdateTime(dataBean.getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryModels = stageModels1.get(j).getCategoryList();

            // This overload returns the stored CategoryModel rows of one stage. They are compared
            // with the response category ids in the same way stages are compared above.
            List<CategoryModel> categoryModels1 = realmHelper.queryAllStageModel(productId, userid, stageId);
            for (int k = 0; k < categoryModels1.size(); k++) {
                int categoryId = categoryModels1.get(k).realmGet$categoryId();
                boolean flage = true;
                for (int i2 = 0; i2 < categoryModels.size(); i2++) {
                    if (categoryId == categoryModels.get(i2).getCategoryId()) {
                        flage = false;
                    }
                }
                if (flage) {
                    // Goods are selected by stage and category, so only goods under the dropped
                    // category are reset.
                    List<GoodsModel> goodsModelList = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, categoryId, userid);
                    for (int chapterposition = 0; chapterposition < goodsModelList.size(); chapterposition++) {
                        GoodsModel goodsModel = goodsModelList.get(chapterposition);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModelList = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                        for (int coursePosition = 0; coursePosition < itemModelList.size(); coursePosition++) {
                            ItemModel itemModel = itemModelList.get(coursePosition);
                            // Same decrement pattern as the stage pass. Entries removed here are
                            // already gone from infos for every later item and category.
                            for (int m = 0; m < infos.size(); m++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = infos.get(m);
                                String videoUrl = itemModel.realmGet$videoUrl();
                                String vid = torlevoDownloadInfo.getVid();
                                if (videoUrl.equals(vid)) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 0).deleteVideo();
                                    databaseInstance.delete(torlevoDownloadInfo);
                                    infos.remove(m);
                                    m--;
                                } else if (itemModel.realmGet$audioUrl() != null && itemModel.realmGet$audioUrl().equals(vid)) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), 1).deleteVideo();
                                    databaseInstance.delete(torlevoDownloadInfo);
                                    infos.remove(m);
                                    m--;
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                    }
                    // The user id is read again from SPUtils here. It uses the same key and
                    // default as userid, so both give the same value.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                }
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageModels1.get(j).getCategoryList();
            // Each response category is updated if a row already exists for this user, product,
            // stage and category id, and inserted otherwise.
            if (categoryList.size() > 0) {
                for (int k = 0; k < categoryList.size(); k++) {
                    int categoryId = categoryList.get(k).getCategoryId();
                    CategoryModel categoryModel11 = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                    if (categoryModel11 != null) {
                        // Only the name is passed for an existing category. Its description and
                        // update time are not changed by this call.
                        realmHelper.updateCategory(productId, userid, stageId, categoryId, categoryList.get(k).getCategoryName());
                    } else {
                        CategoryModel categoryModel = new CategoryModel();
                        // The leading "" makes every int join as text. productType 1, productId
                        // 12, user 34, stage 5 and category 6 give "1_12_34_5_6".
                        categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userids + "_" + stageId + "_" + categoryList.get(k).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userid);
                        categoryModel.realmSet$stageId(stageId);
                        categoryModel.realmSet$categoryId(categoryList.get(k).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryList.get(k).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        // New categories start with sort code 0, no downloaded goods and isDeleted
                        // false, like new stages.
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(l);
                        categoryModel.realmSet$isDeleted(false);
                        categoryModel.realmSet$lastUpdateTime(stageModels1.get(j).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            } else {
                List<CategoryModel> categoryModels5 = new ArrayList<>();
                for (int k = 0; k < categoryList.size(); k++) {

                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.realmSet$PidUidCaid("" + productType + "_" + productId + "_" + userids + "_" + stageId + "_" + categoryList.get(k).getCategoryId());
                    categoryModel.realmSet$productId(productId);
                    categoryModel.realmSet$userId(userid);
                    categoryModel.realmSet$stageId(stageId);
                    categoryModel.realmSet$categoryId(categoryList.get(k).getCategoryId());
                    categoryModel.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                    categoryModel.realmSet$categoryName(categoryList.get(k).getCategoryName());
                    categoryModel.realmSet$sortCode(0);
                    categoryModel.realmSet$downloadGoodsCount(0);
                    categoryModel.realmSet$createTime(l);
                    categoryModel.realmSet$isDeleted(false);
                    categoryModel.realmSet$lastUpdateTime(stageModels1.get(j).getUpdateTime());
                    categoryModels5.add(categoryModel);
                    realmHelper.addCategoryModel(categoryModel);
                }
            }

        }
    }


    /**
     * Badge shown by setBottomBar only when the bottom info has non-empty give button text.
     * Otherwise it is hidden.
     */
    @BindView(R.id.tv_maizeng_badge)
    TextView tv_maizeng_badge;
/**
 * Removes any earlier footer before adding a new one, so repeated detail loads leave at most one
 * share footer. When isShowBottomShare is false, the list ends without a footer.
 */
private void setFootView(YunYingDetailsBean.DataDTO dataDTO) {
    adapter.removeAllFooterView();
    if (dataDTO.isShowBottomShare()) {
        View foot = LayoutInflater.from(this).inflate(R.layout.layout_yunying_share, null);
        adapter.addFooterView(foot);
        foot.findViewById(R.id.iv_share_wx).setOnClickListener(v -> {
            if (FloatWindow.get()!=null){FloatWindow.get().hide();}   // 隐藏悬浮球

            // Type 1 selects SHARE_MEDIA.WEIXIN in shareToWeChat. Any other number, such as the 2
            // used below, selects WEIXIN_CIRCLE.
            shareToWeChat(1);
        });
        foot.findViewById(R.id.iv_share_wx_pyq).setOnClickListener(v -> {
            if (FloatWindow.get()!=null&&FloatWindow.get().isShowing()){FloatWindow.get().hide();}   // 隐藏悬浮球
            shareToWeChat(2);
        });

        // isEmpty is called on the notice directly, so a null notice throws. The catch in
        // loadPackageDetails then skips setBottomBar and the list update, although the footer has
        // already been added.
        String shoppingNotice = dataDTO.getShoppingNotice();
        // An empty notice leaves the text that the footer layout already has.
        if (!shoppingNotice.isEmpty()) {
            TextView tvSm = foot.findViewById(R.id.tv_sm);
            tvSm.setText(shoppingNotice);
        }
    }
}

@Override
protected void onDestroy() {
    super.onDestroy();
    // Checking isRegistered first means unregister runs only for an instance that actually
    // registered in init.
    if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
    }
}

    /**
     * Attaches the listeners that need no response data. Listeners that depend on response data
     * are attached when those views are filled: the footer share buttons, the progress panel and
     * the bottom bar.
     */
    private void setListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onGoodsItemClick(adapter, view, position);
        });
        ivBack.setOnClickListener(v -> {
            YunYingPackageActivity.this.finish();
        });
        tv_more.setOnClickListener(v -> {
            showDaoDuPopup();
        });
        iv_sc.setOnClickListener(v -> {
            // The stored login flag defaults to false. Without it, the user is sent to login and
            // the favorite request is not made.
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            toggleFavorite();
        });
        // Swaps the light and dark icon variants as the app bar expands or collapses. The favorite
        // icon keeps its yellow variant whenever liked is true, and the compact title shows only
        // when the bar is collapsed. Any intermediate state changes nothing.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    //展开状态
                    ivBack.setImageResource(R.mipmap.fhwhite);
                    iv_share.setImageResource(R.mipmap.fxwhite);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.scwhite);
                    tv_ac_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivBack.setImageResource(R.mipmap.fhgray_xi);
                    iv_share.setImageResource(R.mipmap.fxtoplive);
                    iv_sc.setImageResource(liked ? R.mipmap.sc_huang2 : R.mipmap.sc);
                    tv_ac_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // After the login check and hiding the floating window, this fetches share info, stores
        // the four V3 fields and opens the share sheet through goshare. A 200 response with null
        // data does nothing.
        iv_share.setOnClickListener(v -> {
            if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                AppUtils.goToOneLogin(this, this);
                return;
            }
            if (FloatWindow.get()!=null){FloatWindow.get().hide();}   // 隐藏悬浮球

            HashMap<String, String> param = new HashMap<>();
            param.put("productId", productId);

            RxHttpUtils.createApi(NewAndroidApi.class)
                    .getShareInfo(param)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            try {
                                Gson gson = new Gson();
                                FreeShareBean freeShareBean = gson.fromJson(result, FreeShareBean.class);
                                if (freeShareBean.getCode() == 200) {
                                    FreeShareBean.DataBean data = freeShareBean.getData();
                                    if (data != null) {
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
                        protected void onError(String errorMsg) {
                            ToastUtils.showToast(errorMsg);
                        }
                    });

        });

        // Hides the floating window while the list scrolls down, where dy is greater than 0. It
        // shows the window again on upward or zero scroll and when scrolling stops. The isShowing
        // checks mean show and hide are called only when the state actually changes.
        re_yunying.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get()!=null&&!FloatWindow.get().isShowing()){FloatWindow.get().show();}
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get()!=null&&!FloatWindow.get().isShowing()){FloatWindow.get().show();}
                } else {
                    if (FloatWindow.get()!=null&&FloatWindow.get().isShowing()){FloatWindow.get().hide();}
                }

            }
        });


        // Taps before the detail data loads, or when guideRouteUrl is empty, do nothing.
        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideRouteUrl != null && !TextUtils.isEmpty(guideRouteUrl)) {
                    AppLinksUtil.getlinkport(guideRouteUrl, YunYingPackageActivity.this);
                }
            }
        });

    }

    /**
     * Passing true gives the list a 100 dp bottom margin, and false sets it to 0. setBottomBar
     * passes true for every bottom-info type except 1. The cast requires the list's layout params
     * to be CoordinatorLayout params.
     */
    private void setListBottomMargin(boolean flag) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) re_yunying.getLayoutParams();
        layoutParams.bottomMargin = flag ? DisplayUtil.dip2px(YunYingPackageActivity.this, 100f) : 0;
        re_yunying.setLayoutParams(layoutParams);
    }

    /**
     * Fills the header from the detail data and picks one panel for the area under the title. A
     * non-empty guide logo shows the guide image. Otherwise, rights show the progress panel, and
     * reviews show the flipper. With no guide, no rights and no reviews, the panel and flipper
     * keep whatever visibility they had.
     */
    private void setTopView(YunYingDetailsBean.DataDTO dataDTO) {
        // liked is also read by the app bar listener and by toggleFavorite, so it is set here
        // before either can use it.
        liked = dataDTO.isLiked();
        if (liked) {
            iv_sc.setImageResource(R.mipmap.sc_huang2);
        } else {
            // The white icon is chosen whatever the app bar's current state is. The app bar
            // listener switches the icon on the next expand or collapse.
            iv_sc.setImageResource(R.mipmap.scwhite);
        }
        tv_ac_title.setText(dataDTO.getProductName());

        AppUtils.LoadInterImage2(this, dataDTO.getLogoUrl(), iv_bg);
        Glide.with(this).load(dataDTO.getAuthorAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this))).into(iv_head);
        tv_title.setText(dataDTO.getProductName());
        tv_more.setVisibility(dataDTO.isShowMore() ? View.VISIBLE : View.GONE);

        tv_more.setText(dataDTO.getShowMoreText());//showMoreText
        tv_des.setText(dataDTO.getShowInfo());//showInfo
        guideRouteUrl = dataDTO.getGuideRouteUrl();

        if (dataDTO.getGuideLogoUrl() != null && !TextUtils.isEmpty(dataDTO.getGuideLogoUrl())) {
            iv_guide.setVisibility(View.VISIBLE);
            viewflipper.setVisibility(View.GONE);
            in_zs.setVisibility(View.GONE);
            AppUtils.LoadInterImage(this, dataDTO.getGuideLogoUrl(), iv_guide);
        } else {
            iv_guide.setVisibility(View.GONE);
            if (dataDTO.isHasRights()) {
                in_zs.setVisibility(View.VISIBLE);
                viewflipper.setVisibility(View.GONE);

                YunYingDetailsBean.DataDTO.ProcessDTO process = dataDTO.getProcess();
                tv_yixue.setText(process.getProcessDesc());
                progress_bar.setProgress(process.getProcess());
                // This listener is replaced on each detail load. It reads givePurchaseType and
                // giveRouteUrl only when tapped, so it acts on the values that setBottomBar stored
                // most recently.
                findViewById(R.id.linzs).setOnClickListener(vv -> {
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        AppUtils.goToOneLogin(this, this);
                        return;
                    }
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    // Type 0 opens giveRouteUrl when it is non-empty. Types 1 and 2 open the
                    // purchase dialog without more shows, and types 4 and 5 open it with more
                    // shows. Type 6 hands the route to PurchaseType6Helper. Type 3 and any value
                    // not listed do nothing.
                    if (givePurchaseType == 0) {
                        if (giveRouteUrl.length() == 0) {
                            return;
                        }
                        AppLinksUtil.getlinkport(giveRouteUrl, YunYingPackageActivity.this);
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
                    } else if (givePurchaseType == 6) {
                        PurchaseType6Helper.handle(giveRouteUrl, YunYingPackageActivity.this);
                    }

                });

            } else {

                // getReviewList is called directly, so a null review list throws. The catch in
                // loadPackageDetails then stops the remaining steps.
                if (dataDTO.getReviewList().size() > 0) {
                    List<YunYingDetailsBean.DataDTO.ReviewListDTO> reviewList = dataDTO.getReviewList();

                    in_zs.setVisibility(View.GONE);
                    viewflipper.setVisibility(View.VISIBLE);
                    // The flipper is cleared first because detail reloads run this again. Without
                    // it, each reload would add another copy of every review entry.
                    viewflipper.removeAllViews();
                    for (int i = 0; i < reviewList.size(); i++) {
                        YunYingDetailsBean.DataDTO.ReviewListDTO dto = reviewList.get(i);

                        View view = LayoutInflater.from(YunYingPackageActivity.this).inflate(R.layout.layout_xitong_liuyan, null);
                        ImageView ivUserHead = view.findViewById(R.id.iv_user_head);
                        TextView tvUserName = view.findViewById(R.id.tv_user_name);
                        TextView tvUserLy = view.findViewById(R.id.tv_user_ly);

                        Glide.with(YunYingPackageActivity.this).load(dto.getAvatar())
                                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this))).into(ivUserHead);

                        view.setTag(i);
                        // Shows the author name followed by two spaces and a fixed suffix.
                        tvUserName.setText(dto.getAuthorName() + "  " + "的留言");
                        tvUserLy.setText(dto.getContent());
                        view.setOnClickListener(vx -> {
                            onReviewItemClick(dto, vx);
                        });

                        // Adding each view at index i keeps the flipper order the same as the
                        // order of the review list.
                        viewflipper.addView(view, i);
                    }
                    viewflipper.startFlipping();
                }
            }
        }


    }

    /**
     * A null bottom info returns at once. The bar, the badge, the list margin and both give fields
     * then keep their earlier values.
     */
    private void setBottomBar(BottomInfoDTO dataDTO) {
        if (dataDTO == null) {
            return;
        }
        bottomInfo = dataDTO;

        topBottomTextInfo = dataDTO.getTopBottomTextInfo();
        // Both give fields are kept for the progress panel click built in setTopView.
        giveRouteUrl = bottomInfo.getGiveRouteUrl();
        givePurchaseType = bottomInfo.getGivePurchaseType();
        topBottomTextInfo = bottomInfo.getTopBottomTextInfo();


        if(!TextUtils.isEmpty(bottomInfo.getGiveBtnText())){

            tv_maizeng_badge.setVisibility(View.VISIBLE);
            tv_maizeng_badge.setText(bottomInfo.getGiveBtnText());
        }else{

            tv_maizeng_badge.setVisibility(View.GONE);
        }


        // The bar is made visible and its listener replaced on every detail load. setBottomInfo is
        // called only after the listener is set.
        bottomPurchaseBar.setVisibility(View.VISIBLE);
        bottomPurchaseBar.setOnBottomBarClickListener(new BottomPurchaseBar.OnBottomBarClickListener() {
            @Override
            public void onRightButtonClick(int type, BottomInfoDTO bottomInfo) {
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(YunYingPackageActivity.this, YunYingPackageActivity.this);
                    return;
                }
                String btn2RouteUrl = bottomInfo.getBtn2RouteUrl();
                if(!TextUtils.isEmpty(btn2RouteUrl)){
                    AppLinksUtil.getlinkport(btn2RouteUrl, YunYingPackageActivity.this);
                }

            }

            @Override
            public void onType7TextClick(String routeUrl, BottomInfoDTO bottomInfo) {
                if(!TextUtils.isEmpty(routeUrl)){
                    AppLinksUtil.getlinkport(routeUrl, YunYingPackageActivity.this);
                }

            }

            @Override
            public void onLeftButtonClick(int type, BottomInfoDTO bottomInfo) {

                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(YunYingPackageActivity.this, YunYingPackageActivity.this);
                    return;
                }

                String btn1RouteUrl = bottomInfo.getBtn1RouteUrl();
                if(!TextUtils.isEmpty(btn1RouteUrl)){
                    AppLinksUtil.getlinkport(btn1RouteUrl, YunYingPackageActivity.this);
                }

            }

            @Override
            public void onTextClick(int type, BottomInfoDTO bottomInfo) {

                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(YunYingPackageActivity.this, YunYingPackageActivity.this);
                    return;
                }

                String textRouteUrl = bottomInfo.getTextRouteUrl();
                if(!TextUtils.isEmpty(textRouteUrl)){
                    AppLinksUtil.getlinkport(textRouteUrl, YunYingPackageActivity.this);
                }

            }

            @Override
            public void onTopTextClick(BottomInfoDTO.TopBottomTextInfoDTO topBottomTextInfo) {

                if(topBottomTextInfo!=null&&!TextUtils.isEmpty(topBottomTextInfo.getRouteUrl())){
                    AppLinksUtil.getlinkport(topBottomTextInfo.getRouteUrl(), YunYingPackageActivity.this);
                }
            }

            @Override
            public void onTopCloseClick() {

            }

            @Override
            public void updateFloatWindowY(float y) {
                if (FloatWindow.get()!=null&&FloatWindow.get().isShowing()){
                    FloatWindow.get().updateY(1,y);
                }
            }
        });
        bottomPurchaseBar.setBottomInfo(bottomInfo);

        // Bottom-info type 1 gets no extra list margin. Every other type reserves 100 dp.
        setListBottomMargin(dataDTO.getType() != 1);
    }

    /**
     * Makes the same login check and share-info request as the header share button. Instead of
     * opening the sheet, it shares straight to the target chosen by type.
     */
    private void shareToWeChat(int type) {
        if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            AppUtils.goToOneLogin(this, this);
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getShareInfo(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            FreeShareBean freeShareBean = gson.fromJson(result, FreeShareBean.class);
                            if (freeShareBean.getCode() == 200) {
                                FreeShareBean.DataBean data = freeShareBean.getData();
                                if (data != null) {
                                    shareContent = data.getShareContentV3();
                                    shareLink = data.getShareLinkV3();
                                    shareTitle = data.getShareTitleV3();
                                    shareLogo = data.getShareLogoV3();

                                    if (type==1){
                                        shareUrl(SHARE_MEDIA.WEIXIN);
                                    }else{
                                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }

                                }

                            } else {
                                ToastUtils.showToast(freeShareBean.getMsg());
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
     * Current favorite state. setTopView sets it from the detail data, and it is flipped only
     * after the favorite request returns code 200.
     */
    private boolean liked = false;

    /**
     * Sends like 1 when the product is not liked and like 0 when it is, with goodsId 0 and the
     * parsed productId. The local state changes only on success, so a failed request leaves both
     * liked and the icon as they were.
     */
    private void toggleFavorite() {

        Map<String, Integer> param = new HashMap<>();
        param.put("goodsId", 0);//商品编号
        if (liked) {
            param.put("like", 0);// 0 取消收藏 1 收藏
        } else {
            param.put("like", 1);
        }
        // The parse happens before the request is built, so a non-numeric productId throws here
        // and no request is sent.
        param.put("productId", Integer.parseInt(productId));

        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            ShoucangBean shoucangBean = gson.fromJson(result, ShoucangBean.class);
                            if (shoucangBean.getCode() == 200) {
                                // A successful response also sets the stored login flag to true.
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                try {
                                    ToastUtils.showToast(shoucangBean.getMsg());
                                    // The server message is toasted, then the state flips. liked
                                    // false plus a 200 response gives liked true and the yellow
                                    // icon.
                                    liked = !liked;
                                    if (liked) {
                                        iv_sc.setImageResource(R.mipmap.sc_huang2);
                                    } else {
                                        iv_sc.setImageResource(R.mipmap.scwhite);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    // A missing icon resource is reported to the crash reporter as
                                    // a caught exception, so the toast and the flip already done
                                    // remain.
                                    CrashReport.postCatchedException(e);
                                    e.printStackTrace();
                                }
                            } else if (shoucangBean.getCode() == 401) {
                                // On 401 this runs dealNet401 and then opens the login screen.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(YunYingPackageActivity.this, YunYingPackageActivity.this);
                            } else {
                                ToastUtils.showToast(shoucangBean.getMsg());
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
     * Builds the guide popup again on every open: a new popupView, a header and a list. It
     * subscribes to the catalogue request and then shows the popup at once at 82 percent height,
     * so the header and list fill in when the response arrives.
     */
    private void showDaoDuPopup() {
        popupView = LayoutInflater.from(YunYingPackageActivity.this).inflate(R.layout.fragment_kecheng_daodu, null);

        View viewById1 = popupView.findViewById(R.id.lin222);
        viewById1.setBackgroundResource(R.drawable.shape_top9);

        popupView.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
            // Dismissing also runs the listener set in backgroundAlpha, which restores the window
            // alpha to 1.
            popupWindow.dismiss();
        });

        PullToRefreshRecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);

        View headView = LayoutInflater.from(YunYingPackageActivity.this).inflate(R.layout.head_daodu_layout, null);
        TextView tv_info = (TextView) headView.findViewById(R.id.tv_info);
        LinearLayout ll_vedio_shikan = (LinearLayout) headView.findViewById(R.id.ll_vedio_shikan);
        ImageView iv_daodu = (ImageView) headView.findViewById(R.id.iv_daodu);
        TextView tv_dianji = (TextView) headView.findViewById(R.id.tv_dianji);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(YunYingPackageActivity.this);
        //设置垂直方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // The header sits above the trial list. The item click handler below therefore subtracts
        // one from the position it gets.
        recyclerview.addHeaderView(headView);

        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(Integer.parseInt(productId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            // The response code is not checked here, unlike in getData. A response
                            // with null data throws, the exception is only printed, and the popup
                            // stays open with an empty header.
                            KeChengMULUBean keChengMULUBean = gson.fromJson(result, KeChengMULUBean.class);

                            guide = keChengMULUBean.getData().getGuide();
                            intro = guide.getIntro();
                            tv_info.setText(intro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();

                            // The trial section is shown only when the guide lists at least one
                            // trial.
                            if (trialList.size() == 0) {
                                ll_vedio_shikan.setVisibility(View.GONE);
                            } else {
                                ll_vedio_shikan.setVisibility(View.VISIBLE);
                            }


                            // The tap hint needs both the small and the full guide picture to be
                            // non-empty. A small picture with no full picture shows the image but
                            // hides the hint.
                            if (guidePictureSmall != null && guidePictureSmall.length() > 0) {
                                if (guidePicture != null && guidePicture.length() > 0) {
                                    tv_dianji.setVisibility(View.VISIBLE);
                                } else {
                                    tv_dianji.setVisibility(View.GONE);
                                }
                            } else {
                                tv_dianji.setVisibility(View.GONE);
                            }

                            if (TextUtils.isEmpty(guidePictureSmall)) {
                                iv_daodu.setVisibility(View.GONE);
                            } else {
                                iv_daodu.setVisibility(View.VISIBLE);
                                Glide.with(YunYingPackageActivity.this)
                                        .load(guidePictureSmall)
                                        .into(iv_daodu);
                            }
                            // Both the hint and the small image open DaoDuActivity with the
                            // full-size picture.
                            tv_dianji.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(YunYingPackageActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });
                            iv_daodu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(YunYingPackageActivity.this, DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });
                            BaseRecyclerViewAdapter baseRecyclerViewAdapter = new CourseGuideAdapter(YunYingPackageActivity.this, trialList);
                            //设置适配器
                            recyclerview.setAdapter(baseRecyclerViewAdapter);
                            baseRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Position 1 reads trialList index 0, the first trial, while
                                    // the unadjusted position is also passed in the intent.
                                    Intent intent1 = new Intent(YunYingPackageActivity.this, systempackagePlayerActivity.class);
                                    intent1.putExtra("vediourl", trialList.get(position - 1).getTrialUrl());
                                    intent1.putExtra("type", "vedio");
                                    intent1.putExtra("position", position);
                                    startActivity(intent1);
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

                    @Override
                    protected String setTag() {
                        return "取消网络请求KeChengDaoduFragment";
                    }
                });

        // The popup is created after the request is subscribed and wraps the popupView built
        // above. backgroundAlpha must follow createPopupWindow so that its dismiss listener lands
        // on this popup.
        createPopupWindow(2);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Fetches the course catalogue with the loading dialog and changes the local Realm copy only
     * when the user has rights. With no stored product row the whole response is saved. With a row
     * whose blueLogoUrl is null, or whose lastUpdateTime differs from the response, the product is
     * updated and stages and categories are synced. An equal update time writes nothing.
     */
    public void getData() {

        // The parse happens outside any try block, so a non-numeric productId throws before the
        // request starts.
        int productIdNum = Integer.parseInt(productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productIdNum)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            KeChengMULUBean keChengMULUBean = gson.fromJson(result, KeChengMULUBean.class);
                            if (keChengMULUBean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = keChengMULUBean.getData();

                                if (data != null) {
                                    boolean hasRights = data.isHasRights();
                                    int userid = SPUtils.get(Constant.userid, 0);
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productIdNum, userid);
                                    if (hasRights) {
                                        if (productsModels.size() == 0) {
                                            realmHelper.saveDate(data);
                                        } else {
                                            // Only the first stored product row is examined for
                                            // the logo and the update time.
                                            String blueLogoUrl = productsModels.get(0).realmGet$blueLogoUrl();
                                            if (blueLogoUrl == null) {
                                                //更新 update  和  添加Stage和  集合更新
                                                updateProductModel(data);
                                                syncStageAndCategory(data, productsModels);
                                            } else {
                                                String lastUpdateTime = productsModels.get(0).realmGet$lastUpdateTime();
                                                // The times are compared as strings, so any
                                                // difference, not only a later time, triggers the
                                                // update and the sync.
                                                if (!lastUpdateTime.equals(data.getUpdateTime())) {
                                                    updateProductModel(data);
                                                    syncStageAndCategory(data, productsModels);

                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(keChengMULUBean.getMsg());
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
                        return "取消网络请求XiTongKeChengActivity";
                    }
                });
    }

    /**
     * Shared by goshare and showDaoDuPopup. Each one overwrites it before calling
     * createPopupWindow, which wraps whatever was stored last.
     */
    private View popupView;

    /**
     * Builds the share sheet with QQ, WEIXIN, WEIXIN_CIRCLE and cancel options. Each option first
     * dismisses the popup, which restores the window alpha, and then calls shareUrl with the
     * stored share fields.
     */
    final void goshare() {
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);

        TextView qq = (TextView) popupView.findViewById(R.id.tv_qq);
        TextView wx = (TextView) popupView.findViewById(R.id.tv_wx);
        TextView pyq = (TextView) popupView.findViewById(R.id.tv_pyq);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_quxiao);
//设置控件的点击事件

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到qq
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信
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
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮
                popupWindow.dismiss();
            }
        });

        // Flag 1 gives the sheet a wrap-content height instead of the 82 percent height used by
        // the guide popup.
        createPopupWindow(1);
        //显示PopupWindow
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);


    }

    /**
     * Dims the activity window to bgAlpha and gives the current popupWindow a dismiss listener
     * that resets alpha to 1. It must be called after createPopupWindow; called before, the
     * listener would be attached to the previous popup.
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
                getWindow().setAttributes(lp);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shares the stored link as a web page to the given platform. All four share fields must be
     * non-empty, and the link check only tests that the text contains http somewhere. Any
     * exception, including a failed productId parse, is caught and ends in a generic toast.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }

            if (!shareLink.contains("http")) {
                ToastUtils.showToast("分享的链接需要以http开头");
                return;
            }

            // Points for the share are requested only once the share data has passed the checks.
            earnSharePoints(0, Integer.parseInt(productId));

            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setThumb(new UMImage(this, R.mipmap.top_logo));
            web.setThumb(new UMImage(this, shareLogo));
            web.setDescription(shareContent);
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }


    }

    /**
     * Shows the points message saved by earnSharePoints once and then clears it, so a later resume
     * does not show it again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (pointsMark != null && !TextUtils.isEmpty(pointsMark)) {
                ToastUtils.showToast(pointsMark);
                pointsMark = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadDetails(){
        loadPackageDetails();
    }

    /**
     * Runs on the main thread for a PaySuc event and posts the detail reload with a 5 ms delay
     * through a new Handler on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PaySuc paySuc) {
        new Handler().postDelayed(() -> {
            reloadDetails();
        }, 5);
    }

    /**
     * Reloads the details directly on the main thread for every RefreshEvent, with no delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        loadPackageDetails();
    }

}
