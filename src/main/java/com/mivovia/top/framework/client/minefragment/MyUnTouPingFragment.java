/*
 * Lists courses from myRecordServiceList with type 2, ten per request, in a load-more
 * RecyclerView, and drives a banner text and an arrow that are found in the host activity.
 * initView only wires the views. Requests come from setUserVisibleHint once the view exists, from
 * the reload button and from load-more. getData's success handler appends to dataList, advances
 * currentPage and calls updateList to toggle the empty view and build or notify the adapter.
 * Failures toast or show the no-network layout, a 401 code shows the login layout, and
 * onDestroyView cancels by the tag setTag returns.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyUnTouPingAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ServoceListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 已过期投屏课程
 */
public class MyUnTouPingFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * Taken from the fragment's own layout in initView; completion of load-more and refresh is
     * reported to it after each response.
     */
    @Nullable
    private PullToRefreshRecyclerView recyclerView;

    private LinearLayout nothingLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView jiejueText;
    private TextView nothingText;
    private LinearLayout noWifiLayout;

    /**
     * Stays null until updateList first runs after a successful response; initView sets it back to
     * null for every new view.
     */
    private MyUnTouPingAdapter adapter;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The list the adapter is built over: page 1 clears it and every later page appends to it.
     */
    @NonNull
    private List<ServoceListBean.DataBean.ScreenListBean> dataList = new ArrayList<>();
    /**
     * Holds only the latest response's items; its size decides whether paging has reached the end.
     */
    private List<ServoceListBean.DataBean.ScreenListBean> screenList;
    /**
     * One-based page to request next; set to 1 by reload, refresh and visibility, and incremented
     * after each success that has a data object.
     */
    private int currentPage = 1;
    private Intent intent;
    /**
     * Set in onCreateView; until then setUserVisibleHint does not fetch.
     */
    private boolean created = false;
    /**
     * This view and iv_rightrow belong to the host activity's layout; getData fills, colors and
     * routes them from the response.
     */
    private TextView tv_global;
    private View iv_rightrow;

    /**
     * Asks for page currentPage with size 10. Callers that want a fresh list set currentPage to 1
     * first, while load-more relies on the value left by the last success.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("type", 2);//1 代表可投屏 的课程 2.代表已过期课程

        RxHttpUtils.createApi(NewAndroidApi.class).myRecordServiceList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Ends the active load-more or refresh so the list does not stay busy
                        // after a failed request.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                        if (dataList != null) {
                            // A failure with items on screen only toasts; with an empty list the
                            // no-network layout is shown instead, and its reload button retries
                            // from page 1.
                            if (dataList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {
                        // Reaching onSuccess always hides the no-network layout, before the body's
                        // code is even checked.
                        if (noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.GONE);

                        }
                        Gson gson = new Gson();
                        ServoceListBean serviceListBean;

                        // Parses the raw String body; the code field then selects data handling,
                        // re-login or a message toast.
                        serviceListBean = gson.fromJson(t, ServoceListBean.class);
                        if (serviceListBean.getCode() == 200) {
                            final ServoceListBean.DataBean dataBean = serviceListBean.getData();
                            if (dataBean != null) {
                                screenList = dataBean.getScreenList();
                                // Shows the banner only for a non-empty globalDesc. global == 1
                                // uses the first color and other values the second, a click
                                // follows routeUrl when it is non-empty, and globalSwitch toggles
                                // the arrow.
                                if (dataBean.getGlobalDesc() != null && dataBean.getGlobalDesc().length() > 0) {
                                    tv_global.setVisibility(View.VISIBLE);
                                    tv_global.setText(dataBean.getGlobalDesc() + "");
                                    if (dataBean.getGlobal() == 1) {
                                        tv_global.setTextColor(Color.parseColor("#1B6FDB"));
                                    } else {
                                        tv_global.setTextColor(Color.parseColor("#888D98"));
                                    }
                                    tv_global.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String routeUrl = dataBean.getRouteUrl();
                                            if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                                                AppLinksUtil.getlinkport(routeUrl, getContext());
                                            }

                                        }
                                    });

                                    if (dataBean.isGlobalSwitch()) {
                                        iv_rightrow.setVisibility(View.VISIBLE);

                                    } else {
                                        iv_rightrow.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_rightrow.setVisibility(View.GONE);
                                    tv_global.setVisibility(View.GONE);
                                }
                                // Only page 1 clears dataList; every later page appends to what is
                                // already shown.
                                if (currentPage == 1)
                                    dataList.clear();
                                if (screenList != null) {
                                    dataList.addAll(screenList);
                                }
                                // Incremented before updateList, so the checks that follow see the
                                // number of the next page.
                                currentPage++;
                                updateList();


                                // Right after page 1 currentPage is 2; a first page of, say, 6
                                // items is below the page size of 10, so load-more stops at once.
                                // An empty page 1 is left to the empty view.
                                if (currentPage == 2) {
                                    if (screenList != null && screenList.size() > 0 && screenList.size() < 10) {
                                        recyclerView.setNoMoreDate(true);
                                    }
                                }
                            }

                        } else {
                            // For 401, AppUtils.dealNet401 runs, saved preferences are wiped and
                            // the login layout is shown in place of the empty view.
                            if (serviceListBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (nothingLayout != null)
                                    nothingLayout.setVisibility(View.GONE);
                                if (loginLayout != null)
                                    loginLayout.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(serviceListBean.getMsg());
                            }
                        }
                        // Closes a load-more that updateList did not finish, such as after an
                        // error code or a missing data object.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Has to equal the string given to RxHttpUtils.cancel in onDestroyView, or
                        // the pending request is not dropped.
                        return "取消网络请求MyUnTouPingFragment";
                    }

                });
    }

    /**
     * Binds the views, sends the three buttons to this fragment's onClick and sets the list up for
     * load-more only; it makes no request itself.
     */
    private void initView(@NonNull View view) {
        // The host (MyRecordListActivity or MyRecordServiceActivity) holds the banner views used
        // in getData.
        tv_global = getActivity().findViewById(R.id.tv_global);
        iv_rightrow = getActivity().findViewById(R.id.iv_rightrow);
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadText = view.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);

        jiejueText = view.findViewById(R.id.tv_jiejue);
        jiejueText.setOnClickListener(this);


        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        nothingText = view.findViewById(R.id.tv_nothing);
        // Forces updateList to create a new adapter for the newly inflated list rather than notify
        // one tied to an old view.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With pull-to-refresh off, the only list gesture that fetches is load-more, which calls
        // getData with the current page number.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 没有滚动的时候，显示小窗口
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                    FloatWindow.get().show();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 没有滚动的时候，显示小窗口
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
                // 正在滚动的时候，隐藏小窗口
                else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // No request here; the first data comes when setUserVisibleHint sees the fragment become
        // visible with created set, or from reload.
        nothingText.setText("暂无已过期投屏课程");
    }

    /**
     * Called after each success. An empty dataList swaps the list for the empty layout, and a
     * non-empty one swaps back. The first call creates the adapter and closes any indicator; later
     * calls notify it.
     */
    private void updateList() {
        if (dataList == null || dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            if (nothingLayout != null) {
                nothingLayout.setVisibility(View.VISIBLE);

            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (nothingLayout != null) {
                nothingLayout.setVisibility(View.GONE);
            }
        }
        if (adapter == null) {
            adapter = new MyUnTouPingAdapter(dataList, (getLayoutInflater()), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {

            if (recyclerView != null) {
                adapter.notifyDataSetChanged();
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();

                    // While loading more, a page with fewer than 10 items, or none, ends paging;
                    // e.g. page 2 returning 3 items sets the no-more flag.
                    if (screenList == null || screenList.size() < 10) {
                        recyclerView.setNoMoreDate(true);
                    }

                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
        adapter.setOnCheckLintener(new MyUnTouPingAdapter.OnCheckClick() {
            @Override
            public void onItemClick(int position) {

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Set before initView, so later visibility changes may reload the list.
        created = true;
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onDestroyView() {
        // Uses the same tag that setTag returns; the two strings must match.
        RxHttpUtils.cancel("取消网络请求MyUnTouPingFragment");
        super.onDestroyView();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Restarts from page 1, so the success handler clears dataList before adding new items.
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Leaves currentPage as the last success advanced it, which requests the following page.
        getData();
    }


    /**
     * This runs through onClick, which the listeners set in initView call.
     */
    @OnClick({R.id.tv_jiejue, R.id.tv_login, R.id.tv_reload})
    public void onViewClicked(@NonNull View view) {
        // The three buttons open WifiStateActivity, start the login flow, or reload from page 1.
        switch (view.getId()) {
            case R.id.tv_jiejue://打开无线解决方案
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;

            case R.id.tv_reload:
                currentPage = 1;
                getData();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean userVisibleHint = getUserVisibleHint();
        // Each time the fragment becomes visible after its view exists, it reloads from page 1;
        // earlier calls are skipped because created is still false.
        if (isVisibleToUser) {
            if (created) {
                currentPage = 1;
                getData();
            }
        }
    }
}
