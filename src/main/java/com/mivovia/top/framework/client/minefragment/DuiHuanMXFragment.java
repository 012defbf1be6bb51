/*
 * Loads the user's exchange records (type 2) from myPointsDetails ten at a time and shows them in
 * a list that only supports load-more. init finds the views and fetches the first page, and each
 * later page is fetched when the list asks for more through onRecyclerViewLoadMore. currentPage
 * and pointItems carry state between calls: a successful response appends to pointItems and moves
 * currentPage on, and page 1 also resets the list and decides whether the empty panel shows.
 * Requests carry a tag that onDestroy uses to cancel them.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PointDetailsBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换明细: the second tab of MyPointActivity, the point records of type 2 (exchanges), the type
 * the 积分明细 tab never asks for; 10 a page, appended on load-more.
 */
public class DuiHuanMXFragment extends BaseFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    PullToRefreshRecyclerView recyclerview;
    LinearLayout llNothing;
    /**
     * Next page to request; starts at 1 and rises by one after every successful response, empty
     * pages included, so after pages 1 and 2 have arrived it is 3.
     */
    private int currentPage = 1;
    private List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> pointItems = new ArrayList<>();
    private JiFenAdapter pointsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duihuanmx;
    }

    @Override
    public void init() {
        recyclerview = getView().findViewById(R.id.recyclerview);
        llNothing = getView().findViewById(R.id.ll_nothing);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh is off, so nothing ever needs to set currentPage back to 1; only
        // load-more drives further requests.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);
        loadExchanges();
    }

    private void loadExchanges() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("current", currentPage);
        data.put("size", 10);
        data.put("type", 2);
        RxHttpUtils.createApi(NewAndroidApi.class).myPointsDetails(data).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast("网络好像已经断开");
                // Only a load-more leaves the footer spinning, so it is finished here only in that
                // case; the first request needs no completion call.
                if (recyclerview != null && recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                }
            }

            @Override
            protected void onSuccess(String s) {
                PointDetailsBean bean = new Gson().fromJson(s, PointDetailsBean.class);
                if (bean.getCode() != 200 || bean.getData() == null) {
                    ToastUtils.showToast(bean.getMsg());
                    if (recyclerview.isLoading()) {
                        recyclerview.loadMoreComplete();
                    }
                    return;
                }
                List<PointDetailsBean.DataBean.PointsDetailsResponsesBean> pageItems = bean.getData().getPointsDetailsResponses();
                // Page 1 sets the empty panel from its own size and drops earlier items;
                // pointItems is cleared in place rather than reassigned, so the list handed to the
                // adapter stays the one being filled.
                if (currentPage == 1) {
                    llNothing.setVisibility(pageItems.size() == 0 ? View.VISIBLE : View.GONE);
                    pointItems.clear();
                }
                pointItems.addAll(pageItems);
                currentPage++;
                if (pointsAdapter == null) {
                    pointsAdapter = new JiFenAdapter(pointItems, LayoutInflater.from(getActivity()), getContext());
                    recyclerview.setAdapter(pointsAdapter);
                } else {
                    pointsAdapter.notifyDataSetChanged();
                }
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                    // An empty page during load-more ends paging: with 15 records, page 1 gives
                    // 10, page 2 gives 5, and page 3 gives 0 and sets no-more.
                    if (pageItems.size() == 0) {
                        recyclerview.setNoMoreDate(true);
                    }
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求DuiHuanMXFragment";
            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag must match the string returned by setTag so that a pending request is dropped
        // along with the fragment.
        RxHttpUtils.cancel("取消网络请求DuiHuanMXFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        loadExchanges();
    }
}
