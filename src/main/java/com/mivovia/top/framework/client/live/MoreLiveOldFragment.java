/*
 * Shows a pull-to-refresh list of live products fetched in one request, and opens a details screen
 * when an item is tapped. Every pull, whether started by the user, by initView or by the fragment
 * becoming visible, goes through onRecyclerViewRefresh to loadLiveList. Its success callback
 * clears the shared productList, refills it from the parsed JSON and passes it to updateAdapter,
 * which builds the adapter once per view and afterwards only notifies it. Every request carries
 * the same tag, so onDestroy can cancel whatever is still pending.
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

public class MoreLiveOldFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    private PullToRefreshRecyclerView recyclerView;
    MoreLiveAdapter adapter;
    private LinearLayout emptyView;
    int page = 0;
    /**
     * Backs the adapter, and every click reads the product at the tapped position from here, so
     * its order must match the rows on screen.
     */
    List<MoreLiveBean.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Set once onCreateView runs; setUserVisibleHint checks it because that callback can arrive
     * before the view and recyclerView exist.
     */
    private boolean viewCreated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 视图创建后才可以操作UI控件
        viewCreated = true;
        View view = inflater.inflate(R.layout.more_live_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag that both observers return from setTag, so requests still in flight
        // are cancelled along with the fragment.
        RxHttpUtils.cancel("取消网络请求MoreLiveOldFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 懒加载：可见且视图已创建时才刷新
        if (getUserVisibleHint() && viewCreated) {
            // Reloads the list each time the fragment becomes visible after its view exists.
            recyclerView.setAutoRefresh();
        }
    }


    private void loadLiveList() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The only parameter sent; unlike loadSingleCourseList, no size or page fields are
        // included.
        map.put("sts", 3);
        RxHttpUtils.createApi(AndroidApi.class)
                .getLiveList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        error.toString();
                        if (recyclerView != null) {
                            // Ends the refresh state on failure so the list can be pulled again.
                            recyclerView.refreshComplete();
                        }
                        ToastUtils.showToast(error);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Cleared before parsing, so a non-200 code or a missing data block leaves
                        // the list empty rather than showing stale items.
                        productList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        recyclerView.refreshComplete();
                        MoreLiveBean moreLiveBean = new Gson().fromJson(response, MoreLiveBean.class);
                        if (moreLiveBean.getCode() == 200) {
                            MoreLiveBean.DataBean dataBean = moreLiveBean.getData();
                            // With a 200 code but no data, the list stays cleared and the list and
                            // placeholder keep whatever visibility they had.
                            if (dataBean != null) {

                                // A null list and an empty list both take the else branch, which
                                // swaps the list for the empty placeholder.
                                if (dataBean.getProductList() != null && dataBean.getProductList().size() != 0) {
                                    if (emptyView != null) {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    productList.addAll(dataBean.getProductList());
                                    updateAdapter();
                                    // Set again on every successful refresh; the listener reads
                                    // productList only at click time, so it always sees the
                                    // current contents.
                                    adapter.setOnitemClickLintener(new MoreLiveAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // The tap is handled only when isFastClick returns
                                            // true; otherwise it is dropped.
                                            if (AppUtils.isFastClick()) {
                                                Map<String, Object> mapData = new HashMap<String, Object>();
                                                mapData.put("ChName", "进入直播详情");
                                                // Records an analytics event before the details
                                                // screen opens.
                                                MobclickAgent.onEventObject(getContext(), "Xuanke_LiveList_Live", mapData);
                                                Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                                // Passes the tapped row's product id and type; for
                                                // example, position 0 sends the first product's
                                                // values.
                                                intent.putExtra("ProductId", productList.get(position).getProductId());
                                                intent.putExtra("ProductType", productList.get(position).getProductType());
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                } else {
                                    if (emptyView != null) {
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(moreLiveBean.getMsg());
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreLiveOldFragment";
                    }


                });
    }

    /**
     * Requests page pageNo, 10 items per page, productType 2, ordered by "hot". Results are
     * appended to productList without clearing it.
     */
    private void loadSingleCourseList(int pageNo) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("size", 10);
        map.put("current", pageNo);
        map.put("productType", 2);
        map.put("orderBy", "hot");
        RxHttpUtils.createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreLiveOldFragment";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Unlike the error path in loadLiveList, nothing here ends a refresh or
                        // load-more state.
                        ToastUtils.showToast(errorMsg);
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        MoreLiveBean account = new Gson().fromJson(data, MoreLiveBean.class);
                        if (account.getCode() == 200) {
                            // Appends without clearing, so calling this for pages 1, 2 and 3 in
                            // order builds up to 30 items.
                            productList.addAll(account.getData().getProductList());
                            updateAdapter();
                            adapter.setOnitemClickLintener(new MoreLiveAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(int position) {
                                    if (AppUtils.isFastClick()) {
                                        Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                        intent.putExtra("ProductId", productList.get(position).getProductId());
                                        intent.putExtra("ProductType", productList.get(position).getProductType());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast(account.getMsg());
                        }

                    }
                });
    }


    /**
     * Creates and attaches the adapter on the first call after initView. Later calls only notify
     * it and close whichever indicator is active, with load-more checked before refresh.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new MoreLiveAdapter(productList, LayoutInflater.from(getContext()), getContext());
            recyclerView.setAdapter(adapter);
        } else {
            if (recyclerView != null) {
                adapter.notifyDataSetChanged();
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }

    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.ll_nothing);
        // Reset so that the first updateAdapter call after a new view builds an adapter for this
        // recyclerView instead of notifying one attached to the old view.
        adapter = null;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is active; load-more is switched off here.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(MoreLiveOldFragment.this);
        // Starts the first load as soon as the view is built, through the refresh listener set on
        // the line above.
        recyclerView.setAutoRefresh();
    }


    @Override
    public void onRecyclerViewRefresh() {
        loadLiveList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }
}
