/*
 * Shows a list of goods taken from the fragment arguments, with tabs for all, on-shelf and
 * off-shelf items and two sort buttons. getData splits allGoods into onShelfGoods and
 * offShelfGoods by publish status, fills displayedGoods and hands off to updateList. Each tab
 * copies one of the three lists into displayedGoods, sets adapter to null and calls updateList,
 * which rebuilds the adapter. The sort buttons reorder all four lists in place, either by goodsId
 * or by sortCode descending. Scroll listeners hide the shared FloatWindow while the list scrolls
 * down and show it again when scrolling up or when scrolling stops; EventBus events and refresh
 * callbacks rerun getData.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.allen.library.bean.RefreshEvent;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.ShuaXin;
import com.easefun.torlevo.livecloudclass.modules.data.ZBRefreshEvent;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.TopLiveListBean;
import com.mivovia.top.framework.client.toplivepackage.TopLiveAdapter1;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as its own refresh/load-more listener and as the click handler for every tab view;
 * initView registers both before the first getData call.
 */
public class MIListFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    PullToRefreshRecyclerView recyclerView;
    LinearLayout emptyLayout;
    TextView tabAll;
    TextView tabOnShelf;
    TextView tabOffShelf;
    TextView tabSort;
    TextView tabHot;
    TextView titleView;

    LinearLayout topSelectLayout;
    /**
     * A null value means the next updateList call builds a new adapter over displayedGoods, which
     * is how the tab and sort handlers push new content to the screen.
     */
    private TopLiveAdapter1 adapter;
    /**
     * Only this list is handed to the adapter. It is cleared and refilled rather than replaced, so
     * the list the adapter was built on stays the one that changes.
     */
    List<TopLiveListBean.Data.GoodsList> displayedGoods = new ArrayList<>();
    /**
     * Filled by getData with every item whose publish status is not 1; cleared at the start of
     * each getData call.
     */
    List<TopLiveListBean.Data.GoodsList> onShelfGoods = new ArrayList<>();
    List<TopLiveListBean.Data.GoodsList> offShelfGoods = new ArrayList<>();
    /**
     * Adapter position of the first item with publish status 2; getData scrolls to it after a
     * delay and leaves it at 0 when no such item exists.
     */
    private int scrollIndex = 0;
    private boolean scrollIndexUnset = true;
    private LinearLayoutManager layoutManager;
    private LinearLayout headerLayout;

    /**
     * Deserialized from the "list" argument in onCreateView. It must be non-null before initView
     * runs, and the sort handlers reorder it in place.
     */
    private List<TopLiveListBean.Data.GoodsList> allGoods;
    private SharedPreferences prefs;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On the first call, or after a handler nulls adapter, builds the adapter and click listener
     * and then closes any pending load-more or refresh. On later calls it notifies the adapter
     * only when a refresh is in progress, so handlers that change the list outside a refresh null
     * the adapter first.
     */
    private void updateList() {
        if (adapter == null) {
            adapter = new TopLiveAdapter1(displayedGoods, LayoutInflater.from(getContext()),getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new TopLiveAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Each click goes on only when AppUtils.isFastClick() returns true. A
                    // non-empty route URL wins over the alert text, and an item with neither does
                    // nothing.
                    if (AppUtils.isFastClick()) {
                        if (!TextUtils.isEmpty(displayedGoods.get(position).getRouteUrl())){
                            AppLinksUtil.getlinkport(displayedGoods.get(position).getRouteUrl(),getContext());
                        } else if (!TextUtils.isEmpty(displayedGoods.get(position).getAlertContent())) {
                            // Exceptions thrown while showing the toast are caught and printed, so
                            // a failing toast does not end the click callback.
                            try {
                                CustomToast.show( displayedGoods.get(position).getAlertContent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            // A loading state is checked before a refreshing one, so only one of the two is closed
            // per call.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }else {
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Picks a scroll strategy from the layout positions of the first and last attached children.
     * For example, if positions 5 to 9 are visible, target 3 uses smoothScrollToPosition, target 7
     * scrolls child 2 to the top, and target 12 uses smoothScrollToPosition and records the
     * target.
     */
    private void scrollToItem(RecyclerView recyclerView, int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisibleItemPosition) {
            // Scrolling upwards, start from the desired position
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // Target is within the visible range, scroll it to the top
            // The child index equals the layout position minus the first visible position, e.g.
            // target 7 with first visible 5 gives child 2.
            int diff = position - firstVisibleItemPosition;
            if (diff >= 0 && diff < recyclerView.getChildCount()) {
                View child = recyclerView.getChildAt(diff);
                recyclerView.smoothScrollBy(0, child.getTop());
            }
        } else {
            // Scrolling downwards beyond the visible range, start from the desired position
            recyclerView.smoothScrollToPosition(position);
            // Only the downward case stores the target and raises needsScroll, since the smooth
            // scroll may stop before the item reaches the top.
            scrollTargetPosition = position;
            needsScroll = true;
        }
    }


    private int productId;

    private boolean pendingLoad = false;

    /**
     * Resets the tab highlight to All and rebuilds both status lists from allGoods. Any earlier
     * on-shelf or off-shelf selection is dropped, even though the on- and off-shelf tabs do not
     * clear the highlight themselves.
     */
    private void getData() {
        tabAll.setSelected(true);
        tabOffShelf.setSelected(false);
        tabOnShelf.setSelected(false);
        onShelfGoods.clear();
        offShelfGoods.clear();
        if (allGoods.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            for (int i = 0; i < allGoods.size(); i++) {
                // For example, statuses [1, 1, 2, 3] put items 0 and 1 in offShelfGoods, put items
                // 2 and 3 in onShelfGoods, and set scrollIndex to 2.
                if (allGoods.get(i).getPublishStatus() == 1) {  //未上架
                    offShelfGoods.add(allGoods.get(i));

                } else {
                    onShelfGoods.add(allGoods.get(i));
                }
                // 记住第一个发布状态为 2 的位置，稍后滚动到该处
                if (scrollIndexUnset && allGoods.get(i).getPublishStatus() == 2) {
                    // scrollIndexUnset is never set back to true in this class, so later getData
                    // calls keep the first index found.
                    scrollIndex = i;
                    scrollIndexUnset = false;
                }
            }
            displayedGoods.clear();
            displayedGoods.addAll(allGoods);
            updateList();
        } else {
            // With nothing to show, displayedGoods is emptied and the empty layout replaces the
            // list, and the adapter is left as it was.
            displayedGoods.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The scroll runs 800 ms later on the calling thread's looper, giving the adapter time to
        // lay out. The bounds check skips it when displayedGoods is empty or shorter than
        // scrollIndex.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollIndex >= 0 && scrollIndex < displayedGoods.size()) {
                    layoutManager.scrollToPositionWithOffset(scrollIndex, 0);
                }
            }
        }, 100 * 8);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

    }

    /**
     * Looks up the views, sets up the layout manager and listeners, and then loads data. getData
     * must come last because its delayed scroll and its list updates use layoutManager and
     * recyclerView.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        tabAll = view.findViewById(R.id.tv_all);
        tabOnShelf = view.findViewById(R.id.tv_yishangjia);
        tabOffShelf = view.findViewById(R.id.tv_weishangjia);
        tabSort = view.findViewById(R.id.tv_paixu);
        tabHot = view.findViewById(R.id.tv_remen);
        tabOnShelf.setOnClickListener(this);
        tabOffShelf.setOnClickListener(this);
        tabHot.setOnClickListener(this);
        tabSort.setOnClickListener(this);
        tabAll.setOnClickListener(this);
        // Inflated with no parent and never attached here; it is used only to look up
        // topSelectLayout.
        View floatView = getLayoutInflater().inflate(R.layout.head_live_package, null);
         topSelectLayout=floatView.findViewById(R.id.top_select_layout);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        recyclerView.setLoadMoreEnabled(false);//关闭加载更多
        recyclerView.setRefreshAndLoadMoreListener(this);

        //通过滑动方向判断是否展示悬浮窗
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The condition holds only for a positive dy, a downward scroll, which hides the
                // window. A dy of zero or less shows it if it exists and is hidden.
                if (dy >= 0 && dy!= 0) {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                } else {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When the list comes to rest, the window is shown only if it exists, is
                        // hidden, and the application holds a video view. The host activity must
                        // be an MIListActivity, and the cast's exception is caught below.
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            // An open alert dialog on the host activity keeps the window hidden;
                            // with no dialog created, the window is shown.
                            if (((MIListActivity) getActivity()).alertDialog != null) {
                                if (!((MIListActivity) getActivity()).alertDialog.isShowing()) {
                                    FloatWindow.get().show();
                                }
                            } else {
                                FloatWindow.get().show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        getData();
    }

    /**
     * EventBus delivers this on the main thread. Like the other event handlers, it rebuilds the
     * lists and selects the All tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        getData();
    }

    /**
     * Set only by the downward branch of scrollToItem, together with needsScroll.
     */
    private int scrollTargetPosition;
    private boolean needsScroll; // 添加标志位，表示是否需要滚动到目标位置

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh is turned off in initView, but if this callback runs while refreshing,
        // updateList's refreshing branch notifies the adapter after getData refills the lists.
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }


    /**
     * Dispatches on the clicked view's id. The three filter tabs swap displayedGoods and the two
     * sort tabs reorder every list, and each path ends by rebuilding the adapter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                //全部
                tabAll.setSelected(true);
                tabOffShelf.setSelected(false);
                tabOnShelf.setSelected(false);

                displayedGoods.clear();
                displayedGoods.addAll(allGoods);
                // Nulling the adapter makes updateList build a fresh one, because the non-null
                // branch notifies only during a refresh.
                adapter = null;
                updateList();
                if (displayedGoods.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_kefu:
                AppUtils.loginRongYun("", getActivity());
                break;
            case R.id.tv_yishangjia:
                //已上架
                tabAll.setSelected(false);
                tabOffShelf.setSelected(false);
                tabOnShelf.setSelected(true);
                // An empty on-shelf list leaves displayedGoods holding the previous tab's items;
                // only the empty layout is shown.
                if (onShelfGoods.size() > 0) {
                    tabSort.getText().toString();
                    displayedGoods.clear();
                    displayedGoods.addAll(onShelfGoods);
                    adapter = null;
                    updateList();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_weishangjia:
                //未上架
                tabAll.setSelected(false);
                tabOffShelf.setSelected(true);
                tabOnShelf.setSelected(false);
                if (offShelfGoods.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);

                    displayedGoods.clear();
                    displayedGoods.addAll(offShelfGoods);
                    adapter = null;
                    updateList();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_paixu:
                // The highlight moves to the sort tab and the hot tab is restyled as inactive. The
                // hot branch below does the mirror image.
                tabSort.setTextColor(Color.parseColor("#1B6FDB"));
                tabSort.setTypeface(Typeface.DEFAULT_BOLD);
                tabHot.setTextColor(Color.parseColor("#888D98"));
                tabHot.setTypeface(Typeface.DEFAULT);

                try {
                    // The stream API needs API level 24. Below that the lists keep their order,
                    // but the adapter is still rebuilt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 使用自然排序：根据 goodsId 排序
                        List<TopLiveListBean.Data.GoodsList> naturalSortedAllGoodsList = allGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getGoodsId))

                                .collect(Collectors.toList());
                        // The sorted result is copied back into the existing list so that every
                        // holder of allGoods sees the new order.
                        allGoods.clear();
                        allGoods.addAll(naturalSortedAllGoodsList);


                        List<TopLiveListBean.Data.GoodsList> naturalSortedDisplayedGoodsList = displayedGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getGoodsId))
                                .collect(Collectors.toList());
                        displayedGoods.clear();
                        displayedGoods.addAll(naturalSortedDisplayedGoodsList);

                        // The status lists are sorted too, so switching tabs after sorting shows
                        // the items in the same order.
                        List<TopLiveListBean.Data.GoodsList> naturalSortedOnGoodsList = onShelfGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getGoodsId))
                                .collect(Collectors.toList());
                        onShelfGoods.clear();
                        onShelfGoods.addAll(naturalSortedOnGoodsList);

                        List<TopLiveListBean.Data.GoodsList> naturalSortedOffGoodsList = offShelfGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getGoodsId))
                                .collect(Collectors.toList());
                        offShelfGoods.clear();
                        offShelfGoods.addAll(naturalSortedOffGoodsList);
                    }

                    adapter = null;
                    updateList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_remen:

                try {
                    tabHot.setTextColor(Color.parseColor("#1B6FDB"));
                    tabHot.setTypeface(Typeface.DEFAULT_BOLD);
                    tabSort.setTextColor(Color.parseColor("#888D98"));
                    tabSort.setTypeface(Typeface.DEFAULT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 根据 sortCode 倒序排序
                        List<TopLiveListBean.Data.GoodsList> naturalSortedAllGoodsList = allGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getSortCode).reversed())
                                .collect(Collectors.toList());
                        allGoods.clear();
                        allGoods.addAll(naturalSortedAllGoodsList);
                        List<TopLiveListBean.Data.GoodsList> naturalSortedDisplayedGoodsList = displayedGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getSortCode).reversed())
                                .collect(Collectors.toList());
                        displayedGoods.clear();
                        displayedGoods.addAll(naturalSortedDisplayedGoodsList);
                        List<TopLiveListBean.Data.GoodsList> naturalSortedOnGoodsList = onShelfGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getSortCode).reversed())
                                .collect(Collectors.toList());
                        onShelfGoods.clear();
                        onShelfGoods.addAll(naturalSortedOnGoodsList);
                        List<TopLiveListBean.Data.GoodsList> naturalSortedOffGoodsList = offShelfGoods.stream()
                                .sorted(Comparator.comparing(TopLiveListBean.Data.GoodsList::getSortCode).reversed())
                                .collect(Collectors.toList());
                        offShelfGoods.clear();
                        offShelfGoods.addAll(naturalSortedOffGoodsList);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                // Placed after the catch, so the adapter is rebuilt even when sorting threw
                // partway and left some lists reordered and others not.
                adapter = null;
                updateList();
                break;
        }
    }

    /**
     * Reads the arguments before inflating. A missing Bundle or a missing "list" entry makes
     * allGoods.size() throw here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bdl = getArguments();
        productId = bdl.getInt("productId");
        // The cast is unchecked. The Serializable stored under "list" must be a List of GoodsList
        // items, or later element access fails.
        this.allGoods = (List<TopLiveListBean.Data.GoodsList>) bdl.getSerializable("list");
        prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        new StringBuilder().append("list:").append(allGoods.size());
        View view = inflater.inflate(R.layout.fragment_milist, container, false);
        // initView runs getData, so the list is filled and the delayed scroll is queued before the
        // view is returned.
        initView(view);

        return view;
    }

    /**
     * Same handling as the RefreshEvent handler: lists are rebuilt and the All tab is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {
        getData();
    }

    /**
     * A ShuaXin event also reruns getData on the main thread, resetting the tab to All.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin event) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
