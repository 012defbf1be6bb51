/*
 * Shows a paged, filterable list of videos for one stage, loaded from the server with the stage,
 * filter and paging values held in this fragment's fields. getData sends those fields as request
 * parameters. On success it either replaces or extends videoItems, rebuilds the horizontal filter
 * tabs on page one, and hands off to updateListState to create or refresh the adapter. Filter
 * clicks, tab clicks, bus events and the first visible load all reset paging and drop the adapter
 * before calling getData. Load-more requests reuse the page number left by the previous success.
 * Requests carry a per-instance tag so onDestroy can cancel them.
 */
package com.mivovia.top.framework.client.market_insight;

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
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.ShuaXin;
import com.easefun.torlevo.livecloudclass.modules.data.ZBRefreshEvent;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyMiVideoListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.StageFilterListBean;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-more and refresh listener and as the click listener for the three filter
 * tabs; bus events reach it only between onStart and onDestroy.
 */
public class MyMiVideoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * Null means the next successful load builds a new adapter and sets it on the list; every
     * reset path nulls it so the list is rebound rather than notified.
     */
    private MyMIShiPinAdapter videoAdapter;
    /**
     * Rows across all loaded pages: cleared and refilled when page one arrives, appended to
     * otherwise; the adapter is built over this same list, so later notifyDataSetChanged calls
     * show appended rows.
     */
    List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> videoItems = new ArrayList<>();
    /**
     * Set in onCreateView so setUserVisibleHint does not load before the views it touches exist.
     */
    private boolean viewCreated = false;
    /**
     * Guards against a second first-load when both initView and setUserVisibleHint would fetch;
     * each of them flips it back to true when it finds it false.
     */
    private boolean needsLoad = true;

    private int currentStageId = 0;
    private int childStageId = 0;
    private int childType = 0;
    /**
     * Kept across page-one reloads so the rebuilt tab adapter reselects the same tab.
     */
    private int selectedTabPos = 0;
    private int productId = 0;
    private RecyclerView tabRecyclerView;
    private TextView allTab;
    private TextView freeTab;
    private TextView paidTab;
    private TextView totalAmountText;
    private PullToRefreshRecyclerView videoList;
    private LinearLayout filterLayout;
    private LinearLayout emptyLayout;

    private int itemOffset = 0;
    private int pageSize = 10;
    /**
     * Page to request next: reset to 1 on every reload and incremented after a success that leaves
     * the list non-empty.
     */
    private int currentPage = 1;
    private int filterStatus = 0;
    private int sortOrder = 1;

    /**
     * Set together with pendingScrollPosition by scrollToItem when the target lies below the
     * visible rows.
     */
    private boolean needScrollToPosition;
    private int pendingScrollPosition;

    /**
     * Last page as returned by the server; updateListState uses its emptiness to mark the list as
     * having no more data.
     */
    private List<MyMiVideoListBean.DataBean.MyPremiumVideoListBean> premiumVideos;

    private int parentStageId;

    private int parentType;


    boolean debugFlag = false;

    /**
     * Tag of this page's requests, one per page, so that onDestroy cancels only its own.
     */
    private final String requestTag = "取消网络请求MyMiVideoFragment" + hashCode();

    /**
     * Each filter tab sets its own filterStatus, selects only itself, resets to page one, drops
     * the adapter and clears the no-more flag before reloading, so results are never appended to
     * another filter's rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                filterStatus = 0;
                currentPage = 1;
                allTab.setSelected(true);
                freeTab.setSelected(false);
                paidTab.setSelected(false);
                videoAdapter = null;
                videoList.setNoMoreDate(false);
                getData();
                break;
            case R.id.tv_mianfei:
                filterStatus = 10;
                currentPage = 1;
                allTab.setSelected(false);
                freeTab.setSelected(true);
                paidTab.setSelected(false);
                videoAdapter = null;
                videoList.setNoMoreDate(false);
                getData();
                break;
            case R.id.tv_yigou:
                filterStatus = -10;
                currentPage = 1;
                videoList.setNoMoreDate(false);
                allTab.setSelected(false);
                freeTab.setSelected(false);
                paidTab.setSelected(true);
                videoAdapter = null;
                getData();
                break;
        }

    }

    /**
     * Every field that shapes the result is sent on each call, so callers change fields first and
     * then call this; current is the page to fetch and size stays at pageSize.
     */
    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("parentStageId", parentStageId);
        hashMap.put("parentType", parentType);
        hashMap.put("childStageId", childStageId);
        hashMap.put("childType", childType);
        hashMap.put("current", currentPage);
        hashMap.put("filterStatus", filterStatus);
        hashMap.put("productId", productId);
        hashMap.put("size", pageSize);
        hashMap.put("sort", sortOrder);

        // The result arrives as a raw string and is parsed by hand; setTag ties the request to
        // requestTag so onDestroy can cancel it.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getMyPremiumVideonew(hashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Ends whichever indicator is running, load-more first, so the list can
                        // accept the next gesture.
                        if (videoList != null) {
                            if (videoList.isLoading()) {
                                videoList.loadMoreComplete();
                            } else if (videoList.isRefreshing()) {
                                videoList.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            // Any parse failure or null list below is caught by the outer catch,
                            // which only ends a running load.
                            MyMiVideoListBean bean = new Gson().fromJson(result, MyMiVideoListBean.class);
                            // Only code 200 is treated as data; any other code just shows the
                            // server message.
                            if (bean.getCode() == 200) {
                                MyMiVideoListBean.DataBean data = bean.getData();
                                if (data != null) {
                                    String mark = data.getMark();
                                    // A missing mark is shown as empty text.
                                    totalAmountText.setText(mark == null ? "" : mark);
                                    premiumVideos = data.getMyPremiumVideoList();
                                    List<StageFilterListBean> stageFilterList = data.getStageFilterList();
                                    // Page one replaces the rows and rebuilds the filter tabs;
                                    // later pages only append rows.
                                    if (currentPage == 1) {
                                        videoItems.clear();
                                        videoItems.addAll(premiumVideos);
                                        if (stageFilterList.size() > 0) {
                                            tabRecyclerView.setVisibility(View.VISIBLE);
                                            CenterLinearLayoutManager centerLinearLayoutManager = new CenterLinearLayoutManager(getContext());
                                            centerLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            tabRecyclerView.setLayoutManager(centerLinearLayoutManager);

                                            // A new tab adapter is made on every page-one load;
                                            // selection comes from selectedTabPos so it survives
                                            // the rebuild.
                                            MITabAdapter tabAdapter = new MITabAdapter();
                                            tabAdapter.setList(stageFilterList);
                                            tabRecyclerView.setAdapter(tabAdapter);
                                            tabAdapter.setSelectPos(selectedTabPos);
                                            // A tab click switches childStageId and childType to
                                            // that filter's values, resets paging and reloads,
                                            // which in turn rebuilds these tabs with the clicked
                                            // one selected.
                                            tabAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                                                try {
                                                    videoList.setNoMoreDate(false);
                                                    selectedTabPos = position;
                                                    // The layout manager's smoothScrollToPosition takes
                                                    // a State argument, so a fresh empty one is passed.
                                                    RecyclerView.State mWorkaroundState = new RecyclerView.State();
                                                    centerLinearLayoutManager.smoothScrollToPosition(tabRecyclerView, mWorkaroundState, position);
                                                    childStageId = stageFilterList.get(position).getStageId();
                                                    childType = stageFilterList.get(position).getType();
                                                    tabAdapter.setSelectPos(position);
                                                    currentPage = 1;
                                                    videoAdapter = null;
                                                    getData();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        } else {
                                            tabRecyclerView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        videoItems.addAll(premiumVideos);
                                    }
                                    // The page counter advances only while rows exist: page one
                                    // with 10 rows makes currentPage 2 for the next load-more; if
                                    // page 2 then returns none, the list still has 10 rows,
                                    // currentPage becomes 3 and updateListState marks no more
                                    // data.
                                    if (videoItems.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        videoList.setVisibility(View.VISIBLE);
                                        currentPage++;
                                        updateListState();
                                    } else {
                                        // With no rows at all the list is hidden behind the empty
                                        // view and the adapter is left untouched.
                                        videoList.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (videoList != null && videoList.isLoading()) {
                                videoList.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        return requestTag;
                    }
                });
    }

    /**
     * Binds views and listeners, resets the filter to the first tab with page one, then loads at
     * once only for the page whose stage is the current one.
     */
    private void initView(View mRoot) {
        tabRecyclerView = mRoot.findViewById(R.id.reTab);
        allTab = (TextView) mRoot.findViewById(R.id.tv_all);
        freeTab = (TextView) mRoot.findViewById(R.id.tv_mianfei);
        paidTab = (TextView) mRoot.findViewById(R.id.tv_yigou);
        totalAmountText = (TextView) mRoot.findViewById(R.id.tv_totalamount);
        videoList = (PullToRefreshRecyclerView) mRoot.findViewById(R.id.recyclerview);
        emptyLayout = mRoot.findViewById(R.id.ll_nothing);
        allTab.setOnClickListener(this);
        freeTab.setOnClickListener(this);
        paidTab.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(linearLayoutManager);
        // Only load-more gestures reach this fragment; pull-to-refresh is off.
        videoList.setPullRefreshEnabled(false);
        videoList.setLoadMoreEnabled(true);
        videoList.setRefreshAndLoadMoreListener(this);
        videoList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the float window is shown again if it is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing())
                        FloatWindow.get().show();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hide the float window while scrolling down, show it otherwise
                if (dy > 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                        FloatWindow.get().hide();
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing())
                        FloatWindow.get().show();
                }
            }
        });
        filterStatus=0;
        currentPage = 1;
        sortOrder = 1;
        allTab.setSelected(true);
        freeTab.setSelected(false);
        paidTab.setSelected(false);


        // For the current stage this loads and clears needsLoad; onCreateView then calls
        // setUserVisibleHint(true), which finds needsLoad false and just sets it back to true
        // instead of loading a second time.
        if (currentStageId == parentStageId && needsLoad) {
            needsLoad = false;
            videoAdapter = null;
            videoList.setNoMoreDate(false);
            getData();

        } else if (!needsLoad) {
            needsLoad = true;
        }

    }

    /**
     * The first call after a reset creates the adapter over videoItems and ends any running
     * indicator. Later calls notify the existing adapter and end the indicator. An empty page
     * during load-more also turns on the no-more flag.
     */
    private void updateListState() {
        if (null == videoAdapter) {
            videoAdapter = new MyMIShiPinAdapter(videoItems, LayoutInflater.from(getContext()), getActivity());
            videoList.setAdapter(videoAdapter);

            if (videoList != null) {
                if (videoList.isLoading()) {
                    videoList.loadMoreComplete();
                } else if (videoList.isRefreshing()) {
                    videoList.refreshComplete();
                }
            }


        } else {
            if (videoList != null) {
                if (videoList.isLoading()) {
                    videoAdapter.notifyDataSetChanged();
                    videoList.loadMoreComplete();
                    if (premiumVideos == null || premiumVideos.size() == 0) {
                        videoList.setNoMoreDate(true);
                    }
                } else if (videoList.isRefreshing()) {
                    videoList.refreshComplete();
                    videoAdapter.notifyDataSetChanged();
                }


            }
        }
    }

    /**
     * Picks one of three cases from the visible positions. Example with rows 4 to 9 visible:
     * target 2 smooth-scrolls to it; target 6 gives child index 2, and the list scrolls by that
     * child's top offset to bring it to the top edge; target 15 smooth-scrolls and records the
     * position.
     */
    private void scrollToItem(RecyclerView recyclerView, int position) {
        // Reads adapter positions of the first and last attached children, so it assumes at least
        // one child is laid out.
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePosition) {
            int targetIndex = position - firstVisiblePosition;
            if (targetIndex >= 0 && targetIndex < recyclerView.getChildCount()) {
                int distance = recyclerView.getChildAt(targetIndex).getTop();
                recyclerView.smoothScrollBy(0, distance);
            }
        } else {
            // Target lies below the visible range: scroll there and remember it for a second pass
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            needScrollToPosition = true;
        }
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent pEvent) {
        // Only these message codes trigger a reload, starting again from page one.
        if (pEvent.getMessage() == 13 || pEvent.getMessage() == 15 || pEvent.getMessage() == 16 || pEvent.getMessage() == 0) {
            currentPage = 1;
            videoAdapter = null;
            videoList.setNoMoreDate(false);
            getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must be set by the creator; Bundle.getInt yields 0 for any missing key.
        Bundle arguments = getArguments();
        parentStageId = arguments.getInt("parentStageId");
        parentType = arguments.getInt("parentType");
        currentStageId = arguments.getInt("currentStageId");
        productId = arguments.getInt("productId");
        View mRoot = inflater.inflate(R.layout.fragment_mymivideo, container, false);

        // Set before initView so any visibility callback from here on may load.
        viewCreated = true;
        initView(mRoot);
        // A pager may make this page visible before its view exists; it loads now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only this instance's requests; unregistering here pairs with registration in
        // onStart.
        RxHttpUtils.cancel(requestTag);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resets paging only; the adapter is kept and updated through notifyDataSetChanged in
        // updateListState.
        videoList.setNoMoreDate(false);
        currentPage = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, while unregistering happens only in onDestroy, so the check
        // prevents double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Loads on the first visible call after the view exists, with a full reset of paging and
     * adapter. Otherwise, when needsLoad is false, it only sets it back to true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && needsLoad) {
            needsLoad = false;
            videoAdapter = null;
            currentPage = 1;
            videoList.setNoMoreDate(false);
            getData();

        } else if (!needsLoad) {
            needsLoad = true;
        }
    }

    /**
     * Reloads with the current fields and no reset, so unless currentPage is 1 the response is
     * appended as the next page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent pEvent) {
        getData();

    }

    /**
     * Same as the event above: the request uses the current page and filters unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaXin) {
        getData();
    }

}
