/*
 * Shows a paged list of coupons loaded from getPresentCoupons, with pull-to-refresh and load-more
 * on a PullToRefreshRecyclerView. onCreateView calls initView, which finds the views, wires the
 * listeners and starts the first getData. getData and its callback share pageNum and couponList:
 * page 1 replaces the list, later pages append to it, and each reply with data advances pageNum.
 * Each reply also sets which panel is visible: the list, the nothing panel, the no-network panel
 * or the login panel.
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
import com.mivovia.top.framework.client.adapter.PresentRecordingAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.PresentUsedBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own refresh and load-more listener and its own click listener, so one
 * instance holds the paging state and the views that state drives.
 */
public class MyYiZengSFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout;
    private TextView loginTextView;
    private LinearLayout loginLayout;
    private TextView reloadView;
    private TextView jiejueView;
    private TextView nothingTextView;
    private LinearLayout nowifiLayout;
    private int startPage = 1, pageSize = 10;
    private MyZengSongCourseActivity activity;
    private PresentRecordingAdapter adapter;
    /**
     * The same list object is cleared and refilled in place and never reassigned, so the list
     * given to the adapter stays the one being updated.
     */
    private List<PresentUsedBean.DataBean.CouponListBean> couponList = new ArrayList<>();
    private Intent intent;
    /**
     * Next page to request, counting from 1. It only advances on a 200 reply with data, so after a
     * failed request the next load-more asks for the same page again. Refresh and reload set it
     * back to 1.
     */
    private int pageNum = 1;

    /**
     * Each call asks for page pageNum with a size of 10 and a couponStatus of 11. The observer's
     * callbacks end the pull spinners and update the list and panels.
     */
    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("couponStatus", 11);
        // This 10 is also the threshold in the first-page check in onSuccess, so change both
        // together.
        map.put("size", 10);
        map.put("current", pageNum);
        RxHttpUtils.createApi(AndroidApi.class)
                .getPresentCoupons(map)
                .compose(Transformer.switchSchedulers())//线程调度
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求MyZengSongCourseActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        //请求失败
                        if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        } else if (recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                        ToastUtils.showToast(errorMsg);
                        if (couponList.isEmpty() && nowifiLayout != null) {
                            nowifiLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onSuccess(final String response) {
                        //请求成功
                        //关闭刷新或者加载更多
                        if (nowifiLayout != null) {
                            nowifiLayout.setVisibility(View.GONE);
                        }
                        if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                        Gson gson = new Gson();
                        PresentUsedBean presentRecordingBean = gson.fromJson(response, PresentUsedBean.class);
                        // The code field picks the branch. 200 fills the list, 401 clears the
                        // stored login state and shows the login panel, and any other code shows
                        // msg as a toast.
                        if (presentRecordingBean.getCode() == 200) {
                            if (loginLayout != null)
                                loginLayout.setVisibility(View.GONE);
                            PresentUsedBean.DataBean dataBean = presentRecordingBean.getData();
                            if (dataBean != null) {
                                List<PresentUsedBean.DataBean.CouponListBean> couponListBeans = dataBean.getCouponList();
                                if (couponListBeans == null) {
                                    couponListBeans = new ArrayList<>();
                                }
                                // Page 1 replaces the contents, so both the first load and a
                                // pull-to-refresh start from an empty list. An empty first page
                                // shows the nothing panel in place of the list.
                                if (pageNum == 1) {
                                    couponList.clear();
                                    // A response without couponList is treated as an empty page,
                                    // here and for the append on later pages.
                                    couponList.addAll(couponListBeans);

                                    if (couponList.size() > 0) {
                                        if (nothingLayout != null)
                                            nothingLayout.setVisibility(View.GONE);
                                        if (recyclerView != null)
                                            recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        if (nothingLayout != null)
                                            nothingLayout.setVisibility(View.VISIBLE);

                                        if (recyclerView != null)
                                            recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Later pages only append, and the list stays visible. An
                                    // empty later page is caught below, where it turns off further
                                    // loading.
                                    if (nothingLayout != null)
                                        nothingLayout.setVisibility(View.GONE);
                                    if (recyclerView != null)
                                        recyclerView.setVisibility(View.VISIBLE);
                                    couponList.addAll(couponListBeans);
                                }
                                // Example: the first request sends current=1, and this step makes
                                // pageNum 2, so the next load-more asks for page 2.
                                pageNum++;

                                // initView sets adapter to null, so the first success after the
                                // view is created builds an adapter over couponList and attaches
                                // it. Later successes reuse that adapter and notify it.
                                if (adapter == null) {
                                    adapter = new PresentRecordingAdapter(couponList, getLayoutInflater(), getContext());
                                    recyclerView.setAdapter(adapter);
                                    if (recyclerView != null) {
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                        }
                                    }
                                } else {

                                    if (recyclerView != null) {//先判断再更新数据
                                        adapter.notifyDataSetChanged();
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            // A load-more that returns zero items marks the end of
                                            // the list.
                                            if (couponListBeans.size() == 0) {
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // After the first page pageNum is 2. A first page shorter than 10
                                // items, say 7, means nothing more exists, so load-more is turned
                                // off at once. Short pages after the first are not checked here;
                                // only an empty one ends loading.
                                if (pageNum == 2 && couponListBeans.size() < 10) {
                                    recyclerView.setNoMoreDate(true);
                                }
                            }
                        } else if (presentRecordingBean.getCode() == 401) {
                            // The session is handled by AppUtils.dealNet401, then everything
                            // SPUtils stores is cleared before the login panel is shown.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            if (loginLayout != null)
                                loginLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showToast(presentRecordingBean.getMsg());
                        }
                        // This stops a load-more spinner that the branches above can leave
                        // running, as on a 401, on another code, or when data is null.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }

                    }

                });

    }

    private void initView(View view) {
        // The host is cast to MyZengSongCourseActivity, so this fragment has to be placed in that
        // activity.
        activity = (MyZengSongCourseActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginTextView = view.findViewById(R.id.tv_login);
        loginTextView.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);

        reloadView = view.findViewById(R.id.tv_reload);
        reloadView.setOnClickListener(this);
        jiejueView = view.findViewById(R.id.tv_jiejue);
        jiejueView.setOnClickListener(this);
        nowifiLayout = view.findViewById(R.id.ll_nowifi);
        nothingTextView = view.findViewById(R.id.tv_nothing);
        // Clearing the adapter makes the next getData build one for this freshly inflated
        // RecyclerView instead of notifying the one attached to the previous view.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Scrolling down hides the floating video window. Scrolling up or coming to rest shows it
        // again, but only while the application still holds torlevoVideoView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or less (no movement or an upward scroll) takes the show path; only
                // a positive dy hides the window.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });

        // The empty listener makes the nothing panel clickable, so taps on it are consumed there.
        nothingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // This call comes last because its callbacks use the recycler and panels looked up above.
        getData();


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yizengsong, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onRecyclerViewRefresh() {
        // pageNum goes back to 1 and the no-more flag is cleared before fetching, so a list that
        // had reached its end can load further pages after a refresh.
        pageNum = 1;
        recyclerView.setNoMoreDate(false);
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The request uses pageNum as the last success left it, which is the page after the last
        // one loaded.
        getData();
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Reached through onClick, which the listeners set in initView call.
     */
    @OnClick({R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                // Reload starts again at page 1, so the reply replaces the whole list.
                pageNum = 1;
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }


}
