/*
 * Shows the same paged course list as MoreXtHotFragment, requesting productType 3 ten rows at a
 * time but with no orderBy key, and finds its views with findViewById instead of ButterKnife.
 * pageIndex and courses are shared by the request, refresh and load-more callbacks in the same
 * way: a refresh restarts at page 1, a load-more continues, and each success appends and advances.
 * It also hides the tab list and ties the app's FloatWindow to scrolling. Scrolling with a
 * positive dy hides the window, while any other scroll or coming to rest shows it again. The
 * response callbacks check courseRecyclerView for null before each use except adapter creation.
 */
package com.mivovia.top.framework.client.more_system_course_activity;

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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so pulls on the list call onRecyclerViewRefresh
 * and onRecyclerViewLoadMore below.
 */
public class MoreXtNewFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    private TextView reloadButton;
    private TextView solveButton;
    private LinearLayout noWifiLayout;
    private PullToRefreshRecyclerView courseRecyclerView;
    private LinearLayout emptyLayout;
    private TextView loginText;
    private LinearLayout loginLayout;

    /**
     * Backing list for the adapter, mutated in place across pages; rows are appended in the order
     * pages arrive.
     */
    List<MoreJpBean.DataBean.RecordsBean> courses=new ArrayList<>();
    /**
     * Next 1-based page to request; it is reset only by a refresh and advanced only by a
     * successful response.
     */
    int pageIndex = 1;
    MoreHotXTAdapter adapter;
    /**
     * Holds just the latest page, used to decide when a load-more found nothing.
     */
    List<MoreJpBean.DataBean.RecordsBean> pageRecords=new ArrayList<>();
    private RecyclerView tabRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_course, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tabRecyclerView = view.findViewById(R.id.reTab);
        // The shared layout includes a tab row that this list does not use, so it is taken out of
        // the layout entirely.
        tabRecyclerView.setVisibility(View.GONE);
        courseRecyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadButton = view.findViewById(R.id.tv_reload);
        solveButton = view.findViewById(R.id.tv_jiejue);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        // Cleared so the first successful response for this view builds an adapter and attaches it
        // to the new list view.
        adapter = null;
        LinearLayoutManager msglinearLayoutManager = new LinearLayoutManager(getContext());
        msglinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseRecyclerView.setLayoutManager(msglinearLayoutManager);
        courseRecyclerView.setPullRefreshEnabled(true);
        courseRecyclerView.setLoadMoreEnabled(true);
        courseRecyclerView.setRefreshAndLoadMoreListener(this);
        // The float window is shown again only while MyApplication holds a torlevoVideoView, so
        // scrolling never brings up a window with no player behind it.
        courseRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled; dragging and settling fall through the switch
                // with no action.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //空闲状态

                        if (FloatWindow.get() != null) {
                            // Showing needs three things at once: a FloatWindow exists, it is
                            // hidden, and MyApplication holds a torlevoVideoView.
                            if (!FloatWindow.get().isShowing()) {
                                if (MyApplication.getInstance().torlevoVideoView != null) {
                                    FloatWindow.get().show();
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //正数   recyclerview 下滑状态

                //负数   recyclerview 上滑状态
                if (dy > 0) {

                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {

                            FloatWindow.get().hide();
                        }
                    }
                } else {

                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }
        });
        // Starts the first request once the list and its listeners are set up, at the current
        // pageIndex.
        loadCourses();
    }

    private void loadCourses() {
        HashMap<String, Object> map = new HashMap<>();
        // Ten rows per page; with pageIndex 2 the server is asked for rows 11 to 20 of productType
        // 3.
        map.put("size", 10);
        map.put("current", pageIndex);
        map.put("productType", 3);
        RxHttpUtils.createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // When the list field is null the toast still shows and no pull state is
                        // touched.
                        if (courseRecyclerView != null) {
                            // Load-more is checked before refresh, so only one of the two states
                            // is ended.
                            if (courseRecyclerView.isLoading()) {
                                courseRecyclerView.loadMoreComplete();
                            } else if (courseRecyclerView.isRefreshing()) {
                                courseRecyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {

                        MoreJpBean jpBean = new Gson().fromJson(data, MoreJpBean.class);
                        // Any other code is taken as a failed request: pageIndex stays unchanged and
                        // onError shows the message and ends the pull state.
                        if (jpBean.getCode() == 200) {
                            pageRecords = jpBean.getData().getRecords();
                            // Page 1 means a first load or a refresh, so earlier rows are cleared
                            // first; a refresh after two pages replaces 20 rows with the new 10.
                            if (pageIndex == 1) {
                                courses.clear();
                                courses.addAll(pageRecords);
                            } else {
                                courses.addAll(pageRecords);
                            }
                            // Advanced only here, so a failed load-more requests the same page
                            // again on the next pull.
                            pageIndex++;
                            // Only the first successful response creates the adapter; from then on
                            // courses is mutated in place under it, and every response then tells
                            // the adapter that courses changed. After a failed first load the first
                            // response comes to a pull or load-more, so it ends that too.
                            if (adapter == null) {
                                "".toString();
                                adapter = new MoreHotXTAdapter(getContext(), courses);
                                courseRecyclerView.setAdapter(adapter);
                                courseRecyclerView.refreshComplete();
                                courseRecyclerView.loadMoreComplete();
                                adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The activity opens only when isFastClick returns true.
                                        if (AppUtils.isFastClick()) {
                                            Intent intent = new Intent(getContext(), XiTongKeChengActivity.class);
                                            // Positions run one ahead of courses indices: position
                                            // 2 sends courses[1], and position 0 opens the
                                            // activity with no productId extra.
                                            if (position>0){
                                                intent.putExtra("productId", courses.get(position-1).getProductId());
                                            }

                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else if (courseRecyclerView != null) {
                                if (courseRecyclerView.isLoading()) {
                                    courseRecyclerView.loadMoreComplete();
                                    // A null or empty page during a load-more marks the list as
                                    // having no more data.
                                    if (pageRecords == null || pageRecords.size() == 0) {
                                        courseRecyclerView.setNoMoreDate(true);
                                    }
                                } else if (courseRecyclerView.isRefreshing()) {
                                    courseRecyclerView.refreshComplete();
                                }
                            }
                            // Runs after every successful response, whether the adapter was just
                            // created or already existed.
                            adapter.notifyDataSetChanged();


                        } else {
                            onError(jpBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to page 1 makes onSuccess clear courses before adding the new page.
        pageIndex = 1;
        loadCourses();
    }

    @Override
    public void onRecyclerViewLoadMore() {

        // Asks for pageIndex as left by the last successful response.
        loadCourses();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {//可见 fragment 可见时，调用懒加载
            // The hint can come before onCreateView, when the list field is still null;
            // auto-refresh then waits for a later visible hint.
            if (courseRecyclerView != null) {
                courseRecyclerView.setAutoRefresh();
            }
        }
    }


}
