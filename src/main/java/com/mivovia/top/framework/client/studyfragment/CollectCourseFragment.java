/*
 * Shows the user's liked products as a paged vertical list, fetched from the myLikeBlueV3 endpoint
 * 10 at a time, with a horizontal strip of filter tabs above it. Loading starts from
 * updateLoginState once the fragment is both visible to the user and resumed. Pull-to-refresh
 * restarts at page 1 through getData, while load-more and tab clicks go through loadPageData. Both
 * fetch paths share products, currentPage, filterId and latestProducts, and both finish in
 * updateAdapter, which builds or notifies the adapter and closes the list's refresh or load-more
 * state. A 200 code shows the list, 401 clears stored preferences and shows the login layout, and
 * other codes toast the server message; EventBus events, scrolling and toggleLike adjust the views
 * afterwards.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Intent;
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

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CollectCourseTabAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CollectBean;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class CollectCourseFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private PullToRefreshRecyclerView refreshRecyclerView;
    private CollectAdapter adapter;
    /**
     * Backing list for the product rows, changed in place by clear, addAll and remove and never
     * reassigned. Row callbacks index into it by adapter position when the click happens, so it
     * must stay in step with what the adapter shows.
     */
    private List<CollectBean.DataBean.MyLikeProductListBean> products = new ArrayList<>();
    private LinearLayout loginLayout;
    private LinearLayout emptyLayout;
    private TextView loginText;
    private LinearLayout noWifiLayout;
    private TextView reloadText;
    private TextView resolveText;
    // 标签页面适配器
    private CollectCourseTabAdapter tabAdapter;
    // 标签页面表格布局
    private RecyclerView tabRecyclerView;
    // 标签页面的传输实体类
    private List<CollectBean.DataBean.FilterInfoBean.TypeListBean.FilterListBean> filterList = new ArrayList<>();
    // 标签点击以后的筛选id
    private int filterId = 0;
    private CenterLinearLayoutManager tabLayoutManager;
    private boolean viewCreated = false;
    private boolean loginClicked = false;
    private boolean initialized = false;
    /**
     * userVisible and resumed together gate updateLoginState: it does nothing until both are true,
     * so whichever of setUserVisibleHint or onResume arrives second triggers the load.
     */
    private boolean userVisible = false;
    private boolean resumed = false;
    // 标签对应当前页面的数据
    private List<CollectBean.DataBean.MyLikeProductListBean> latestProducts;
    /**
     * One-based page number sent as "current". It is incremented after each 200 response that
     * carries data, and reset to 1 by updateLoginState, pull-to-refresh and tab clicks. Example: a
     * refresh sets it to 1, and the response moves it to 2. The next load-more then requests page
     * 2 and moves it to 3.
     */
    private int currentPage = 1;

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. The list, empty, login and no-wifi layouts also
        // register this listener but match no case, and with no default branch their clicks do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_jiejue:
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
            case R.id.tv_login:
                // 设置标志位，表示用户点击了登录按钮
                loginClicked = true;
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                // Retries with getData using currentPage and filterId as they stand. On success,
                // getData replaces the list contents with whatever page that returns.
                getData();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_collect_course, container, false);
        initView(view);
        return view;
    }

    /**
     * Requests page currentPage (size 10, current filterId, type 1) and, on a 200 code, replaces
     * products with that page instead of appending. It also rebuilds the tab list from the
     * response's filter info, which loadPageData does not do. Callers that want the first page,
     * updateLoginState and onRecyclerViewRefresh, set currentPage to 1 before calling.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("filterId", filterId);
        map.put("type", 1);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .myLikeBlueV3(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failure with rows already on screen only toasts the message. With
                        // nothing loaded, the no-wifi layout is shown and the list is hidden
                        // below, so the retry button is the visible option.
                        if (products != null && products.size() > 0) {
                            ToastUtils.showToast(errorMsg);
                        } else {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (refreshRecyclerView != null) {
                            if (products == null || products.size() <= 0)
                                refreshRecyclerView.setVisibility(View.GONE);
                            // Only one pending state is closed: a load-more takes precedence over
                            // a refresh. The adapter is notified only when a refresh is being
                            // closed.
                            if (refreshRecyclerView.isLoading()) {
                                refreshRecyclerView.loadMoreComplete();
                            } else if (refreshRecyclerView.isRefreshing()) {
                                refreshRecyclerView.refreshComplete();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {
                            CollectBean vipTimeBean = new Gson().fromJson(s, CollectBean.class);
                            if (vipTimeBean != null) {
                                if (vipTimeBean.getCode() == 200) {
                                    // The list is cleared before the data check below, so a 200
                                    // response without data returns with products already emptied
                                    // and without notifying the adapter.
                                    products.clear();
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    if (loginLayout != null) {
                                        loginLayout.setVisibility(View.GONE);
                                    }
                                    CollectBean.DataBean data = vipTimeBean.getData();
                                    if (data == null) return;
                                    if (data.getFilterInfo() != null) {
                                        List<CollectBean.DataBean.FilterInfoBean.TypeListBean> typeList = data.getFilterInfo().getTypeList();
                                        if (typeList.size() > 0) {
                                            // Only type-list entries whose type is 1 feed the
                                            // tabs. Each match clears filterList first, so if
                                            // several entries have type 1 the last one wins. If
                                            // none do, filterList keeps its previous contents and
                                            // is pushed to the adapter unchanged.
                                            for (int i = 0; i < typeList.size(); i++) {
                                                if ((typeList.get(i).getType() == 1)) {
                                                    filterList.clear();
                                                    filterList.addAll(typeList.get(i).getFilterList());
                                                }
                                            }
                                            tabAdapter.setList(filterList);
                                        } else {
                                            // An absent or empty type list hides the tab strip. A
                                            // later response with tabs sets the list again but
                                            // does not make the strip visible.
                                            tabRecyclerView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tabRecyclerView.setVisibility(View.GONE);
                                    }
                                    latestProducts = data.getMyLikeProductList();
                                    products.addAll(latestProducts);
                                    // The empty layout reflects only this page, since products was
                                    // cleared above.
                                    if (products.size() == 0) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    // Advancing the page here means the next load-more, which goes
                                    // through loadPageData, asks for the following page rather
                                    // than repeating this one.
                                    currentPage++;
                                    updateAdapter();
                                    // Listeners are attached again after every successful load.
                                    // They read products at click time, so they follow later
                                    // appends and removals. Passing 0 as the like value asks the
                                    // server for the un-liked state, and toggleLike removes the
                                    // row on success.
                                    adapter.setOnLikeLintener(new CollectAdapter.OnLikeClick() {
                                        @Override
                                        public void onLikeClick(int position) {
                                            toggleLike(products.get(position).getGoodsId(), 0, products.get(position).getProductId(), position);
                                        }
                                    });
                                    adapter.setOnitemClickLintener(new CollectAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Navigation happens only when AppUtils.isFastClick()
                                            // returns true, and a row with an empty routeUrl is
                                            // ignored.
                                            if (AppUtils.isFastClick()) {
                                                String routeUrl = products.get(position).getRouteUrl();
                                                if (!TextUtils.isEmpty(routeUrl)) {
                                                    AppLinksUtil.getlinkport(routeUrl, getContext());
                                                }
                                            }
                                        }
                                    });


                                } else if (vipTimeBean.getCode() == 401) {
                                    // On 401, stored preferences are wiped after
                                    // AppUtils.dealNet401. The list and empty layouts are then
                                    // hidden in favour of the login layout, and products is left
                                    // as it was.
                                    AppUtils.dealNet401();
                                    SPUtils.clearAll();

                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }
                                    if (loginLayout != null) {
                                        loginLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    // For any other code the list contents stay untouched. Only
                                    // the pending indicator is closed and the server's msg is
                                    // shown.
                                    if (refreshRecyclerView != null) {
                                        if (refreshRecyclerView.isLoading()) {
                                            refreshRecyclerView.loadMoreComplete();
                                        } else if (refreshRecyclerView.isRefreshing()) {
                                            refreshRecyclerView.refreshComplete();
                                        }
                                    }
                                    ToastUtils.showToast(vipTimeBean.getMsg());
                                }
                            }
                        } catch (Exception ex) {
                            // JSON parse errors and any exception thrown while updating views are
                            // printed and swallowed here.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // All three requests in this class use this same tag, and onDestroy
                        // cancels by it, so any new request must reuse it to be cancelled with the
                        // rest.
                        return "取消网络请求CollectCourseFragment";
                    }
                });
    }

    /**
     * Binds the views and routes their clicks to onClick. It then sets up the horizontal tab strip
     * and the vertical product list with pull-refresh and load-more, reporting to this fragment.
     * Every field used by the fetch and update methods is assigned here, so those methods depend
     * on the view having been created.
     */
    private void initView(View v) {
        refreshRecyclerView = v.findViewById(R.id.recyclerview);
        tabRecyclerView = v.findViewById(R.id.reTab);
        refreshRecyclerView.setOnClickListener(this);
        emptyLayout = v.findViewById(R.id.ll_nothing);
        emptyLayout.setOnClickListener(this);
        loginText = v.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        loginLayout = v.findViewById(R.id.ll_login);
        loginLayout.setOnClickListener(this);
        reloadText = v.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        resolveText = v.findViewById(R.id.tv_jiejue);
        resolveText.setOnClickListener(this);
        noWifiLayout = v.findViewById(R.id.ll_nowifi);
        noWifiLayout.setOnClickListener(this);

        tabLayoutManager = new CenterLinearLayoutManager(getContext());
        // 调整标签表格的方向为水平
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        tabAdapter = new CollectCourseTabAdapter();
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A fresh RecyclerView.State is passed because smoothScrollToPosition on the
                // layout manager needs one. The strip scrolls toward the clicked tab before the
                // new filter is loaded.
                tabLayoutManager.smoothScrollToPosition(tabRecyclerView, new RecyclerView.State(), position);
                //关键字
                filterId = tabAdapter.getData().get(position).getFilterId();
                tabAdapter.setSelectPos(position);
                currentPage = 1;
                // Dropping the adapter makes the next updateAdapter build a new one and set the
                // no-more state again from the first page of the new filter. Resetting currentPage
                // to 1 makes loadPageData replace products instead of appending to the old
                // filter's rows.
                CollectCourseFragment.this.adapter = null;
                // Load-more is re-enabled because the previous filter may have run out of pages.
                refreshRecyclerView.setLoadMoreEnabled(true);
                loadPageData();
            }
        });

        // Starting with no adapter means the first successful load takes the creation branch in
        // updateAdapter.
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadMoreEnabled(true);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the floating window is shown again, but only if it
                // exists, is hidden, and the application still holds a torlevoVideoView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 处于静止状态
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // 向下滚动，隐藏悬浮窗
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    // 向上滚动或滚动停止，显示悬浮窗
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as getData but is page-aware: page 1 replaces products, and later
     * pages are appended. A null product list is treated as empty. The tab strip is not touched,
     * which suits load-more and tab clicks, its two callers.
     */
    private void loadPageData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", 10);
        map.put("filterId", filterId);
        map.put("type", 1);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .myLikeBlueV3(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (products != null && products.size() > 0) {
                            ToastUtils.showToast(errorMsg);
                        } else {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (refreshRecyclerView != null) {
                            if (products == null || products.size() <= 0)
                                refreshRecyclerView.setVisibility(View.GONE);
                            if (refreshRecyclerView.isLoading()) {
                                refreshRecyclerView.loadMoreComplete();
                            } else if (refreshRecyclerView.isRefreshing()) {
                                refreshRecyclerView.refreshComplete();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (noWifiLayout != null) {
                            noWifiLayout.setVisibility(View.GONE);
                        }
                        try {

                            CollectBean productBean = new Gson().fromJson(s, CollectBean.class);
                            if (productBean != null) {
                                //根据后台判断用户是否登录，如果没有登录，隐藏掉所有的商品
                                if (productBean.getCode() == 200) {
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    if (loginLayout != null) {
                                        loginLayout.setVisibility(View.GONE);
                                    }
                                    CollectBean.DataBean data = productBean.getData();
                                    if (data != null) {
                                        // The page is stored before branching so updateAdapter can
                                        // judge from it whether more data exists.
                                        latestProducts = data.getMyLikeProductList();
                                        // 对于第一页数据，清空旧列表并添加新数据
                                        if (currentPage == 1) {
                                            // 初始化场景
                                            products.clear();
                                            if (latestProducts == null || latestProducts.size() == 0) {
                                                if (emptyLayout != null) {
                                                    emptyLayout.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                if (emptyLayout != null) {
                                                    emptyLayout.setVisibility(View.GONE);
                                                }
                                                products.addAll(latestProducts);
                                            }
                                        } else {
                                            // 对于加载更多场景，直接在列表后面追加新数据
                                            if (latestProducts != null) products.addAll(latestProducts);
                                        }
                                        // The page advances even when the page came back empty.
                                        // Example: page 3 returns no items, so currentPage becomes
                                        // 4 and the list is marked as having no more data.
                                        currentPage++;
                                        updateAdapter();
                                        adapter.setOnLikeLintener(new CollectAdapter.OnLikeClick() {
                                            @Override
                                            public void onLikeClick(int position) {
                                                toggleLike(products.get(position).getGoodsId(), 0, products.get(position).getProductId(), position);
                                            }
                                        });
                                        adapter.setOnitemClickLintener(new CollectAdapter.OnitemClick() {
                                            @Override
                                            public void onItemClick(int position) {
                                                if (AppUtils.isFastClick()) {
                                                    String routeUrl = products.get(position).getRouteUrl();
                                                    if (!TextUtils.isEmpty(routeUrl)) {
                                                        AppLinksUtil.getlinkport(routeUrl, getContext());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else if (productBean.getCode() == 401) {
                                    AppUtils.dealNet401();
                                    SPUtils.clearAll();
                                    if (refreshRecyclerView != null) {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                    }
                                    if (loginLayout != null) {
                                        loginLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (refreshRecyclerView != null) {
                                        if (refreshRecyclerView.isLoading()) {
                                            refreshRecyclerView.loadMoreComplete();
                                        } else if (refreshRecyclerView.isRefreshing()) {
                                            refreshRecyclerView.refreshComplete();
                                        }
                                    }
                                    ToastUtils.showToast(productBean.getMsg());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求CollectCourseFragment";
                    }
                });
    }

    /**
     * Runs only once both the visibility and resume flags are set, and runs again on every later
     * call while both stay true. Each such call reloads page 1 when the user is logged in. The
     * null checks matter because setUserVisibleHint can be called before onCreateView.
     */
    private void updateLoginState() {
        // 确保在userVisible和resumed都为true的情况下更新登录状态
        if (userVisible && resumed) {
            // The login flag defaults to false when it was never stored, so a fresh install shows
            // the login layout.
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                currentPage = 1;
                getData();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setVisibility(View.GONE);
                }
            }
            initialized = true; // 标记已经初始化
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before updateLoginState so that method sees the new visibility.
        this.userVisible = isVisibleToUser;
        updateLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before updateLoginState so a fragment that was already visible loads as soon as it
        // resumes.
        this.resumed = true;
        updateLoginState();
        // The floating window is repositioned only while it is showing.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    /**
     * The first call after the adapter was cleared builds a new adapter over products. It sets the
     * no-more state from latestProducts whichever gesture is pending, then closes that gesture.
     * Later calls only notify the adapter, and they update the no-more state only when a load-more
     * was in progress. Example: after a tab click the adapter is null, so a first page of 10 items
     * takes the creation branch and sets no-more to false.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new CollectAdapter(products, LayoutInflater.from(getActivity()), getContext());
            if (refreshRecyclerView != null) {
                refreshRecyclerView.setAdapter(adapter);
            }
            // 更新RecyclerView的状态
            if (latestProducts == null || latestProducts.size() == 0) {
                refreshRecyclerView.setNoMoreDate(true);
            } else {
                refreshRecyclerView.setNoMoreDate(false);
            }
            if (refreshRecyclerView != null) {
                if (refreshRecyclerView.isLoading()) {
                    refreshRecyclerView.loadMoreComplete();
                } else if (refreshRecyclerView.isRefreshing()) {
                    refreshRecyclerView.refreshComplete();
                }
            }
        } else {
            adapter.notifyDataSetChanged();
            if (refreshRecyclerView != null) {
                if (refreshRecyclerView.isLoading()) {
                    refreshRecyclerView.loadMoreComplete();
                    // A null or empty page from load-more marks the end of the list, and further
                    // load-more stays off until a tab click or a new adapter sets the state again.
                    if (latestProducts == null || latestProducts.size() == 0) {
                        refreshRecyclerView.setNoMoreDate(true);
                    } else {
                        refreshRecyclerView.setNoMoreDate(false);
                    }
                } else if (refreshRecyclerView.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    refreshRecyclerView.refreshComplete();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, and EventBus throws when the same subscriber
        // is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent event) {
        if (event.getMessage() == 2) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setVisibility(View.VISIBLE);
                }
                if (products.size() == 0) {
                    refreshRecyclerView.setAutoRefresh();
                }

            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Message 0 marks the login button as clicked, the same flag onClick sets.
        if (event.getMessage() == 0) {
            loginClicked = true;
        }
    }

    /**
     * goodid and xid identify the item; like is the new state sent to the server; position is
     * the row's position in products when it was clicked.
     */
    private void toggleLike(int goodid, int like, int xid, int position) {
        CollectBean.DataBean.MyLikeProductListBean target = products.get(position);
        // The request carries both ids taken from the row plus the new like value as integers.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodid);
        map.put("like", like);
        map.put("productId", xid);
        RxHttpUtils.createApi(AndroidApi.class)
                .Shoucang(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            ShoucangBean shoucangBean = new Gson().fromJson(s, ShoucangBean.class);
                            if (shoucangBean.getCode() == 200) {
                                // Checked before removing: a size of 1 means the row being removed
                                // is the last one. Example: one liked item shows the empty layout,
                                // then removal leaves the list at 0.
                                if (products.size() == 1) {
                                    if (emptyLayout != null) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Removes the product that was at the clicked position, even if
                                // products changed between the click and the response.
                                products.remove(target);
                                adapter.notifyDataSetChanged();

                            } else {
                                // A non-200 code keeps the row and shows the server message.
                                ToastUtils.showToast(shoucangBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求CollectCourseFragment";
                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
            currentPage = 1;
            getData();
        } else {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more continues from currentPage, which the last successful load has already
        // advanced.
        loadPageData();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels every request started with this class's shared
        // tag, ending the subscriptions made by both fetch methods and toggleLike.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求CollectCourseFragment");
    }
}
