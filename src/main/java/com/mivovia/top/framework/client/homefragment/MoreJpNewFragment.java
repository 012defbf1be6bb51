/*
 * Shows a pull-to-refresh list of products requested with orderBy "new", ten per page, and starts
 * the player for a tapped row. initView wires the list to this fragment. Refresh sets pageIndex to
 * 1 and loadFirstPage replaces records; load-more increments pageIndex and loadNextPage appends.
 * updateAdapter then creates or notifies the adapter. Unlike MoreJpHotFragment, it sets no
 * activity title. Its scroll listener also shows the floating video window whenever scrolling
 * stops.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class MoreJpNewFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Last page requested; starts at 0 and becomes 1 on the first refresh. The next-page error
     * path decrements it after load-more's increment, so from 3 a failed load-more of 4 returns it
     * to 3.
     */
    int pageIndex = 0;
    MoreJPNewAdapter adapter;
    /**
     * Rows shown by the adapter and read by the click listeners when a row is tapped.
     */
    List<MoreJpBean.DataBean.RecordsBean> records = new ArrayList<>();
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Never reset to false here, so once a view exists every later visibility change triggers a
     * refresh.
     */
    private boolean viewCreated = false;//标记view是否已创建

    /**
     * 获取产品，加载第一页的数据
     * 第一页加载是刷新，即下拉
     *
     * @param page
     */
    private void loadFirstPage(int page) {
        // Same paging query as the next-page call, ordered by new: size 10, current page,
        // productType 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        map.put("productType",2);
        map.put("orderBy","new");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        recyclerView.refreshComplete();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Clearing precedes the code check, so a non-200 response leaves an empty
                        // list that the else branch pushes to the adapter.
                        records.clear();
                        recyclerView.refreshComplete();
                        //解析返回的json文件
                        MoreJpBean bean = new Gson().fromJson(response, MoreJpBean.class);
                        if (bean.getCode() == 200){
                            records.addAll(bean.getData().getRecords());
                            updateAdapter();
                            // Needs the adapter that updateAdapter has just created or kept. The
                            // listener launches MainPlayerActivity with the row's ProductId and
                            // GoodsId only when AppUtils.isFastClick() returns true.
                            adapter.setOnitemClickLintener(new MoreJPNewAdapter.OnitemClick() {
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
                            updateAdapter();
                            ToastUtils.showToast(bean.getMsg());
                        }


                    }

                    // Must equal the string onDestroy passes to RxHttpUtils.cancel, since
                    // cancellation matches on it.
                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreJpNewFragment";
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
        map.put("orderBy","new");
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // Undoes the increment from onRecyclerViewLoadMore, so the next load-more
                        // asks for the same page.
                        pageIndex--;
                        recyclerView.loadMoreComplete();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        recyclerView.refreshComplete();
                        //解析返回的json文件
                        MoreJpBean bean = new Gson().fromJson(response, MoreJpBean.class);
                        if (bean.getCode() == 200){
                            // Adds to the rows already shown: after pages 1 and 2 of ten rows
                            // each, the list holds twenty, and updateAdapter then closes the
                            // load-more indicator.
                            records.addAll(bean.getData().getRecords());
                            updateAdapter();
                            adapter.setOnitemClickLintener(new MoreJPNewAdapter.OnitemClick() {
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
                            // A non-200 code is handled like a network error: the page is rolled
                            // back, load-more is closed and the message is shown as a toast.
                            onError(bean.getMsg());
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreJpNewFragment";
                    }
                });

    }

    /**
     * 更新适配器
     */
    private void updateAdapter() {
        // Creates and attaches the adapter only on the first call after initView. Afterwards it
        // notifies the adapter and ends the load-more or refresh indicator, whichever is active.
        if (adapter == null) {
            //实例化适配器
            adapter = new MoreJPNewAdapter(records, LayoutInflater.from(getContext()), getContext());
            //为recyclerView设置适配器
            recyclerView.setAdapter(adapter);
        } else {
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

        // Resetting adapter here makes the next response attach a fresh adapter to this newly
        // inflated RecyclerView instead of notifying one bound to a discarded view.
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
        // This fragment receives both gestures: a pull calls onRecyclerViewRefresh and reaching
        // the end calls onRecyclerViewLoadMore.
        recyclerView.setRefreshAndLoadMoreListener(this);
        //自动下拉刷新
        recyclerView.setAutoRefresh();

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A dy of zero or less shows the floating window when it exists, is hidden and
                // MyApplication holds a video view. Positive dy hides a showing window.
                if(dy < 0 ||dy ==  0){//手指向下滑动或未滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()){
                        if (MyApplication.getInstance().torlevoVideoView!=null) {
                            FloatWindow.get().show();
                        }
                    }
                } else if(dy >=  0){ //手指从屏幕下方向上滑动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()){
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the window is shown again under the same conditions, even
                // if the last movement had hidden it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get()!=null && !FloatWindow.get().isShowing()){
                    if (MyApplication.getInstance().torlevoVideoView!=null) {
                        FloatWindow.get().show();
                    }
                }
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
     * Cancels outstanding requests tagged by setTag in the two observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消Rxhttp请求
        RxHttpUtils.cancel("取消网络请求MoreJpNewFragment");
    }

    @Override
    public void onRecyclerViewLoadMore() {
        //加载下一页的数据
        loadNextPage(++pageIndex);
    }

    @Override
    public void onRecyclerViewRefresh() {
        //加载第一页数据
        pageIndex = 1;
        // Refresh always requests page 1, whatever pageIndex had reached.
        loadFirstPage(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         *view创建后可见时才自动刷新
         */
        if (getUserVisibleHint() && viewCreated) {
            // Reloads page 1 on every visible hint after the view exists. viewCreated keeps this
            // from running while recyclerView is still null.
            recyclerView.setAutoRefresh();
        }
    }

}
