/*
 * Shows a conference track detail list that the caller passes in through the fragment arguments,
 * without any network request. onCreateView reads mark and the serializable list, inflates the
 * layout and calls initView. initView sets up a vertical list with pull gestures off, attaches a
 * scroll listener and then runs getData. getData copies the list into items or shows the empty
 * layout, and updateAdapter builds the adapter once and attaches it. Scrolling shows or hides the
 * floating window, showing it only while the application's torlevoVideoView is set.
 */
package com.mivovia.top.framework.client.market_insight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.TrackBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会详情
 */
public class CHXQFragment1 extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    PullToRefreshRecyclerView recyclerView;
    LinearLayout emptyLayout;
    /**
     * Backing list of the adapter; getData refills this same object from list, so the adapter
     * keeps reading it.
     */
    List<TrackBean.DataBean.ConferenceTrackDetailListBean> items = new ArrayList<>();
    private CanxunAdapter adapter;
    private int unusedCount = 0;
    private boolean unusedFlag = true;
    /**
     * Passed to the adapter when it is first created.
     */
    private String mark;
    private List<TrackBean.DataBean.ConferenceTrackDetailListBean> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments and the list under the key list must both be present, because list.size()
        // is read right away.
        Bundle arguments = getArguments();
        mark = arguments.getString("mark");
        list = (List<TrackBean.DataBean.ConferenceTrackDetailListBean>) arguments.getSerializable("list");
        new StringBuilder().append("list:").append(list.size()).toString();
        View view = inflater.inflate(R.layout.fragment_canhui, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 用传入的列表填充数据
     */
    private void getData() {
        // A non-empty list replaces items and updates the adapter. An empty one clears items and
        // shows the empty layout without touching the adapter.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            items.clear();
            items.addAll(list);
            updateAdapter();
        } else {
            items.clear();
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        // 给recyclerview配置VERTICAL型的线性适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window is shown again if it is hidden and a
                // video view exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero or negative dy shows the window under the same video view check; a positive
                // dy hides it whatever the video state.
                if (dy < 0 || dy == 0) {
                    //向下
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    //向上
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // Runs after the layout manager is set, since an adapter on a list without a layout
        // manager would show nothing.
        getData();
    }

    private void updateAdapter() {
        // The adapter is created once and bound to items. Every call attaches it to the current
        // view and completes the refresh or load-more indicators.
        if (adapter == null) {
            adapter = new CanxunAdapter(items, LayoutInflater.from(getContext()), getActivity(), mark);
        }
        recyclerView.setAdapter(adapter);
        if (recyclerView != null) {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
