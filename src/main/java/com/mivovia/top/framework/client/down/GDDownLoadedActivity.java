/*
 * Shows a product's downloaded content from the local Realm store as two linked lists: stages in
 * one, and the goods of the selected stage grouped by category in the other. The product id comes
 * from the launching intent, and the user id comes from SPUtils with 0 as the default. When the
 * product exists locally, init asks the server for the catalog. If the catalog's update time or
 * expiry date differs from the stored one, local stages and categories are synced, the product row
 * is rewritten and the lists are rebuilt. onResume also rebuilds the lists, and onDestroy closes
 * the store.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.HBGoodsModel;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two adapters hold the same list objects as stages and groupedGoods, so those lists are
 * cleared and refilled in place and never replaced; a new list object would leave an adapter
 * showing stale rows.
 */
public class GDDownLoadedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    /**
     * Shows the grouped goods through goodsAdapter, as set up in init.
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shows the stages through stageAdapter; clicking a row selects that stage.
     */
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Opened in getLayoutId, reopened lazily by the load methods when it is null or closed, and
     * closed in onDestroy.
     */
    private MyRealmHelper realmHelper;
    private Map<String, List<GoodsModel>> goodsByStage;
    /**
     * Taken from the "ProductId" intent extra, or 0 when the extra is absent; every local query
     * and the catalog request use it.
     */
    private int productId;
    /**
     * Holds only stages that have at least one matching goods row, as filtered in loadProducts.
     */
    private List<StageModel> stages = new ArrayList<>();

    private MyAdapter1 stageAdapter;
    /**
     * One-based partner of selectedStageIndex: a click sets it to position + 1, and it is reset to
     * 1 whenever the index falls back to 0.
     */
    private int selectedStageNumber = 1;  // 添加成员变量来跟踪选中的stageNumber
    /**
     * Index into stages; getView uses it for the highlight and loadProducts uses it to choose
     * which stage's goods to load.
     */
    private int selectedStageIndex = 0;  // 初始选中第一项
    private List<GoodsModel>stageGoods = new ArrayList<>();

    private MyGdAdepter1 goodsAdapter;
    /**
     * Local expiry of the product, read once in init from expTime and compared with the server's
     * expiry date in getMULU.
     */
    private String expireDate;
    private List<ProductsModel>products = new ArrayList<>();

    /**
     * Rebuilds the stage list from the local store for the current user. Only stages that have at
     * least one matching goods row are kept. After the rebuild, the goods of the selected stage are
     * loaded; the first stage is selected when the selection is past the rebuilt list.
     */
    private void loadProducts() {
        try {
            if (realmHelper == null || realmHelper.isClosed()) {
                realmHelper = new MyRealmHelper(this);
            }
            // SPUtils returns 0 when no user id is stored, so queries then run for user 0.
            int i = (int) SPUtils.get(Constant.userid, 0);
            products.clear();
            stages.clear();
            products.addAll(realmHelper.queryAllProductsModel(productId,i));
            if (products.size()>0){
                ProductsModel productsModel = products.get(0);
                tvTitle.setText(productsModel.realmGet$ProductName());
                // This local productId shadows the field; the stage and goods queries below use
                // the id stored on the first product row.
                int productId = productsModel.realmGet$productId();
                List<StageModel> stageModels = realmHelper.queryGoodsModelList(productId, i);
                for (int j = 0; j < stageModels.size(); j++) {
                    // A stage is kept only when this query returns at least one goods row for the
                    // product, user and stage.
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, i, stageModels.get(j).realmGet$stageId());
                    if (goodsModels.size()>0){
                        stages.add(stageModels.get(j));
                    }
                }

            }
            // Example: if stage 3 was selected but the rebuilt list has 2 stages, the index is 3
            // >= 2, so the selection returns to the first stage. An empty list also resets to 0.
            if (selectedStageIndex >= stages.size()) {
                selectedStageNumber = 1;
                selectedStageIndex = 0;
            }
            // The stage list is refreshed before the goods load, so the highlight and the shown
            // goods refer to the same index.
            stageAdapter.notifyDataSetChanged();
            if (stages.size()>0){
                // With no stages, no goods are reloaded and the goods list keeps whatever groups
                // it held before.
                loadGoodsByStage(stages.get(selectedStageIndex).realmGet$stageId());
            }
        } catch (Exception e) {
            // A failing query is only printed; the lists keep whatever state they had reached.
            e.printStackTrace();
        }
    }

    /**
     * One HBGoodsModel per category that has downloaded goods, each holding the category name and
     * its goods; goodsAdapter reads this same list.
     */
    List<HBGoodsModel>groupedGoods = new ArrayList<>();
    /**
     * Builds the grouped goods for one stage: it reads the stage's categories, then the downloaded
     * goods of each, and skips categories that have no goods so no empty group is shown.
     */
    private void loadGoodsByStage(int stageId) {
        try {
            stageGoods.clear();
            int userId = (int) SPUtils.get(Constant.userid, 0);
            if (realmHelper == null || realmHelper.isClosed()) {
                realmHelper = new MyRealmHelper(GDDownLoadedActivity.this);
            }
            // The three-argument query returns the category rows of this product, user and stage.
            List<CategoryModel> categoryList = realmHelper.queryAllStageModel(productId,userId,stageId);
            List<HBGoodsModel>positions = new ArrayList<>();
            groupedGoods.clear();
            for (int i = 0; i < categoryList.size(); i++) {
                int categoryId = categoryList.get(i).realmGet$categoryId();
                int stageId1 = categoryList.get(i).realmGet$stageId();
                // The goods query uses the stage id stored on the category row rather than the
                // stageId parameter.
                List<GoodsModel> goodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId1,categoryId,userId);
                if (goodsModels.size()>0){
                    HBGoodsModel hbGoodsModel = new HBGoodsModel();
                    hbGoodsModel.setShowName(categoryList.get(i).realmGet$categoryName());
                    hbGoodsModel.setGoodsModels(goodsModels);
                    positions.add(hbGoodsModel);
                }
            }
            // Groups are collected first and added in one step; if a query throws midway,
            // groupedGoods stays empty because it was cleared above, and the adapter is not
            // notified.
            groupedGoods.addAll(positions);
            goodsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // As well as supplying the layout, this reads the product id and opens the store; init and
        // the load methods rely on both.
        productId = getIntent().getIntExtra("ProductId",0);
        realmHelper = new MyRealmHelper(this);
        return R.layout.activity_gd_down_couse;
    }

    /**
     * Fetches the catalog for productId and, only when something changed, rewrites local stages,
     * categories and the product row, then reloads the lists.
     */
    public void getMULU(boolean isNetworkAvailable) {
            RxHttpUtils.createApi(AndroidApi.class)
                    .getXTKeMULu(productId)
                    .compose(Transformer.switchSchedulers(loading_dialog))
                    .subscribe(new CommonObserver<String>() {
                        // On failure nothing is written, so the screen keeps showing the local
                        // data.
                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected void onSuccess(String response) {
                            try {
                                Gson gson = new Gson();
                                KeChengMULUBean KeChengMULUBean = gson.fromJson(response, KeChengMULUBean.class);
                                // Only a response code of 200 with non-null data is acted on.
                                if (KeChengMULUBean.getCode() == 200) {
                                    KeChengMULUBean.DataBean data = KeChengMULUBean.getData();
                                    if (data != null) {
                                        LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + data.getBlueLogoUrl());
                                        int i = (int) SPUtils.get(Constant.userid, 0);
                                        StringBuilder append1 = new StringBuilder().append("走这里了userids").append(i).append("productId：").append(productId);
                                        // The stored product rows are read again here; if there
                                        // are none, get(0) throws and the catch at the end skips
                                        // the whole sync.
                                        List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, i);
                                        StringBuilder append = new StringBuilder().append("走这里了size").append(productsModels.size());
                                        new StringBuilder().append("走这里了2").append(productsModels.get(0).realmGet$blueLogoUrl());
                                        new StringBuilder().append("走这里了33lastUpdateTime:").append(productsModels.get(0).realmGet$lastUpdateTime())
                                                .append("getUpdateTime:").append(data.getUpdateTime());
                                        String ExpireDate = data.getExpireDate();
                                        // Example: if the stored update time differs from the
                                        // server's, or the server's expiry date differs from the
                                        // one read in init, the sync runs; when both match,
                                        // nothing is written. A null server expiry makes equals
                                        // throw, which the catch absorbs.
                                        if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime()) || !ExpireDate.equals(expireDate)) {
                                            // 目录或有效期有变化时，同步本地的阶段和分类数据
                                            syncStagesAndCategories(data,productsModels);
                                            // Product info is written after the sync so the new
                                            // update time is saved only when the sync completes.
                                            updateProductInfo(data);
                                            // Rebuilds the lists from the freshly written rows and
                                            // keeps the current selection while it is still in
                                            // range.
                                            loadProducts();
                                        }
                                    }
                                }

                            } catch (Exception e) {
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
     * 更新products表的数据
     *
     */
    private void updateProductInfo(KeChengMULUBean.DataBean dataBean) {
        // updateProductInfo keys the write by the product id from the server data, not by the
        // field.
        int userids = (int) SPUtils.get(Constant.userid, 0);
        int productId = dataBean.getProductId();
        realmHelper.updateProductModel1(productId,dataBean.getProductName(),dataBean.getLogoUrl(),dataBean.getBlueLogoUrl()
        ,dataBean.getGoodsCount(),userids, dataBean.getUpdateTime(),dataBean.getExpireDate());

    }

    /**
     * Brings local stage and category rows in line with the server list for this product and the
     * current user. Local rows whose ids are missing from the server list are deleted first; then
     * each server stage and category is updated if it exists locally, or inserted if not. The
     * caller reloads the screen after the product info is written.
     */
    private void syncStagesAndCategories(KeChengMULUBean.DataBean dataBean, List<ProductsModel> products) {
        // One timestamp is shared by every stage and category created in this sync.
        long createTime = System.currentTimeMillis();
        int userids = (int) SPUtils.get(Constant.userid, 0);
        // The user id as text, used when building row keys.
        String userString = userids + "";
        int productId = dataBean.getProductId();
        int productType = dataBean.getProductType();
        List<KeChengMULUBean.DataBean.StageListBean> stageList = dataBean.getStageList();

        //先判断是否是删除的数据
        //第一次先拿它和本地的对比，(使用stageid和userid)做对比，看看有没有比服务器上多的，有就是要删除的
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId,userids);
        // Example: local stages 1, 2 and 3 against server stages 1 and 3 leave needDelete true
        // only for stage 2, so only that stage is deleted.
        for (int i = 0; i < stageModels.size(); i++) {
            int stageid = stageModels.get(i).realmGet$stageId();
            boolean needDelete = true;
            for (int j = 0; j <stageList.size() ; j++) {
                if (stageid == stageList.get(j).getStageId()){
                    needDelete = false;
                }
            }
            if (needDelete){
                //如果服务器上没有就删除本地存储的这个数据
                realmHelper.deleteStageModelone(userids,productId,stageid);
            }
        }
        for (int i = 0; i < stageList.size(); i++) {
            // 遍历 StageListBean 里面的 CategoryListBean

            int stageId = stageList.get(i).getStageId();
            // 判断是否有相同stageId的，如果有相同的则更新，如果没有相同的则增加
            // 增加stagemodel表
            StageModel stageModel1 = realmHelper.queryStageModelBYId(userids, productId, stageId);
            if (stageModel1 != null) {
                // An existing stage has only its name and update time refreshed.
                realmHelper.updateStageModel(productId,userids,stageId,stageList.get(i).getStageName(),stageList.get(i).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key joins productId, userId and stageId as text with "_". For
                // example, product 12, user 3 and stage 45 give "12_3_45".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + userString + "_" + stageId );
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userids);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(stageList.get(i).getStageName());
                // New stages start with an empty logo, sort code 0 and download count 0.
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(createTime);
                stageModel.realmSet$isDeleted(false);
                stageModel.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            // 增加categoryModel表
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
            // Local categories of this stage are reconciled by the same delete-if-missing rule as
            // the stages.
            List<CategoryModel> categoryModels1 = realmHelper.queryAllStageModel(productId, userids, stageId);
            for (int j = 0; j < categoryModels1.size(); j++) {
                int localCategoryId = categoryModels1.get(j).realmGet$categoryId();
                boolean needDelete = true;
                for (int k = 0; k < categoryList.size(); k++) {
                    if (localCategoryId == categoryList.get(k).getCategoryId()){
                        needDelete = false;
                    }
                }
                if (needDelete){
                    // The user id is read again here; it is the same value as userids.
                    realmHelper.deleteCategoryModelone((int) SPUtils.get(Constant.userid, 0),productId,stageId,localCategoryId);
                }
            }
            // An empty server list inserts nothing, but the loop above has already deleted every
            // local category of this stage.
            if (categoryList.size() > 0) {
                for (int j = 0; j < categoryList.size(); j++) {
                    int categoryId = categoryList.get(j).getCategoryId();
                    CategoryModel categoryModel1 = realmHelper.queryCategoryModelBYStageId1((int) SPUtils.get(Constant.userid, 0),productId,stageId, categoryId);
                    if (categoryModel1 != null){
                        // Only the name is passed, so an existing category keeps its stored
                        // description.
                        realmHelper.updateCategory(productId,userids,stageId,categoryId,categoryList.get(j).getCategoryName());
                    } else {
                        CategoryModel categoryModel = new CategoryModel();
                        // The category key starts with productType, then productId, userId,
                        // stageId and categoryId, joined with "_".
                        categoryModel.realmSet$PidUidCaid(productType+"_" + productId + "_" + userString + "_" + stageId + "_" + categoryList.get(j).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userids);
                        categoryModel.realmSet$stageId(stageId);

                        categoryModel.realmSet$categoryId(categoryList.get(j).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryList.get(j).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryList.get(j).getCategoryName());

                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);

                        categoryModel.realmSet$createTime(createTime);
                        categoryModel.realmSet$isDeleted(false);
                        // New categories take the update time of their stage, as new stages do.
                        categoryModel.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            }
        }
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter receives the stages list itself, so the refills in loadProducts show after
        // notifyDataSetChanged.
        stageAdapter = new MyAdapter1(stages);
        listview1.setAdapter(stageAdapter);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 更新选中的stageNumber
                selectedStageNumber = position + 1;
                selectedStageIndex = position;
                // 通知适配器更新数据
                stageAdapter.notifyDataSetChanged();

                // The clicked position indexes stages directly, so the loaded goods match the
                // highlighted row.
                loadGoodsByStage(stages.get(position).realmGet$stageId());
            }
        });
        goodsAdapter = new MyGdAdepter1(groupedGoods, getLayoutInflater(), GDDownLoadedActivity.this);
        listview.setAdapter(goodsAdapter);
        int i = (int) SPUtils.get(Constant.userid, 0);
        List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId,i);
        if (productsModels.size()>0){
            // The expiry is captured before the request, so getMULU compares the server value with
            // what was stored before any sync. The catalog is requested only when a local product
            // row exists.
            expireDate = productsModels.get(0).realmGet$expTime();
            getMULU(true);
        }
    }
    @Override
    public void intData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The store is closed only if it is still open.
        if (realmHelper != null && !realmHelper.isClosed()){
            realmHelper.closeRealm();
        }
    }

    /**
     * Any FinishYemian event posted on the bus closes this screen, and the handler runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian finishYemian) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A float window that is showing is hidden while this screen is in front.
        if (FloatWindow.get()!=null && FloatWindow.get().isShowing()){
            FloatWindow.get().hide();
        }
        // The lists are rebuilt on every resume, so changes to the store made while the screen was
        // hidden appear.
        loadProducts();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Stage list adapter that reads the activity's selectedStageIndex to mark the chosen stage.
     */
    public class MyAdapter1 extends BaseAdapter {
        List<StageModel>stages;
        public MyAdapter1(List<StageModel> stages) {
            this.stages = stages;
        }

        @Override
        public int getCount() {
            return stages.size();
        }

        @Override
        public Object getItem(int position) {
            return stages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0; the click listener goes by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder = null;
            // The row is inflated once and its views are cached in a holder on the tag; recycled
            // rows reuse the holder.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_layout2, null);
                holder = new ViewHolder1();
                holder.divider = convertView.findViewById(R.id.view);
                holder.indicatorText = (TextView) convertView.findViewById(R.id.tv_indicator);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder1) convertView.getTag();
            }
            holder.indicatorText.setText(stages.get(position).realmGet$stageName());

            // 判断当前item是否被选中
            if (selectedStageIndex == position) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.indicatorText.setTextColor(getResources().getColor(R.color.text1B6FDB));
                holder.indicatorText.setBackgroundResource(R.color.E9F1FC);
            } else {
                // Both branches set the divider, text colour and background, because a recycled
                // row may still carry the selected styling.
                holder.divider.setVisibility(View.GONE);
                holder.indicatorText.setTextColor(getResources().getColor(R.color.text111));
                holder.indicatorText.setBackgroundResource(R.color.backgroud1);
            }

            return convertView;
        }

        /**
         * Caches the stage name text and the selection divider of one row.
         */
        private class ViewHolder1 {
            TextView indicatorText;
            View divider;
        }
    }
}
