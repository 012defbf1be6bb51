/*
 * Pages through the user's coupons of status 2 from the server, ten per request, into a
 * RecyclerView with pull to refresh and load more. onCreateView sets up the list and fires the
 * first request. The refresh and load-more callbacks call the same loadCoupons, and refresh first
 * resets currentPage to 1. Each successful reply appends into couponList, which the adapter holds
 * by reference, and then advances currentPage. Requests carry a tag that onDestroyView cancels, so
 * pending requests are dropped when the view goes away.
 */
package com.mivovia.top.framework.client.minefragment;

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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MyCouponAdapter;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.YouHuiQuan;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Second page of MyCouponActivity: the used and expired coupons (couponStatus 2), 10 a page, with
 * pull to refresh and load more.
 */
public class MyUsedConponFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout;
    private MyCouponAdapter adapter;
    /**
     * Shared with the adapter as the same list object, so it is only changed in place (clear and
     * addAll) and never replaced.
     */
    private List<YouHuiQuan.DataBean.CouponListBean> couponList = new ArrayList<>();
    private List<YouHuiQuan.DataBean.CouponListBean> pageList;
    /**
     * Next page number to request; 1 means the next reply replaces the list instead of extending
     * it.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conpon, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        loadCoupons();
        return view;
    }

    private void loadCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponStatus", 2);
        map.put("current", currentPage);
        map.put("pageSize", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).myCouponTicket(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showToast("好像已经断开网络");
                        // On failure currentPage is left unchanged, so the next load more asks for
                        // the same page again.
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        YouHuiQuan youHuiQuan = new Gson().fromJson(s, YouHuiQuan.class);
                        if (youHuiQuan.getCode() != 200) {
                            ToastUtils.showToast(youHuiQuan.getMsg());
                            return;
                        }
                        pageList = youHuiQuan.getData().getCouponList();
                        // Page 1 is a fresh start: the empty panel shows only when that page has
                        // no coupons, and old rows are cleared so a refresh replaces them rather
                        // than duplicating them.
                        if (currentPage == 1) {
                            nothingLayout.setVisibility(pageList.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(pageList.size() == 0 ? View.GONE : View.VISIBLE);
                            couponList.clear();
                        }
                        couponList.addAll(pageList);
                        // This advances even for an empty page: after page 2 returns 0 coupons,
                        // currentPage becomes 3.
                        currentPage++;
                        // The adapter is built on the first successful reply and wraps couponList;
                        // later replies only notify it.
                        if (adapter == null) {
                            adapter = new MyCouponAdapter(couponList, LayoutInflater.from(getContext()), getContext(), getActivity());
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                            // An empty page during load more means the list is exhausted, so
                            // further load more is switched off.
                            if (pageList.size() == 0) {
                                recyclerView.setNoMoreDate(true);
                            }
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Must match the string passed to RxHttpUtils.cancel in onDestroyView.
                        return "取消网络请求MyUsedConponFragment";
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxHttpUtils.cancel("取消网络请求MyUsedConponFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes the reply clear couponList and recheck the empty panel.
        currentPage = 1;
        loadCoupons();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        loadCoupons();
    }
}
