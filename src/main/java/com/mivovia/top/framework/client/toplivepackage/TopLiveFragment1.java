/*
 * Shows a list of goods passed in through the fragment arguments, with tabs that filter it by
 * publish status and a control that flips its order. onCreateView reads the list, then initView
 * wires the views and calls getData. getData splits the full list into two status groups, copies
 * it into the display list and hands that to refreshList. The tabs and the sort control change
 * displayGoods in place and rebuild the adapter, while EventBus events and the refresh callback
 * rerun getData. A scroll listener shows or hides the app's floating video window as the list
 * moves.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles refresh and load-more callbacks from its own list and clicks from its tab and sort
 * views; the host activity must be a TopLiveListActivity1, because the scroll listener casts to
 * it.
 */
public class TopLiveFragment1 extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {


    PullToRefreshRecyclerView recyclerView;
    LinearLayout emptyLayout;
    TextView allTab;
    TextView soldTab;
    TextView unsoldTab;
    LinearLayout topSelectLayout;
    TextView sortView;
    TextView titleView;



    private LinearLayout containerLayout;

    private int productId;
    /**
     * Full list taken from the "list" argument; the sort control reverses it in place, and getData
     * re-partitions from whatever order it then has.
     */
    private List<TopLiveListBean.Data.GoodsList> allGoods;
    /**
     * The single list the adapter holds; tabs and sort replace its contents rather than the list
     * itself, so the adapter sees each change once it is notified or rebuilt.
     */
    List<TopLiveListBean.Data.GoodsList> displayGoods = new ArrayList<>();
    /**
     * Items whose publish status is anything other than 1; filled only by getData, which clears it
     * first.
     */
    List<TopLiveListBean.Data.GoodsList> soldGoods = new ArrayList<>();
    /**
     * Items whose publish status is exactly 1.
     */
    List<TopLiveListBean.Data.GoodsList> unsoldGoods = new ArrayList<>();
    private TopLiveAdapter1 adapter;
    private LinearLayoutManager layoutManager;
    private boolean loaded = false;
    /**
     * Index in allGoods of the first item with publish status 2, found on the first getData only;
     * it stays 0 when no item has that status, so the delayed scroll then goes to the top.
     */
    private int startIndex = 0;
    /**
     * Cleared as soon as startIndex is set, so later getData calls keep the first value.
     */
    private boolean firstLoad = true;
    private boolean pendingScroll;  // 是否需要平滑滚动
    private int targetPosition;     // 目标滚动位置
    private SharedPreferences prefs;

    boolean hintShown = false ;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments must carry "productId" and a serializable "list", and that list must be
        // non-null because its size is read two lines below.
        productId = bundle.getInt("productId");
        allGoods = (List<TopLiveListBean.Data.GoodsList>) bundle.getSerializable("list");
        prefs = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        Log.e("web", "list:" + allGoods.size());
        View view = inflater.inflate(R.layout.fragment_toplivelist, container, false);

        initView(view);
        return view;
    }



    /**
     * Builds the adapter on first use, or after a caller has set it to null so that setAdapter
     * rebinds the view; otherwise it only notifies the existing adapter. Either way it ends an
     * active load-more or refresh state, with load-more checked first.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new TopLiveAdapter1(displayGoods, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(adapter);
            // The click handler reads displayGoods at click time, so it follows the current tab
            // and sort order.
            adapter.setOnitemClickLintener(new TopLiveAdapter1.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Runs only when isFastClick returns true; a non-empty route URL takes
                    // precedence over the alert text, and an item with neither does nothing.
                    if (AppUtils.isFastClick()) {
                        if (!TextUtils.isEmpty(displayGoods.get(position).getRouteUrl())) {
                            AppLinksUtil.getlinkport(displayGoods.get(position).getRouteUrl(), getContext());
                        } else {
                            if (!TextUtils.isEmpty(displayGoods.get(position).getAlertContent())) {
                               // A failure while showing the toast only prints its stack trace.
                               try {
                                   CustomToast.show(displayGoods.get(position).getAlertContent());
                               }catch (Exception e){
                                   e.printStackTrace();
                               }
                            }
                        }
                    }
                }
            });
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
            // On an existing adapter the data is redrawn whether or not a pull state was active.
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Brings a position to the top, picking a method from where it lies relative to the children
     * now laid out. Example: first visible layout position 5 with 4 children gives last 8;
     * position 7 is child 7 - 5 = 2, and scrolling by that child's top lines it up with the top
     * edge.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisibleItem) {
            // 滚动到的位置在头顶之上
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 滚动到的位置在可视范围内
            Log.e("web", "走这里了1:" + position);
            // Keeps the child index within the current child count before getChildAt is used.
            if (position - firstVisibleItem >= 0 && position - firstVisibleItem < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - firstVisibleItem).getTop());
            }

        } else {
            // 滚动到的位置在下方不可见区域
            Log.e("web", "走这里了2:" + position);
            // Below the last visible item the position is only smooth-scrolled into view; it is
            // stored in targetPosition and pendingScroll is set.
            recyclerView.smoothScrollToPosition(position);
            targetPosition = position;
            pendingScroll = true;
        }
    }


    /**
     * Rebuilds the status groups from allGoods and resets the tabs to all. Example: statuses [1,
     * 1, 2, 3] put items 0 and 1 in unsoldGoods and items 2 and 3 in soldGoods, show all four, and
     * on the first call set startIndex to 2.
     */
    private void getData() {
        allTab.setSelected(true);
        unsoldTab.setSelected(false);
        soldTab.setSelected(false);
        Log.e("web", "productId:" + productId);
        // Clearing first stops repeated calls from refreshes and events from duplicating items.
        soldGoods.clear();
        unsoldGoods.clear();
        if (allGoods.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            for (int i = 0; i < allGoods.size(); i++) {
                if (allGoods.get(i).getPublishStatus() == 1) {
                    unsoldGoods.add(allGoods.get(i));
                } else {
                    soldGoods.add(allGoods.get(i));
                }
                if (firstLoad && allGoods.get(i).getPublishStatus() == 2) {//记录第一条发布状态为2的下标
                    int currentIndex = i;
                    firstLoad = false;
                    startIndex = currentIndex;


                }

            }
            displayGoods.clear();
            displayGoods.addAll(allGoods);
            refreshList();

        } else {
            // With an empty source, the list is hidden behind the empty layout.
            displayGoods.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // After 800 ms the list is placed with startIndex at the top. The range check skips this
        // when displayGoods is too short, for example when it is empty. Handler() with no looper
        // argument binds to the calling thread, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("huadong", "huadongindex:" + startIndex);
                if (startIndex >= 0 && startIndex < displayGoods.size()){
                    layoutManager.scrollToPositionWithOffset(startIndex, 0);
                }
            }
        }, 800);
    }


    /**
     * Tab clicks swap displayGoods contents and drop the adapter so refreshList builds a fresh
     * one; the sort click reverses all four lists together.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_all://点击全部

                allTab.setSelected(true);
                unsoldTab.setSelected(false);
                soldTab.setSelected(false);

                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                displayGoods.clear();
                displayGoods.addAll(allGoods);
                // Setting the adapter to null makes refreshList create and set a new one instead
                // of only notifying the old one.
                adapter = null;
                refreshList();


                break;
            case R.id.tv_weishangjia:
                allTab.setSelected(false);
                unsoldTab.setSelected(true);
                soldTab.setSelected(false);
                // An empty group shows the empty layout and leaves displayGoods and the adapter as
                // they were.
                if (unsoldGoods.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    displayGoods.clear();
                    displayGoods.addAll(unsoldGoods);
                    adapter = null;
                    refreshList();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_yishangjia:
                allTab.setSelected(false);
                unsoldTab.setSelected(false);
                soldTab.setSelected(true);

                if (soldGoods.size() > 0) {
                    String history = sortView.getText().toString();
                    displayGoods.clear();
                    displayGoods.addAll(soldGoods);
                    adapter = null;
                    refreshList();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_paixu://点击排序
                // Both branches reverse the same four lists and differ only in label and icon, so
                // two clicks restore the first order. Reversing allGoods together with the groups
                // keeps a later tab switch or getData in line with the order shown.
                if ("正序".equals(sortView.getText().toString())) {
                    sortView.setText("倒序");
                    Drawable drawable = getResources().getDrawable(R.mipmap.dx);
                    // setCompoundDrawables draws with the drawable's existing bounds, so they are
                    // set to its minimum size first; a drawable without bounds would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortView.setCompoundDrawables(drawable, null, null, null);
                    Collections.reverse(allGoods);
                    Collections.reverse(displayGoods);
                    Collections.reverse(soldGoods);
                    Collections.reverse(unsoldGoods);

                } else {
                    sortView.setText("正序");
                    Drawable drawable = getResources().getDrawable(R.mipmap.zx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortView.setCompoundDrawables(drawable, null, null, null);
                    Collections.reverse(allGoods);
                    Collections.reverse(displayGoods);
                    Collections.reverse(soldGoods);
                    Collections.reverse(unsoldGoods);

                }
                adapter = null;
                refreshList();
                break;
            case R.id.tv_kefu:
                AppUtils.loginRongYun("", getActivity());
                break;

        }

    }

    /**
     * Binds views and listeners and configures the list, then calls getData last so every view it
     * touches is already bound.
     */
    private void initView(View root) {


        recyclerView = root.findViewById(R.id.recyclerview);
        emptyLayout = root.findViewById(R.id.ll_nothing);
        allTab = root.findViewById(R.id.tv_all);
        soldTab = root.findViewById(R.id.tv_yishangjia);
        unsoldTab = root.findViewById(R.id.tv_weishangjia);
        sortView = root.findViewById(R.id.tv_paixu);
        soldTab.setOnClickListener(this);
        unsoldTab.setOnClickListener(this);
        sortView.setOnClickListener(this);
        allTab.setOnClickListener(this);
        View headView = getLayoutInflater().inflate(R.layout.head_live_package, null);
        topSelectLayout = headView.findViewById(R.id.top_select_layout);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向排列
        recyclerView.setLayoutManager(layoutManager);
        // Pull refresh and load-more are both switched off on the list.
        recyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        recyclerView.setLoadMoreEnabled(false);//关闭上拉加载
        recyclerView.setRefreshAndLoadMoreListener(this);//设置监听
        // setOnScrollListener replaces any earlier listener set this way.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            // Upward or zero movement may show the floating window, and downward movement hides
            // it. It is shown only when it exists, is hidden, the application holds a video view,
            // and the activity's alertDialog is absent or not showing.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        // This cast fails unless the fragment is hosted by a TopLiveListActivity1.
                        Dialog alertDialog = ((TopLiveListActivity1) getActivity()).alertDialog;
                        if (alertDialog != null) {
                            if (!alertDialog.isShowing()) {
                                FloatWindow.get().show();

                            }
                        } else {
                            FloatWindow.get().show();
                        }
                    }

                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当newState 为0时为内容停止滑动的时候
                if (newState == 0) {
                    //小窗未显示且有播放器时，在对话框未显示的情况下显示小窗
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        // Same show rule as in onScrolled, applied once scrolling comes to rest.
                        Dialog alertDialog = ((TopLiveListActivity1) getActivity()).alertDialog;
                        if (alertDialog != null) {
                            if (!alertDialog.isShowing()) {
                                FloatWindow.get().show();

                            }
                        } else {
                            FloatWindow.get().show();
                        }
                    }
                }
            }
        });


        getData();
    }

    /**
     * Reruns getData, which also resets the tab selection to all.
     */
    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * MAIN thread mode is needed because getData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Only message codes 13, 15, 16 and 0 trigger a reload; other RefreshEvent values are
        // ignored.
        if (event.getMessage() == 13 || event.getMessage() == 15 || event.getMessage() == 16 || event.getMessage() == 0) {

            getData();
        }
    }

    /**
     * Every ZBRefreshEvent triggers a reload, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {

        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaXin) {

        // Every ShuaXin event triggers a reload as well.
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, and EventBus throws on a second
        // registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onStop, so events keep reaching the
        // fragment while it is stopped.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the hintShown flag together with the call.
        Log.e("fkksfks",hintShown+"setUserVisibleHint");

    }

}
