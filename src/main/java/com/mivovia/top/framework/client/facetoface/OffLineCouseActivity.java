/*
 * Shows one product's offline course catalog as two lists: the stages on the left and the goods of
 * the selected stage on the right. The product id comes from the launching intent. intData starts
 * two independent requests: one for the catalog and one for the first page of goods. The catalog
 * response also drives a sync of the local Realm cache when the user has rights and the cache is
 * missing or stale. Stages and categories that the server no longer lists are removed, and any
 * downloads recorded under them are deleted too. The click handlers, network callbacks and
 * adapters all share the same field lists and the selectedPosition.
 */
package com.mivovia.top.framework.client.facetoface;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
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
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Both adapters read the activity's own list fields and selectedPosition, so every update happens
 * by changing those fields in place and then calling notifyDataSetChanged.
 */
public class OffLineCouseActivity extends BaseActivity {
    private static final String romTypeKey = "rom_type";
    private static final String msgIdKey = "msg_id";
    private static final String notifyTitleKey = "n_title";
    private static final String notifyContentKey = "n_content";
    private static final String notifyExtrasKey = "n_extras";

    private static final String logTag = "OffLineCouseActivity";


    /**
     * ButterKnife fills these view fields from the ids shown, in the layout that getLayoutId
     * returns.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * stageAdapter holds a reference to this exact list object, so the code only clears and
     * refills stageList and never reassigns it; a new list would cut the adapter off from later
     * updates.
     */
    private MyAdapter1 stageAdapter;
    private List<KeChengMULUBean.DataBean.StageListBean> stageList = new ArrayList<>();
    /**
     * The page index is 1-based and tied to the stage row: the stage at position 0 loads page 1,
     * position 2 loads page 3.
     */
    private int pageNum = 1;
    private MyAdapter productAdapter;
    /**
     * productAdapter holds a reference to this list object in the same way, so it is also only
     * cleared and refilled in place.
     */
    private List<XTBaoBean.DataBean.ProductListBean> productList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * This is the index of the highlighted stage row. It starts at 0, which matches the initial
     * pageNum of 1, so the first stage appears selected before any tap.
     */
    private int selectedPosition = 0;
    /**
     * This is read from the intent extra "productId" and falls back to 0 when the extra is absent.
     */
    private int productId;
    @BindView(R.id.ll_bigtitle)
    LinearLayout ll_bigtitle;

    private MyRealmHelper realmHelper;

    /**
     * Besides returning the layout, this creates realmHelper and reads productId; both requests
     * and their callbacks depend on these two fields.
     */
    @Override
    public int getLayoutId() {
        realmHelper = new MyRealmHelper(this);

        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);

        return R.layout.activity_off_line_couse;
    }

    @Override
    public void init(Bundle bundle) {
        // Each adapter wraps the field list itself, so the network callbacks can refresh the rows
        // just by changing those lists.
        stageAdapter = new MyAdapter1(stageList);
        listview1.setAdapter(stageAdapter);
        productAdapter = new MyAdapter(productList);
        listview.setAdapter(productAdapter);
        // Tapping a stage turns its position into a page number, moves the highlight and then
        // requests that stage's goods.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNum = position + 1;
                // Cleared before the request so the old stage's items are gone even if the call
                // fails, and the adapter is told at once.
                productList.clear();
                productAdapter.notifyDataSetChanged();
                // The stage adapter is redrawn so getView can move the highlight to the newly
                // tapped row.
                selectedPosition = position;
                stageAdapter.notifyDataSetChanged();
                loadCourses(productId, pageNum);
            }
        });
        // Tapping a goods row opens the player for that row's product and goods.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The player opens only when AppUtils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(OffLineCouseActivity.this, FaceToFacePlayerActivity.class);
                    LogUtil.d("ProductId", productList.get(position).getProductId() + "");
                    LogUtil.d("GoodsId", productList.get(position).getGoodsId() + "");
                    // The player gets the product id, goods id and product type from the tapped
                    // row; the position indexes productList, which is the same list the adapter
                    // shows.
                    intent.putExtra("ProductId", productList.get(position).getProductId());
                    intent.putExtra("GoodsId", productList.get(position).getGoodsId());
                    intent.putExtra("productType", productList.get(position).getProductType());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The two requests are independent, so their responses may arrive in either order: the catalog
     * fills the left list and the courses fill the right list for the current pageNum.
     */
    @Override
    public void intData() {
        loadCatalog();
        loadCourses(productId, pageNum);
    }

    /**
     * Fetches the goods of one product for a 1-based page (the stage index plus one), parses the
     * response with Gson and replaces productList with the result.
     */
    private void loadCourses(int productId, int pageIndex) {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKe(productId, pageIndex)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    protected void onSuccess(String response) {

                        // A parse error or a missing field is caught and only printed, so the user
                        // sees no toast for it.
                        try {
                            XTBaoBean bean = new Gson().fromJson(response, XTBaoBean.class);
                            // Only code 200 counts as success; for any other code the server's msg
                            // is shown as a toast and the lists stay as they are.
                            if (bean.getCode() == 200) {
                                // Clearing here as well means that a response replaces the list
                                // instead of adding to it, even on the first load, where no click
                                // has cleared it.
                                productList.clear();
                                XTBaoBean.DataBean data = bean.getData();

                                if (data != null) {
                                    List<XTBaoBean.DataBean.ProductListBean> productListBeans = data.getProductList();
                                    // The title is taken from the first product's name; an empty
                                    // result leaves the previous title in place.
                                    if (productListBeans.size() > 0) {
                                        tvTitle.setText(productListBeans.get(0).getProductName());
                                    }
                                    productList.addAll(data.getProductList());
                                    productAdapter.notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String e) {
                        // Network failures only show the error text as a toast.
                        ToastUtils.showToast(e.toString());
                    }
                });
    }

    /**
     * Adapter for the stage rows; it highlights the row whose position equals the activity's
     * selectedPosition.
     */
    public class MyAdapter1 extends BaseAdapter {
        List<KeChengMULUBean.DataBean.StageListBean> stageItems;

        public MyAdapter1(List<KeChengMULUBean.DataBean.StageListBean> stageItems) {
            this.stageItems = stageItems;
        }

        @Override
        public int getCount() {
            return stageItems.size();
        }

        @Override
        public Object getItem(int position) {
            return stageItems.get(position);
        }

        /**
         * Every row reports id 0. The click handlers rely only on position.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 mViewHolder1;
            // A row is inflated once and its child views are cached in a tag holder; recycled rows
            // reuse that holder rather than looking the views up again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_layout2, null);
                mViewHolder1 = new ViewHolder1();

                mViewHolder1.indicatorView = convertView.findViewById(R.id.view);
                mViewHolder1.labelView = (TextView) convertView.findViewById(R.id.tv_indicator);

                convertView.setTag(mViewHolder1);
            } else {
                mViewHolder1 = (ViewHolder1) convertView.getTag();
            }

            mViewHolder1.labelView.setText(stageItems.get(position).getStageName()); // 设置标签名；
            // The selected row shows the indicator view, a highlight text colour and a tinted
            // background. Every other row hides the indicator with GONE and resets both colours,
            // so a recycled row loses any old highlight.
            if (selectedPosition == position) {
                mViewHolder1.indicatorView.setVisibility(View.VISIBLE);
                mViewHolder1.labelView.setTextColor(getResources().getColor(R.color.text1B6FDB));
                mViewHolder1.labelView.setBackgroundResource(R.color.E9F1FC);
            } else {
                mViewHolder1.indicatorView.setVisibility(View.GONE);
                mViewHolder1.labelView.setTextColor(getResources().getColor(R.color.text111));
                mViewHolder1.labelView.setBackgroundResource(R.color.backgroud1);
            }

            return convertView;
        }

        private class ViewHolder1 {
            View indicatorView;
            TextView labelView;
        }
    }

    /**
     * Adapter for the goods rows; each row shows the goods name and the author.
     */
    public class MyAdapter extends BaseAdapter {
        List<XTBaoBean.DataBean.ProductListBean> productItems;

        public MyAdapter(List<XTBaoBean.DataBean.ProductListBean> stageItems) {
            this.productItems = stageItems;
        }

        @Override
        public int getCount() {
            return productItems.size();
        }

        @Override
        public Object getItem(int position) {
            return productItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OffLineCouseActivity.MyAdapter.ViewHolder mViewHolder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_layout, null);
                mViewHolder = new OffLineCouseActivity.MyAdapter.ViewHolder();

                mViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_contenttitle);
                mViewHolder.authorView = (TextView) convertView.findViewById(R.id.tv_author);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (OffLineCouseActivity.MyAdapter.ViewHolder) convertView.getTag();
            }

            mViewHolder.titleView.setText(productItems.get(position).getGoodsName()); // 设置标签名；
            // The author's name is shown after a fixed label prefix.
            mViewHolder.authorView.setText("讲师：" + productItems.get(position).getAuthor());

            return convertView;
        }

        private class ViewHolder {
            TextView titleView;
            TextView authorView;
        }
    }

    /**
     * Each time the activity comes back to the foreground, the floating window is hidden if it is
     * showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 关闭悬浮窗口
        FloatWindow fw = FloatWindow.get();
        if (fw != null && fw.isShowing()) {
            fw.hide();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the product's stage catalog, updates the notice banner and the stage list, and then
     * decides whether the local Realm cache needs to be written or synced.
     */
    private void loadCatalog() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            KeChengMULUBean bean = new Gson().fromJson(response, KeChengMULUBean.class);
                            if (bean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = bean.getData();

                                String notifyText = data.getNotifyText();
                                // TextUtils.isEmpty is true for both null and "", so in either
                                // case the banner container ll_bigtitle is hidden; otherwise it is
                                // shown with the text.
                                if (TextUtils.isEmpty(notifyText)) {
                                    if (tv_notice != null) {
                                        ll_bigtitle.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (tv_notice != null) {
                                        ll_bigtitle.setVisibility(View.VISIBLE);
                                        tv_notice.setText(notifyText);
                                    }
                                }
                                // The stage list is replaced with the response's stages, and the
                                // adapter keeps its highlight on selectedPosition.
                                stageList.clear();
                                stageList.addAll(data.getStageList());
                                stageAdapter.notifyDataSetChanged();
                                // The cache is touched only when hasRights is true; without rights
                                // the method stops after refreshing the UI.
                                boolean hasRights = data.isHasRights();
                                boolean blueLogoUrl = hasRights;
                                String userids = blueLogoUrl + "";
                                // The user id comes from SPUtils and falls back to 0 when nothing
                                // is stored.
                                int userid = SPUtils.get(Constant.userid, 0);

                                // Only the first cached row is checked in the branches below.
                                List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);
                                if (blueLogoUrl) {


                                    // There are three cases. With no cached row, the whole
                                    // response is saved. A cached row with no blueLogoUrl, or one
                                    // whose lastUpdateTime differs from the response's updateTime,
                                    // is updated and synced. A row with equal times (for example
                                    // both at the same updateTime value) is left unchanged.
                                    if (productsModels.size() == 0) {
                                        realmHelper.saveDate(data);

                                    } else if (productsModels.get(0).realmGet$blueLogoUrl() == null) {
                                        //缓存中还没有blueLogoUrl
                                        updateProductInfo(data);
                                        syncStagesAndCategories(data, productsModels);

                                    } else if (!productsModels.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())) {
                                        //lastupdater和缓存中的不一致
                                        updateProductInfo(data);
                                        syncStagesAndCategories(data, productsModels);

                                    }
                                }

                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String e) {
                        ToastUtils.showToast(e.toString());
                    }
                });
    }

    /**
     * Writes the response's product fields for the current user. The key is the productId in the
     * response, not the activity's productId field.
     */
    private void updateProductInfo(KeChengMULUBean.DataBean data) {
        int user_id = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId, data.getProductName(), data.getLogoUrl(), data.getBlueLogoUrl(), data.getGoodsCount(), user_id, data.getUpdateTime(), data.getExpireDate());

    }

    /**
     * Syncs the cached stages and categories with the response in two passes. First, each cached
     * stage that is missing from the response is removed, together with its downloads. Second,
     * each stage in the response is updated or added, and within that stage the categories that
     * are missing are removed and the rest are updated or added.
     */
    private void syncStagesAndCategories(KeChengMULUBean.DataBean data, List<ProductsModel> productsModels) {
        // One timestamp is taken up front, so every stage and category created in this call gets
        // the same createTime.
        long currentTimeMillis = System.currentTimeMillis();
        int user_id = SPUtils.get(Constant.userid, 0);
        String userids = "" + user_id;
        int productId = data.getProductId();
        int productType = data.getProductType();
        List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, user_id);
        //找sqlite中数据，用于移除视频
        TorlevoDownloadSQLiteHelper downloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(OffLineCouseActivity.this);
        // All download records are loaded once and then checked against every item that is removed
        // below.
        LinkedList<TorlevoDownloadInfo> torlevoLocalVideoUtils = downloadSQLiteHelper.getAll();

        // This local stageList is the response's list and hides the activity's field of the same
        // name for the rest of the method.
        List<KeChengMULUBean.DataBean.StageListBean> stageList = data.getStageList();
        for (int i = 0; i < stageModels.size(); i++) {

            int stageId = stageModels.get(i).realmGet$stageId();
            // The flag stays true unless some stage in the response has the same id. For example,
            // a cached stage 7 checked against response stages 3 and 5 is marked for removal.
            boolean deleteStageZu = true;
            for (int k = 0; k < stageList.size(); k++) {
                if (stageId == stageList.get(k).getStageId()) {
                    deleteStageZu = false;
                }
            }
            if (deleteStageZu) {
                // For a removed stage, every cached goods row under it is visited, and then every
                // item of each goods row.
                List<GoodsModel> goodsModelList = realmHelper.queryAllGoodsGDByPGSUId(productId, user_id, stageId);
                for (int j = 0; j < goodsModelList.size(); j++) {
                    GoodsModel goodsModel = goodsModelList.get(j);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, user_id);
                    //有音视频在下载删除
                    for (int x = 0; x < alreadydownLoadCourse.size(); x++) {
                        ItemModel itemModel = alreadydownLoadCourse.get(x);
                        String videoUrl = itemModel.realmGet$videoUrl();
                        String audioUrl = itemModel.realmGet$audioUrl();
                        for (int m = 0; m < torlevoLocalVideoUtils.size(); m++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = torlevoLocalVideoUtils.get(m);
                            // An item's download is matched by either its videoUrl or its audioUrl
                            // equalling the downloader's vid; a null videoUrl is skipped, but when
                            // the video test fails a null audioUrl throws.
                            if (videoUrl != null && videoUrl.equals(torlevoDownloadInfo.getVid())) {
                                // When a match is found, the downloaded file is deleted through
                                // the Polyv downloader and then its record is removed from the
                                // SQLite table.
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                downloadSQLiteHelper.delete(torlevoDownloadInfo);
                            } else if (audioUrl.equals(torlevoDownloadInfo.getVid())) {
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();

                                downloadSQLiteHelper.delete(torlevoDownloadInfo);
                            }

                        }
                        // After the download check, the item's two flags are set to false and its
                        // four numeric fields to 0.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, user_id);
                    }
                    // The goods row's two counts are reset to 0 once all of its items have been
                    // handled.
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, user_id);
                }

                // The stage row is deleted only after all of its goods and items have been reset.
                realmHelper.deleteStageModelone(user_id, productId, stageId);
            }

        }
        // Second pass: each stage in the response is updated if it is cached and added if not, and
        // then its categories are reconciled.
        for (int i = 0; i < stageList.size(); i++) {

            //增加和更新一级目录
            int stageId1 = stageList.get(i).getStageId();
            // An existing stage gets only its name and updateTime refreshed; its other stored
            // fields are kept.
            if (realmHelper.queryStageModelBYId(user_id, productId, stageId1) != null) {
                //更新StageModel
                realmHelper.updateStageModel(productId, user_id, stageId1, stageList.get(i).getStageName(), stageList.get(i).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is the decimal digits of productId, userId and stageId joined with "_",
                // so product 12, user 3, stage 45 gives "12_3_45".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + userids + "_" + stageId1);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(user_id);
                stageModel.realmSet$stageId(stageId1);
                stageModel.realmSet$stageName(stageList.get(i).getStageName());
                // A new stage starts with an empty logo, sort code 0, no downloaded goods and
                // isDeleted false.
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(currentTimeMillis);
                stageModel.realmSet$isDeleted(false);
                // A new stage takes the product-level updateTime, while new categories further
                // down take their own stage's updateTime.
                stageModel.realmSet$lastUpdateTime(data.getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageList.get(i).getCategoryList();
            // This overload, which also takes the stage id, returns the cached categories of that
            // stage.
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, user_id, stageId1);
            //准备删除二级
            for (int x = 0; x < categoryModels.size(); x++) {
                int categoryId = categoryModels.get(x).realmGet$categoryId();
                // Categories are checked the same way as stages: a cached category whose id is in
                // no category of this stage in the response is removed, along with its downloads.
                boolean deleteCateZu = true;
                for (int y = 0; y < categoryList.size(); y++) {
                    if (categoryId == categoryList.get(y).getCategoryId()) {
                        deleteCateZu = false;
                    }
                }
                if (deleteCateZu) {
                    // The goods under the removed category are found by stage and category, and
                    // each one's items get the same download cleanup and reset as in the stage
                    // pass.
                    List<GoodsModel> goodsModelList = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId1, categoryId, user_id);
                    //查询对应此categoryModel的下载课程，删除
                    for (int j = 0; j < goodsModelList.size(); j++) {
                        GoodsModel goodsModel = goodsModelList.get(j);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> alreadydownLoadCourse = realmHelper.queryItemModelByPGUId(productId, goodsId, user_id);
                        //有音视频在下载删除
                        for (int z = 0; z < alreadydownLoadCourse.size(); z++) {
                            ItemModel itemModel = alreadydownLoadCourse.get(z);
                            String videoUrl = itemModel.realmGet$videoUrl();
                            String audioUrl = itemModel.realmGet$audioUrl();
                            for (int m = 0; m < torlevoLocalVideoUtils.size(); m++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = torlevoLocalVideoUtils.get(m);
                                if (videoUrl != null && videoUrl.equals(torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                                    downloadSQLiteHelper.delete(torlevoDownloadInfo);
                                } else if (audioUrl.equals(torlevoDownloadInfo.getVid())) {
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();

                                    downloadSQLiteHelper.delete(torlevoDownloadInfo);
                                }

                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId(), itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, user_id);

                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, user_id);
                    }

                    // The user id is read again from SPUtils here, which is the same source as
                    // user_id.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId1, categoryId);
                }
            }
            //准备更新或添加二级
            int categoryListSize = categoryList.size();
            // Each category in the response is looked up by user, product, stage and category id;
            // if a row is found it is updated, and if not a new one is added.
            if (categoryListSize > 0) {
                for (int k = 0; k < categoryList.size(); k++) {
                    //增加和更新
                    int categoryId = categoryList.get(k).getCategoryId();
                    CategoryModel categoryModel1 = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId1, categoryId);
                    if (categoryModel1 != null) {
                        //更新CategoryModel
                        realmHelper.updateCategory(productId, user_id, stageId1, categoryId, categoryList.get(k).getCategoryName());

                    } else {
                        //添加二级目录
                        categoryModel1 = new CategoryModel();
                        // This key puts productType in front of the same "_"-joined ids, so it
                        // follows a different pattern from the stage key; productType 1, product
                        // 12, user 3, stage 4, category 5 gives "1_12_3_4_5".
                        categoryModel1.realmSet$PidUidCaid(productType + "_" + productId + "_" + userids + "_" + stageId1 + "_" + categoryList.get(k).getCategoryId());
                        categoryModel1.realmSet$productId(productId);
                        categoryModel1.realmSet$userId(user_id);
                        categoryModel1.realmSet$stageId(stageId1);
                        categoryModel1.realmSet$categoryId(categoryList.get(k).getCategoryId());
                        categoryModel1.realmSet$categoryDesc(categoryList.get(k).getCategoryDesc());
                        categoryModel1.realmSet$categoryName(categoryList.get(k).getCategoryName());
                        categoryModel1.realmSet$sortCode(0);
                        categoryModel1.realmSet$downloadGoodsCount(0);
                        categoryModel1.realmSet$createTime(currentTimeMillis);
                        categoryModel1.realmSet$isDeleted(false);
                        // The new category's lastUpdateTime is its stage's updateTime in the
                        // response.
                        categoryModel1.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel1);
                    }
                }
            } else {
                List<CategoryModel> items = new ArrayList<>();
                for (int n = 0; n < categoryList.size(); n++) {
                    //添加二级目录
                    CategoryModel categoryModel1 = new CategoryModel();
                    categoryModel1.realmSet$PidUidCaid(productType + "_" + productId + "_" + userids + "_" + stageId1 + "_" + categoryList.get(n).getCategoryId());
                    categoryModel1.realmSet$productId(productId);
                    categoryModel1.realmSet$userId(user_id);
                    categoryModel1.realmSet$stageId(stageId1);
                    categoryModel1.realmSet$categoryId(categoryList.get(n).getCategoryId());
                    categoryModel1.realmSet$categoryDesc(categoryList.get(n).getCategoryDesc());
                    categoryModel1.realmSet$categoryName(categoryList.get(n).getCategoryName());
                    categoryModel1.realmSet$sortCode(0);
                    categoryModel1.realmSet$downloadGoodsCount(0);
                    categoryModel1.realmSet$createTime(currentTimeMillis);
                    categoryModel1.realmSet$isDeleted(false);
                    categoryModel1.realmSet$lastUpdateTime(stageList.get(i).getUpdateTime());
                    items.add(categoryModel1);
                    realmHelper.addCategoryModel(categoryModel1);
                }
            }


        }

    }
}
