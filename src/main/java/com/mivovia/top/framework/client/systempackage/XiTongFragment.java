/*
 * Shows a filterable list of packages for one subject and product, with a row of stage tabs, a row
 * of sub-tabs and a paged content list inside a pull-to-refresh layout. Each request sends the
 * current stage, tab and page along with identifiers taken from the fragment arguments. The
 * response refills both tab rows and then replaces or appends the content list. Which of those
 * happens depends on whether a refresh, a load-more or neither is in progress. Tab clicks and
 * refresh gestures change the shared stageId, tabId and pageIndex fields before calling
 * requestData again.
 */
package com.mivovia.top.framework.client.systempackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SysPackageChildBean;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.firstfragment.SysPackageListAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiTongFragment extends BaseFragment {
    private LinearLayout emptyLayout;

    RecyclerView stageTabRecycler;
    private SysStageTabAdapter stageTabAdapter;
    private CenterLinearLayoutManager stageLayoutManager;

    RecyclerView tabRecycler;
    private SysTabAdapter tabAdapter;
    private CenterLinearLayoutManager tabLayoutManager;

    RecyclerView contentRecycler;
    private SysPackageListAdapter packageListAdapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page number sent as "current". A refresh resets it to 1 and load-more adds one.
     * It is stepped back on a failed or empty load-more, so the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;
    /**
     * Zero stands for no stage or tab chosen. tabId is put back to 0 on each stage change, so the
     * response selects the first sub-tab.
     */
    private int stageId = 0;
    private int tabId = 0;
    /**
     * Kept from the last successful response so that click positions can be mapped to tab ids.
     */
    private List<SysPackageChildBean.Data.StageList> stageList;
    private List<SysPackageChildBean.Data.TabListX> tabList;
    private String productId;
    private String subjectId;
    private int categoryId;
    private boolean firstLoad = true;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_sys_layout;
    }

    @Override
    protected void initView(final View view) {
        emptyLayout = view.findViewById(R.id.ll_nothing);
        stageTabRecycler = view.findViewById(R.id.re_tab1);
        tabRecycler = view.findViewById(R.id.re_tab2);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        contentRecycler = view.findViewById(R.id.re_content);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        stageLayoutManager = new CenterLinearLayoutManager(getContext());
        stageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stageTabRecycler.setLayoutManager(stageLayoutManager);
        stageTabAdapter = new SysStageTabAdapter();
        stageTabRecycler.setAdapter(stageTabAdapter);

        tabLayoutManager = new CenterLinearLayoutManager(getContext());
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycler.setLayoutManager(tabLayoutManager);
        tabAdapter = new SysTabAdapter();
        tabRecycler.setAdapter(tabAdapter);

        contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        packageListAdapter = new SysPackageListAdapter();
        contentRecycler.setAdapter(packageListAdapter);
        // Hides the floating window while the list scrolls toward later items, and shows it again
        // on upward, zero or settled scrolling. It is only shown when the application's
        // torlevoVideoView is set.
        contentRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content moves toward later items. Only that direction hides
                // the window.
                if (dy < 0 || dy == 0) {
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // These listeners share pageIndex with requestData. Refresh sets it to 1 and load-more
        // increments it before requesting.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        bindAdapterListeners();
        //首次加载调用
        requestData();
    }

    /**
     * Only flips firstLoad on the first visible call; loading itself starts from initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) return;
        if (firstLoad){
            firstLoad = false;
        }
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Requests only while the inherited visible flag is set. Otherwise the updated stageId, tabId
     * and pageIndex stay stored and are used by the next request.
     */
    private void loadIfVisible() {
        if(!visible) return;
        requestData();
    }

    /**
     * Public entry for reloading with the current filter and page state.
     */
    public void setData() {
        requestData();
    }

    /**
     * Re-reads productId, subjectId and categoryId from the arguments on every call, so the
     * fragment needs its arguments bundle before the first request. categoryId comes from the
     * "tabIds" key.
     */
    private void requestData() {
        Bundle arguments = getArguments();
        productId = arguments.getString("productId");
        subjectId = arguments.getString("subjectId");
        categoryId = arguments.getInt("tabIds");

        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("productId", productId);
        map.put("categoryId", categoryId);
        map.put("stageId", stageId);
        map.put("tabId", tabId);
        // Page size is fixed at 10. onSuccess treats any page shorter than 10 as the last one.
        map.put("current", pageIndex + "");
        map.put("size", "10");
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getSysFilterTabInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Each spinner is stopped only if it is running, so a failure on the
                        // initial load touches nothing.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore: a failed request for page 4
                            // leaves pageIndex at 3.
                            if (pageIndex > 0) pageIndex--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {
                        try {
                            SysPackageChildBean sysPackageChildBean = new Gson().fromJson(t, SysPackageChildBean.class);
                            // Any code other than 200 is handled like a request error, which
                            // finishes the refresh or load spinner.
                            if (sysPackageChildBean.getCode() == 200) {
                                stageList = sysPackageChildBean.getData().getStageList();
                                tabList = sysPackageChildBean.getData().getTabList();
                                // An empty tab list hides its row and leaves the adapter's
                                // previous items untouched.
                                if(stageList.size() == 0){
                                    stageTabRecycler.setVisibility(View.GONE);
                                }else {
                                    stageTabRecycler.setVisibility(View.VISIBLE);
                                    stageTabAdapter.setList(stageList);
                                }
                                if(tabList.size() == 0){
                                    tabRecycler.setVisibility(View.GONE);
                                }else {
                                    tabRecycler.setVisibility(View.VISIBLE);
                                    tabAdapter.setList(tabList);
                                    // Highlights the first sub-tab only when no tab has been
                                    // chosen, as after first load or a stage change.
                                    if (tabId == 0) {
                                        tabAdapter.setSelect(0);
                                    }
                                }
                                List<SysPackageChildBean.Data.GoodsList> goodsList = sysPackageChildBean.getData().getGoodsList();
                                // With fewer than 10 goods, load-more is turned off and a single
                                // end-of-list footer is added; the hasFooterLayout check stops a
                                // second footer. For example, 7 goods disable paging and show the
                                // footer, while 10 goods remove it and re-enable paging.
                                if(goodsList.size()<10){
                                    refreshLayout.setEnableLoadMore(false);
                                    if(!packageListAdapter.hasFooterLayout()){
                                        View footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_layout, null);
                                        packageListAdapter.addFooterView(footView);
                                    }
                                }else {
                                    if(packageListAdapter.hasFooterLayout()){
                                        packageListAdapter.removeAllFooterView();
                                    }
                                    refreshLayout.setEnableLoadMore(true);
                                }

                                // Refreshing replaces the list and may swap in the empty view.
                                // Because the empty view hides refreshLayout, which holds the
                                // list, an empty first page shows only the empty layout.
                                if (refreshLayout.isRefreshing()) {
                                    if (goodsList.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    }
                                    packageListAdapter.setList(goodsList);
                                } else if (refreshLayout.isLoading()) {
                                    // An empty load-more page steps pageIndex back. For example,
                                    // loading page 4 with no results returns it to 3 and the list
                                    // is left unchanged.
                                    if (goodsList.size() == 0) {
                                        if (pageIndex > 0) pageIndex--;
                                    }
                                    // Appends the new page to the adapter's current items and sets
                                    // the combined list back.
                                    List<SysPackageChildBean.Data.GoodsList> data = packageListAdapter.getData();
                                    data.addAll(goodsList);
                                    packageListAdapter.setList(data);
                                } else {
                                    packageListAdapter.setList(goodsList);
                                    if (goodsList.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The spinners are finished only after the list has been updated,
                                // because the branches above read isRefreshing and isLoading to
                                // pick between replace and append.
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                onError(t);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures and missing data fields land here and are treated
                            // like a failed request, stopping any running spinner.
                            onError(e.getMessage());
                        }
                    }
                });
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestData();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        requestData();
    }



    /**
     * The row is scrolled to the tapped tab even when it is already selected. Only a new selection
     * changes stageId, clears tabId and restarts from page 1.
     */
    private void onStageTabClick(BaseQuickAdapter adapter, View view, int position) {
        stageLayoutManager.smoothScrollToPosition(stageTabRecycler, new RecyclerView.State(), position);
        if (stageTabAdapter.getSelectPos() == position) return;
        stageTabAdapter.setSelect(position);
        stageId = stageList.get(position).getTabId();
        tabId = 0;
        pageIndex = 1;
        loadIfVisible();
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        tabLayoutManager.smoothScrollToPosition(tabRecycler, new RecyclerView.State(), position);
        // Changing a sub-tab keeps the current stageId and restarts paging at page 1.
        if (tabAdapter.getSelectPos() == position) return;
        tabAdapter.setSelect(position);
        tabId = tabList.get(position).getTabId();
        pageIndex = 1;
        loadIfVisible();
    }

    private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data. The item's route URL is handed to
        // AppLinksUtil.getlinkport with this fragment's context.
        SysPackageChildBean.Data.GoodsList GoodsList = (SysPackageChildBean.Data.GoodsList) packageListAdapter.getData().get(position);
        String routeUrl = GoodsList.getRouteUrl();
        AppLinksUtil.getlinkport(routeUrl, getContext());
    }

    private void bindAdapterListeners() {
        // Called once from initView before the first request, so tab and item clicks are handled
        // as soon as data arrives.
        stageTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStageTabClick(adapter, view, position);
        });
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTabClick(adapter, view, position);
        });
        packageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGoodsClick(adapter, view, position);
        });
    }

}
