package com.mivovia.top.framework.client.firstfragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.allcourse.AllCourseConterAdapter1;
import com.mivovia.top.framework.client.bean.AllCourseBean;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.bean.SpaceRefreshBean;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.kongzhong.TabAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    PullToRefreshRecyclerView liveRecycler;
    KongZhongPindaoAdapter liveAdapter;
    RecyclerView categoryRecyclerView;
    CategoryAdapter categoryAdapter;
    RecyclerView secondRecyclerView;
    TabAdapter tabAdapter;
    LinearLayout emptyView;
    LinearLayout footerLayout;
    List<SpaceIndexBean.DataBean.TabListBean> tabList;
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList;
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;
    private PullToRefreshRecyclerView courseRecyclerView;
    MyTopLoadingDialog loadingDialog;
    private boolean hasTabList;
    private RecyclerView recyclerView;
    AppCompatActivity activity;
    private int pageNumber;
    private int pageType;
    int topId;
    int tabId;
    int currentPage;

    String selectedCategoryIds;
    private AllCourseConterAdapter1 courseAdapter;

    /**
     * Reloads only the product list for the current top, tab and category filter, always from page
     * 1. Unlike the tab/category loader, it also ends the pull-to-refresh when the request fails.
     */
    private void loadLiveProducts(int topId,int tabId,String categoryId) {
        currentPage = 1;
        liveRecycler.setNoMoreDate(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("topId", topId);
        params.put("tabId", tabId);
        params.put("categoryIds", categoryId);
        params.put("current", currentPage);
        params.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(params)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // 处理错误
                        liveRecycler.refreshComplete();
                    }


                    @Override
                    protected void onSuccess( String result) {
                        result.toString();
                        try {
                            // 使用 Gson 解析 JSON 字符串
                            Gson gson = new Gson();
                            SpaceRefreshBean mainBean = gson.fromJson(result, SpaceRefreshBean.class);
                            if (mainBean.getCode() == 200) {
                                SpaceRefreshBean.DataBean dataBean = mainBean.getData();

                                // 处理 liveProductsList 列表
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = dataBean.getLiveProductsList();
                                liveRecycler.refreshComplete();
                                // The adapter holds this same list object, so the list is cleared
                                // and refilled in place instead of being swapped. That keeps the
                                // notify call below valid.
                                liveProductList.clear();
                                liveProductList.addAll(liveProductsList);
                                if (liveAdapter != null) {
                                    liveRecycler.refreshComplete();
                                    liveAdapter.notifyDataSetChanged();
                                } else {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);
                                    liveRecycler.refreshComplete();
                                }if (liveProductList.size() > 0){
                                    categoryRecyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    footerLayout.setVisibility(View.GONE );

                                }else {
                                    footerLayout.setVisibility(View.GONE );
                                    emptyView.setVisibility(View.VISIBLE);
                                    categoryRecyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showToast(mainBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // 处理 JSON 解析错误
                        }
                    }
                });
    }

    /**
     * Returns a new list of the items whose tab id equals the given one. The original list is left
     * untouched, and an empty input gives an empty result.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filterItemsByTabId(int tabId, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> originalList) {
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> filteredList = new ArrayList<>();
        for (FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item : originalList) {
            if (item.getTabId() == tabId) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }
    private void openCourseDetail(FirstChildFragmentBean.DataDTO.SkeletonListDTO beans, Type13ContentAdapter type13ContentAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks are acted on only when the fast-click check passes, so rapid taps neither log
        // twice nor open the route twice.
        if (AppUtils.isFastClick()) {
            // The log entry uses the skeleton's own item list at this position, while the route
            // comes from the adapter's data. Both are read at the same index, so the two lists are
            // expected to line up.
            AppUtils.aiRecLog(2,"",beans.getItemList().get(position).getGoodsId(),"查看课程详情",beans.getSkeletonId(),1);
            AppLinksUtil.getlinkport(((FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO) type13ContentAdapter.getData().get(position)).getRouteUrl(),getContext());
        }
    }

    /**
     * Fetches the live index and rebuilds the tabs, the categories and the first page of products
     * in one pass. It always requests page 1 with a page size of 10 and resets the no-more flag
     * first, so a later load-more starts again from a clean state.
     */
    private void loadTabsAndCategories(int requestTopId,int requestTabId,String categoryId) {
        currentPage = 1;
        liveRecycler.setNoMoreDate(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("topId", requestTopId);
        params.put("tabId", requestTabId);
        params.put("categoryIds", categoryId);
        params.put("current", currentPage);
        params.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(params)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }


                    @Override
                    protected void onSuccess( String result) {
                        result.toString();
                        try {
                            // 使用 Gson 解析 JSON 字符串
                            Gson gson = new Gson();
                            SpaceRefreshBean mainBean = gson.fromJson(result, SpaceRefreshBean.class);
                            if (mainBean.getCode() == 200) {
                                SpaceRefreshBean.DataBean dataBean = mainBean.getData();

                                // 处理 tabListBeans 列表
                                hasTabList = dataBean.isHasTabList();
                                if (hasTabList ){
                                    secondRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    secondRecyclerView.setVisibility(View.GONE);
                                }
                                tabList.clear();
                                tabList.addAll(dataBean.getTabList());
                                String tes = tabList.size()+"";
                                // 处理 categoryListBeans 列表
                                categoryList.clear();
                                categoryList.addAll(dataBean.getCategoryList());
                                if (tabAdapter == null) {
                                    tabAdapter = new TabAdapter();
                                    tabAdapter.setList(tabList);
                                    secondRecyclerView.setAdapter(tabAdapter);
                                } else {
                                    tabAdapter.setList(tabList);
                                }
                                // If more than one tab reports itself as selected, the last one
                                // wins, since each match overwrites the previous select position.
                                for (int i = 0; i < tabList.size(); i++) {
                                    if (tabList.get(i).isSelected()){
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                // A fresh listener is set on each successful response. It replaces
                                // the earlier one rather than stacking, because it is set on the
                                // same adapter instance.
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                        tabId = tabList.get(position).getTabId();
                                        tabAdapter.setSelectPos(position);
                                        // 重新加载分类和产品列表
                                        selectedCategoryIds = "";
                                        // A tab change drops every category pick, so the field and
                                        // the request both use an empty category string.
                                        loadLiveIndex(topId, tabId, "");

                                    }
                                });
                                if (categoryList.size()>0){
                                    // When categories exist the list is still kept hidden. Its
                                    // adapter is rebuilt from scratch, so the click handler below
                                    // always works on the category list just returned.
                                    categoryRecyclerView.setVisibility(View.GONE);
                                    categoryAdapter = null;
                                    categoryAdapter = new CategoryAdapter(categoryList,LayoutInflater.from(activity), getContext());
                                    categoryRecyclerView.setAdapter(categoryAdapter);
                                    categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int pos1, int pos2) {
                                            selectedCategoryIds = "";
                                            // Rebuilds the selection string from scratch on every
                                            // click. Only the clicked row has its flags rewritten;
                                            // every other row keeps its earlier picks and adds
                                            // them to the string. The result ends with a trailing
                                            // comma, e.g. "3,7,".
                                            for (int i = 0; i < categoryList.size(); i++) {
                                                List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> row = categoryList.get(i).getLiveCategory();
                                                if (i==pos1){
                                                    for (int j = 0; j < row.size(); j++) {
                                                        if (j== pos2){
                                                            //将选中的分类放到第二个位置
                                                            if (j>1){
                                                                // Pulls the chosen entry out of its old slot and
                                                                // reinserts it at index 1, so entries at 1..j-1 each
                                                                // shift one place right. For example, picking j=4 in
                                                                // a row [a,b,c,d,e] gives [a,e,b,c,d]. Index 0 is
                                                                // never moved, and picks at 0 or 1 stay where they
                                                                // are.
                                                                row.add(1,row.remove(j));
                                                                row.get(1).setSelected(true);
                                                                selectedCategoryIds=selectedCategoryIds+(row.get(1).getCategoryId()+",");
                                                            }else {
                                                                row.get(j).setSelected(true);
                                                                selectedCategoryIds=selectedCategoryIds+(row.get(j).getCategoryId()+",");
                                                            }

                                                        }else {
                                                            row.get(j).setSelected(false);
                                                        }
                                                    }
                                                }else {
                                                    for (int j = 0; j < row.size(); j++) {
                                                        if (row.get(j).isSelected()){
                                                            selectedCategoryIds=selectedCategoryIds+(row.get(j).getCategoryId()+",");
                                                        }
                                                    }
                                                }

                                            }
                                            String s = "CategoryId:" + selectedCategoryIds;
                                            // The row may have been reordered above, so the
                                            // category list is redrawn before the product request
                                            // goes out with the new ids.
                                            setupCategoryAdapter();
                                            loadLiveProducts(topId,tabId,selectedCategoryIds);
                                        }
                                    });

                                } else {
                                    categoryRecyclerView.setVisibility(View.GONE);
                                }

                                // 处理 liveProductsList 列表
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = dataBean.getLiveProductsList();
                                liveProductList.clear();
                                liveProductList.addAll(liveProductsList);
                                if (liveAdapter != null) {
                                    liveAdapter.notifyDataSetChanged();
                                } else {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);

                                }
                                // Which panel shows depends on the stored login flag. Logged-in
                                // users see either the product list or the empty view. Guests see
                                // only the footer, with the tab strip hidden.
                                boolean isLogin = SPUtils.get(com.easefun.torlevo.livecloudclass.modules.data.Constant.IsAlreadyLogin, false);
                                if (isLogin){
                                    emptyView.setVisibility(View.VISIBLE);
                                    liveRecycler.setVisibility(View.GONE);
                                    footerLayout.setVisibility(View.GONE );
                                    // The visibility values set just above are always overwritten
                                    // by one of these two branches. The category list stays hidden
                                    // in both of them.
                                    if (liveProductList.size() > 0){
                                        categoryRecyclerView.setVisibility(View.GONE);
                                        footerLayout.setVisibility(View.GONE );
                                        emptyView.setVisibility(View.GONE);
                                        liveRecycler.setVisibility(View.VISIBLE);
                                    }else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        liveRecycler.setVisibility(View.GONE);
                                        footerLayout.setVisibility(View.GONE );
                                        categoryRecyclerView.setVisibility(View.GONE);
                                    }

                                }else {
                                    footerLayout.setVisibility(View.VISIBLE);
                                    secondRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.GONE);
                                    liveRecycler.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.showToast(mainBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // 处理 JSON 解析错误
                        }
                    }
                });
    }

    /**
     * Loads one page of course goods, using pageNumber as the page index. pageNumber is advanced
     * only after a 200 response, so a failed call retries the same page next time.
     */
    private void loadAllCourseGoods(int categoryId,int filterId,int tabId){
        if (loadingDialog == null){
            loadingDialog = new MyTopLoadingDialog(getContext());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("current", pageNumber);
        params.put("filterId", filterId);
        params.put("size", 10);
        params.put("tabId", tabId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .querytotalProductList(params)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        Gson gson = new Gson();
                        AllCourseBean allCoursePageBean = gson.fromJson(result, AllCourseBean.class);
                        if (allCoursePageBean.getCode() == 200) {
                            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsLists = allCoursePageBean.getData().getGoodsList();
                            String goodsnum = "list；1"+goodsLists.size();
                            // Page 1 replaces the list and later pages append to it. The clear
                            // happens even when page 1 comes back empty, so stale goods never stay
                            // on screen.
                            if (pageNumber == 1){
                                goodsList.clear();
                                if (goodsLists.size()!=0){
                                    goodsList.addAll(goodsLists);
                                }
                            }else {
                                goodsList.addAll(goodsLists);
                            }
                            // After page 1 loads, pageNumber becomes 2, so the next load-more asks
                            // for page 2.
                            pageNumber++;
                            if (courseAdapter == null){
                                String goodsnum1 = "AllCourseGoodsList；1"+goodsList.size();
                                courseAdapter = new AllCourseConterAdapter1(goodsList,activity.getLayoutInflater(),getContext());
                                courseRecyclerView.setAdapter(courseAdapter);
                                // The refresh or load-more indicator is ended only if one is
                                // actually running. When the adapter is first created, an empty
                                // page does not set the no-more flag.
                                if (courseRecyclerView!=null) {
                                    if (courseRecyclerView.isLoading()){
                                        courseRecyclerView.loadMoreComplete();
                                    }else if (courseRecyclerView.isRefreshing()) {
                                        courseRecyclerView.refreshComplete();
                                    }
                                }

                            }else {
                                String goodsnum1 = "AllCourseGoodsList；2"+goodsList.size();
                                courseAdapter.notifyDataSetChanged();
                                if (courseRecyclerView!=null) {
                                    if (courseRecyclerView.isLoading()){
                                        courseRecyclerView.loadMoreComplete();
                                        // An empty page during load-more marks the end of the
                                        // list, so further load-more requests stop.
                                        if (goodsLists.size()==0){
                                            courseRecyclerView.setNoMoreDate(true);
                                        }
                                    }else if (courseRecyclerView.isRefreshing()) {
                                        courseAdapter.notifyDataSetChanged();
                                        courseRecyclerView.refreshComplete();
                                    }
                                }
                            }
                        }

                        // The dialog is dismissed here whatever the response code. A code other
                        // than 200 leaves the list and pageNumber unchanged.
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    private void openShowMore(FirstChildFragmentBean.DataDTO.SkeletonListDTO beans, View view) {
        if (AppUtils.isFastClick()) {
            // Logs the module visit before opening its "show more" route, and only when the
            // fast-click check passes.
            AppUtils.aiRecLog(1,"",0,"查看活动模块",beans.getSkeletonId(),1);//上报访问模块页
            AppLinksUtil.getlinkport(beans.getShowMoreRouteUrl(),getContext());
        }
    }


}
