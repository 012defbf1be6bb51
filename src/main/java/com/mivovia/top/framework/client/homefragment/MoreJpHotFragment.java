/*
 * Shows a pull-to-refresh list of products requested with orderBy "hot", ten per page, and opens
 * the player screen for a tapped row. onCreateView builds the list through initView, which
 * registers this fragment as the refresh and load-more listener. A refresh resets pageIndex to 1
 * and loadFirstPage replaces records; load-more increments pageIndex and loadNextPage appends to
 * records. Both hand the list to updateAdapter, which creates the adapter on first use and
 * otherwise notifies it. The host activity must be a MoreJPActivity, because the first page writes
 * its title there.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreJpHotFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Last page requested. Refresh sets it to 1, and load-more increments it before the call. The
     * next-page error path decrements it, so a failed page is asked for again: at 1, load-more
     * asks for 2, a failure returns it to 1, and the next load-more asks for 2 again.
     */
    int pageIndex = 0;
    MoreJPHotAdapter adapter;
    /**
     * Rows handed to the adapter and read by the click listeners at tap time. Each successful
     * first-page response clears it, and each next-page response extends it.
     */
    List<MoreJpBean.DataBean.RecordsBean> records = new ArrayList<>();
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Set in onCreateView and never cleared here. setUserVisibleHint checks it, so it never
     * touches recyclerView before initView has assigned it.
     */
    private boolean viewCreated = false;//标记view是否已创建

    /**
     * 获取产品，加载第一页的数据
     * 第一页加载是刷新，即下拉
     *
     * @param page
     */
    private void loadFirstPage(int page) {
        // Query for one page: ten rows, the page number in current, productType 2 and orderBy hot.
        // loadNextPage builds the same map, so appended pages continue the same ordering.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        map.put("productType",2);
        map.put("orderBy","hot");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // Ends the pull-refresh indicator on failure as well; the existing rows
                        // are left in place.
                        recyclerView.refreshComplete();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Clearing happens before the code is checked, so a non-200 response ends
                        // with an empty list, which the else branch then pushes to the adapter.
                        records.clear();
                        recyclerView.refreshComplete();
                        //解析返回的json文件
                        MoreJpBean bean = new Gson().fromJson(response, MoreJpBean.class);
                        if (bean.getCode() == 200) {
                            MoreJpBean.DataBean data = bean.getData();
                            String title = data.getTitle();
                            // The cast requires the host to be MoreJPActivity; any other host
                            // throws ClassCastException. A null activity skips only the title, and
                            // the rows are still loaded.
                            MoreJPActivity activity = (MoreJPActivity) getActivity();
                            if (activity !=null){
                                TextView tvTitle = activity.tvTitle;
                                if (tvTitle !=null){
                                    // Appending an empty string makes a null title display as the
                                    // text null rather than clearing the view.
                                    tvTitle.setText(title + "");
                                }
                            }

                            records.addAll(data.getRecords());
                            updateAdapter();
                            // Attached after updateAdapter because adapter is null until the first
                            // response arrives. Only when AppUtils.isFastClick() returns true does
                            // it start MainPlayerActivity with the tapped row's ProductId and
                            // GoodsId, read from records at tap time.
                            adapter.setOnitemClickLintener(new MoreJPHotAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(int positon) {
                                    if (AppUtils.isFastClick()){
                                        Intent intent = new Intent(getContext(), MainPlayerActivity.class);
                                        intent.putExtra("ProductId",records.get(positon).getProductId());
                                        intent.putExtra("GoodsId",records.get(positon).getGoodsId());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            updateAdapter();
                            ToastUtils.showToast(bean.getMsg());
                        }


                    }

                    // onDestroy cancels requests by this exact string, so the two must change
                    // together.
                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreJpHotFragment";
                    }
                });


    }

    /**
     * 上拉加载下一页
     *
     * @param page
     */
    private void loadNextPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        map.put("productType",2);
        map.put("orderBy","hot");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        errorMsg.toString();
                        // Rolls back the increment made in onRecyclerViewLoadMore, so the next
                        // load-more requests the same page.
                        pageIndex--;
                        recyclerView.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        //解析返回的json文件
                        MoreJpBean bean = new Gson().fromJson(response, MoreJpBean.class);
                        if (bean.getCode() == 200){

                            // Appends without clearing, so rows accumulate: after pages 1 and 2 of
                            // ten rows each, the list holds twenty.
                            records.addAll(bean.getData().getRecords());
                            updateAdapter();
                            adapter.setOnitemClickLintener(new MoreJPHotAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(int positon) {
                                    if (AppUtils.isFastClick()){
                                        Intent intent = new Intent(getContext(), MainPlayerActivity.class);
                                        intent.putExtra("ProductId",records.get(positon).getProductId());
                                        intent.putExtra("GoodsId",records.get(positon).getGoodsId());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }else {
                            // A non-200 code goes through the error path: the page counter is
                            // rolled back, load-more is closed and the message is shown.
                            onError(bean.getMsg());
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreJpHotFragment";
                    }
                });

    }

    /**
     * 更新适配器
     */
    private void updateAdapter() {
        // The first call after initView builds the adapter and attaches it. Later calls notify it
        // and close whichever indicator is still running, load-more or refresh.
        if (adapter == null) {
            //实例化适配器
            adapter = new MoreJPHotAdapter(records, LayoutInflater.from(getContext()), getContext());
            //为recyclerView设置适配器
            recyclerView.setAdapter(adapter);
        } else{
            if (recyclerView != null) {
                adapter.notifyDataSetChanged();
                //判断上拉加载更多下拉刷新的类型
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }

    }


    /**
     * 初始化视图
     *
     * @param view
     */
    private void initView(View view) {

        // adapter is reset along with the view because fragment fields outlive a destroyed view. A
        // kept adapter would leave the new RecyclerView without one, since updateAdapter attaches
        // only when adapter is null.
        recyclerView = view.findViewById(R.id.recyclerview);
        //重置适配器
        adapter = null;

        //给RecycleView设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置的竖直方向
        recyclerView.setLayoutManager(linearLayoutManager);
        //下拉刷新和上啦加载
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        // Pull gestures reach onRecyclerViewRefresh, and reaching the end reaches
        // onRecyclerViewLoadMore.
        recyclerView.setRefreshAndLoadMoreListener(this);
        //自动下拉刷新
        recyclerView.setAutoRefresh();

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Non-positive dy shows the floating window if it exists, is hidden and the
                // application still holds a video view. Positive dy hides it while the list moves
                // toward later rows.
                if (dy < 0 || dy == 0) {//手指向下滑动或未滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else if (dy >= 0) { //手指从屏幕下方向上滑动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.more_jp_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Cancels requests carrying the tag returned by setTag in both observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消Rxhttp请求
        RxHttpUtils.cancel("取消网络请求MoreJpHotFragment");
    }

    @Override
    public void onRecyclerViewLoadMore() {
        //加载下一页的数据
        loadNextPage(++pageIndex);
    }

    /**
     * Refresh always restarts at page 1, discarding the count reached by earlier load-more calls.
     */
    @Override
    public void onRecyclerViewRefresh() {
        //加载第一页数据
        pageIndex = 1;
        loadFirstPage(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         *view创建后可见时才自动刷新
         */
        if (getUserVisibleHint() && viewCreated) {
            // Each time the fragment becomes visible after its view exists, the list reloads from
            // page 1. Before onCreateView, recyclerView is still null, which the viewCreated check
            // guards against.
            recyclerView.setAutoRefresh();
        }
    }

}
