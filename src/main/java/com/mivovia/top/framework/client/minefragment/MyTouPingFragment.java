/*
 * Shows a paged list of courses in a load-more RecyclerView, fetched from myRecordServiceList with
 * type 1 and ten items per request. It also drives a banner text and an arrow that are looked up
 * in the host activity. getData asks for the page held in currentPage, and its success handler
 * fills dataList, advances currentPage and calls updateList, which switches between the list and
 * the empty view and builds or notifies the adapter. Requests come from initView, from becoming
 * visible again, from the reload button and from load-more. Failures show either a toast or the
 * no-network layout, a 401 code shows the login layout, and onDestroyView cancels by the tag that
 * setTag returns.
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
import com.mivovia.top.framework.client.adapter.MyTouPingAdapter;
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
 * description: 可投屏课程
 */
public class MyTouPingFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * Assigned in initView from the fragment's own layout; each response reports load-more and
     * refresh completion back to it.
     */
    @Nullable
    private PullToRefreshRecyclerView recyclerView;

    private LinearLayout nothingLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView jiejueText;
    private LinearLayout noWifiLayout;
    /**
     * Looked up in the host activity, not in this fragment's view, together with iv_rightrow;
     * getData sets this banner's text, color and click target from the response's global fields.
     */
    private TextView tv_global;
    private View iv_rightrow;

    /**
     * Null until the first successful response reaches updateList, which then creates it over
     * dataList and attaches it.
     */
    private MyTouPingAdapter adapter;

    private int pageIndex = 1;
    private int pageSize = 10;
    @NonNull
    private List<ServoceListBean.DataBean.ScreenListBean> dataList = new ArrayList<>();
    /**
     * Holds only the most recent response's items; updateList and the first-page check read its
     * size to decide whether a short page means the end of the data.
     */
    private List<ServoceListBean.DataBean.ScreenListBean> screenList;
    /**
     * One-based number of the next page to request; reset to 1 for a fresh load and incremented
     * after each success that carries a data object, so it reads 2 once page 1 has arrived.
     */
    private int currentPage = 1;
    private Intent intent;
    /**
     * Becomes true in onCreateView; setUserVisibleHint fetches only while it is true.
     */
    private boolean created = false;

    /**
     * Sends the page number in currentPage with a fixed size of 10. Fresh loads set currentPage to
     * 1 before calling, while load-more keeps the value advanced by the previous success.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("type", 1);//1 代表可投屏的课程
        RxHttpUtils.createApi(NewAndroidApi.class).myRecordServiceList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Closes whichever indicator is active, so the list is not left in a
                        // loading state after a failure.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                        if (dataList != null) {
                            // With items already shown, a failure only toasts and keeps the list;
                            // with nothing loaded, the no-network layout appears, and its reload
                            // button calls getData again from page 1.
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
                        // Any response that reaches onSuccess hides the no-network layout, even
                        // when the code in the body turns out to be an error.
                        if (noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.GONE);

                        }
                        Gson gson = new Gson();
                        ServoceListBean serviceListBean;

                        // The body arrives as a raw String and is parsed here; the code inside it
                        // decides between showing data, forcing a new login and toasting the
                        // server's message.
                        serviceListBean = gson.fromJson(t, ServoceListBean.class);
                        if (serviceListBean.getCode() == 200) {
                            final ServoceListBean.DataBean dataBean = serviceListBean.getData();
                            if (dataBean != null) {

                                // The banner appears only for a non-empty globalDesc; global == 1
                                // picks the first color and any other value the second. A click
                                // opens routeUrl through AppLinksUtil only when it is non-empty,
                                // and globalSwitch alone decides the arrow.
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
                                screenList = dataBean.getScreenList();
                                // A first page replaces the whole list and clears the no-more
                                // flag, so an end-of-list state from an earlier load does not
                                // block load-more after a reload.
                                if (currentPage == 1) {
                                    dataList.clear();
                                    if (recyclerView != null)
                                        recyclerView.setNoMoreDate(false);
                                }
                                if (screenList != null) {
                                    dataList.addAll(screenList);
                                }

                                // Advanced before updateList runs, so later checks already see the
                                // next page number.
                                currentPage++;
                                updateList();
                            }

                            // currentPage is 2 here right after page 1 has loaded. A first page of
                            // 1 to 9 items, e.g. 7, is shorter than the page size, so load-more is
                            // switched off at once; an empty first page is left to the empty view.
                            if (currentPage == 2) {
                                if (screenList != null && screenList.size() > 0 && screenList.size() < 10) {
                                    recyclerView.setNoMoreDate(true);
                                }
                            }
                        } else {
                            // On 401, AppUtils.dealNet401 runs, saved preferences are cleared and
                            // the login layout replaces the empty view; its login button calls
                            // AppUtils.goToOneLogin.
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
                        // Ends a load-more that updateList did not close, e.g. after an error code
                        // or a response with no data object.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Has to match the string passed to RxHttpUtils.cancel in onDestroyView,
                        // or pending requests are not cancelled when the view goes away.
                        return "取消网络请求MyTouPingFragment";
                    }

                });
    }

    /**
     * Binds the views, routes the three buttons to this fragment's onClick, sets the list up for
     * load-more only, and starts the first request.
     */
    private void initView(@NonNull View view) {
        // The host (MyRecordListActivity or MyRecordServiceActivity) holds the tv_global and
        // iv_rightrow that the success handler writes to.
        tv_global = getActivity().findViewById(R.id.tv_global);
        iv_rightrow = getActivity().findViewById(R.id.iv_rightrow);
        recyclerView = view.findViewById(R.id.recyclerview);
        nothingLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadText = view.findViewById(R.id.tv_reload);
        nothingText = view.findViewById(R.id.tv_nothing);
        reloadText.setOnClickListener(this);
        jiejueText = view.findViewById(R.id.tv_jiejue);
        jiejueText.setOnClickListener(this);

        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        // Cleared so that updateList builds a new adapter for this freshly inflated RecyclerView
        // instead of only notifying one bound to an earlier view.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and load-more is on, so reaching the end of the list calls
        // onRecyclerViewLoadMore, which asks for the next page without resetting currentPage.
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
        nothingText.setText("暂无可投屏课程");
        getData();

    }

    /**
     * Runs after each successful response. An empty dataList hides the list and shows the empty
     * layout, and a non-empty one does the reverse. The first call creates and attaches the
     * adapter and closes any indicator; later calls notify the adapter.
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
            adapter = new MyTouPingAdapter(dataList, (getLayoutInflater()), getContext(), getActivity());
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
                    // During load-more, a page with fewer than 10 items, or none at all, ends
                    // paging; e.g. page 3 returning 4 items sets the no-more flag.
                    if (screenList == null || screenList.size() < 10) {
                        recyclerView.setNoMoreDate(true);
                    }

                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }

        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Set before initView builds the list, so any later visibility change can trigger a
        // reload.
        created = true;
        View view = inflater.inflate(R.layout.fragment_order_touping, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onDestroyView() {
        // Cancels by the same tag that setTag returns, so the two strings must stay identical.
        RxHttpUtils.cancel("取消网络请求MyTouPingFragment");
        super.onDestroyView();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Starts again from page 1, and the success handler then clears dataList before adding the
        // new items.
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Keeps currentPage as the last success advanced it, so this call asks for the following
        // page.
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

    /**
     * Empty-state text inside ll_nothing, filled with this list's message in initView.
     */
    private TextView nothingText;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after its view exists, the list reloads from page
        // 1; calls before onCreateView are ignored because created is still false.
        if (isVisibleToUser) {
            if (created) {
                currentPage = 1;
                getData();
            }
        }
    }
}
