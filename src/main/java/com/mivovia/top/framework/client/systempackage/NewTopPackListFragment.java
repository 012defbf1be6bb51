/*
 * Shows a list of stages passed in through the fragment arguments, with tabs that filter it to
 * all, on-shelf or off-shelf entries and a toggle that reverses its order. onCreateView reads the
 * arguments and initView wires the views, then calls getData. getData splits stageList into
 * onShelfList and offShelfList, copies it into displayList and calls refreshList to bind or notify
 * the adapter. displayList is the list every adapter is built from, so each tab and sort change
 * refills it and then rebuilds the adapter. After each load the list smooth-scrolls to the first
 * entry with publish status 2, scrolling hides or shows a floating video window, and EventBus
 * events and the refresh callback all reload through getData.
 */
package com.mivovia.top.framework.client.systempackage;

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
import android.widget.RelativeLayout;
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
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;
import com.mivovia.top.framework.client.toplivepackage.NewTopLiveListActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//系统包列表
public class NewTopPackListFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    LinearLayout topSelectLayout;
    TextView allTab;
    TextView onShelfTab, offShelfTab, sortTab;
    PullToRefreshRecyclerView recyclerView;
    LinearLayout emptyLayout;  //空view
    /**
     * Created by refreshList when it is null; the tab and sort handlers set it back to null so the
     * next refreshList builds and binds a fresh one.
     */
    private SystemListAdapter adapter;
    private RelativeLayout headLayout;
    private View divider;
    /**
     * Read from the "productId" argument and only logged in this code.
     */
    private int productId;
    /**
     * Taken from the "showAllMenu" argument; initView uses it to show or hide the head layout and
     * divider.
     */
    private boolean showAllMenu;

    /**
     * Full list from the "list" argument; getData partitions it and the sort tab reverses it in
     * place, so a reversed order survives later reloads.
     */
    private List<SystemPackageIndexBean.DataBean.StageListBean> stageList;

    /**
     * The same list object is passed to every adapter and is cleared and refilled, never
     * reassigned.
     */
    List<SystemPackageIndexBean.DataBean.StageListBean> displayList = new ArrayList<>();//显示的数据
    /**
     * Rebuilt on every getData: entries with publishStatus 1 go to offShelfList and every other
     * status goes to onShelfList.
     */
    List<SystemPackageIndexBean.DataBean.StageListBean> onShelfList = new ArrayList<>();//上架的数据
    List<SystemPackageIndexBean.DataBean.StageListBean> offShelfList = new ArrayList<>();//未上架的数据


    private LinearLayout extraLayout;


    private boolean selectionFlag = false;

    private int pendingScrollPosition;

    /**
     * Set when the target lay below the visible rows; the listener added in getData then repeats
     * scrollToItem on the next scroll-state change.
     */
    private boolean pendingScroll;

    /**
     * Stays 0 when no entry has publishStatus 2, so the delayed scroll then goes to the first row.
     */
    private int scrollTargetIndex = 0;//记录第一个发布状态为2的位置，默认是0

    /**
     * Cleared after the first match and never set again, so later reloads keep the index found
     * first, even after the list was reversed.
     */
    private boolean scanForTarget = true;//识别是否需要扫描

    boolean visibleHintFlag = false;

    private SharedPreferences preferences;
    TextView kefuText;

    public NewTopPackListFragment() {

    }

    //更新列表
    private void refreshList() {


        // A null adapter means first use or a reset by a tab; otherwise the existing adapter is
        // only notified.
        if (adapter == null) {
            adapter = new SystemListAdapter(displayList, LayoutInflater.from(getContext()), getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new SystemListAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Taps act only when AppUtils.isFastClick() returns true; a non-empty route
                    // URL goes to AppLinksUtil and takes priority, otherwise a non-empty alert
                    // text is shown as a toast, and with both empty the tap does nothing.
                    if (AppUtils.isFastClick()) {
                        if (!TextUtils.isEmpty(displayList.get(position).getRouteUrl())) {
                            AppLinksUtil.getlinkport(displayList.get(position).getRouteUrl(), getContext());
                        } else if (!TextUtils.isEmpty(displayList.get(position).getAlertContent())) {
                            // Failures while showing the toast are only printed, so no exception
                            // leaves the click listener.
                            try {
                                CustomToast.show(displayList.get(position).getAlertContent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            });
            // Loading is checked first, so refreshComplete runs only when no load-more is in
            // progress.
            if (recyclerView != null) {
                //结束加载或刷新状态
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();

                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();

                }
            }
        } else {
            // The adapter is notified of the changed list on every path, after the indicator is
            // closed.
            if (recyclerView != null) {
                //结束加载或刷新状态
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();

                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Three cases by the children's layout positions. Example: rows 3 to 8 visible and target 5
     * gives child index 2, scrolled by its top so row 5 lands at the top edge. Target 1 uses
     * smoothScrollToPosition(1). Target 12 uses smoothScrollToPosition(12), which only brings it
     * in at the bottom, so pendingScroll is set and the next state change runs this again, now in
     * the visible case.
     */
    private void scrollToItem(RecyclerView recyclerView, int position) {
        // Get the first and last visible positions of the RecyclerView
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // Check if the item is already visible
        if (position < firstVisiblePosition) {
            // The item is above the first visible position, so smoothly scroll to it
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePosition) {
            // getChildAt counts only attached children, so the index is the offset from the first
            // visible position.
            View targetView = recyclerView.getChildAt(position - firstVisiblePosition);
            if (targetView != null) {
                int top = targetView.getTop();
                // Scrolling by the row's top offset puts it at the top of the list; a negative
                // top, a row partly above the edge, scrolls up.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // The item is below the last visible position, so smoothly scroll to it
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }


    /**
     * 加载列表数据
     */
    private void getData() {

        // Each load resets the tabs to "all", matching displayList, which is refilled below with
        // the whole stageList.
        allTab.setSelected(true);
        offShelfTab.setSelected(false);
        onShelfTab.setSelected(false);

        Log.i("stageList", "productId:" + productId);

        // The partitions are cleared first so repeated reloads from events do not duplicate
        // entries.
        onShelfList.clear();
        offShelfList.clear();

        if (stageList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            //按上架状态分组
            for (int i = 0; i < stageList.size(); i++) {
                // Example: statuses 1, 2, 3, 2 give offShelfList holding the first entry,
                // onShelfList the other three, and scrollTargetIndex 1 on the first scan.
                if (stageList.get(i).getPublishStatus() == 1) {
                    offShelfList.add(stageList.get(i));
                } else {
                    onShelfList.add(stageList.get(i));
                }
                //处理滚动
                if (scanForTarget) {
                    if (stageList.get(i).getPublishStatus() == 2) {
                        scrollTargetIndex = i;
                        scanForTarget = false;
                    }
                }
            }
            displayList.clear();
            displayList.addAll(stageList);
            refreshList();

        } else {
            // With no stages the empty layout replaces the list and refreshList is not called.
            displayList.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The 800 ms delay lets the adapter lay out rows before scrollToItem reads the visible
        // children; the Handler posts to the looper of the thread that calls getData.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToItem(recyclerView, scrollTargetIndex);
            }
        }, 800);//延迟0.8秒
        // Consumes pendingScroll on the next state change and retries towards scrollTargetIndex
        // rather than the position passed earlier.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If there's a pending scroll, check the state now
                if (pendingScroll) {
                    pendingScroll = false;
                    // Scroll to the desired position when the state changes
                    scrollToItem(NewTopPackListFragment.this.recyclerView, scrollTargetIndex);
                }
            }
        });

    }


    private void initView(View view) {


        headLayout = view.findViewById(R.id.rl_head);
        divider = view.findViewById(R.id.view);
        // The tab head and its divider appear only when showAllMenu is true.
        if (showAllMenu) {
            headLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

        } else {
            headLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        allTab = view.findViewById(R.id.tv_all);
        onShelfTab = view.findViewById(R.id.tv_yishangjia);
        offShelfTab = view.findViewById(R.id.tv_weishangjia);
        sortTab = view.findViewById(R.id.tv_paixu);


        onShelfTab.setOnClickListener(this);
        offShelfTab.setOnClickListener(this);
        sortTab.setOnClickListener(this);
        allTab.setOnClickListener(this);

        View headView = getLayoutInflater().inflate(R.layout.head_live_package, null);
        topSelectLayout = headView.findViewById(R.id.top_select_layout);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Both pull gestures are switched off; the listener is still registered for
        // onRecyclerViewRefresh and onRecyclerViewLoadMore.
        recyclerView.setPullRefreshEnabled(false);//下拉刷新
        recyclerView.setLoadMoreEnabled(false);//加载更多
        recyclerView.setRefreshAndLoadMoreListener(this);


        //设置recyclerView的滑动监听
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // When scrolling stops the float window is shown, but only if it exists and is hidden,
            // the application has a torlevoVideoView, and the host activity's alertDialog is null
            // or not showing.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {//视频存在
                            // Casting getActivity() requires the fragment to be hosted by
                            // NewTopLiveListActivity; any other host throws ClassCastException
                            // here.
                            if (((NewTopLiveListActivity) getActivity()).alertDialog != null) {
                                if (!((NewTopLiveListActivity) getActivity()).alertDialog.isShowing()) {
                                    FloatWindow.get().show();
                                }
                            } else {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy above 0 hides the window; dy of 0, as RecyclerView reports after a layout
                // without movement, takes the same show path as an upward scroll.
                if (dy >= 0) {//下拉
                    if (dy != 0) {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    } else {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {//视频存在
                                if (((NewTopLiveListActivity) getActivity()).alertDialog != null) {
                                    if (!((NewTopLiveListActivity) getActivity()).alertDialog.isShowing()) {
                                        FloatWindow.get().show();
                                    }
                                } else {
                                    FloatWindow.get().show();
                                }
                            }
                        }
                    }
                } else {//上拉
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {//视频存在
                            if (((NewTopLiveListActivity) getActivity()).alertDialog != null) {
                                if (!((NewTopLiveListActivity) getActivity()).alertDialog.isShowing()) {
                                    FloatWindow.get().show();
                                }
                            } else {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }


        });

        // Runs last so the views and layout manager exist before the first load.
        getData();

    }


    /**
     * Runs on the main thread; message codes 13, 15, 16 and 0 each reload the list and any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 13) {
            getData();
        } else if (refreshEvent.getMessage() == 15) {
            getData();
        } else if (refreshEvent.getMessage() == 16) {
            getData();
        } else if (refreshEvent.getMessage() == 0) {
            getData();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all://全部
                // Each filter tab sets the selected state, refills displayList from its source
                // list and rebuilds the adapter; an empty source only shows the empty layout and
                // leaves displayList and the adapter untouched.
                allTab.setSelected(true);
                offShelfTab.setSelected(false);
                onShelfTab.setSelected(false);
                if (stageList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    displayList.clear();
                    Log.i("stageList", "刷新数据" + stageList.size());
                    displayList.addAll(stageList);
                    // Dropping the adapter forces refreshList to create and bind a new one.
                    adapter = null;
                    refreshList();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_yishangjia://已上架

                allTab.setSelected(false);
                offShelfTab.setSelected(false);
                onShelfTab.setSelected(true);

                if (onShelfList.size() > 0) {
                    String sortText = sortTab.getText().toString();
                    displayList.clear();
                    displayList.addAll(onShelfList);
                    adapter = null;
                    refreshList();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_weishangjia://未上架
                allTab.setSelected(false);
                offShelfTab.setSelected(true);
                onShelfTab.setSelected(false);
                if (offShelfList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    displayList.clear();
                    displayList.addAll(offShelfList);
                    adapter = null;
                    refreshList();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_paixu://排序
                // Both branches reverse all four lists in place, so each press flips the order and
                // only the label and icon differ; the current filter stays because displayList is
                // reversed with the others.
                if ("正序".equals(sortTab.getText().toString())) {
                    sortTab.setText("倒序");
                    Drawable drawable = getResources().getDrawable(R.mipmap.dx);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortTab.setCompoundDrawables(drawable, null, null, null);
                    Collections.reverse(stageList);
                    Collections.reverse(displayList);
                    Collections.reverse(onShelfList);
                    Collections.reverse(offShelfList);

                } else {
                    sortTab.setText("正序");
                    Drawable drawable = getResources().getDrawable(R.mipmap.zx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortTab.setCompoundDrawables(drawable, null, null, null);

                    Collections.reverse(stageList);
                    Collections.reverse(displayList);
                    Collections.reverse(onShelfList);
                    Collections.reverse(offShelfList);

                }
                adapter = null;
                refreshList();

                break;
            case R.id.tv_kefu:
                AppUtils.loginRongYun("", getActivity());
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects arguments holding "productId", "showAllMenu" and a serializable "list"; a
        // missing bundle or list fails with a NullPointerException before any view is made.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        showAllMenu = bundle.getBoolean("showAllMenu");
        // The cast is unchecked; the element type of the list is not verified here.
        stageList = (List<SystemPackageIndexBean.DataBean.StageListBean>) bundle.getSerializable("list");
        preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        Log.i("onShelfList", "list:" + stageList.size());

        View view = inflater.inflate(R.layout.fragment_syslist, container, false);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs; a visibility change does not reload the list.
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("onShelfList", "" + visibleHintFlag + "setUserVisibleHint");
    }

    /**
     * Reloads from stageList, so a refresh shows the same entries with the tabs reset to "all".
     */
    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }


    /**
     * Reloads on the main thread exactly as the RefreshEvent codes do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent zbRefreshEvent) {
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin shuaxin) {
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


    /**
     * Load-more has nothing to fetch, since the whole list comes from the arguments.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
