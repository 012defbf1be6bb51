/*
 * Loads only in-progress live sessions and shows them through MoreLiveAdapter, with an empty
 * layout in place of the list when none come back. initView resets the adapter, sets up the
 * pull-to-refresh list and registers this fragment as its listener. onRecyclerViewRefresh sets
 * page to 1 and calls loadLiveList, which clears products, parses the JSON with Gson and either
 * shows the empty layout and stops, or refills products and calls updateAdapter. That method
 * creates the adapter on first use and only notifies it afterwards. All requests use one tag,
 * which onDestroy passes to RxHttpUtils.cancel.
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
 * 直播进行中 Fragment
 */
public class MoreLiveIngFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    private PullToRefreshRecyclerView refreshRecyclerView;//recyclerview
    private LinearLayout emptyLayout;//垫底布局
    /**
     * Set to 1 on each refresh and passed to the loaders.
     */
    int page = 0;
    MoreLiveAdapter adapter;
    /**
     * The same list instance is given to MoreLiveAdapter, so it is edited in place with clear and
     * addAll and never reassigned; otherwise the adapter would keep showing the old items.
     */
    List<MoreLiveBean.DataBean.ProductListBean> products = new ArrayList<>();//列表数据
    /**
     * setUserVisibleHint reads this flag to avoid touching refreshRecyclerView before onCreateView
     * has assigned it.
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
        // Value 1 narrows the list to sessions in progress, where the all-status screen sends 0.
        stringObjectHashMap.put("sts", 1);//状态  1：直播中  0：全部 2： 预告 3：回放
        RxHttpUtils.createApi(AndroidApi.class).
                getLiveList(stringObjectHashMap).
                compose(Transformer.<String>switchSchedulers()).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // The refresh indicator is stopped on error, while products and the
                        // visibility of the list and empty layout stay as they were, so the last
                        // loaded items remain visible.
                        if (refreshRecyclerView != null) {
                            refreshRecyclerView.refreshComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The old items are cleared before the result is checked, and the adapter
                        // is notified at once, so a non-200 response leaves it consistent.
                        products.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        refreshRecyclerView.refreshComplete();
                        // The list is already cleared here, so on a non-200 code the screen keeps
                        // an empty list and only a toast explains why.
                        MoreLiveBean moreLiveBean = new Gson().fromJson(response, MoreLiveBean.class);
                        if (moreLiveBean.getCode() == 200) {
                            //成功
                            MoreLiveBean.DataBean data = moreLiveBean.getData();
                            // When data is null nothing more happens: the list stays cleared and
                            // neither the empty layout nor the adapter is updated.
                            if (data != null) {

                                // A null product list is handled the same way as one of size 0.
                                if (data.getProductList() == null||data.getProductList().size()==0) {
                                    //当前数据为空
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }
                                    // The early return skips updateAdapter; the adapter was
                                    // already notified of the cleared list, and the list view is
                                    // hidden in this case.
                                    return;
                                } else {
                                    //有数据
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Reached only with a non-empty product list, so products holds
                                // exactly this response's items after the clear above.
                                products.addAll(data.getProductList());
                                // updateAdapter creates the adapter when it is missing, so adapter
                                // is non-null on the next line. If every earlier response was
                                // empty, this is where the adapter is first built.
                                updateAdapter();
                                // Set again after each successful load. The callback looks
                                // products up at tap time, so a position refers to the list as it
                                // is then.
                                adapter.setOnitemClickLintener(new MoreLiveAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Nothing happens on a tap unless AppUtils.isFastClick
                                        // returns true.
                                        if (AppUtils.isFastClick()) {
                                            Map<String, Object> maps = new HashMap<>();
                                            maps.put("ChName", "进入直播详情");
                                            // An analytics event with a single attribute is logged
                                            // before the detail screen is opened.
                                            MobclickAgent.onEventObject(getContext(), "Xuanke_LiveList_Live", maps);

                                            Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                            // The detail screen gets the item's id and type as the
                                            // ProductId and ProductType extras.
                                            intent.putExtra("ProductId", products.get(position).getProductId());
                                            intent.putExtra("ProductType", products.get(position).getProductType());
                                            startActivity(intent);
                                        }


                                    }
                                });
                            }

                        } else {

                            // Only the server message is shown; the already cleared list is not
                            // restored.
                            ToastUtils.showToast(moreLiveBean.getMsg());

                        }


                    }

                    @Override
                    protected String setTag() {
                        // Must match the tag given to RxHttpUtils.cancel in onDestroy, otherwise
                        // requests from this screen are not cancelled there.
                        return "取消网络请求MoreLiveIngFragment";
                    }
                });

    }

    /**
     * 获取单课列表
     */
    private void loadSingleCourseList(final int page) {
        // Requests one page of ten items of product type 2, ordered by "hot", with page number
        // "page".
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
                        // Nothing is cleared before parsing, so each success appends to products:
                        // two pages of ten can give 20 rows.
                        MoreLiveBean homeBean = new Gson().fromJson(response, MoreLiveBean.class);
                        if (homeBean.getCode() == 200) {
                            //成功
                            MoreLiveBean.DataBean data = homeBean.getData();
                            if (data != null) {

                                // An empty or null page shows the empty layout and returns before
                                // updateAdapter, so rows already loaded stay in products but the
                                // list view is hidden.
                                if (data.getProductList() == null||data.getProductList().size()==0) {
                                    //当前数据为空
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }
                                    return;
                                } else {
                                    //有数据
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Appends to the current items instead of replacing them, unlike
                                // loadLiveList.
                                products.addAll(data.getProductList());
                                updateAdapter();
                                // The adapter exists here because updateAdapter has just run.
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
                            }

                        } else {

                            // A non-200 code only shows the server message; products and
                            // visibility are unchanged.
                            ToastUtils.showToast(homeBean.getMsg());

                        }

                    }

                    @Override
                    protected String setTag() {
                        // Same tag as in loadLiveList, so the single cancel in onDestroy covers
                        // both requests.
                        return "取消网络请求MoreLiveIngFragment";
                    }
                });

    }

    /**
     * 用于刷新 和更新数据的
     */
    private void updateAdapter() {
        // adapter is null after each initView, so the first result for a new view builds an
        // adapter and attaches it to that view's list; later results only notify.
        if (adapter == null) {
            adapter = new MoreLiveAdapter(products, LayoutInflater.from(getContext()), getContext());
            refreshRecyclerView.setAdapter(adapter);
        } else {
            if (refreshRecyclerView != null) {
                adapter.notifyDataSetChanged();
                // At most one indicator is finished per call, with loading checked before
                // refreshing.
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
        // Cleared so that updateAdapter attaches an adapter to this new list view instead of
        // notifying one bound to a destroyed view.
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
        // With load-more off, new items arrive only through refreshes.
        refreshRecyclerView.setLoadMoreEnabled(false);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        // Requests an automatic refresh once the view is set up, so data loads without a pull.
        refreshRecyclerView.setAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在RxHttpUtils源码中取消订阅
        RxHttpUtils.cancel("取消网络请求MoreLiveIngFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always starts again from page 1.
        page = 1;
        loadLiveList(page);
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    //        懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the view exists, each time the page becomes visible another refresh is requested,
        // so the in-progress list reloads whenever the user returns to it.
        if (getUserVisibleHint()) {
            if (viewCreated) {
                refreshRecyclerView.setAutoRefresh();
            } else {
                return;
            }

        }
    }
}
