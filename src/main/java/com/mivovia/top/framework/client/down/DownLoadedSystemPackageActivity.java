/*
 * Shows, for one product and the signed-in user, the course stages that have downloaded goods, as
 * scrollable tabs backed by a ViewPager and as a three-column grid in a collapsible panel. intData
 * builds the tabs from Realm right away. init then fetches the remote catalogue if the product is
 * stored locally. When the server's update time or expiry differs from the stored values,
 * syncLocalStages reconciles stages and categories and removes cached downloads under deleted
 * entries, updateProduct saves the new product data, and the tabs are rebuilt one second later.
 * realmHelper is opened in init and closed in onDestroy, and EventBus events can finish the
 * screen.
 */
package com.mivovia.top.framework.client.down;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.adapter.DownLoadedNavigationAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.StageTitleBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.fragment.DownLoadPackageFragment;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TabPagerListener so CommonTabPagerAdapter asks getFragment for each page; fragments,
 * tagNames and stageTitleBeans are kept in the same order, so a list index equals the tab
 * position.
 */
public class DownLoadedSystemPackageActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    /**
     * Overlay panel holding the stage grid; iv_zhankai shows it, while iv_close, ll_bag or picking
     * a stage in the grid hides it.
     */
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    /**
     * Three-column grid of stage titles inside the panel, filled by loadStages.
     */
    @BindView(R.id.rcycleview1)
    RecyclerView rcycleview1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Expand button, made visible by loadStages only when more than four stages have downloads.
     */
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.ll_bag)
    LinearLayout llBag;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl2)
    LinearLayout rl2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * Read from the "ProductId" extra in getLayoutId, 0 when absent; it scopes the catalogue
     * request and the local product lookups.
     */
    private int productId;
    /**
     * Overwritten from the "ProductName" extra, which is null when the extra is absent; the
     * visible title comes from the stored product instead.
     */
    private String productName = "";
    /**
     * Expiry stored locally when init ran; getMULU compares it with the server's expiry to decide
     * whether a sync is needed.
     */
    private String expireDate;
    private MyRealmHelper secondaryRealmHelper;
    /**
     * Created in init and closed in onDestroy; the delayed reload checks isClosed before it
     * queries.
     */
    private MyRealmHelper realmHelper;
    /**
     * One DownLoadPackageFragment per stage that has downloaded goods, cleared and refilled on
     * each loadStages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> tagNames = new ArrayList<>();
    List<StageTitleBean> stageTitleBeans = new ArrayList<>();
    private CommonTabPagerAdapter tabPagerAdapter;
    /**
     * Filled alongside tagNames and read only by MyPagerAdapter.getPageTitle.
     */
    private ArrayList<String> pageTitles = new ArrayList<>();
    /**
     * Last tab the user selected, reapplied to the pager after a rebuild so a sync does not jump
     * back to the first tab.
     */
    private int selectedTabPosition = 0;
    private DownLoadedNavigationAdapter navigationAdapter;

    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("ProductId", 0);
        productName = getIntent().getStringExtra("ProductName");
        return R.layout.activity_download_system_package;
    }

    /**
     * Requests the catalogue for productId through RxHttpUtils, with the thread switch and loading
     * dialog applied by Transformer; an error callback does nothing, so local data stays as it
     * was.
     */
    public void getMULU(boolean isShowDialog) {
        RxHttpUtils.createApi(AndroidApi.class).getXTKeMULu(productId).compose(Transformer.<String>switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String s) {
                // Only a reply with code 200 and non-null data goes on; any exception thrown while
                // parsing or comparing is printed, and then nothing is synced or updated.
                try {
                    KeChengMULUBean keChengMULUBean = new Gson().fromJson(s, KeChengMULUBean.class);
                    if (keChengMULUBean.getCode() == 200) {
                        KeChengMULUBean.DataBean data = keChengMULUBean.getData();
                        if (data != null) {
                            LogUtil.e("BlueLogoUrl", "BlueLogoUrl:" + data.getBlueLogoUrl());
                            // Read from shared preferences, 0 when not stored; every local query
                            // is scoped by this id together with productId.
                            int userId = SPUtils.get(Constant.userid, 0);
                            new StringBuilder().append("走这里了" +
                                    "userids").append(userId).append("productId：").append(productId);
                            List<ProductsModel> exitsProductList = realmHelper.queryAllProductsModel(productId, userId);
                            new StringBuilder().append("走这里了size").append(exitsProductList.size());
                            new StringBuilder().append("走这里了2").append(exitsProductList.get(0).realmGet$blueLogoUrl());
                            new StringBuilder().append("走这里了33lastUpdateTime:").append(exitsProductList.get(0).realmGet$lastUpdateTime()).append("getUpdateTime:").append(data.getUpdateTime());
                            new StringBuilder().append("走这里了33expTime:").append(exitsProductList.get(0).realmGet$expTime()).append("getExpireDate:").append(data.getExpireDate());
                            String newExpTime = data.getExpireDate();
                            // Either difference is enough: if the stored update time equals the
                            // server's but the server expiry differs from expireDate, the sync
                            // still runs.
                            if (!exitsProductList.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime()) ||
                                    !newExpTime.equals(expireDate)) {
                                // The product is updated after the sync so the new update time
                                // is saved only when the sync completes.
                                syncLocalStages(data, exitsProductList);
                                updateProduct(data);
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

    @Override
    public void init(Bundle savedInstanceState) {
        // The helper must exist before the product query below and before any later sync or
        // reload.
        realmHelper = new MyRealmHelper(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int userId = SPUtils.get(Constant.userid, 0);
        List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userId);

        // The catalogue is fetched only when the product is stored locally; otherwise nothing
        // syncs and expireDate stays null.
        if (productsModels.size() > 0) {
            expireDate = productsModels.get(0).realmGet$expTime();
            //实时更新课程目录
            getMULU(true);
        }
    }

    /**
     * Reconciles local stages and categories with the server catalogue in two passes: first it
     * removes stages that are gone from the reply, then for each server stage it renames or
     * inserts it and does the same for its categories. Removing a stage or category also deletes
     * matching cached download files and records and resets the download data of its items and
     * goods. A reload of the tabs is scheduled at the end.
     */
    private void syncLocalStages(KeChengMULUBean.DataBean data, List<ProductsModel> exitsProductList) {
        //同步课程目录数据
        long createtime = System.currentTimeMillis();
        int userid = SPUtils.get(Constant.userid, 0);
        String userString = userid + "";
        // This local productId comes from the server reply and shadows the field; all queries
        // below use it.
        int productId = data.getProductId();
        int ProductType = data.getProductType();
        // Snapshot of local stages taken before any deletion, so pass one walks the stages as they
        // stood at the start.
        List<StageModel> stageModelList = realmHelper.queryAllStageModel(productId, userid);
        TorlevoDownloadSQLiteHelper torlevoDownloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(DownLoadedSystemPackageActivity.this);
        // All download records are loaded once and scanned again for every item below.
        LinkedList<TorlevoDownloadInfo> torlevoDownloadInfos = torlevoDownloadSQLiteHelper.getAll();
        List<KeChengMULUBean.DataBean.StageListBean> oldStageList = data.getStageList();

        //1.先判断阶段是否被删除了
        for (int a = 0; a < stageModelList.size(); a++) {
            int stageId = stageModelList.get(a).realmGet$stageId();
            // Stays true unless the server list contains this id. For example, with local stages
            // 1, 2 and 3 and server stages 1 and 3, only stage 2 is treated as deleted.
            boolean stageflag = true;
            for (int b = 0; b < oldStageList.size(); b++) {
                if (stageId == oldStageList.get(b).getStageId()) {
                    stageflag = false;
                }
            }
            if (stageflag) {
                // For a deleted stage, each goods and each of its items is visited: matching
                // downloads are removed, the item's stored state is reset, and the goods counters
                // are set to zero.
                List<GoodsModel> goodsModels = realmHelper.queryAllGoodsGDByPGSUId(productId, userid, stageId);
                for (int c = 0; c < goodsModels.size(); c++) {
                    GoodsModel goodsModel = goodsModels.get(c);
                    int goodsId = goodsModel.realmGet$goodsId();
                    List<ItemModel> ItemModels = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                    for (int d = 0; d < ItemModels.size(); d++) {
                        ItemModel itemModel = ItemModels.get(d);
                        for (int e = 0; e < torlevoDownloadInfos.size(); e++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = torlevoDownloadInfos.get(e);
                            // An item is matched to a cached download if either its video url or
                            // its audio url equals the vid. That way both the video and the audio
                            // copy of one item are cleared; a null url matches no record.
                            if (urlMatchesVid(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) ||
                                    urlMatchesVid(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                //删除本地视频缓存
                                PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(),
                                        torlevoDownloadInfo.getFileType()).deleteVideo();
                                torlevoDownloadSQLiteHelper.delete(torlevoDownloadInfo);
                            }
                        }
                        // Called for every item of the stage, whether or not a download matched,
                        // with two false flags and four zero values.
                        realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId()
                                , itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                    }
                    realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                }

                // The stage row is removed only after all of its goods and items have been reset.
                realmHelper.deleteStageModelone(userid, productId, stageId);

            }
        }

        //2.再更新阶段名称
        for (int i = 0; i < oldStageList.size(); i++) {
            // Pass two iterates the server's stages, so a stage added on the server gets a new
            // local row here.
            int newStageId = oldStageList.get(i).getStageId();
            // An existing row gets the server name and update time; a missing row is created
            // below.
            StageModel stageModel = realmHelper.queryStageModelBYId(userid, productId, newStageId);
            if (stageModel != null) {
                realmHelper.updateStageModel(productId, userid, newStageId, oldStageList.get(i).getStageName(), oldStageList.get(i).getUpdateTime());
            } else {
                StageModel model = new StageModel();
                // The key is the three ids joined as text with "_". For example, product 12, user
                // 3 and stage 45 give "12_3_45".
                String StageuuuId = productId + "_" + userString + "_" + newStageId;
                model.realmSet$PIdUIdStaId(StageuuuId);
                model.realmSet$productId(productId);
                model.realmSet$userId(userid);
                model.realmSet$stageId(newStageId);
                model.realmSet$stageName(oldStageList.get(i).getStageName());
                model.realmSet$defaultLogo("");
                // New stages start with sort code 0, no downloaded goods, not deleted, and the
                // server's update time.
                model.realmSet$sortCode(0);
                model.realmSet$downloadGoodsCount(0);
                model.realmSet$createTime(createtime);
                model.realmSet$isDeleted(false);
                model.realmSet$lastUpdateTime(oldStageList.get(i).getUpdateTime());
                realmHelper.addStageModel(model);
            }

            //再判断输入该阶段下的二级标题
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListBeans = oldStageList.get(i).getCategoryList();//当前阶段下所有的阶段下课程集合
            // This overload takes a stage id and returns the category rows stored for that stage.
            List<CategoryModel> exitsCateGoryList = realmHelper.queryAllStageModel(productId, userid, newStageId);
            for (int j = 0; j < exitsCateGoryList.size(); j++) {
                int exitscategoryid = exitsCateGoryList.get(j).realmGet$categoryId();
                // Same rule as for stages: a stored category that is absent from this stage's
                // server list is removed.
                boolean cateGorydeleteflag = true;
                for (int m = 0; m < categoryListBeans.size(); m++) {
                    if (exitscategoryid == categoryListBeans.get(m).getCategoryId()) {
                        cateGorydeleteflag = false;
                    }
                }

                if (cateGorydeleteflag) {
                    // Goods of the removed category are found by product, stage, category and
                    // user, then handled like goods of a removed stage.
                    List<GoodsModel> goodsModels = realmHelper.queryAlldownGoodsModleBySPGUId(productId, newStageId, exitscategoryid, userid);
                    for (int c = 0; c < goodsModels.size(); c++) {
                        GoodsModel goodsModel = goodsModels.get(c);
                        int goodsId = goodsModel.realmGet$goodsId();
                        List<ItemModel> ItemModels = realmHelper.queryItemModelByPGUId(productId, goodsId, userid);
                        for (int d = 0; d < ItemModels.size(); d++) {
                            ItemModel itemModel = ItemModels.get(d);
                            for (int e = 0; e < torlevoDownloadInfos.size(); e++) {
                                TorlevoDownloadInfo torlevoDownloadInfo = torlevoDownloadInfos.get(e);
                                if (urlMatchesVid(itemModel.realmGet$videoUrl(), torlevoDownloadInfo.getVid()) ||
                                        urlMatchesVid(itemModel.realmGet$audioUrl(), torlevoDownloadInfo.getVid())) {
                                    //删除本地视频缓存
                                    PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(),
                                            torlevoDownloadInfo.getFileType()).deleteVideo();
                                    torlevoDownloadSQLiteHelper.delete(torlevoDownloadInfo);
                                }
                            }
                            realmHelper.updateVAItem(itemModel.realmGet$productId(), itemModel.realmGet$goodsId(), itemModel.realmGet$stageId()
                                    , itemModel.realmGet$categoryId(), itemModel.realmGet$itemIduserId(), false, false, 0, 0, 0, 0, userid);
                        }
                        realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), 0, 0, userid);
                    }
                    // The category row is deleted after its goods and items are reset.
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, newStageId, exitscategoryid);
                }
            }
            // Each server category is renamed if it is stored and inserted otherwise.
            if (categoryListBeans.size() > 0) {
                for (int n = 0; n < categoryListBeans.size(); n++) {
                    int categoryId = categoryListBeans.get(n).getCategoryId();
                    CategoryModel categoryModel = realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, newStageId, categoryId);
                    if (categoryModel != null) {
                        realmHelper.updateCategory(productId, userid, newStageId, categoryId, categoryListBeans.get(n).getCategoryName());
                    } else {
                        CategoryModel model = new CategoryModel();
                        // Joined with "_", with the product type put in front. Type 1, product
                        // 12, user 3, stage 4 and category 5 give "1_12_3_4_5".
                        String categoryuuid = "" + ProductType + "_" + productId + "_" + userString + "_" + newStageId + "_" + categoryListBeans.get(n).getCategoryId();
                        model.realmSet$PidUidCaid(categoryuuid);
                        model.realmSet$productId(productId);
                        model.realmSet$userId(userid);
                        model.realmSet$stageId(newStageId);
                        model.realmSet$categoryId(categoryListBeans.get(n).getCategoryId());
                        model.realmSet$categoryDesc(categoryListBeans.get(n).getCategoryDesc());
                        model.realmSet$categoryName(categoryListBeans.get(n).getCategoryName());
                        model.realmSet$sortCode(0);
                        model.realmSet$downloadGoodsCount(0);
                        model.realmSet$createTime(createtime);
                        model.realmSet$isDeleted(false);
                        // A new category takes the update time of its parent stage from the server
                        // reply.
                        model.realmSet$lastUpdateTime(oldStageList.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(model);
                    }
                }
            }
        }

        // The rebuild runs one second later on the calling thread's looper; if the activity was
        // destroyed meanwhile and the Realm closed, it is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (realmHelper != null && !realmHelper.isClosed()) {
                    loadStages();
                }
            }
        }, 1000);

    }

    /**
     * 更新这个商品的数据
     */
    private void updateProduct(KeChengMULUBean.DataBean data) {
        // Stores the server's name, logos, goods count, update time and expiry, so the next
        // getMULU finds no difference and does not sync again.
        int userid = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId, data.getProductName(), data.getLogoUrl(), data.getBlueLogoUrl(), data.getGoodsCount(), userid, data.getUpdateTime(), data.getExpireDate());
    }

    /**
     * A null url never matches. For example, url "abc" with vid "abc" gives true, and a null url
     * with vid "abc" gives false.
     */
    private static boolean urlMatchesVid(String url, String vid) {
        return url != null && url.equals(vid);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing is guarded so a second close is avoided, and the closed state is what the
        // delayed reload checks.
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //关闭vid播放小窗
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_zhankai, R.id.iv_close, R.id.ll_bag})
    public void onViewClicked(View view) {
        // Back finishes the screen; the expand button shows the stage panel; the close button and
        // the panel background hide it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhankai:
                llZhankai.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                llZhankai.setVisibility(View.GONE);
                break;
            case R.id.ll_bag:
                llZhankai.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Any posted CloseActivityBean finishes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean bean) {
        finish();
    }

    /**
     * A posted FinishYemian also finishes the screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian yemian) {
        finish();
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void intData() {
        loadStages();
    }

    /**
     * Rebuilds the title, the tabs, the pages and the grid from Realm. A stage with no downloaded
     * goods gets no tab, so tab positions count only stages with downloads. Each label is the
     * stage name followed by the goods count in brackets; a stage "Basics" with 3 downloaded goods
     * becomes "Basics(3)".
     */
    private void loadStages() {
        tagNames.clear();
        stageTitleBeans.clear();
        fragments.clear();
        int userid = SPUtils.get(Constant.userid, 0);
        // The title is taken from the stored product name, and is left unchanged if the product is
        // not stored.
        List<ProductsModel> productsModels = realmHelper.queryAllProductsModel(productId, userid);
        if (productsModels.size() > 0) {
            String ProductName = productsModels.get(0).realmGet$ProductName();
            tvTitle.setText(ProductName);
        }

        List<StageModel> stageList = realmHelper.queryAllStageModel(productId, userid);
        if (stageList.size() > 0) {
            for (int i = 0; i < stageList.size(); i++) {
                int stageId = stageList.get(i).realmGet$stageId();
                List<GoodsModel> goodsModels = realmHelper.queryAlldownModleByPGSUId(productId, userid, stageId);
                if (goodsModels.size() > 0) {
                    StageModel stageModel = stageList.get(i);
                    StageTitleBean stageTitleBean = new StageTitleBean();
                    stageTitleBean.setTagName(stageModel.realmGet$stageName() + "(" + goodsModels.size() + ")");
                    tagNames.add(stageModel.realmGet$stageName() + "(" + goodsModels.size() + ")");
                    pageTitles.add(stageModel.realmGet$stageName() + "(" + goodsModels.size() + ")");
                    //导航栏初始未选中
                    stageTitleBean.setSelected(false);
                    stageTitleBeans.add(stageTitleBean);
                    Fragment fragment = new DownLoadPackageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("stageId", stageList.get(i).realmGet$stageId());
                    bundle.putInt("productId", productId);
                    bundle.putInt("userid", userid);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }

            // Five tabs, for example, show the expand button; four or fewer hide it.
            if (tagNames.size() > 4) {
                ivZhankai.setVisibility(View.VISIBLE);
            } else {
                ivZhankai.setVisibility(View.GONE);
            }

            if (tagNames.size() > 0) {
                // A new adapter is created on each rebuild with tagNames.size() pages; it gets its
                // fragments back through the listener set on the next line.
                tabPagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), tagNames.size(), tagNames, this);
                tabPagerAdapter.setListener(this);
                vp.setAdapter(tabPagerAdapter);
                // The saved position is applied before setupWithViewPager, so the tab strip starts
                // on the same page as the pager.
                vp.setCurrentItem(selectedTabPosition);
                tabLayout.setupWithViewPager(vp);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Remembered so the next rebuild reopens this tab.
                        selectedTabPosition = tab.getPosition();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }

            // The grid adapter receives stageTitleBeans with every entry unselected.
            navigationAdapter = new DownLoadedNavigationAdapter(stageTitleBeans, getLayoutInflater(), DownLoadedSystemPackageActivity.this);
            // Three columns, which matches the modulo-3 check in SpaceItemDecoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The decoration is added only once, so a rebuild keeps the same spacing.
            if (rcycleview1.getItemDecorationCount() == 0) {
                rcycleview1.addItemDecoration(new SpaceItemDecoration(6));
            }
            rcycleview1.setLayoutManager(gridLayoutManager);
            rcycleview1.setAdapter(navigationAdapter);
            // Picking a stage hides the panel and view2, moves the tab indicator and the pager to
            // that position, marks only that entry as selected, and redraws the grid.
            navigationAdapter.setOnitemClickLintener(new DownLoadedNavigationAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position, String stagename) {
                    llZhankai.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    tabLayout.setScrollPosition(position, 0f, true);
                    selectedTabPosition = position;
                    vp.setCurrentItem(position);
                    // Selection flags are updated only when there are titles and a pager adapter
                    // exists; the grid is redrawn either way.
                    if (stageTitleBeans.size() > 0 && tabPagerAdapter != null) {
                        for (int i = 0; i < stageTitleBeans.size(); i++) {
                            if (i == position) {
                                stageTitleBeans.get(i).setSelected(true);
                            } else {
                                stageTitleBeans.get(i).setSelected(false);
                            }
                        }
                    }
                    navigationAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    //间隔线
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // getChildLayoutPosition gives the adapter position, so position modulo 3 equal to 0
            // marks the first column of the three-column grid.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }

    }

    /**
     * Pager adapter over the same fragments list, with titles taken from pageTitles at the same
     * position and a page count equal to fragments.size().
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, relying on pageTitles having an entry at every page
            // position.
            return pageTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
