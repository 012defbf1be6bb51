/*
 * Lists the locally stored downloaded goods of one product for the current user, then keeps that
 * local course tree in step with the server's catalogue. The product id comes from the launching
 * intent. init loads the stored product name and expiry and shows the name as the title. It then
 * requests the catalogue, and when the server's update time or expiry differs from the stored one,
 * syncCourseData reconciles stages and categories against the server lists, updateProductInfo
 * stores the new product fields, and the list is rebuilt half a second later. Removing a stage or
 * category also deletes its matching downloaded files and download records. Two EventBus events
 * close the screen.
 */
package com.mivovia.top.framework.client.down;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DownLoadItemZLAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadZLActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read in getLayoutId from the "ProductId" extra and defaults to 0 when the extra is absent.
     * init, getData and getMULU all rely on it.
     */
    private int productId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rcycleview)
    RecyclerView rcycleview;
    @BindView(R.id.rl1)
    RelativeLayout contentLayout;
    private DownLoadItemZLAdapter adapter;
    /**
     * Created in init and closed in onDestroy. getData and the sync methods query through it, so
     * they need init to have run first.
     */
    private MyRealmHelper realmHelper;
    /**
     * Built with no looper argument, so it posts to the thread that constructs the activity, and
     * the delayed reload runs there.
     */
    private final Handler reloadHandler = new Handler();

    /**
     * Queries the goods for this product and the stored user id, which is 0 when none is saved.
     * Each call builds a new adapter and replaces the one on the RecyclerView, so a reload after a
     * sync shows fresh rows.
     */
    private void getData() {
        int userId = SPUtils.get(Constant.userid, 0);
        // Kept final so the click listener can index the same list the adapter shows, and a
        // clicked position maps straight to a row.
        final List<GoodsModel> goodsList = realmHelper.queryGMBYStageId1(1, productId, userId);
        adapter = new DownLoadItemZLAdapter(goodsList, LayoutInflater.from(this), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置线性布局方向为纵向布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcycleview.setLayoutManager(linearLayoutManager);
        rcycleview.setAdapter(adapter);

        //点击
        adapter.setOnitemClickLintener(new DownLoadItemZLAdapter.OnitemClick() {
            @Override
            public void onItemClick(int postion) {

                // Passes the clicked goods' product, goods, type, category and stage ids so the
                // details screen can find the same stored row.
                Intent intent = new Intent(DownLoadZLActivity.this, DownLoadedDetailsActivity.class);
                intent.putExtra("productId", goodsList.get(postion).realmGet$productId());
                intent.putExtra("goodsId", goodsList.get(postion).realmGet$goodsId());
                intent.putExtra("productType", goodsList.get(postion).realmGet$productType());
                intent.putExtra("categoryId", goodsList.get(postion).realmGet$categoryId());
                intent.putExtra("stageId", goodsList.get(postion).realmGet$stageId());
                startActivity(intent);
            }
        });

    }

    /**
     * Works in two passes with the server data as the reference. The first pass removes stored
     * stages whose id is missing from the server's stage list. The second pass adds or updates
     * every server stage and, inside each one, repeats the same remove-then-add-or-update steps
     * for its categories.
     */
    private void syncCourseData(final KeChengMULUBean.DataBean dataBean, List<ProductsModel> productsModels) {
        long currentTime = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String strUserId = userId + "";
        int ProductId = dataBean.getProductId();

        int productType = dataBean.getProductType();
        List<StageModel> stageModelsDao = realmHelper.queryAllStageModel(ProductId, userId);
        TorlevoDownloadSQLiteHelper downloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(DownLoadZLActivity.this);
        // The download records are read once before any deletion, and every matching pass below
        // checks against this snapshot.
        LinkedList<TorlevoDownloadInfo> infos = downloadSQLiteHelper.getAll();
        //网络存储数据
        List<KeChengMULUBean.DataBean.StageListBean> stageList = dataBean.getStageList();
        //删除数据库中
        for (int j = 0; j < stageModelsDao.size(); j++) {
            int stageId = stageModelsDao.get(j).realmGet$stageId();
            boolean isneedDelete = true;
            for (int i = 0; i < stageList.size(); i++) {
                int stageid = stageList.get(i).getStageId();
                if (stageId == stageid) {
                    isneedDelete = false;
                }
            }
            if (isneedDelete) {
                //先删除自身
                List<GoodsModel> goodsModelList = realmHelper.queryAllGoodsGDByPGSUId(ProductId, userId, stageId);
                for (int g = 0; g < goodsModelList.size(); g++) {
                    GoodsModel goodsModel = goodsModelList.get(g);
                    int PgsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(ProductId, PgsId, userId);
                    for (int z = 0; z < itemModels.size(); z++) {
                        ItemModel itemModel = itemModels.get(z);
                        for (int p = 0; p < infos.size(); p++) {
                            TorlevoDownloadInfo downloadInfo = infos.get(p);
                            // An item with a null video or audio url matches no record for that url.
                            if (urlMatchesVid(itemModel.realmGet$videoUrl(), downloadInfo.getVid()) || urlMatchesVid(itemModel.realmGet$audioUrl(), downloadInfo.getVid())) {
                                // The file is removed through the Polyv downloader before its
                                // SQLite row, and a record matches when its vid equals either the
                                // item's video url or its audio url.
                                PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                downloadSQLiteHelper.delete(downloadInfo);
                            }
                        }
                        // Every item under the removed stage has its stored state reset with false
                        // flags and zeros, whether or not a download record matched.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                false, false, 0, 0, 0,
                                0, userId);
                    }
                    // The goods row is reset only after all of its items have been handled.
                    realmHelper.updateGoodsModel(ProductId, PgsId,
                            goodsModel.realmGet$goodsIduserId(),
                            0, 0, userId);
                }
                // The stage row is deleted last, after its goods and items were cleared.
                realmHelper.deleteStageModelone(userId, ProductId, stageId);
            }
        }

        //添加或更新
        for (int j = 0; j < stageList.size(); j++) {
            int stageId = stageList.get(j).getStageId();
            //判断该stageid是否存在
            if (realmHelper.queryStageModelBYId(userId, ProductId, stageId) != null) {
                realmHelper.updateStageModel(ProductId, userId, stageList.get(j).getStageId(), stageList.get(j).getStageName(), stageList.get(j).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is the decimal strings joined with "_", for example product 12, user 345
                // and stage 6 give "12_345_6".
                stageModel.realmSet$PIdUIdStaId(ProductId + "_" + strUserId + "_" + stageId);
                stageModel.realmSet$productId(ProductId);
                stageModel.realmSet$userId(userId);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(stageList.get(j).getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(currentTime);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(stageList.get(j).getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            //添加中
            final List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(j).getCategoryList();
            //删除数据库中
            List<CategoryModel> categoryModelsDao = realmHelper.queryAllStageModel(ProductId, userId, stageId);
            for (int k = 0; k < categoryModelsDao.size(); k++) {
                int categoryId = categoryModelsDao.get(k).realmGet$categoryId();
                boolean isneedDelete = true;
                for (int l1 = 0; l1 < categoryList.size(); l1++) {
                    int Id = categoryList.get(l1).getCategoryId();
                    if (categoryId == Id) {
                        isneedDelete = false;
                    }
                }
                if (isneedDelete) {
                    //先删除goods中
                    List<GoodsModel> goodsModelList = realmHelper.queryAlldownGoodsModleBySPGUId(ProductId, stageId, categoryId, userId);
                    for (int i = 0; i < goodsModelList.size(); i++) {
                        GoodsModel goodsModel = goodsModelList.get(i);
                        int PgsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModels = realmHelper.queryItemModelByPGUId(ProductId, PgsId, userId);
                        for (int z = 0; z < itemModels.size(); z++) {
                            ItemModel itemModel = itemModels.get(z);
                            for (int p = 0; p < infos.size(); p++) {
                                TorlevoDownloadInfo downloadInfo = infos.get(p);
                                if (urlMatchesVid(itemModel.realmGet$videoUrl(), downloadInfo.getVid()) || urlMatchesVid(itemModel.realmGet$audioUrl(), downloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                    downloadSQLiteHelper.delete(downloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(),
                                    false, false, 0, 0, 0,
                                    0, userId);
                        }
                        realmHelper.updateGoodsModel(ProductId, PgsId,
                                goodsModel.realmGet$goodsIduserId(),
                                0, 0, userId);
                    }
                    // The user id is read again from SPUtils here. It is the same stored value as
                    // userId.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), ProductId, stageId, categoryId);
                }
            }
            if (categoryList.size() > 0) {
                //添加或更新大类
                for (int k = 0; k < categoryList.size(); k++) {
                    int categoryId = categoryList.get(k).getCategoryId();
                    //判断该categoryId是否存在
                    if (realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), ProductId, stageId, categoryId) != null) {
                        realmHelper.updateCategory(ProductId, userId, stageId, categoryId, categoryList.get(k).getCategoryName());
                    } else {
                        CategoryModel categoryModel = new CategoryModel();
                        // Product type comes first in this key, e.g. type 1, product 12, user 345,
                        // stage 6, category 7 give "1_12_345_6_7".
                        categoryModel.realmSet$PidUidCaid(productType + "_" + ProductId + "_" + strUserId + "_" + stageId + "_" + categoryList.get(k).getCategoryId());
                        categoryModel.realmSet$productId(ProductId);
                        categoryModel.realmSet$userId(userId);
                        categoryModel.realmSet$stageId(stageId);
                        categoryModel.realmSet$categoryId(categoryList.get(k).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryList.get(k).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(currentTime);
                        categoryModel.realmSet$isDeleted(false);
                        // A new category takes its stage's update time, since the category bean's
                        // update time is not used.
                        categoryModel.realmSet$lastUpdateTime(stageList.get(j).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            }
        }
        // The list is reloaded half a second after the sync rather than at once; pending reloads
        // are removed when the activity is destroyed.
        reloadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs on reloadHandler's thread and rebuilds the adapter from the freshly written
                // Realm data.
                getData();
            }
        }, 500);

    }

    /**
     * Stores the server's name, logos, goods count, update time and expiry on the product row.
     * Because this runs after the sync, the next getMULU compares against these values.
     */
    private void updateProductInfo(KeChengMULUBean.DataBean dataBean) {
        int userId = SPUtils.get(Constant.userid, 0);
        int ProductId = dataBean.getProductId();
        //更新数据库中版本号最新updatetime
        realmHelper.updateProductModel1(ProductId, dataBean.getProductName(), dataBean.getLogoUrl(), dataBean.getBlueLogoUrl(), dataBean.getGoodsCount(), userId, dataBean.getUpdateTime(), dataBean.getExpireDate());
    }

    /**
     * A null url never matches. A non-null url matched against a null vid gives false through
     * equals.
     */
    private static boolean urlMatchesVid(String url, String vid) {
        return url != null && url.equals(vid);
    }

    /**
     * Stored expiry loaded in init. It stays null when the product has no stored row, and then the
     * expiry comparison in getMULU always counts as changed.
     */
    String expireDate;

    /**
     * The response arrives as a raw string and is parsed with Gson. Only code 200 with non-null
     * data leads to any write. Any exception thrown while parsing or syncing is caught and
     * printed, so the request ends quietly.
     */
    public void getMULU(boolean percenShowLoadingDialog) {
        AndroidApi request = RxHttpUtils.createApi(AndroidApi.class);
        request.getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        try {
                            KeChengMULUBean bean1 = new Gson().fromJson(bean, KeChengMULUBean.class);
                            if (bean1.getCode() == 200) {
                                final KeChengMULUBean.DataBean dataBean = bean1.getData();
                                if (dataBean != null) {
                                    LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + dataBean.getBlueLogoUrl());
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    // lastUpdateTime is taken from the first stored product row
                                    // for this product and user.
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(DownLoadZLActivity.this.productId, userId);
                                    String getExpireDate = dataBean.getExpireDate();
                                    String lastUpdateTime = productsModels.get(0).realmGet$lastUpdateTime();
                                    String updateTime = dataBean.getUpdateTime();
                                    // A sync runs when either value differs. For example, a stored
                                    // update time of "A" against a server value of "B" triggers
                                    // it, while equal update times with the same expiry write
                                    // nothing and schedule no reload.
                                    if (!lastUpdateTime.equals(updateTime) || !getExpireDate.equals(expireDate)) {
                                        // Product info is written after the tree sync so the new
                                        // update time is saved only when the sync completes.
                                        syncCourseData(dataBean, productsModels);
                                        updateProductInfo(dataBean);
                                    }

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
                        return "取消网络请求XiTongKeChengActivity";
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Reads productId here, which lets init use it.
        productId = getIntent().getIntExtra("ProductId", 0);
        return R.layout.activity_down_load_zl;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        realmHelper = new MyRealmHelper(this);
        int userId = SPUtils.get(Constant.userid, 0);
        final List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userId);
        // The title is set only when a stored product row exists. Otherwise it keeps the layout's
        // text.
        if (productsModels.size() > 0) {
            String productName = productsModels.get(0).realmGet$ProductName();
            tvTitle.setText(productName);
        }
        // Like the title above, this read needs a stored row for the product.
        if (productsModels.size() > 0) {
            expireDate = productsModels.get(0).realmGet$expTime();
        }
        // Called after expireDate is set, because the response handler compares against it.
        getMULU(true);
    }


    @Override
    public void intData() {
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending reloads are dropped before the Realm is closed, since a late getData would query
        // the closed store.
        reloadHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is hidden whenever this screen comes to the front, if it is
        // currently showing.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Either event finishes the activity on the main thread. The bean content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean bean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian bean) {
        finish();
    }

}
