/*
 * Shows a product's downloaded course content as one tab per stage, with one page for each stage
 * that has downloaded goods. getLayoutId reads the product id and name from the launching intent,
 * and init opens the Realm helper, registers for EventBus close events and, when a local product
 * row exists, fetches the course outline from the server. When the server's update time or expiry
 * differs from the stored values, local stages and categories are reconciled with the outline, the
 * tabs are rebuilt through intData, and the product row is written last. onDestroy closes the
 * Realm helper and unregisters from EventBus.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专业课已下载内容 按阶段分页展示
 *
 */
public class DownZYActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds one DownZhuoYueFragment per stage that has downloads, in the same order as pageTitles.
     * intData clears and refills both lists, and the pager adapter and getFragment read them by
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> pageTitles = new ArrayList<>();
    /**
     * Holds the same texts as pageTitles. This list goes to CommonTabPagerAdapter, while the
     * ViewPager reads pageTitles through MyPagerAdapter.
     */
    List<String> tabTitles = new ArrayList<>();
    private MyRealmHelper realmHelper;
    private CommonTabPagerAdapter tabAdapter;
    /**
     * Comes from the "ProductId" intent extra and is 0 when the extra is absent. The sync methods
     * declare a local of the same name that comes from the server data instead.
     */
    private int productId;
    /**
     * Holds the local stages that have at least one downloaded goods row; intData rebuilds it.
     */
    private List<StageModel> stages = new ArrayList<>();
    private String productName = "";
    /**
     * Holds the expiry read from the local product row in init and is compared with the server's
     * expiry to decide on a resync. It is assigned only in init.
     */
    private String expireDate;

    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("ProductId", 0);
        // Stays null if the extra is missing, and intData then shows the text "null" as the title
        // because it concatenates the value with an empty string.
        productName = getIntent().getStringExtra("ProductName");
        return R.layout.activity_down_zy;
    }

    /**
     * Fetches the outline for productId as raw JSON and parses it in onSuccess. A resync happens
     * only for code 200, non-null data, and a changed update time or expiry.
     */
    public void getMULU(boolean isShowDialog) {
        RxHttpUtils.createApi(AndroidApi.class).getXTKeMULu(productId)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    // A failed request leaves local stages, categories and tabs unchanged.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Parsing and all Realm writes sit inside the try, so an exception
                            // from either is printed and the rest of the sync is skipped.
                            KeChengMULUBean bean = new Gson().fromJson(s, KeChengMULUBean.class);
                            if (bean.getCode() == 200) {
                                KeChengMULUBean.DataBean data = bean.getData();
                                if (data != null) {
                                    LogUtil.e("downLoadGoodsModle1", "hasRight:" + data.isHasRights());
                                    int userId = SPUtils.get(Constant.userid, 0);
                                    List<ProductsModel> pMolde = realmHelper.queryAllProductsModel(
                                            productId, userId);
                                    String newExpireDate = data.getExpireDate();
                                    // Compares the first local product row's lastUpdateTime with
                                    // the server's updateTime, and the expiry kept from init with
                                    // the server's. Either difference triggers the sync. equals is
                                    // called on the local time and on newExpireDate, so the
                                    // argument side of each call may be null.
                                    if (!pMolde.get(0).realmGet$lastUpdateTime().equals(data.getUpdateTime())
                                            || !newExpireDate.equals(expireDate)) {
                                        // The product row is updated after stages and categories
                                        // are synced, so the new update time and expiry are saved
                                        // only when the sync completes.
                                        syncStagesAndCategories(data, pMolde);
                                        updateProductInfo(data);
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
     * Makes this user's local stages and categories for the product match the server outline. At
     * each level it first deletes local rows whose ids are not in the server list, then updates
     * rows that exist and inserts the rest. It ends with intData, so the tabs show the new names
     * and counts.
     */
    private void syncStagesAndCategories(KeChengMULUBean.DataBean data, final List<ProductsModel> pMolde) {
        // Every row created in this sync gets this one timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        // The user id as a string, used only to build the composite keys.
        String userids = userId + "";
        int productId = data.getProductId();
        int productType = data.getProductType();
        List<KeChengMULUBean.DataBean.StageListBean> stageListBeans = data.getStageList();
        // 本地阶段列表
        final List<StageModel> stageModels = realmHelper.queryAllStageModel(productId, userId);
        // Example: local stages 1, 2 and 3 against server stages 2, 3 and 4. Stage 1 is deleted
        // here, then the next loop updates 2 and 3 and inserts 4.
        for (int i = 0; i < stageModels.size(); i++) {
            int stageId = stageModels.get(i).realmGet$stageId();
            boolean delete = true;
            for (int j = 0; j < stageListBeans.size(); j++) {
                if (stageId == (stageListBeans.get(j).getStageId())) {
                    delete = false;
                }
            }
            if (delete) {
                realmHelper.deleteStageModelone(userId, productId, stageId);
            }
        }
        for (int i = 0; i < stageListBeans.size(); i++) {
            int stageId = stageListBeans.get(i).getStageId();
            // A lookup by user, product and stage decides between update and insert.
            if (realmHelper.queryStageModelBYId(userId, productId, stageId) != null) {
                realmHelper.updateStageModel(productId, userId, stageId, stageListBeans.get(i).getStageName(), stageListBeans.get(i).getUpdateTime());
            } else {
                StageModel stageModel = new StageModel();
                // The key is the ids joined with "_". For example, product 12, user 3 and stage
                // 45 give "12_3_45".
                stageModel.realmSet$PIdUIdStaId(productId + "_" + userids + "_" + stageId);
                stageModel.realmSet$productId(productId);
                stageModel.realmSet$userId(userId);
                stageModel.realmSet$stageId(stageId);
                stageModel.realmSet$stageName(stageListBeans.get(i).getStageName());
                stageModel.realmSet$defaultLogo("");
                stageModel.realmSet$sortCode(0);
                stageModel.realmSet$downloadGoodsCount(0);
                stageModel.realmSet$createTime(currentTimeMillis);
                stageModel.realmSet$isDeleted(false);
                // New stages take the stage's own update time, the same as an existing stage
                // updated just above.
                stageModel.realmSet$lastUpdateTime(stageListBeans.get(i).getUpdateTime());
                realmHelper.addStageModel(stageModel);
            }
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryListBeans = stageListBeans.get(i).getCategoryList();
            // This overload takes a stage id and returns the category rows of that stage.
            List<CategoryModel> categoryModels = realmHelper.queryAllStageModel(productId, userId, stageId);
            // Runs the same deletion pass at category level, limited to the current stage.
            for (int k = 0; k < categoryModels.size(); k++) {
                int categoryId = categoryModels.get(k).realmGet$categoryId();
                boolean deletec = true;
                for (int l = 0; l < categoryListBeans.size(); l++) {
                    if (categoryId == (categoryListBeans.get(l).getCategoryId())) {
                        deletec = false;
                    }
                }
                if (deletec) {
                    realmHelper.deleteCategoryModelone(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId);
                }
            }
            // When the server lists no categories for a stage, the pass above has already removed
            // every local category of that stage, and nothing is added.
            if (categoryListBeans.size() > 0) {
                for (int j = 0; j < categoryListBeans.size(); j++) {
                    int categoryId = categoryListBeans.get(j).getCategoryId();
                    if (realmHelper.queryCategoryModelBYStageId1(SPUtils.get(Constant.userid, 0), productId, stageId, categoryId) != null) {
                        realmHelper.updateCategory(productId, userId, stageId, categoryId, categoryListBeans.get(j).getCategoryName());
                    } else {
                        CategoryModel categoryModel = new CategoryModel();
                        // This key also starts with the product type. For example, type 1, product
                        // 12, user 3, stage 4 and category 56 give "1_12_3_4_56".
                        categoryModel.realmSet$PidUidCaid(productType + "_" + productId + "_" + userids + "_" + stageId + "_" + categoryListBeans.get(j).getCategoryId());
                        categoryModel.realmSet$productId(productId);
                        categoryModel.realmSet$userId(userId);
                        categoryModel.realmSet$stageId(stageId);
                        categoryModel.realmSet$categoryId(categoryListBeans.get(j).getCategoryId());
                        categoryModel.realmSet$categoryDesc(categoryListBeans.get(j).getCategoryDesc());
                        categoryModel.realmSet$categoryName(categoryListBeans.get(j).getCategoryName());
                        categoryModel.realmSet$sortCode(0);
                        categoryModel.realmSet$downloadGoodsCount(0);
                        categoryModel.realmSet$createTime(currentTimeMillis);
                        categoryModel.realmSet$isDeleted(false);
                        // New categories take their parent stage's update time.
                        categoryModel.realmSet$lastUpdateTime(stageListBeans.get(i).getUpdateTime());
                        realmHelper.addCategoryModel(categoryModel);
                    }
                }
            }
        }
        // Rebuilds the tabs from Realm after all stage and category writes, and before
        // updateProductInfo runs.
        intData();
    }

    /**
     * Writes the server's name, logos, goods count, update time and expiry to the local product
     * row. A later screen compares against these values when it reads the row in init.
     */
    private void updateProductInfo(KeChengMULUBean.DataBean data) {
        int userId = SPUtils.get(Constant.userid, 0);
        int productId = data.getProductId();
        realmHelper.updateProductModel1(productId, data.getProductName(), data.getLogoUrl(), data.getBlueLogoUrl(), data.getGoodsCount(), userId, data.getUpdateTime(), data.getExpireDate());
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The helper must exist before any query below, and onDestroy closes it.
        realmHelper = new MyRealmHelper(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int userId = SPUtils.get(Constant.userid, 0);
        List<ProductsModel> pMolde = realmHelper.queryAllProductsModel(productId, userId);
        // With no local product row, no outline is fetched and expireDate stays null.
        if (pMolde.size() > 0) {
            this.expireDate = pMolde.get(0).realmGet$expTime();
            getMULU(true);
        }
    }

    @Override
    public void intData() {
        tv.setText("" + productName);
        // All four lists are cleared so that a repeat call, such as the one after a sync, rebuilds
        // the tabs instead of appending to them.
        fragments.clear();
        pageTitles.clear();
        tabTitles.clear();
        stages.clear();
        int userId = SPUtils.get(Constant.userid, 0);
        List<StageModel> stage = realmHelper.queryAllStageModel(productId, userId);
        if (stage.size() > 0) {
            for (int i = 0; i < stage.size(); i++) {
                int stageId = stage.get(i).realmGet$stageId();
                List<GoodsModel> goodsModelList = realmHelper.queryAlldownModleByPGSUId(productId, userId, stageId);
                // Example: stage A has 3 goods, B has 0 and C has 1. This gives two tabs, "A(3)"
                // and "C(1)".
                if (goodsModelList.size() > 0) {
                    stages.add(stage.get(i));
                }
            }
            if (stages.size() > 0) {
                for (int i = 0; i < stages.size(); i++) {
                    int stageId = stages.get(i).realmGet$stageId();
                    // Goods are queried again here to get the count shown in the tab title.
                    List<GoodsModel> goodsModelList = realmHelper.queryAlldownModleByPGSUId(productId, userId, stageId);
                    tabTitles.add(i, stages.get(i).realmGet$stageName() + "(" + goodsModelList.size() + ")");
                    pageTitles.add(stages.get(i).realmGet$stageName() + "(" + goodsModelList.size() + ")");             //为TabLayout添加tab
                    int index = stages.get(i).realmGet$stageId();         //传递值到碎片
                    // Each page receives productId and the stage id. The key "stageIndex" carries
                    // the stage id, not a tab position.
                    final DownZhuoYueFragment commonFragment = new DownZhuoYueFragment();
                    Bundle bundle = new Bundle();                         //传递参数到fragment
                    bundle.putInt("productId", productId);
                    bundle.putInt("stageIndex", index);
                    commonFragment.setArguments(bundle);

                    fragments.add(commonFragment);
                }
                //初始化pager适配器
                tabAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTitles, this);
                tabAdapter.setListener(this);
                // The ViewPager uses MyPagerAdapter, which reads fragments and pageTitles
                // directly.
                viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                // Creates one tab per page, with text from getPageTitle.
                tabLayout.setupWithViewPager(viewpager);
                // Scrollable mode lets many stage tabs fit on one row.
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is closed only if it exists and is still open.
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
        // Hides the floating window whenever this screen returns to the foreground.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Serves pages from fragments and titles from pageTitles by the same position, so the two
     * lists must stay the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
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
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

    }

    /**
     * Any CloseActivityBean posted on EventBus closes this screen, and delivery happens on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)             //在ui线程执行
    public void Event(CloseActivityBean bean) {
        finish();
    }

    /**
     * A posted FinishYemian event also closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)             //在ui线程执行
    public void FinishYemianEvent(FinishYemian event) {
        finish();
    }
}
