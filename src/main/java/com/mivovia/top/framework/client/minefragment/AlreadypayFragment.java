/*
 * Shows a paged list of orders from AndroidApi.getMyOrdersxin in a pull-to-refresh list and lets
 * the user cancel an order. onResume, pull-to-refresh and the reload button reset currentPage to 1
 * and fetch, and load-more fetches the next page. Each successful response fills the shared orders
 * list, which the adapter wraps, then advances currentPage and calls updateAdapter to end the
 * loading indicators. Error, empty and 401 responses switch to the no-network, empty or login
 * panels instead. Every request uses one tag, so onDestroyView can cancel them all at once.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyOrderAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.MyOrdersBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlreadypayFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        View.OnClickListener {

    private PullToRefreshRecyclerView recyclerView;

    /**
     * The 1-based page number the next getData call requests. It is advanced only after a
     * successful response, so a failed load-more retries the same page.
     */
    private int currentPage = 1;
    /**
     * Compared with the size of the last fetched page to detect the end of the list. getData sends
     * the literal 10 as the request size, which matches this value.
     */
    private int pageSize = 10;
    /**
     * The same list instance is handed to MyOrderAdapter, so clearing or appending here changes
     * what the adapter shows once it is notified.
     */
    private List<MyOrdersBean.DataBean.OrderListBean> orders=new ArrayList<>();

    /**
     * The last page returned by the server. updateAdapter reads it to decide whether more pages
     * remain.
     */
    private List<MyOrdersBean.DataBean.OrderListBean> fetchedOrders;
    private MyOrderAdapter adapter;
    private int page=1;

    /**
     * Requests page currentPage. The first page replaces the list and later pages append to it.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class)
                .getMyOrdersxin(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // With orders already on screen, a failure only shows a toast and the list
                        // stays. With an empty list, the no-network panel is shown instead.
                        if (orders != null) {
                            if (orders.size() > 0)
                                ToastUtils.showToast("网络好像已经断开");
                            else
                                if(llNowifi!=null)
                                llNowifi.setVisibility(View.VISIBLE);
                        }
                        // Whichever indicator is active is stopped, so the list does not stay
                        // stuck in a loading or refreshing state after a failure.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String json) {
                        String ss = "";
                        ss = currentPage + ";" + json.toString();
                        try {
                            if(llNowifi!=null)
                            llNowifi.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            MyOrdersBean bean = gson.fromJson(json, MyOrdersBean.class);
                            // A code of 200 with null data does nothing: the page is not advanced
                            // and updateAdapter is not called.
                            if (bean.getCode() == 200) {
                                MyOrdersBean.DataBean data = bean.getData();
                                if (data != null) {
                                    fetchedOrders = data.getOrderList();

                                    // 第一页数据特殊处理
                                    if (currentPage == 1) {
                                        // Page 1 replaces the whole list, so a refresh never keeps
                                        // stale orders. An empty first page shows the empty panel
                                        // and hides the list.
                                        orders.clear();
                                        if (fetchedOrders == null || fetchedOrders.size() == 0) {
                                            if(llNothing!=null)
                                            llNothing.setVisibility(View.VISIBLE);
                                            if(recyclerView!=null)
                                            recyclerView.setVisibility(View.GONE);
                                        } else {
                                            if(llNothing!=null)
                                            llNothing.setVisibility(View.GONE);
                                            orders.addAll(fetchedOrders);
                                            if(recyclerView!=null)
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // fetchedOrders may be null on a later page; only a
                                        // non-null page is appended.
                                        if (fetchedOrders != null)
                                            orders.addAll(fetchedOrders);
                                    }

                                    // For example, after the first page loads currentPage becomes
                                    // 2, so the next load-more requests current=2. A refresh sets
                                    // it back to 1.
                                    currentPage++;
                                    updateAdapter();
                                }
                            } else if (bean.getCode() == 401) {
                                // A 401 clears the stored preferences and shows the login panel in
                                // place of the empty panel.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if(llNothing!=null)
                                llNothing.setVisibility(View.GONE);
                                if(llLogin!=null)
                                llLogin.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                                if (recyclerView != null) {
                                    if (recyclerView.isLoading()) {
                                        recyclerView.loadMoreComplete();
                                    } else if (recyclerView.isRefreshing()) {
                                        recyclerView.refreshComplete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A JSON parse failure is handled the same way as a request error.
                            onError(e.getMessage());
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The tag that groups this request for RxHttpUtils.cancel in
                        // onDestroyView. The cancel-order request uses the same string.
                        return "取消网络请求AlreadypayFragment";
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRecyclerViewRefresh() {
        // The page is reset before fetching so onSuccess takes the page-1 branch and clears the
        // old orders.
        currentPage = 1;
        getData();

    }

    @Override
    public void onRecyclerViewLoadMore() {

        // The page is not reset, so the request asks for the page after the last one that loaded.
        getData();
    }

    private Intent intent;
    private MyOrderActivity activity;
    private void initView(View v) {
        // The cast needs the host activity to be a MyOrderActivity. Any other host throws
        // ClassCastException here.
        activity =(MyOrderActivity)getActivity();
        recyclerView = (PullToRefreshRecyclerView)v.findViewById(R.id.recyclerview);
        llNothing=(LinearLayout) v.findViewById(R.id.ll_nothing);
        tvLogin = (TextView)v.findViewById(R.id.tv_login);
        llLogin = (LinearLayout)v.findViewById(R.id.ll_login);
        tvReload = (TextView)v.findViewById(R.id.tv_reload);
        tvReload.setOnClickListener(this);
        tvJiejue = (TextView)v.findViewById(R.id.tv_jiejue);
        tvJiejue.setOnClickListener(this);
        llNowifi = (LinearLayout)v.findViewById(R.id.ll_nowifi);
        //设置空页面文字
        tvNothing = (TextView)v.findViewById(R.id.tv_nothing);
        tvNothing.setText("暂无已付款订单");
        // Setting the adapter to null makes updateAdapter build a new adapter for this view on the
        // first response, even if the fragment instance is reused after its view is recreated.
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(true);  // 启用/禁用下拉刷新功能。
        recyclerView.setLoadMoreEnabled(true); // 启用/禁用加载更多功能。
        recyclerView.setRefreshAndLoadMoreListener(this);

        // Scrolling with dy > 0 hides the floating window. Scrolling with dy <= 0, or coming to
        // rest, shows it again, but only while it is hidden and the application holds a video
        // view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑动中
                if (dy > 0) {
                    // 向下滑动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    // 向上滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.getUserVisibleHint();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request started under this tag, including order cancellations, so no
        // callback touches the destroyed views.
        RxHttpUtils.cancel("取消网络请求AlreadypayFragment");
    }

    /**
     * Binds orders to the list, ends whichever indicator is active, and marks the list finished
     * when the last page is short. For example, a page of 7 orders is fewer than pageSize 10, so
     * setNoMoreDate(true) is called. On later calls, the no-more check runs only after a load-more
     * and not after a refresh.
     */
    private void updateAdapter() {
        if (adapter == null) {
            // The adapter is created once per view with the shared orders list. Later calls only
            // notify it.
            adapter = new MyOrderAdapter(orders, getLayoutInflater(), getContext(),getActivity());
            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()){
                    recyclerView.loadMoreComplete();
                } else if(recyclerView.isRefreshing()){
                    recyclerView.refreshComplete();
                }

                if (fetchedOrders == null || fetchedOrders.size() < pageSize)
                    recyclerView.setNoMoreDate(true);
            }
        } else if (recyclerView != null) {
            adapter.notifyDataSetChanged();
            // 根据加载状态处理界面
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
                // 没有更多数据时设置状态
                if (fetchedOrders == null || fetchedOrders.size() < pageSize)
                    recyclerView.setNoMoreDate(true);

            } else if(recyclerView.isRefreshing()){
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
            }
        }

        // The click listener is set again on every call. Each one cancels the order at the clicked
        // position through cancelOrder.
        adapter.setOnCheckLintener(new MyOrderAdapter.OnCheckClick() {
            @Override
            public void onItemClick(final int position) {

                HashMap<String, Long> hashMap = new HashMap<>();
                // The order is read at click time, so the later removal targets this object even
                // if positions shift before the response arrives.
                final MyOrdersBean.DataBean.OrderListBean order = orders.get(position);
                hashMap.put("orderId", order.getOrderId());
                RxHttpUtils.createApi(AndroidApi.class)
                        .cancelOrder(hashMap)
                        .compose(Transformer.<String>switchSchedulers())
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String json) {
                                Gson gson = new Gson();
                                BaseBean bean = gson.fromJson(json, BaseBean.class);
                                if (bean.getCode() == 200) {
                                    // The removal uses the order captured at click time once the
                                    // cancel request succeeds. If the list has changed in the
                                    // meantime, nothing else is removed.
                                    orders.remove(order);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On a non-200 code the order stays in the list and the
                                    // server's message is shown.
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }

                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showToast(errorMsg);
                            }

                            @Override
                            protected String setTag() {
                                return "取消网络请求AlreadypayFragment";
                            }
                        });


            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        initView(rootView);
        return rootView;
    }

    private TextView tvLogin;
    private LinearLayout llLogin;

    private TextView tvReload;
    private TextView tvNothing;
    private TextView tvJiejue;
    private LinearLayout llNowifi;
    private LinearLayout llNothing;

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1. The list is replaced only if that
        // request succeeds.
        currentPage = 1;
        getData();
    }

    @OnClick({R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        // The login panel starts the one-step login flow. Reload refetches from page 1. The last
        // button opens WifiStateActivity.
        switch (view.getId()) {
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(),getActivity());
                break;
            case R.id.tv_reload:
                //重新加载
                currentPage = 1;
                getData();
                break;
            case R.id.tv_jiejue:
                //解决
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }
}
