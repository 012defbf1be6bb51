/*
 * Fetches a list of goods, groups them by their title string, and shows the groups newest first in
 * a pull-to-refresh list. Each response is parsed with Gson and bucketed by title in a HashMap.
 * Each bucket is wrapped in a DateGroupNewKzKt, and the groups are sorted by title in descending
 * order. The first successful response creates NewestKzKtAdapter with these groups, and later
 * refreshes replace the adapter's dateGroups field and notify it. Scrolling down hides the
 * floating window, and scrolling up or stopping shows it again when the application holds a video
 * view.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DateGroupNewKzKt;
import com.mivovia.top.framework.client.bean.LatestKzKtListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreNewKzKtActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    private List<DateGroupNewKzKt> dateGroups;
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private NewestKzKtAdapter adapter;
    private List<LatestKzKtListBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Goods from the last successful response. A null list from the server is replaced with an
     * empty one, so the size check later cannot see null.
     */
    private List<LatestKzKtListBean.DataBean.GoodsListBean> latestGoods = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_new_course;
    }

    @Override
    public void intData() {
        loadLatestKzKt();
    }

    private void loadLatestKzKt() {

        // The request carries no parameters.
        HashMap<String, Object> hashMap = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryLatestKzktList(hashMap)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        LatestKzKtListBean newLatestKzKtBean = new Gson().fromJson(s, LatestKzKtListBean.class);
                        // Only a code of 200 builds groups. Other codes show the server message
                        // and stop a running refresh.
                        if (newLatestKzKtBean.getCode() == 200) {
                            tv_title.setText(""+newLatestKzKtBean.getData().getTitle());
                            latestGoods = newLatestKzKtBean.getData().getGoodsList();
                            // Turning null into an empty list lets the loop run zero times, which
                            // produces zero groups instead of failing.
                            if (latestGoods == null) latestGoods = new ArrayList<>();
                            // A HashMap does not keep insertion order, so the sort below is what
                            // sets the display order of the groups.
                            Map<String, List<LatestKzKtListBean.DataBean.GoodsListBean>> groupedItems = new HashMap<>();
//按标题（日期）分组
                            for (LatestKzKtListBean.DataBean.GoodsListBean goodsListBean : latestGoods) {
                                // Items with the same title share a group; items with no title
                                // form their own group under an empty title, which sorts last.
                                String dateStr = goodsListBean.getTitle();
                                if (dateStr == null) dateStr = "";

                                // Looks up the bucket for this title and creates it on first
                                // sight. For example, titles "A", "B", "A" give bucket A with the
                                // first and third items in arrival order, and bucket B with the
                                // second.
                                List<LatestKzKtListBean.DataBean.GoodsListBean> itemsByDate = groupedItems.get(dateStr);
                                if (itemsByDate == null) {
                                    itemsByDate = new ArrayList<>();
                                    groupedItems.put(dateStr, itemsByDate);
                                }

                                itemsByDate.add(goodsListBean);
                            }

                            // A new list is built on every response, so the groups from one
                            // response never mix with those from another.
                            List<DateGroupNewKzKt> dateGroups = new ArrayList<>();
                            for (Map.Entry<String, List<LatestKzKtListBean.DataBean.GoodsListBean>> entry : groupedItems.entrySet()) {
                                // Each group is keyed by its title string, and its items keep the
                                // order they had within the response.
                                DateGroupNewKzKt dateGroup = new DateGroupNewKzKt(entry.getKey());
                                dateGroup.getItems().addAll(entry.getValue());
                                dateGroups.add(dateGroup);
                            }
                            // 将日期按照时间倒序排列
                            Collections.sort(dateGroups, new Comparator<DateGroupNewKzKt>() {
                                @Override
                                public int compare(DateGroupNewKzKt o1, DateGroupNewKzKt o2) {
                                    // Compares strings, so the order is by date only when titles
                                    // are written in a zero-padded sortable form, e.g.
                                    // "2023-05-01" sorts above "2023-04-30".
                                    return o2.getDate().compareTo(o1.getDate());
                                }
                            });
                            // The first success attaches the groups with a new adapter and ends the
                            // pull that brought it after a failed first load; a later refresh hands
                            // its groups to the existing adapter.
                            if (adapter == null) {
                                // The adapter receives the sorted group list together with both
                                // activity references it asks for.
                                adapter = new NewestKzKtAdapter(dateGroups, getLayoutInflater(), MoreNewKzKtActivity.this, activity);
                                recyclerviewMain.setAdapter(adapter);
                                recyclerviewMain.refreshComplete();
                            } else {
                                // The new list is assigned before the notify, so the redraw reads
                                // the current groups and not the previous ones.
                                adapter.dateGroups = dateGroups;
                                adapter.notifyDataSetChanged();
                                if (null != recyclerviewMain) {
                                    if (recyclerviewMain.isLoading()) {
                                        recyclerviewMain.loadMoreComplete();
                                        // latestGoods cannot be null at this point, so a load that
                                        // returns zero goods sets the no-more-data flag.
                                        if (latestGoods.size() == 0) {
                                            recyclerviewMain.setNoMoreDate(true);
                                        }
                                    } else if (recyclerviewMain.isRefreshing()) {
                                        recyclerviewMain.refreshComplete();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(newLatestKzKtBean.getMsg());
                            // Only a running pull-to-refresh is ended when the server returns a
                            // non-200 code.
                            if (recyclerviewMain != null && recyclerviewMain.isRefreshing()) {
                                recyclerviewMain.refreshComplete();
                            }
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // Network and parse failures are shown as a toast, and a running refresh
                        // is stopped.
                        ToastUtils.showToast(errorMsg);
                        if (recyclerviewMain != null && recyclerviewMain.isRefreshing()) {
                            recyclerviewMain.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is the same string that onDestroy cancels.
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerviewMain.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewMain.setLayoutManager(linearLayoutManager);
        recyclerviewMain.setPullRefreshEnabled(true);
        // Load-more is off, so a pull-to-refresh is the only action that reloads the groups.
        recyclerviewMain.setLoadMoreEnabled(false);
        recyclerviewMain.setRefreshAndLoadMoreListener(this);
        // A null adapter makes the next successful response create the adapter and attach it.
        adapter = null;
        // Scrolling decides whether the library's floating window is visible.
        recyclerviewMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态改变时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止了滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        // The window reappears only when the application still holds a video view.
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动过程中
                if (dy > 0) {
                    //如果悬浮框存在
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        //隐藏悬浮框
                        FloatWindow.get().hide();
                    }
                } else {
                    // This branch covers dy of zero or below, so upward or purely horizontal
                    // movement can both show the window.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests that carry the tag returned by setTag, so they are dropped after the
        // screen is destroyed.
        RxHttpUtils.cancel("取消网络请求MoreDanKeActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatWindow.get() != null) {
            // Each time this screen resumes, the floating window's vertical position is reset with
            // these fixed arguments.
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes the screen.
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh downloads the whole list again and rebuilds every group from it.
        loadLatestKzKt();

    }

    /**
     * Load-more is disabled in init, and this callback performs no work.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        //加载更多
    }
}
