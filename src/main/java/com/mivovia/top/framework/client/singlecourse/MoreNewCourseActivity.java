/*
 * Fetches a list of newest goods from the server and shows it in a vertical pull-to-refresh list
 * whose items open their route link when tapped. init configures the list, disables load-more and
 * clears the adapter, so the first successful response creates the adapter and every later refresh
 * reuses it. Each response is parsed with Gson, and its items are copied into goodsList, the same
 * list object the adapter and the click handler read. Scrolling down hides the floating window,
 * and scrolling up or stopping shows it again when the application holds a video view.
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
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewGoodsListBean;
import com.mivovia.top.framework.client.firstfragment.NewestCourseAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreNewCourseActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private NewestCourseAdapter adapter;
    /**
     * The adapter holds this list object, so each response clears and refills it in place rather
     * than replacing it. Item clicks look up positions in it.
     */
    private List<NewGoodsListBean.DataBean.NewestGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Raw list from the last successful response. It may be null, and each check below guards
     * against that.
     */
    private List<NewGoodsListBean.DataBean.NewestGoodsListBean> newestGoodsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_new_course;
    }

    @Override
    public void intData() {
        loadNewestGoods();
    }

    private void loadNewestGoods() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryNewestGoodsList(hashMap)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        NewGoodsListBean newGoodsBean = new Gson().fromJson(s, NewGoodsListBean.class);
                        // A code of 200 means success. Any other code shows the server's message
                        // and stops a running pull-to-refresh.
                        if (newGoodsBean.getCode() == 200) {
                            newestGoodsList = newGoodsBean.getData().getNewestGoodsList();
                            tv_title.setText(""+newGoodsBean.getData().getTitle());
                            //刷新最新、爆款商品数据
                            goodsList.clear();
                            // A null list on a 200 response leaves goodsList empty.
                            if (newestGoodsList != null) goodsList.addAll(newestGoodsList);
                            // Only the first success builds the adapter; later responses reuse it,
                            // notify it and end the refresh or load-more state.
                            if (adapter == null) {
                                // The adapter gets a reference to goodsList, not a copy, so the
                                // clear-and-refill above is what it displays.
                                adapter = new NewestCourseAdapter(goodsList, getLayoutInflater(), activity);
                                recyclerviewMain.setAdapter(adapter);
                                adapter.setOnitemClickLintener(new NewestCourseAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Navigation happens only when AppUtils.isFastClick
                                        // returns true for this tap.
                                        if (AppUtils.isFastClick()) {
                                            // The position indexes goodsList, which matches the
                                            // adapter's rows because both share the same list.
                                            AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), MoreNewCourseActivity.this);
                                        }
                                    }
                                });
                            } else {
                                // Later responses have already refilled goodsList, so a single
                                // notify redraws every row.
                                adapter.notifyDataSetChanged();
                                if (null != recyclerviewMain) {
                                    if (recyclerviewMain.isLoading()) {
                                        recyclerviewMain.loadMoreComplete();
                                        // A load-more that brings back a null or empty list sets
                                        // the no-more-data flag on the list.
                                        if (newestGoodsList == null || newestGoodsList.size() == 0) {
                                            recyclerviewMain.setNoMoreDate(true);
                                        }
                                    } else if (recyclerviewMain.isRefreshing()) {
                                        recyclerviewMain.refreshComplete();
                                    }
                                }
                            }
                            // The bottom tip shows only when the latest response had at least one
                            // item. For example, a response with 3 items shows it, and an empty or
                            // null list hides it.
                            if (adapter != null) {
                                adapter.setShowBottomTip(newestGoodsList != null && newestGoodsList.size() > 0);
                            }
                        } else {
                            ToastUtils.showToast(newGoodsBean.getMsg());
                            // Only the refreshing state is ended here, so a failed pull-to-refresh
                            // still stops its spinner.
                            if (recyclerviewMain != null && recyclerviewMain.isRefreshing()) {
                                recyclerviewMain.refreshComplete();
                            }
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // Network or parse failures from the observer are shown to the user as a
                        // toast.
                        ToastUtils.showToast(errorMsg);
                        if (recyclerviewMain != null && recyclerviewMain.isRefreshing()) {
                            recyclerviewMain.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is the same string that onDestroy passes to RxHttpUtils.cancel,
                        // so the request can be cancelled by that tag.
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
            // Load-more is turned off, so a pull-to-refresh is the only user action that reloads
            // the list.
            recyclerviewMain.setLoadMoreEnabled(false);
            recyclerviewMain.setRefreshAndLoadMoreListener(this);
            // A null adapter makes the next successful response build the adapter and attach it to
            // the list.
            adapter = null;
            // Scroll events decide whether the library's floating window is visible.
            recyclerviewMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //滚动状态改变时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止了滑动
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            // The window is brought back only when the application still holds a
                            // video view.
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
                        // This branch covers dy of zero or below, so upward movement and purely
                        // horizontal movement can both show the window again.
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
        // Cancels requests that carry the tag returned by setTag, so they are dropped once the
        // screen is gone.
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
            // The back icon closes this screen.
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh requests the whole list again and replaces the displayed items instead of
        // appending to them.
        loadNewestGoods();

    }

    /**
     * Load-more is disabled in init, and this callback performs no work.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        //加载更多
    }
}
