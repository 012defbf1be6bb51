/*
 * Loads the live list for every status and shows it through MoreLiveAdapter, with an empty layout
 * in place of the list when there are no items. initView resets the adapter, sets up the
 * pull-to-refresh list and registers this fragment for its callbacks. onRecyclerViewRefresh sets
 * page to 1 and calls loadLiveList. That method clears products, parses the JSON response with
 * Gson, saves the share fields, refills products and hands off to updateAdapter, which builds the
 * adapter on first use and only notifies it after that. Requests carry one tag, which onDestroy
 * passes to RxHttpUtils.cancel.
 */
package com.mivovia.top.framework.client.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreLiveBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播 全部 Fragment
 */
public class MoreLiveAllFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    private PullToRefreshRecyclerView refreshRecyclerView;//recyclerview
    private LinearLayout emptyLayout;//垫底布局
    /**
     * Set to 1 on each refresh and passed to the loaders.
     */
    int page = 0;
    MoreLiveAdapter adapter;
    /**
     * The same list object is handed to MoreLiveAdapter. It is cleared and refilled in place,
     * never replaced, so the adapter always reads the current items.
     */
    List<MoreLiveBean.DataBean.ProductListBean> products = new ArrayList<>();//列表数据
    /**
     * The share fields are overwritten by each 200 response that has a share block and kept
     * otherwise, so they can still hold values from an earlier refresh.
     */
    public String shareContentV3;
    public String shareLinkV3;
    public String shareLogoV3;
    public String shareTitleV3;
    /**
     * setUserVisibleHint checks this flag because it may run before onCreateView, while
     * refreshRecyclerView is still null.
     */
    private boolean viewCreated = false;//视图是否已经创建

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.more_live_fragment, container, false);
        initView(view);//初始化view


        return view;
    }

    /**
     * 获取直播列表
     */
    private void loadLiveList(final int page) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Value 0 asks for every status; the in-progress screen sends 1 here instead.
        stringObjectHashMap.put("sts", 0);//状态  1：直播中  0：全部 2： 预告 3：回放
        RxHttpUtils.createApi(AndroidApi.class).
                getLiveList(stringObjectHashMap).
                compose(Transformer.<String>switchSchedulers()).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        if (refreshRecyclerView != null) {
                            // An error stops the refresh indicator but does not touch products or
                            // the empty layout, so the previous list stays on screen.
                            refreshRecyclerView.refreshComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The list is cleared before parsing, and the adapter is notified at once
                        // so a non-200 code or null data leaves it consistent.
                        products.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        refreshRecyclerView.refreshComplete();
                        // Parsing comes after the clear, so a 200 response with data replaces the
                        // list, while any other code shows the server message over an empty list.
                        MoreLiveBean moreLiveBean = new Gson().fromJson(response, MoreLiveBean.class);
                        if (moreLiveBean.getCode() == 200) {
                            //成功
                            MoreLiveBean.DataBean data = moreLiveBean.getData();
                            if (data != null) {
                                MoreLiveBean.DataBean.ShareBean share = data.getShare();
                                if (share != null) {
                                    shareContentV3 = share.getShareContentV3();
                                    shareLinkV3 = share.getShareLinkV3();
                                    shareLogoV3 = share.getShareLogoV3();
                                    shareTitleV3 = share.getShareTitleV3();
                                }
                                // A null product list and an empty one are treated alike. Unlike
                                // the in-progress screen, this path still reaches updateAdapter,
                                // so the first response creates the adapter even when it has no
                                // items.
                                if (data.getProductList() == null||data.getProductList().size()==0) {
                                    //当前数据为空
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    //有数据
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    products.addAll(data.getProductList());
                                }
                                // After this call adapter is never null, since updateAdapter
                                // creates it when missing; the next line depends on that.
                                updateAdapter();
                                // The listener is replaced on every successful load. It reads
                                // products when a row is tapped, so position indexes the list as
                                // it is at that moment.
                                adapter.setOnitemClickLintener(new MoreLiveAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The tap is acted on only when AppUtils.isFastClick
                                        // returns true.
                                        if (AppUtils.isFastClick()) {

                                            Map<String, Object> maps = new HashMap<>();
                                            maps.put("ChName", "进入直播详情");
                                            // An analytics event with one attribute is recorded
                                            // before the detail screen opens.
                                            MobclickAgent.onEventObject(getContext(), "Xuanke_LiveList_Live", maps);

                                            Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                            // The tapped item's id and type go to
                                            // LiveDetailsActivity under the keys ProductId and
                                            // ProductType.
                                            intent.putExtra("ProductId", products.get(position).getProductId());
                                            intent.putExtra("ProductType", products.get(position).getProductType());
                                            startActivity(intent);

                                        }


                                    }
                                });
                            }

                        } else {

                            // On a non-200 code the list stays cleared and only the server message
                            // is shown.
                            ToastUtils.showToast(moreLiveBean.getMsg());

                        }


                    }

                    @Override
                    protected String setTag() {
                        // Must equal the string passed to RxHttpUtils.cancel in onDestroy; if one
                        // is changed without the other, cancelling by tag no longer matches these
                        // requests.
                        return "取消网络请求MoreLiveAllFragment";
                    }
                });

    }

    /**
     * 获取单课列表
     */
    private void loadSingleCourseList(final int page) {
        // Asks for page "page" of ten items of product type 2, ordered by "hot".
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("size", 10);
        stringObjectHashMap.put("current", page);
        stringObjectHashMap.put("productType", 2);
        stringObjectHashMap.put("orderBy", "hot");
        RxHttpUtils.createApi(AndroidApi.class).
                getSingleCourseList(stringObjectHashMap).
                compose(Transformer.<String>switchSchedulers()).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        MoreLiveBean homeBean = new Gson().fromJson(response, MoreLiveBean.class);
                        // Unlike loadLiveList, this path does not clear products first, so results
                        // are appended: pages 1 and 2 give up to 20 rows. It also leaves the empty
                        // layout as it is.
                        if (homeBean.getCode() == 200) {
                            //成功
                            products.addAll(homeBean.getData().getProductList());
                            updateAdapter();
                            adapter.setOnitemClickLintener(new MoreLiveAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(int position) {
                                    if (AppUtils.isFastClick()) {
                                        Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                        intent.putExtra("ProductId", products.get(position).getProductId());
                                        intent.putExtra("ProductType", products.get(position).getProductType());
                                        startActivity(intent);
                                    }

                                }
                            });
                        } else {

                            ToastUtils.showToast(homeBean.getMsg());

                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreLiveAllFragment";
                    }
                });

    }

    /**
     * 用于刷新 和更新数据的
     */
    private void updateAdapter() {
        // initView sets adapter to null, so the first result after a new view is built creates an
        // adapter and attaches it to that view's list. Later results only notify it.
        if (adapter == null) {
            adapter = new MoreLiveAdapter(products, LayoutInflater.from(getContext()), getContext());
            refreshRecyclerView.setAdapter(adapter);
        } else {
            if (refreshRecyclerView != null) {
                adapter.notifyDataSetChanged();
                // Only one indicator is finished per call, and loading is checked first.
                if (refreshRecyclerView.isLoading()) {
                    refreshRecyclerView.loadMoreComplete();
                } else if (refreshRecyclerView.isRefreshing()) {
                    refreshRecyclerView.refreshComplete();
                }
            }
        }
    }

    private void initView(View view) {
        // 下拉刷新
        refreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        // Reset so that updateAdapter attaches an adapter to this new list view, rather than only
        // notifying one bound to an earlier view.
        adapter = null;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(mLayoutManager);
        /**
         * - 设置是否可以下拉刷新
         * - 设置是否可以上拉加载
         * - 设置下拉刷新回调
         */
        refreshRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off, so the list is filled only by refreshes.
        refreshRecyclerView.setLoadMoreEnabled(false);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        // Asks for a refresh as soon as the view is set up, so the first load needs no pull from
        // the user.
        refreshRecyclerView.setAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在RxHttpUtils源码中取消订阅
        RxHttpUtils.cancel("取消网络请求MoreLiveAllFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Each refresh starts again from page 1.
        page = 1;
        loadLiveList(page);
    }

    /**
     * Empty because load-more is disabled in initView.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    //        懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the view exists, every time the page becomes visible another refresh is requested
        // and the list reloads. Before that, nothing happens and the refresh requested in initView
        // covers the first load.
        if (getUserVisibleHint()) {
            if (viewCreated) {
                refreshRecyclerView.setAutoRefresh();
            } else {
                return;
            }

        }
    }
}
