/*
 * Shows the courses of one stage as two linked lists: categories on the left and, on the right,
 * that category's products grouped under filter headings. onCreateView reads the arguments bundle
 * into fields. initView then picks the selected category, wires the click handler, builds the
 * right adapter and finally calls loadProducts. loadProducts fetches every product of the stage
 * into productListall, filters it by category into productList and groups that by filter into
 * filterGroupProducts, the list handed to the right adapter. A left click repeats the filter and
 * grouping from the cached productListall. A separate update flow runs showUpdate, then
 * downloadApk, a package-name check, and installApk.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FilterGroupProductsBean;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.ZhuoYueBean;
import com.mivovia.top.framework.client.view.MixTextProgressBar;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There is only a no-argument constructor, so every input has to come through the arguments bundle
 * that onCreateView reads.
 */
@SuppressLint("ValidFragment")
public class ZhuoYueFragment extends Fragment implements View.OnClickListener {
    /**
     * productId and stageIndex are the two request parameters passed to getXTKe in loadProducts.
     */
    private int productId;
    private int stageIndex;
    private int currentGoodsId;
    private int currentCategoryId;
    /**
     * Compared with stageIndex: when they are equal, currentCategoryId chooses the initial
     * category; otherwise the first category is used.
     */
    private int currentStage;
    /**
     * Deserialized from the bundle and given to the left adapter. Its per-item selected flags
     * drive the highlight. initView calls size() on it, so it must not be null.
     */
    private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList;

    private RecyclerView leftRecyclerView;
    private PullToRefreshRecyclerView rightRecyclerView;
    private ZhuoYueRecycleOutAdapter zhuoYueRecycleOutAdapter;
    private ZhuoYueLeftRecycleAdapter zhuoYueLeftRecycleAdapter;
    private ZhuoYueBean zhuoYueBean;

    /**
     * The unfiltered products of the last successful response. It is cleared only in onSuccess, so
     * a failed request leaves the previous products cached for left clicks.
     */
    private List<ZhuoYueBean.DataBean.ProductListBean> productListall = new ArrayList<>();
    /**
     * The products of the selected category only. Each left click and each load clears it and
     * refills it from productListall.
     */
    private List<ZhuoYueBean.DataBean.ProductListBean> productList = new ArrayList<>();
    private String TAG = "ZhuoYueFragment";
    private String currentCategoryName = "";
    /**
     * Set to true only in onCreateView. setUserVisibleHint checks it so that it logs only once the
     * arguments have been read.
     */
    private boolean viewCreated = false;   // 标记视图是否创建完成
    /** 标记是否成功匹配到当前分类 */
    private boolean categoryMatched = false;

    /**
     * 标记 loadProducts 内是否成功匹配到 currentCategoryId 对应的分类。
     */
    private boolean hasMatchedCategory = false;
    /**
     * Built by showUpdate and dismissed by downloadApk's callbacks, so showUpdate must run before
     * a download starts.
     */
    private Dialog updateDialog;
    /**
     * Taken from the layout of the latest update dialog. onProgress writes to it after a null
     * check.
     */
    private MixTextProgressBar progressBar;

    /**
     * Filters of the selected category, plus one synthetic entry at index 0 with filterId 0. Its
     * order is the order of the right-hand groups.
     */
    List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean> filterList = new ArrayList<>();
     @SuppressLint("ValidFragment")
     public  ZhuoYueFragment( ) {
    }
    /**
     * Depends on onCreateView having set categoryList and the current ids. The click handler uses
     * zhuoYueRecycleOutAdapter, which is created further down; this works because clicks can only
     * come after this method returns.
     */
    private void initView(View view) {
        leftRecyclerView = view.findViewById(R.id.listview);
        rightRecyclerView = (PullToRefreshRecyclerView)view.findViewById(R.id.rcycleview);
        LinearLayoutManager leftlinearLayoutManager = new LinearLayoutManager(getContext());
        leftlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(leftlinearLayoutManager);
        zhuoYueLeftRecycleAdapter = new ZhuoYueLeftRecycleAdapter(categoryList, getContext());
        leftRecyclerView.setAdapter(zhuoYueLeftRecycleAdapter);
        // With an empty categoryList the left list is hidden and no click handler is installed, so
        // the right side depends on loadProducts alone.
        if (categoryList.size() > 0) {
            // A single category needs no picker. Its description becomes the title and the left
            // list is hidden, but its selected flag is not set.
            if (categoryList.size() == 1) {
                currentCategoryName = categoryList.get(0).getCategoryDesc();
                leftRecyclerView.setVisibility(View.GONE);
                rightRecyclerView.setVisibility(View.VISIBLE);
            } else {
                leftRecyclerView.setVisibility(View.VISIBLE);
                rightRecyclerView.setVisibility(View.VISIBLE);
                // This is the current stage, so the passed currentCategoryId chooses the
                // selection. Example: ids [5, 8, 9] with currentCategoryId 8 select index 1,
                // scroll to it and clear the other two flags.
                if (stageIndex == currentStage) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        if(categoryList.get(i).getCategoryId() == currentCategoryId) {
                            currentCategoryName = categoryList.get(i).getCategoryDesc();
                            categoryMatched = true;
                            categoryList.get(i).setSelected(true);
                            leftRecyclerView.scrollToPosition(i);
                        } else {
                            categoryList.get(i).setSelected(false);
                        }
                    }
                    Log.e(TAG, "isurrentCaRight" + categoryMatched);
                    // Fallback when no id matched: index 0 is selected and currentCategoryId is
                    // overwritten with its id. Example: ids [5, 8] with currentCategoryId 3 become
                    // 5, which loadProducts then filters by.
                    if (!categoryMatched) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == 0) {
                                currentCategoryId = categoryList.get(i).getCategoryId();
                                currentCategoryName = categoryList.get(i).getCategoryDesc();
                                categoryMatched = true;
                                categoryList.get(i).setSelected(true);
                                leftRecyclerView.scrollToPosition(i);
                            } else {
                                categoryList.get(i).setSelected(false);
                            }
                        }
                    }
                    zhuoYueLeftRecycleAdapter.notifyDataSetChanged();

                } else {
                    // For any other stage the first category is selected. The flags of the other
                    // entries stay as they arrived in the bundle.
                    currentCategoryName = categoryList.get(0).getCategoryDesc();
                    categoryList.get(0).setSelected(true);
                }
            }
            // Rebuilds the right side from productListall without a new request. If it runs before
            // the first load succeeds, productListall is empty and no groups appear.
            zhuoYueLeftRecycleAdapter.setOnItemClick(new ZhuoYueLeftRecycleAdapter.onItemClick() {
                @Override
                public void OnitemClick(int position) {
                    Log.e(TAG, "========== 左侧切换开始 position=" + position
                            + " categoryName=" + categoryList.get(position).getCategoryName()
                            + " categoryId=" + categoryList.get(position).getCategoryId()
                            + " productListall.size=" + productListall.size());

                    // Cleared first so that the category filter below starts from nothing rather
                    // than adding to the previous category's products.
                    productList.clear();
                    // Leaves exactly one selected flag, on the clicked row.
                    for (int i = 0;i<categoryList.size();i++){
                        if (i == position){
                            categoryList.get(i).setSelected(true);
                        }else {
                            categoryList.get(i).setSelected(false);
                        }
                    }
                    // ① 解析当前分类下的 filterList
                    filterList.clear();
                    // getFilterList() must not return null, because ArrayList.addAll throws
                    // NullPointerException on null.
                    filterList.addAll(categoryList.get(position).getFilterList());

                    // ② 构造"全部"筛选（filterId=0）
                    // 插入到 filterList 的第一位（添加到0下标）
                    KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean filterListAll
                            = new KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean();
                    filterListAll.setFilterId(0);
                    filterListAll.setFilterName(categoryList.get(position).getCategoryDesc());
                    filterListAll.setFree(false);
                    // Index 0 ensures that products with filterId 0 form the first group, titled
                    // with the category description.
                    filterList.add(0, filterListAll);

                    // ③ 从 productListall 中按 categoryId 过滤
                    int targetCategoryId = categoryList.get(position).getCategoryId();
                    currentCategoryName = categoryList.get(position).getCategoryDesc();
                    Log.d(TAG, "filterList" + filterList.size());
                    for (int i = 0; i < filterList.size(); i++ ) {
                        Log.d(TAG, "filterList[" + i+ "] filterId=" + filterList.get(i).getFilterId() + " filterName=" + filterList.get(i).getFilterName());
                    }
                    for (int i = 0; i < productListall.size(); i++) {
                        Log.d(TAG, "productListall[" + i + "] goodsId=" + productListall.get(i).getGoodsId()
                                + " goodsName=" + productListall.get(i).getGoodsName()
                                + " categoryId=" + productListall.get(i).getCategoryId()
                                + " filterId=" + productListall.get(i).getFilterId());
                            // Keeps only the clicked category's products. The filter-level split
                            // happens in the grouping loop below.
                            if (productListall.get(i).getCategoryId() == targetCategoryId) {
                            productList.add(productListall.get(i));
                        }
                    }
                    Log.d(TAG, "匹配后 productList.size=" + productList.size() + " (目标categoryId=" + targetCategoryId + ")");

                    // Cleared and refilled instead of reassigned, because this same list object
                    // was passed to the right adapter's constructor.
                    filterGroupProducts.clear();
                    // ④ 用 filterList 的 filterId 跟 productList 的 filterId 匹配，按组存入 filterGroupProducts，每组标题为 filterList 中的 filterName
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterGroupProductsBean filterGroupProductsBean = new FilterGroupProductsBean();
                        filterGroupProductsBean.setFilterId(filterList.get(i).getFilterId());
                        filterGroupProductsBean.setFilterName(filterList.get(i).getFilterName());
                        filterGroupProductsBean.setFree(filterList.get(i).isFree());
                        List<ZhuoYueBean.DataBean.ProductListBean> productListBeans = new ArrayList<>();
                        for (int j = 0; j < productList.size(); j++) {
                            if (productList.get(j).getFilterId() == filterList.get(i).getFilterId()) {
                                productListBeans.add(productList.get(j));
                            }
                        }
                        filterGroupProductsBean.setProductList(productListBeans);
                        // Empty groups are dropped, so the right list can have fewer groups than
                        // filterList has entries.
                        if (!productListBeans.isEmpty()) {
                            filterGroupProducts.add(filterGroupProductsBean);
                        }
                        Log.d(TAG, "分组[" + i + "] filterId=" + filterList.get(i).getFilterId()
                                + " filterName=" + filterList.get(i).getFilterName()
                                + " 商品数=" + productListBeans.size());
                    }

                    Log.d(TAG, "filterGroupProductsBeans.size=" + filterGroupProducts.size()
                            + " adapter.getItemCount=" + zhuoYueRecycleOutAdapter.getItemCount());
                    zhuoYueRecycleOutAdapter.notifyDataSetChanged();
                    // selectedPosition is read by MyAdapter.getView; the left RecyclerView adapter
                    // relies on the selected flags set above.
                    selectedPosition = position;
                    zhuoYueLeftRecycleAdapter.notifyDataSetChanged();
                    Log.e(TAG, "========== 左侧切换结束");
                }
            });

        } else {
            leftRecyclerView.setVisibility(View.GONE);
        }

        //友盟事件
        Map<String, Object> map = new HashMap();
        map.put("ChName", "期次");
        MobclickAgent.onEventObject(getContext(), "SystemCourse_Period", map);

        //右侧列表数据源：共享 filterGroupProducts 集合
        zhuoYueRecycleOutAdapter = new ZhuoYueRecycleOutAdapter(filterGroupProducts, getActivity(), currentCategoryName, currentGoodsId);

        LinearLayoutManager linearLayoutManager_main = new LinearLayoutManager(getContext());
        linearLayoutManager_main.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecyclerView.setLayoutManager(linearLayoutManager_main);
        rightRecyclerView.setAdapter(zhuoYueRecycleOutAdapter);
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("dy:",""+dy);
                // A scroll up or a zero delta brings the floating window back, but only while a
                // torlevoVideoView exists. A scroll down hides it. Idle scroll state below re-shows
                // it as well.
                if(dy<0||dy==0){
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()){
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()){
                            FloatWindow.get().hide();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the floating window is shown again if it is hidden and a
                // video view exists. This restores it after a scroll that ended on a downward move
                // and hid it.
                if(FloatWindow.get()!=null){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&(!FloatWindow.get().isShowing())) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });

        // Called last so that the right adapter exists and currentCategoryId holds any fallback
        // value when the response arrives.
        loadProducts(productId,stageIndex);
    }

    /**
     * Builds a list of every installed package name and checks whether the given one is in it. It
     * returns false when getInstalledPackages returns null.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    //打开指定包名应用商店
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // Needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //标记视图开始初始化
        viewCreated = true;
        // Precondition: the arguments bundle must be set. getInt returns 0 for a missing key, and
        // a missing categoryList makes initView throw.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        stageIndex = bundle.getInt("stageIndex");
        currentGoodsId = bundle.getInt("currentGoodsId");
        currentCategoryId = bundle.getInt("currentCategoryId");
        currentStage = bundle.getInt("currentStage");
        categoryList = (List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean>) bundle.getSerializable("categoryList");
        // 重置分类匹配标记，防止视图重建时残留
        categoryMatched = false;
        View myView = inflater.inflate(R.layout.fragment_zhuo_yue, container, false);
        initView(myView);
        return myView;
    }

    // 可见时打印当前期次信息
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && viewCreated) {
            Log.e("#zhuoshu#", "currentStage:" + currentStage + "productId:" + productId + "stageIndex:" + stageIndex + "currentCategoryId:" + currentCategoryId);
        }
    }

    /**
     * Index of the highlighted row in MyAdapter. The left click handler updates it.
     */
    private int selectedPosition = 0;

    /** 筛选分组数据列表，传给右侧 Adapter 渲染分组标题 */
   private List<FilterGroupProductsBean> filterGroupProducts = new ArrayList<>();
    /**
     * On success it replaces productListall, picks the filterList for the current or fallback
     * category, filters productList and rebuilds filterGroupProducts before notifying the right
     * adapter. On failure it only shows a toast.
     */
    private void loadProducts(int productId, int stageIndex) {
        // 获取当前期次下所有标签下的商品
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKe(productId,stageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    protected void onSuccess(String json) {
                        // 每次刷新清空完整商品列表
                        productListall.clear();
                        // 解析当前期次下的商品
                        zhuoYueBean = new Gson().fromJson(json, ZhuoYueBean.class);
                        // 从当前期次下获取版本信息和商品列表
                        ZhuoYueBean.DataBean dataBean = zhuoYueBean.getData();
                        dataBean.getVersion();

                        List<ZhuoYueBean.DataBean.ProductListBean> jsonArray = dataBean.getProductList();

                        // A null or empty product list hides both lists instead of showing empty
                        // groups.
                        if (jsonArray != null && jsonArray.size() > 0) {
                                productListall.addAll(jsonArray);

                                productList.clear();

                                //匹配 categoryList 中 id == currentCategoryId 的分类作为当前分类
                                for (int i = 0; i < categoryList.size(); i++) {
                                    if (categoryList.get(i).getCategoryId() == currentCategoryId) {
                                        currentCategoryName = categoryList.get(i).getCategoryDesc();
                                        hasMatchedCategory = true;

                                        //解析当前分类下的filterList
                                        filterList.clear();
                                        filterList.addAll(categoryList.get(i).getFilterList());

                                        // 构造"全部"筛选（filterId=0）
                                        // 插入到 filterList 的第一位（添加到0下标）
                                        KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean filterListAll
                                                = new KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean();
                                        filterListAll.setFilterId(0);
                                        filterListAll.setFilterName(categoryList.get(i).getCategoryDesc());
                                        filterListAll.setFree(false);
                                        filterList.add(0, filterListAll);
                                    }
                                }
                                // categoryId 匹配失败时，降级兜底：取 categoryList 第一个分类
                                if (!hasMatchedCategory && !categoryList.isEmpty()) {
                                    currentCategoryName = categoryList.get(0).getCategoryDesc();

                                    //解析当前分类下的filterList
                                    filterList.clear();
                                    filterList.addAll(categoryList.get(0).getFilterList());

                                    // 构造"全部"筛选（filterId=0）
                                    // 插入到 filterList 的第一位（添加到0下标）
                                    KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean filterListAll
                                            = new KeChengMULUBean.DataBean.StageListBean.CategoryListBean.FilterListBean();
                                    filterListAll.setFilterId(0);
                                    filterListAll.setFilterName(categoryList.get(0).getCategoryDesc());
                                    filterListAll.setFree(false);
                                    filterList.add(0, filterListAll);
                                }

                                // With fewer than two categories every product is shown without a
                                // category filter. With an empty categoryList, filterList is not
                                // rebuilt here, so grouping uses whatever it already holds.
                                if (categoryList.size() < 2) {
                                    //当前期次下只有一个分类
                                    leftRecyclerView.setVisibility(View.GONE);
                                    productList.addAll(jsonArray);
                                    if (!categoryList.isEmpty()) {
                                        currentCategoryName = categoryList.get(0).getCategoryDesc();
                                    }
                                    zhuoYueRecycleOutAdapter.notifyDataSetChanged();
                                } else {
                                    for (int j = 0; j < productListall.size(); j++) {
                                        // On the current stage, products are filtered by
                                        // currentCategoryId, which initView may already have
                                        // replaced with the first category's id.
                                        if (stageIndex == currentStage) {
                                            //当前期次：只取选中分类下的商品
                                            if (productListall.get(j).getCategoryId() == currentCategoryId) {
                                                productList.add(productListall.get(j));
                                            }
                                        } else {
                                            //非当前期次：只取第一个分类下的商品
                                            if (categoryList.size() > 0) {
                                                if (productListall.get(j).getCategoryId() == categoryList.get(0).getCategoryId()) {
                                                    productList.add(productListall.get(j));
                                                }
                                            }
                                        }
                                    }


                                }

                                // Same grouping as in the left click handler: one group per
                                // non-empty filter, in filterList order.
                                filterGroupProducts.clear();
                                // ④ 用 filterList 的 filterId 跟 productList 的 filterId 匹配，按组存入 filterGroupProducts，每组标题为 filterList 中的 filterName
                                for (int i = 0; i < filterList.size(); i++) {
                                    FilterGroupProductsBean filterGroupProductsBean = new FilterGroupProductsBean();
                                    filterGroupProductsBean.setFilterId(filterList.get(i).getFilterId());
                                    filterGroupProductsBean.setFilterName(filterList.get(i).getFilterName());
                                    filterGroupProductsBean.setFree(filterList.get(i).isFree());
                                    List<ZhuoYueBean.DataBean.ProductListBean> productListBeans = new ArrayList<>();
                                    for (int j = 0; j < productList.size(); j++) {
                                        if (productList.get(j).getFilterId() == filterList.get(i).getFilterId()) {
                                            productListBeans.add(productList.get(j));
                                        }
                                    }
                                    filterGroupProductsBean.setProductList(productListBeans);
                                    if (!productListBeans.isEmpty()) {
                                        filterGroupProducts.add(filterGroupProductsBean);
                                    }
                                }

                                zhuoYueRecycleOutAdapter.notifyDataSetChanged();
                        } else {
                            // Hides both lists when there is nothing to show.
                            try {
                                leftRecyclerView.setVisibility(View.GONE);
                                rightRecyclerView.setVisibility(View.GONE);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            Log.e("为空", "停止广播");
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast is shown; the lists and cached products keep
                        // their previous contents.
                        ToastUtils.showToast(errorMsg.toString());
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * A ListView-style adapter over the categories that highlights the row at selectedPosition.
     * Every item id is 0.
     */
    public class MyAdapter extends BaseAdapter {

        private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categories;

        public MyAdapter(List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList) {
            this.categories = categoryList;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 viewHolder1;
            if (convertView == null) {
                // Inflated without a parent, so the root layout's own layout parameters are not
                // applied.
                convertView = getLayoutInflater().inflate(R.layout.item_layout4, null);
                viewHolder1 = new ViewHolder1();
                viewHolder1.divider = convertView.findViewById(R.id.view);
                viewHolder1.titleView = convertView.findViewById(R.id.tv_indicator);
                convertView.setTag(viewHolder1);
            } else {
                // 获取视图的标记。
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }

                viewHolder1.titleView.setText(categories.get(position).getCategoryName());
            // The selected row shows the divider with the highlight colours. Other rows get the
            // plain colours, so recycled views never keep the highlight.
            if (selectedPosition == position){
                viewHolder1.divider.setVisibility(View.VISIBLE);
                viewHolder1.titleView.setTextColor(ZhuoYueFragment.this.getResources().getColor(R.color.text1B6FDB));
                viewHolder1.titleView.setBackgroundResource(R.color.backgroud1);

            }else {
                viewHolder1.divider.setVisibility(View.GONE);
                viewHolder1.titleView.setTextColor(ZhuoYueFragment.this.getResources().getColor(R.color.text666));
                viewHolder1.titleView.setBackgroundResource(R.color.baF8F8F8);
            }
            return convertView;
        }

        private class ViewHolder1 {
            TextView titleView;
            View divider;
        }
    }

    /**
     * Builds a non-cancelable dialog from version. optional == 1 shows only the single update
     * button; any other value shows the yes/no pair. downUrl and optional are captured by the
     * click handlers below.
     */
    public void showUpdate(ZhuoYueBean.DataBean.VersionBean version){
        updateDialog = new Dialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_update_layout, null); // 使用自定义布局
        TextView tvVersionname = view.findViewById(R.id.tv_versionname);
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        TextView tvVersionDesc = view.findViewById(R.id.tv_version_desc);
        TextView tvLoad = view.findViewById(R.id.tv_load);
        TextView tvNoUpload = view.findViewById(R.id.tv_no_upload);
        TextView tvYesUpload = view.findViewById(R.id.tv_yes_upload);
        LinearLayout llYesorno = view.findViewById(R.id.ll_yesorno);
        progressBar = view.findViewById(R.id.mixTextProgressBar);
        View viewUp = view.findViewById(R.id.view_up);
        // 设置自定义布局
        updateDialog.setContentView(view);
        // 禁止取消对话框
        updateDialog.setCancelable(false);

        // 显示对话框
        updateDialog.show();
        String downUrl = version.getDownloadUrl();
        String versionDesc = version.getVersionDesc(); // 弹窗的描述
        tvVersionDesc.setText(versionDesc);
        tvVersionname.setText("V" + version.getVersion());
        tvVersionname.setText("V" + version.getVersion());
        int optional = version.getOptional();
        if (optional == 1) {
            // 强制更新
            tvVersionDesc.setVisibility(View.VISIBLE);
            tvVersionDesc.setText(versionDesc);
            llYesorno.setVisibility(View.GONE); //隐藏是否按钮的布局
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setText("立即更新");
        } else {
            llYesorno.setVisibility(View.VISIBLE);
            viewUp.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.GONE);
        }

        // The progress bar and loading text stay hidden until a download starts.
        progressBar.setVisibility(View.GONE);
        tvLoad.setVisibility(View.GONE);

        // 否暂不更新
        tvNoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optional == 1) { // 强制更新，不更新退出应用
                    System.exit(0);
                } else {
                    updateDialog.dismiss();
                }
            }
        });

        //立即更新
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUpdate.getText().toString().equals("后台更新")) {
                    updateDialog.dismiss();
                } else {
                    if (!TextUtils.isEmpty(downUrl)) { // 下载链接不为空
                        String[] permission = new String[]{
                                Permission.READ_MEDIA_IMAGES,
                                Permission.REQUEST_INSTALL_PACKAGES,

                        };
                        // Both permissions must already be granted. Otherwise a rationale dialog
                        // is shown and no download starts from this click.
                        if (XXPermissions.isGranted(getActivity(), permission)) {
                            tvUpdate.setVisibility(View.GONE);
                            tvVersionDesc.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            tvLoad.setVisibility(View.VISIBLE);
                            llYesorno.setVisibility(View.GONE);
                            viewUp.setVisibility(View.GONE);
                            downloadApk(downUrl);
                        } else {
                            DialogUtils.DialogPerssion(getActivity(), getContext(),
                                    "申请存储权限和安装权限",
                                    "存储权限和安装权限是为了您下载安装包并成功安装。"
                                    , permission);
                        }
                    } else {
                        //下载链接为空时跳转应用商店
                        // 查看是否安装有应用商店
                        if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                            launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");
                        } else {
                            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        }
                    }
                }
            }
        });

        // The yes button follows the same URL and permission rules. During a non-forced download
        // it also turns tvUpdate into the background button.
        tvYesUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(downUrl)) { //下载链接为空
                    // 查看是否安装有应用商店
                    if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                        launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");
                    } else {
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                } else {
                    String[] permission = new String[]{
                            Permission.READ_MEDIA_IMAGES,
                            Permission.REQUEST_INSTALL_PACKAGES,

                    };
                    if (XXPermissions.isGranted(getActivity(), permission)) {
                        tvVersionDesc.setVisibility(View.GONE);
                        tvLoad.setVisibility(View.VISIBLE);
                        llYesorno.setVisibility(View.GONE);
                        viewUp.setVisibility(View.GONE);
                        if (optional == 1) { // 强制更新时不显示后台更新按钮
                            tvUpdate.setVisibility(View.GONE);
                        } else {
                            tvUpdate.setText("后台更新");
                            tvUpdate.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        downloadApk(downUrl);
                    } else {
                        DialogUtils.DialogPerssion(getActivity(), getContext(),
                                "申请存储权限和安装权限",
                                "存储权限和安装权限是为了您下载安装包并成功安装。"
                                , permission);
                    }
                }
            }
        });
    }

    void downloadApk(String downloadUrl) {
        // Saved under a fixed file name in the app's external Downloads directory, so each
        // download targets the same path.
        File destFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");

        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(destFile)
                .url(downloadUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Shows progress as a number followed by "%". Any exception is rethrown
                        // unchecked.
                        try {
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                                progressBar.setText(progress + "%");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onByte(File file, long bytesRead, long totalBytes) {
                        OnDownloadListener.super.onByte(file, bytesRead, totalBytes);
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            updateDialog.dismiss();
                            if (isOwnPackageArchive(getContext(), file)) {
                                installApk(getContext(), file);
                            } else if (file != null) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // 下载失败时删除本地文件
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtils.showToast("下载失败");
                        // 重新显示更新弹窗，允许重新下载（非强制更新也可选择暂不更新）
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                            showUpdate(zhuoYueBean.getData().getVersion());
                        }
                    }
                })
                .start();
    }

    /**
     * 判断安装包是否为本应用的安装包（签名一致性由系统安装器校验）
     */
    private boolean isOwnPackageArchive(Context context, File apkFile) {
        // A missing context or file counts as not matching.
        if (context == null || apkFile == null) {
            return false;
        }
        // getPackageArchiveInfo returns null for a file it cannot parse, which counts as not
        // matching.
        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        return archiveInfo != null && context.getPackageName().equals(archiveInfo.packageName);
    }

    /**
     * 安装一个apk包
     */
    private void installApk(Context context, File apkFile) {
        // On Android 7.0 and later it needs a content URI from FileProvider, and the authority
        // must match the provider declared for this app. Earlier versions use a plain file URI.
        Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        Uri fileUri = null;

        // 适配安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.mivovia.top.framework.client.fileprovider";
            fileUri = FileProvider.getUriForFile(context, authority, apkFile);


            //给目标应用一个临时URI授权
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // 针对Android 7.0以下版本的安装请求
            fileUri = Uri.fromFile(apkFile);
        }

        fileUri.toString();
        // 设置Uri类型为apk
        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Needed because startActivity is called on a context that may not be an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 适配Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = context.getPackageManager();
            boolean canRequestPackageInstalls = packageManager.canRequestPackageInstalls();
            // On Android 8.0 and later, without the install-unknown-apps permission the user is
            // sent to this app's settings page and the method returns without installing. The
            // install then has to be started again.
            if (!canRequestPackageInstalls) {
                // 如果没有权限，跳转到安装未知应用页面
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                Uri packageUri = Uri.parse("package:" + context.getPackageName());
                intent2.setData(packageUri);
                context.startActivity(intent2);
                return;
            }
        }
        context.startActivity(installIntent);
    }

}
