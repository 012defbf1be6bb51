/*
 * Shows a list of stage entries passed in through the fragment arguments, with an empty
 * placeholder when that list has none. onCreateView reads the arguments, initView configures the
 * list and calls getData, which copies the entries into the adapter's backing list, toggles
 * visibility and schedules a scroll to targetPosition. EventBus events received while registered,
 * from onStart until onDestroy, run getData again on the main thread, so the list is rebuilt from
 * the same argument data rather than fetched anew. A scroll listener also shows or hides the
 * shared floating video window as the user scrolls.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.mivovia.top.framework.client.bean.ZSListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZSListFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    TextView tipView;
    PullToRefreshRecyclerView recyclerView;
    private ZSListAdapter adapter;
    /**
     * Entries taken from the "list" argument; getData copies them into dataList on every call.
     */
    private List<ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean> stageList;
    private int productId;
    LinearLayout emptyLayout;
    /**
     * Backing list the adapter holds a reference to, so getData changes it in place with clear and
     * addAll rather than replacing it.
     */
    List<ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean> dataList = new ArrayList<>();
    private boolean loaded = false;
    /**
     * Position scrollToPosition aims at after each getData; it starts at 0.
     */
    private int targetPosition = 0;
    private boolean initialized = true;
    /**
     * Set when a downward scroll can only bring the target to the bottom edge; the scroll listener
     * added in getData consumes it once scrolling goes idle, using scrollPosition's target.
     */
    private boolean pendingScroll;
    private int scrollPosition;
    private SharedPreferences preferences;


    /**
     * Creates the adapter on the first call and wires item clicks; later calls only end a running
     * load-more or refresh. The new adapter reads dataList directly, so the first call needs no
     * notify.
     */
    private void updateAdapter(){
        if (adapter == null) {
            adapter = new ZSListAdapter(dataList, LayoutInflater.from(getContext()),getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new ZSListAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Clicks go ahead only when AppUtils.isFastClick() returns true; an entry with
                    // a route URL opens it through AppLinksUtil, otherwise its guide text is shown
                    // as a toast.
                    if (AppUtils.isFastClick()) {
                        if (!TextUtils.isEmpty(dataList.get(position).getRouteUrl())) {
                            AppLinksUtil.getlinkport(dataList.get(position).getRouteUrl(), getContext());
                        }else {
                            try {
                                CustomToast.show("" + dataList.get(position).getGuideToast());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            if(recyclerView!=null){
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }else {
            if(recyclerView!=null){
                if(recyclerView.isLoading()){
                    recyclerView.loadMoreComplete();
                }else if(recyclerView.isRefreshing()){
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Picks one of three cases from the first and last laid-out children. Example: with positions
     * 2 to 6 visible, target 0 lies above, so smoothScrollToPosition brings it in; target 4 gives
     * offset 2, and scrolling by that child's top pixel lines it up with the list's top edge.
     */
    private void scrollToPosition(RecyclerView recyclerView, int targetPosition) {
        int firstChildPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastChildPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (targetPosition < firstChildPosition) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastChildPosition) {
            int offset = targetPosition - firstChildPosition;
            if (offset >= 0 && offset < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(offset).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Scrolling down only brings the target to the bottom edge, so pendingScroll asks for
            // a second pass once the scroll stops.
            recyclerView.smoothScrollToPosition(targetPosition);
            // 在滚动完成后再次检查位置
            scrollPosition = targetPosition;
            pendingScroll = true;
        }
    }

    private LinearLayout headerLayout;
    /**
     * ZBRefreshEvent and ShuaXin both rebuild the list, delivered on the main thread so the view
     * changes happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ZBRefreshEvent event) {
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShuaXin(ShuaXin event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Only messages 13, 15, 16 and 0 trigger a rebuild; any other value is ignored.
        if (event.getMessage() == 13) {
            getData();
        }
        if (event.getMessage() == 15) {
            getData();
        }
        if (event.getMessage() == 16) {
            getData();
        }

        if (event.getMessage() == 0) {
            getData();
        }
    }

    /**
     * Needs onCreateView to have set stageList and initView to have found the views before it
     * runs.
     */
    private void getData() {

        // With entries the list is shown and refilled; with none, dataList is emptied and the
        // empty layout takes the list's place.
        if (stageList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(stageList);
            updateAdapter();
        } else {
            dataList.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // The 800 ms delay gives the list time to lay out its children, which scrollToPosition
        // reads to find the visible range.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToPosition(recyclerView, targetPosition);
            }
        }, 800);

        // 添加滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pendingScroll is cleared before the second pass, which sets it again only if the
                // target is still below the last visible child.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    scrollToPosition(ZSListFragment.this.recyclerView, targetPosition);
                }
            }
        });

    }

    private void initView(View view) {
        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.emptyLayout = view.findViewById(R.id.ll_nothing);
        getLayoutInflater().inflate(R.layout.head_live_package, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both the pull-to-refresh and the load-more gestures are turned off for this list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops the floating window is shown again, but only if it
                    // exists, is hidden and the application holds a video view.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && null != MyApplication.getInstance().torlevoVideoView) {
                        FloatWindow.get().show();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up or not moving vertically brings the floating window back under the
                // same conditions; scrolling down hides it.
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && null != MyApplication.getInstance().torlevoVideoView) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // Fills the list as soon as the view is built, before any event arrives.
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects arguments with an int "productId" and a serializable "list"; a missing bundle or
        // list throws NullPointerException here or at the size call below.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        stageList = (List<ZSListBean.DataBean.TabInfoBean.TabListBean.StageInfoBean.StageListBean>) bundle.getSerializable("list");
        preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        new StringBuilder().append("list:").append(stageList.size());
        View view = inflater.inflate(R.layout.fragment_zslist, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a restarted fragment from registering twice; it stays
        // registered through onStop until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
