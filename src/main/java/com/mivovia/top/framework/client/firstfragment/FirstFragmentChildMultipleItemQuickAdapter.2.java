package com.mivovia.top.framework.client.firstfragment;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SpaceIndexBean;
import com.mivovia.top.framework.client.kongzhong.CategoryAdapter;
import com.mivovia.top.framework.client.kongzhong.TabAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torlevo.android.player.demo.bean.Constant;
import org.jetbrains.annotations.NotNull;

/**
 * Multi-type list adapter; the type-46 row drives a nested screen of top filters, tabs, categories
 * and a paged live-product list, and keeps the chosen topId, tabId and categoryIds as fields so
 * later reloads reuse them.
 */
public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    KongZhongPindaoAdapter liveAdapter;
    TabAdapter tabAdapter;
    CategoryAdapter categoryAdapter;
    RecyclerView firstRecyclerView;
    RecyclerView secondRecyclerView;
    RecyclerView categoryRecyclerView;
    PullToRefreshRecyclerView liveRecycler;
    LinearLayout emptyView;
    LinearLayout footerLayout;
    private boolean hasTabList;
    private Uri imageUri;
    private RecyclerView recyclerView;
    List<SpaceIndexBean.DataBean.TopListBean> topList;
    List<SpaceIndexBean.DataBean.TabListBean> tabList;
    List<SpaceIndexBean.DataBean.CategoryListBean> categoryList;
    List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductList;
    int topId;
    int tabId;
    int currentPage;
    boolean isEmpty;
    String categoryIds;
    AppCompatActivity activity;
    private int selectedIndex;

    /**
     * Binds the type-46 row. The view fields are reassigned on every bind, so callbacks from an
     * earlier request write into whichever holder was bound last. topList, tabList, categoryList
     * and liveProductList must already be non-null here; onSuccess clears them without a check.
     */
    private void setType46Data(boolean isDarkMode, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        firstRecyclerView = holder.getView(R.id.recy_quanbu);
        secondRecyclerView = holder.getView(R.id.recy_tab);
        categoryRecyclerView = holder.getView(R.id.recy_category);
        liveRecycler = holder.getView(R.id.recyclerview);
        new StringBuilder().append("setType46Data被调用 recyclerview46=").append(liveRecycler.hashCode());
        emptyView = holder.getView(R.id.ll_nothing);
        footerLayout = holder.getView(R.id.ll_login);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        liveRecycler.setLayoutManager(manager);
        // Only paging is enabled; the refresh callback just ends the indicator so the pull gesture
        // cannot leave it spinning.
        liveRecycler.setPullRefreshEnabled(false);
        liveRecycler.setLoadMoreEnabled(true);
        liveRecycler.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                liveRecycler.refreshComplete();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                loadMoreLiveProducts();
            }
        });

        // The two horizontal strips use CenterLinearLayoutManager, while the category block stacks
        // its rows vertically.
        LinearLayoutManager manager1 = new CenterLinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        firstRecyclerView.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new CenterLinearLayoutManager(getContext());
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        secondRecyclerView.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(RecyclerView.VERTICAL);
        categoryRecyclerView.setLayoutManager(manager3);


        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
            }
        });
        // Request body for the index call. The page size is fixed at 10 and "current" comes from
        // currentPage, so the load-more path must advance that field for paging to move forward.
        Map<String, Object> map = new HashMap<>();
        map.put("topId", topId);
        map.put("tabId", tabId);
        map.put("categoryIds", categoryIds);
        map.put("current", currentPage);
        map.put("size", 10);
        // isEmpty stays true while a request is in flight and goes back to false on both error and
        // success, so it works as a busy marker rather than a sign that there is no data.
        isEmpty = true;
        RxHttpUtils.createApi(NewAndroidApi.class).get406liveIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String s) {
                        new StringBuilder().append("请求失败: ").append(s);
                        isEmpty = false;
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            Gson gson = new Gson();
                            // Any parse failure, null data or null list below falls into the
                            // catch; the lists may then be left cleared or half filled, and the
                            // adapters are not rebuilt.
                            SpaceIndexBean spaceIndexBean = gson.fromJson(s, SpaceIndexBean.class);
                            new StringBuilder().append("code=").append(spaceIndexBean.getCode());
                            if (spaceIndexBean.getCode() == 200) {
                                SpaceIndexBean.DataBean data = spaceIndexBean.getData();
                                new StringBuilder().append("hasTabList=").append(data.isHasTabList());
                                hasTabList = data.isHasTabList();
                                // The shared lists are cleared and refilled in place rather than
                                // replaced, because the adapters built below, and any earlier
                                // ones, hold these same list objects.
                                topList.clear();
                                topList.addAll(data.getTopList());
                                // The tab strip's visibility is set from the server flag first.
                                // The login branch below may hide it again for a logged-out user
                                // on entry 1.
                                if (hasTabList) {
                                    secondRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    secondRecyclerView.setVisibility(View.GONE);
                                }
                                tabList.clear();
                                tabList.addAll(data.getTabList());
                                new StringBuilder().append(tabList.size()).append("");
                                categoryList.clear();
                                categoryList.addAll(data.getCategoryList());
                                List<SpaceIndexBean.DataBean.LiveProductsListBean> liveProductsList = data.getLiveProductsList();
                                liveProductList.clear();
                                liveProductList.addAll(liveProductsList);
                                // A new top adapter is made on every successful load, and the
                                // click listener below captures this instance.
                                QuanBukzpdAdapter topAdapter = new QuanBukzpdAdapter();
                                firstRecyclerView.setAdapter(topAdapter);
                                topAdapter.setList(topList);
                                // Every entry flagged selected runs this block, so if several are
                                // flagged, the last one decides both the highlight and the
                                // visibility.
                                for (int i = 0; i < topList.size(); i++) {
                                    if (topList.get(i).isSelected()) {
                                        topAdapter.setSelectPos(i);
                                        // the second top entry requires a logged-in user
                                        if (i == 1) {
                                            // The login flag is read here through the player
                                            // demo's Constant key. The click handler reads it
                                            // through the live-class Constant key, so both must
                                            // name the same stored preference.
                                            boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                                            if (isAlreadyLogin) {
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.VISIBLE);
                                                footerLayout.setVisibility(View.GONE);
                                            } else {
                                                footerLayout.setVisibility(View.VISIBLE);
                                                secondRecyclerView.setVisibility(View.GONE);
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            footerLayout.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.GONE);
                                            categoryRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                topAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int pos) {
                                        // Choosing a top entry resets tabId to 0 and clears
                                        // categoryIds, so stale tab and category filters are never
                                        // sent along with the new topId.
                                        topAdapter.setSelectPos(pos);
                                        topAdapter.notifyDataSetChanged();
                                        topId = topList.get(pos).getTopId();
                                        tabId = 0;
                                        categoryIds = "";
                                        if (pos == 1) {
                                            boolean isAlreadyLogin = SPUtils.get(com.easefun.torlevo.livecloudclass.modules.data.Constant.IsAlreadyLogin, false);
                                            if (isAlreadyLogin) {
                                                emptyView.setVisibility(View.GONE);
                                                footerLayout.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.VISIBLE);
                                                loadLiveIndex(topId, tabId, categoryIds);
                                            } else {
                                                footerLayout.setVisibility(View.VISIBLE);
                                                secondRecyclerView.setVisibility(View.GONE);
                                                emptyView.setVisibility(View.GONE);
                                                categoryRecyclerView.setVisibility(View.GONE);
                                                // A logged-out user on entry 1 still triggers a tabs
                                                // and categories request, while the product list
                                                // stays hidden behind the login footer.
                                                loadTabsAndCategories(topId, tabId, categoryIds);
                                            }
                                        } else {
                                            footerLayout.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.GONE);
                                            categoryRecyclerView.setVisibility(View.VISIBLE);
                                            loadLiveIndex(topId, tabId, categoryIds);
                                        }
                                    }
                                });

                                tabAdapter = new TabAdapter();
                                tabAdapter.setList(tabList);
                                secondRecyclerView.setAdapter(tabAdapter);
                                for (int i = 0; i < tabList.size(); i++) {
                                    if (tabList.get(i).isSelected()) {
                                        tabAdapter.setSelectPos(i);
                                    }
                                }
                                tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int pos) {
                                        // Changing the tab keeps topId but drops the category
                                        // filter.
                                        tabId = tabList.get(pos).getTabId();
                                        categoryIds = "";
                                        tabAdapter.setSelectPos(pos);
                                        loadLiveIndex(topId, tabId, categoryIds);
                                    }
                                });

                                categoryAdapter = new CategoryAdapter(categoryList, LayoutInflater.from(activity), getContext());
                                categoryRecyclerView.setAdapter(categoryAdapter);
                                categoryAdapter.setOnitemClickLintener(new CategoryAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int pos, int typePosition) {
                                        // rebuild the comma-separated id list from the selected categories
                                        categoryIds = "";
                                        // categoryIds is rebuilt from scratch and always ends with
                                        // a trailing comma. For example, picking id 7 in the
                                        // clicked row while id 3 is already selected in another
                                        // row gives "3,7," when that other row comes first. If
                                        // nothing is selected, it stays "".
                                        int size = categoryList.size();
                                        for (int i = 0; i < size; i++) {
                                            List<SpaceIndexBean.DataBean.CategoryListBean.LiveCategoryBean> liveCategoryList = categoryList.get(i).getLiveCategory();
                                            if (i == pos) {
                                                for (int j = 0; j < liveCategoryList.size(); j++) {
                                                    if (j == typePosition) {
                                                        // Only indexes above 1 are moved. The picked item is
                                                        // removed and put back at index 1, so index 0 stays
                                                        // in place and the items between shift down by one;
                                                        // after that, typePosition no longer points to the
                                                        // chosen item. With j == 4, the list [a,b,c,d,X]
                                                        // becomes [a,X,b,c,d].
                                                        if (j > 1) {
                                                            // move the chosen category to the front, after the first entry
                                                            liveCategoryList.add(1, liveCategoryList.remove(j));
                                                            liveCategoryList.get(1).setSelected(true);
                                                            categoryIds += liveCategoryList.get(1).getCategoryId() + ",";
                                                        } else {
                                                            // Index 0 or 1 is selected where it stands. The rest
                                                            // of the clicked row is deselected, so each row
                                                            // holds at most one selection.
                                                            liveCategoryList.get(j).setSelected(true);
                                                            categoryIds += liveCategoryList.get(j).getCategoryId() + ",";
                                                        }
                                                    } else {
                                                        liveCategoryList.get(j).setSelected(false);
                                                    }
                                                }
                                            } else {
                                                // Other rows only contribute their existing
                                                // selections; they are not changed.
                                                for (int j = 0; j < liveCategoryList.size(); j++) {
                                                    if (liveCategoryList.get(j).isSelected()) {
                                                        categoryIds += liveCategoryList.get(j).getCategoryId() + ",";
                                                    }
                                                }
                                            }
                                        }
                                        new StringBuilder().append("CategoryId:").append(categoryIds);
                                        // The category adapter is refreshed before the reload, so
                                        // the reordered row shows at once.
                                        setupCategoryAdapter();
                                        loadLiveProducts(topId, tabId, categoryIds);
                                    }
                                });

                                // The live-product adapter is only replaced when this page has
                                // items. With an empty result, the previous adapter and its list
                                // object stay attached, and that list is the field just cleared.
                                if (liveProductList.size() > 0) {
                                    liveAdapter = new KongZhongPindaoAdapter(liveProductList, LayoutInflater.from(activity), getContext());
                                    liveRecycler.setAdapter(liveAdapter);
                                    new StringBuilder().append("adapter设置完成, 数据量=").append(liveProductList.size());
                                }
                                // The no-more flag is reset after each full load, so paging can
                                // start again for the new filter.
                                liveRecycler.setNoMoreDate(false);
                            } else {
                                ToastUtils.showToast(spaceIndexBean.getMsg());
                            }
                        } catch (Exception e) {
                            new StringBuilder().append("处理异常: ").append(e.getMessage());
                            e.printStackTrace();
                        }
                        // This runs after the catch as well, so isEmpty goes back to false even
                        // when parsing threw.
                        isEmpty = false;
                    }

                });
    }

    /**
     * Runs only when AppUtils.isFastClick() returns true. It assumes getItemList() has at least
     * one entry; the first entry supplies both the reported item id and the route that is opened.
     */
    private void handleFirstItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View view) {
        if (AppUtils.isFastClick()) {
            reportAiRecLog(1, "", item.getItemList().get(0).getItemId(), "查看金刚区", item.getSkeletonId(), 1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    /**
     * Highlights tab index 2 (tv3 in blue and bold, the others normal) and fills the content list
     * from typeMap1 using that tab's id. This requires getTabList() to have at least three
     * entries.
     */
    private void bindTabContent(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, TextView showMore, BaseViewHolder helper, ImageView imageView7, ImageView imageView6, ImageView imageView4, ImageView imageView3, Type5ContentAdapter adapterPy, Map typeMap1, View view) {
        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), showMore, item.getTabList().get(2).getProductId(), item.getSkeletonId());
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv4, Color.parseColor("#333333"));
        imageView7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.xin1));
        imageView6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.wei1));
        imageView4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.she2));
        imageView3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qian1));
        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);
        helper.setTextNormal(R.id.tv4);
        helper.setTextNormal(R.id.tv5);
        // If typeMap1 has no entry for this tab id, a null is passed to setList.
        adapterPy.setList((Collection) typeMap1.get(item.getTabList().get(2).getTabId()));
        adapterPy.notifyDataSetChanged();
    }

}
