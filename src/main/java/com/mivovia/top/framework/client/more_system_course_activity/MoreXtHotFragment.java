/*
 * Loads a paged course list from AndroidApi.getSingleCourseList and shows it in a pull-to-refresh
 * list, ten rows per page, asking for productType 3 ordered by "new"; tapping a row opens
 * XiTongKeChengActivity with that row's productId. The state shared between the callbacks is
 * pageIndex, the next page to request, and courses, the one list behind the adapter. A
 * pull-to-refresh resets pageIndex to 1, a load-more keeps it, and each successful response moves
 * it forward by one. ButterKnife binding has to happen before initView, because initView uses the
 * bound recyclerview field.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreXtHotFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * The only list handed to the adapter; pages are cleared or appended in place, so
     * notifyDataSetChanged shows them without a new adapter.
     */
    List<MoreJpBean.DataBean.RecordsBean> courses=new ArrayList<>();
    MoreHotXTAdapter adapter;
    private TextView reloadButton;
    private TextView solveButton;
    private LinearLayout noWifiLayout;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    /**
     * Records of the most recent page only, kept so an empty page can be detected during a
     * load-more.
     */
    List<MoreJpBean.DataBean.RecordsBean> pageRecords=new ArrayList<>();
    /**
     * Next 1-based page to ask for; after pages 1 and 2 succeed it holds 3.
     */
    int pageIndex=1;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_course, container, false);
        // Must run before initView, which calls methods on the bound recyclerview field.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        reloadButton = view.findViewById(R.id.tv_reload);
        reloadButton.setOnClickListener(this);
        solveButton = view.findViewById(R.id.tv_jiejue);
        solveButton.setOnClickListener(this);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        // Cleared so the first successful response for this view builds an adapter and attaches it
        // to the new list view.
        adapter = null;
        LinearLayoutManager msglinearLayoutManager = new LinearLayoutManager(getContext());
        msglinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(msglinearLayoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Fires the first request as soon as the list is set up, at the current pageIndex (1 on
        // first creation).
        loadCourses();
    }

    @Override
    public void onClick(View v) {

    }



    private void loadCourses() {
        HashMap<String, Object> map = new HashMap<>();
        // Page size 10 and page number pageIndex together select rows; with pageIndex 3 the server
        // is asked for the third block of ten.
        map.put("size", 10);
        map.put("current", pageIndex);
        map.put("productType", 3);
        map.put("orderBy", "new");
        RxHttpUtils.createApi(AndroidApi.class)
                .getSingleCourseList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // Only one pull state is ended, and an active load-more is checked before
                        // a refresh.
                        if (recyclerview.isLoading()) {
                            recyclerview.loadMoreComplete();
                        } else if (recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {

                        MoreJpBean jpBean = new Gson().fromJson(data, MoreJpBean.class);
                        // Any code other than 200 is taken as a failed request: the list and
                        // pageIndex stay as they were and onError ends the loading state.
                        if (jpBean.getCode() == 200) {
                            pageRecords = jpBean.getData().getRecords();
                            // Page 1 means a first load or a refresh, so earlier rows are dropped;
                            // a refresh after three pages replaces 30 rows with the new 10.
                            if (pageIndex == 1) {
                                courses.clear();
                                courses.addAll(pageRecords);
                            } else {
                                courses.addAll(pageRecords);
                            }
                            // Advanced only on success, so a failed load-more asks for the same
                            // page again.
                            pageIndex++;
                            // The first successful response creates the adapter over courses, and
                            // later ones settle the pull state; every one then tells the adapter that
                            // courses changed. After a failed first load the first response comes to
                            // a pull or load-more, so it ends that too.
                            if (adapter == null) {
                                "".toString();
                                adapter = new MoreHotXTAdapter(getContext(), courses);
                                recyclerview.setAdapter(adapter);
                                recyclerview.refreshComplete();
                                recyclerview.loadMoreComplete();
                                adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The activity opens only when isFastClick returns true.
                                        if (AppUtils.isFastClick()) {
                                            Intent intent = new Intent(getContext(), XiTongKeChengActivity.class);
                                            // List positions run one ahead of courses indices, so
                                            // position 1 opens courses[0].
                                            intent.putExtra("productId", courses.get(position - 1).getProductId());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else if (recyclerview.isLoading()) {
                                recyclerview.loadMoreComplete();
                                // A null or empty page during a load-more marks the list as having
                                // no more data.
                                if (pageRecords == null || pageRecords.size() == 0) {
                                    recyclerview.setNoMoreDate(true);
                                }
                            } else if (recyclerview.isRefreshing()) {
                                recyclerview.refreshComplete();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            onError(jpBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Restarting at page 1 makes onSuccess clear courses before adding the fresh page.
        pageIndex = 1;
        loadCourses();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Requests the page that pageIndex was left at by the last success.
        loadCourses();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {//可见 fragment 可见时，调用懒加载
            // The hint can arrive before onCreateView has bound the list, so the auto-refresh only
            // runs once the view exists.
            if (recyclerview != null) {
                recyclerview.setAutoRefresh();
            }
        }
    }
}
