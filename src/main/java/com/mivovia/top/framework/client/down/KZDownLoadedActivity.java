/*
 * Shows a product's downloaded content offline: a left list of stages and a right list of category
 * groups holding downloaded goods, all read from the local Realm store through MyRealmHelper. At
 * start it fetches the product catalogue from the server. When the server's update time or expiry
 * date differs from the stored product row, it mirrors stages and categories into the store by
 * deleting, updating or adding rows, records the new product info, and reloads the lists half a
 * second later. loadProducts rebuilds the stage list, keeping only stages that have goods, and
 * loadGoods fills the right list for the selected stage; both make a new helper when the current
 * one is closed. The adapters hold the same list objects as the activity, so those lists are
 * cleared and refilled in place, never reassigned.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.os.Handler;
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
 * 已下载课程目录
 */
public class KZDownLoadedActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in getLayoutId and closed in onDestroy; the load methods replace it with a new
     * helper when it is null or closed.
     */
    private MyRealmHelper realmHelper;
    /**
     * Same list object as stageAdapter's, so it is cleared and refilled in place; after
     * loadProducts it holds only stages that have goods.
     */
    private List<StageModel> stageModels = new ArrayList<>();
    /**
     * Row of stageModels drawn as selected; it is kept across reloads.
     */
    private int selectedIndex = 0;

    private MyAdapter1 stageAdapter;
    private MyGdAdepter1 goodsAdapter;
    private  Map<String, List<GoodsModel>> goodsByStage;
    /**
     * Stage id of the selected row, passed to loadGoods.
     */
    private int selectedStageId;
    private List<GoodsModel> downloadedGoods = new ArrayList<>();


    /**
     * Same list object as goodsAdapter's; one entry per category of the selected stage that has
     * downloaded goods.
     */
    List<HBGoodsModel> goodsGroups = new ArrayList<>();
    private List<ProductsModel> productModels = new ArrayList<>();
    /**
     * Product id from the launch intent, 0 when absent; the catalogue request and every local
     * query start from it.
     */
    private int productId = 0;
    private int productType;
    private String productName;
    /**
     * Runs the delayed reload after a sync; onDestroy removes its callbacks so no reload runs on a
     * destroyed activity.
     */
    private final Handler handler = new Handler();

    /**
     * Besides returning the layout, reads the launch extras and creates the helper, so these
     * fields are set from this call on.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("productId",0);
        productType = getIntent().getIntExtra("productType",0);
        productName = getIntent().getStringExtra("productName");
        realmHelper = new MyRealmHelper(this);
        return R.layout.activity_gd_down_couse;
    }

    @Override
    public void intData() {

    }
    /**
     * Requests the server catalogue for productId and, on a 200 code with data, compares it with
     * the stored product row to decide whether to sync.
     */
    public void getMULU1(boolean isLoding) {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    // A failed request changes nothing; the lists keep what loadProducts read from
                    // the store.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            KeChengMULUBean bean = null;
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, KeChengMULUBean.class);
                            if (bean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = bean.getData();
                                if (data != null) {
                                    LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + data.getBlueLogoUrl());

                                    // A user id of 0 is used when none is saved.
                                    int userid = SPUtils.get(Constant.userid, 0);
                                    new StringBuilder().append( "走这里了userids")
                                            .append(userid).append("productId：").append(productId);
                                    // Only the first stored row is compared below; if the store
                                    // has none, get(0) throws and the catch below ends the handler
                                    // with no sync.
                                    List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);

                                    new StringBuilder().append( "走这里了size").append(productsModels.size());
                                    new StringBuilder().append( "走这里了2").append(productsModels.get(0).realmGet$blueLogoUrl());
                                    new StringBuilder().append( "走这里了33").append("lastUpdateTime:").append(productsModels.get(0).realmGet$lastUpdateTime())
                                    .append("getUpdateTime:").append(data.getUpdateTime());
                                    //需要同步
                                    if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())
                                            || !data.getExpireDate().equals(productsModels.get(0).realmGet$expTime())) {
                                        // Sync runs first: updateProductInfo receives the new
                                        // update time and expiry date, the values the check above
                                        // compares, so if the sync throws, that update is skipped
                                        // and the next request sees the difference again.
                                        syncStagesAndCategories(data,productsModels);
                                        updateProductInfo(data);
                                    }

                                }


                            }

                        } catch (Exception e) {
                            // Any parse or store error ends up here and is only printed.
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
     * 更新课程基本信息
     */
    private void updateProductInfo(KeChengMULUBean.DataBean data) {
        int userid = SPUtils.get(Constant.userid, 0);
        int productID = data.getProductId();

        realmHelper.updateProductModel1(productID,data.getProductName(),data.getLogoUrl(),
                data.getBlueLogoUrl(),data.getGoodsCount(),
                userid,data.getUpdateTime(),data.getExpireDate());
    }
    /**
     * 解析阶段和分类并同步到本地
     */
    private void syncStagesAndCategories(KeChengMULUBean.DataBean data,List<ProductsModel> productsModels) {
        // One timestamp serves as createTime for every stage and category added in this pass.
        long currentTime = System.currentTimeMillis();
        int userID = SPUtils.get(Constant.userid, 0);
        // Text form of the user id, used inside the primary keys built below.
        String userid = "" + userID;
        // The server's product id and type shadow the fields for the rest of this method.
        int productId = data.getProductId();
        int productType =data.getProductType();
        boolean cunzai = false;
        //从服务端获取课程目录
        List<KeChengMULUBean.DataBean.StageListBean> stageListBeans = data.getStageList();
        //查询本地课程目录
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userID);
        // First pass: delete each stored stage whose id is absent from the server list; stored
        // stages 1, 2, 3 against server stages 1, 3 delete stage 2.
        for(int i=0;i<stageModels.size();i++){
            int stageID = stageModels.get(i).realmGet$stageId();
            boolean shanchu = true;
            for(int m=0;m<stageListBeans.size();m++){
                if(stageID == stageListBeans.get(m).getStageId()){
                    shanchu = false;
                }
            }
            if(shanchu){
                realmHelper.deleteStageModelone(userID,productId,stageID);
            }
        }


        // Second pass: update each server stage that already exists locally, add the others, then
        // reconcile that stage's categories the same way.
        for (int i=0;i<stageListBeans.size();i++) {
            int stageId = stageListBeans.get(i).getStageId();
            // cunzai is reset for each stage and each category, so a match on an earlier item
            // cannot suppress an insert.
            cunzai = false;
            StageModel storedStage = realmHelper.queryStageModelBYId(userID, productId,stageId);
            if (storedStage != null) {
                realmHelper.updateStageModel(productId,userID,stageId,stageListBeans.get(i).getStageName(),stageListBeans.get(i).getUpdateTime());
                cunzai = true;
            }
            //如果本地不存在，则新增
            if (!cunzai) {
                StageModel newStage = new StageModel();
                // The primary key joins productId, user and stageId as text with "_". With
                // productId 12, user "5" and stageId 3 the key is "12_5_3".
                newStage.realmSet$PIdUIdStaId(productId+"_"+userid+"_"+stageId);
                newStage.realmSet$productId(productId);
                newStage.realmSet$userId(userID);
                newStage.realmSet$stageId(stageId);
                newStage.realmSet$stageName(stageListBeans.get(i).getStageName());
                newStage.realmSet$defaultLogo("");
                newStage.realmSet$sortCode(0);
                newStage.realmSet$downloadGoodsCount(0);
                newStage.realmSet$createTime(currentTime);
                newStage.realmSet$isDeleted(false);
                // A new stage takes its own stage update time, as an updated stage does.
                newStage.realmSet$lastUpdateTime(stageListBeans.get(i).getUpdateTime());
                realmHelper.addStageModel(newStage);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListBeans = stageListBeans.get(i).getCategoryList();

            // This overload takes a stage id and returns that stage's stored categories.
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userID,stageId);
            // Stored categories missing from the server's list for this stage are deleted, as
            // stages were above.
            for(int c=0;c<categoryModels.size();c++){
                int categoryID = categoryModels.get(c).realmGet$categoryId();
                boolean shanchu = true;
                for(int m=0;m<categoryListBeans.size();m++){
                    if(categoryID == categoryListBeans.get(m).getCategoryId()){
                        shanchu = false;
                    }
                }
                if(shanchu){

                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0),
                            productId,stageId,categoryID);
                }
            }

            // An empty server list skips inserts; the deletion pass above has then already removed
            // every stored category of the stage.
            if (categoryListBeans.size() > 0) {
                for (int p = 0; p < categoryListBeans.size(); p++) {
                    int caID = categoryListBeans.get(p).getCategoryId();
                    cunzai = false;
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0),
                            productId,stageId,caID);
                    if(categoryModel!=null){
                        realmHelper.updateCategory(productId,userID,stageId,caID,categoryListBeans.get(p).getCategoryName());
                        cunzai = true;
                    }
                    //如果本地不存在，则新增
                    if(!cunzai){

                        CategoryModel model = new CategoryModel();
                        // The category key puts productType first, then product, user, stage and
                        // category, joined with "_". With type 1, product 12, user "5", stage 3
                        // and category 4, the key is "1_12_5_3_4".
                        model.realmSet$PidUidCaid(productType+"_"+productId+"_"+userid+"_"+stageId+"_"+categoryListBeans.get(p).getCategoryId());

                        model.realmSet$productId(productId);
                        model.realmSet$userId(userID);
                        model.realmSet$stageId(stageId);
                        model.realmSet$categoryId(categoryListBeans.get(p).getCategoryId());
                        model.realmSet$categoryDesc(categoryListBeans.get(p).getCategoryDesc());
                        model.realmSet$categoryName(categoryListBeans.get(p).getCategoryName());
                        model.realmSet$sortCode(0);
                        model.realmSet$downloadGoodsCount(0);
                        model.realmSet$createTime(currentTime);
                        model.realmSet$isDeleted(false);
                        // New categories take their stage's update time.
                        model.realmSet$lastUpdateTime(stageListBeans.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(model);
                    }
                }
            }
        }
        // The stage list is rebuilt half a second after the store changes; onDestroy cancels this
        // if the screen closes first.
        handler.postDelayed(new Runnable(){
            public void run() {
                loadProducts();
            }
        }, 500);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {

            // The isRegistered check avoids registering this activity with EventBus a second time.
            if(!EventBus.getDefault().isRegistered(this))
            {
                EventBus.getDefault().register(this);
            }

            // The adapter keeps this same list, so refills in loadProducts appear after
            // notifyDataSetChanged.
            stageAdapter = new MyAdapter1(stageModels);
            listview1.setAdapter(stageAdapter);
            listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Storing the index before notifying lets getView move the highlight to the
                    // tapped row.
                    selectedIndex = position;
                    stageAdapter.notifyDataSetChanged();
                    selectedStageId = stageModels.get(position).realmGet$stageId();
                    loadGoods(selectedStageId);
                }
            });
            goodsAdapter = new MyGdAdepter1(goodsGroups,getLayoutInflater(),this);
            listview.setAdapter(goodsAdapter);
        }catch ( Exception e){
            e.printStackTrace();
        }


        // Called after both adapters exist, since the sync's delayed reload notifies them.
        getMULU1(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }

        // Closed last; a later loadProducts or loadGoods call would create a new helper.
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window while this screen is shown.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Reloads from the store each time the screen resumes, so the lists match the stored data.
        loadProducts();
    }
    /**
     * Stage list adapter; it reads the activity's selectedIndex to mark the selected row.
     */
    public class MyAdapter1 extends BaseAdapter {

        List<StageModel> stages;

        public MyAdapter1(List<StageModel> stageModels) {
            this.stages = stageModels;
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
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            MyAdapter1.ViewHolder1 holder;
            // Rows are inflated once and then reused through the ViewHolder1 kept in the view's
            // tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_layout2, null);
                holder = new MyAdapter1.ViewHolder1();
                holder.indicatorView = view.findViewById(R.id.view);
                holder.labelView = view.findViewById(R.id.tv_indicator);
                view.setTag(holder);
            } else {
                holder = (MyAdapter1.ViewHolder1) view.getTag();
            }

            holder.labelView.setText(stages.get(position).realmGet$stageName());
            // The selected row shows its indicator and highlight colours; other rows hide the
            // indicator and reset their colours, which reused views need.
            if (selectedIndex == position) {
                holder.indicatorView.setVisibility(View.VISIBLE);
                holder.labelView.setTextColor(getResources().getColor(R.color.text1B6FDB));
                holder.labelView.setBackgroundResource(R.color.E9F1FC);
            } else {
                holder.indicatorView.setVisibility(View.GONE);
                holder.labelView.setTextColor(getResources().getColor(R.color.text111));
                holder.labelView.setBackgroundResource(R.color.backgroud1);
            }

            return view;
        }

        private class ViewHolder1 {
            View indicatorView;
            TextView labelView;
        }
    }
    /**
     * 加载分类分组
     */
    private void loadGoods(int stageId) {

        try {
            downloadedGoods.clear();
            if(realmHelper==null || realmHelper.isClosed()){
                realmHelper = new MyRealmHelper(this);
            }


            // Reads the stage's categories, then the downloaded goods of each; categories with
            // none are left out, so three categories with 2, 0 and 5 goods give two groups.
            List<CategoryModel> categorys = realmHelper.queryAllStageModel(productId, SPUtils.get(Constant.userid, 0),stageId);
            //遍历所有分类，生成分组数据
            List<HBGoodsModel> groups = new ArrayList<>();
            // The shared list is cleared, then refilled from groups, so the adapter shows only the
            // new groups after the notify.
            goodsGroups.clear();
            for (int i = 0; i < categorys.size(); i++) {
                int categoryId = categorys.get(i).realmGet$categoryId();
                // The stage id for the goods query is taken from the category row itself.
                int stageId2 = categorys.get(i).realmGet$stageId();

                List<GoodsModel> classifyGoodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId,stageId2,categoryId,SPUtils.get(Constant.userid, 0));
                if(classifyGoodsModels.size()>0){
                    HBGoodsModel group = new HBGoodsModel();
                    group.setShowName(categorys.get(i).realmGet$categoryName());
                    group.setGoodsModels(classifyGoodsModels);
                    groups.add(group);
                }
            }
            goodsGroups.addAll(groups);
            goodsAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载商品
     */
    private void loadProducts() {

        try{
            if(realmHelper==null || realmHelper.isClosed()){
                realmHelper = new MyRealmHelper(this);
            }
            int userid = SPUtils.get(Constant.userid, 0);
            // Both lists are rebuilt from scratch on every call.
            productModels.clear();
            stageModels.clear();
            List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);

            productModels.addAll(productsModels);
            // With no stored product the stage list stays empty, and the right list is not
            // reloaded.
            if(productModels.size()>0){
                ProductsModel model = productModels.get(0);
                tvTitle.setText(model.realmGet$ProductName());
                // This local id shadows the field for the queries below.
                int productId = model.realmGet$productId();
                List<StageModel> stageModels1 = realmHelper.queryGoodsModelList(productId,userid);
                for(int l=0;l<stageModels1.size();l++){
                    int stageId = stageModels1.get(l).realmGet$stageId();
                    // A stage is listed only if it has stored goods for this user; for stages 1, 2
                    // and 3 where only stage 2 has goods, one row remains.
                    List<GoodsModel> classifyGoodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, userid,stageId);
                    if(classifyGoodsModels.size()>0){
                        stageModels.add(stageModels1.get(l));
                    }
                }
            }
            if (selectedIndex >= stageModels.size()) {
                selectedIndex = 0;
            }
            stageAdapter.notifyDataSetChanged();

            //加载当前选中阶段的商品
            if (stageModels.size() > 0) {
                // selectedIndex survives reloads. If the rebuilt list is now shorter than that
                // index, the first stage is selected instead.
                selectedStageId = stageModels.get(selectedIndex).realmGet$stageId();
                loadGoods(selectedStageId);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen whenever a FinishYemian event is posted, handling it on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian finishYemian) {
        finish();
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
