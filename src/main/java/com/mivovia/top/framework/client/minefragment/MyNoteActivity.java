/*
 * Shows the user's reviews with reviewStatus 0 in a list that supports both pull-to-refresh and
 * load-more, ten per request. intData fetches page currentPage. A refresh, whether pulled by the
 * user or triggered by a BianjireFresh event, first sets currentPage back to 1 so the response
 * replaces the list instead of extending it. Each success appends to reviews, advances currentPage
 * and finishes whichever of load-more or refresh is active. EventBus registration and request
 * cancellation are tied to init and onDestroy.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.BianjireFresh;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MyNoteAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyNoteBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的练习: the user's notes with their review state, 10 a page; a note saved in MyEditNoteActivity
 * (BianjireFresh) reloads the list.
 */
public class MyNoteActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Holds every item shown so far; it is cleared in place on page 1, so the adapter's list
     * object is kept.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviews = new ArrayList<>();
    /**
     * Holds the items from the latest response only, which are used for the empty and no-more
     * checks.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviewList;
    private MyNoteAdapter adapter;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_note;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The title uses the saved ReviewBizName and falls back to 练习 when none is stored.
        tvTitle.setText("我的" + SPUtils.get(Constant.ReviewBizName, "练习"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("reviewStatus", 0);
        RxHttpUtils.createApi(AndroidApi.class).searchmyReviews(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("网络好像已经断开");
                        // Whichever of load-more or refresh started this request is finished so
                        // its indicator stops; the first load needs neither.
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String httpResult) {
                        MyNoteBean bean = new Gson().fromJson(httpResult, MyNoteBean.class);
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastUtils.showToast(bean.getMsg());
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                            return;
                        }
                        reviewList = bean.getData().getReviewList();
                        // currentPage is 1 on the first load and after any refresh, so the old
                        // items are dropped before the new page is added.
                        if (currentPage == 1) {
                            reviews.clear();
                            llNothing.setVisibility(reviewList.size() == 0 ? View.VISIBLE : View.GONE);
                        }
                        reviews.addAll(reviewList);
                        // currentPage advances even when the page is empty, so the next load-more
                        // asks for the following page number.
                        currentPage++;
                        if (adapter == null) {
                            adapter = new MyNoteAdapter(reviews, getLayoutInflater(), MyNoteActivity.this, MyNoteActivity.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                            // Only a load-more that returns nothing ends paging; an empty first
                            // page shows llNothing instead.
                            if (reviewList.size() == 0) {
                                recyclerView.setNoMoreDate(true);
                            }
                        } else if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MyNoteActivity";
                    }
                });
    }

    /**
     * This handler runs on the main thread because it touches the list; it reloads from page 1 the
     * same way a pull does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BianjireFresh event) {
        onRecyclerViewRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting the page before the request makes onSuccess treat the response as page 1.
        currentPage = 1;
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        intData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in init and cancels any request that carries the tag
        // from setTag.
        EventBus.getDefault().unregister(this);
        RxHttpUtils.cancel("取消网络请求MyNoteActivity");
    }
}
