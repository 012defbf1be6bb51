/*
 * Shows a paged list of items for one tab id taken from the intent, and lets the user refresh and
 * load further pages. The page field is shared: refresh resets it to 1 and load more increments
 * it. loadLabelList sends it with a page size of 20, replaces the list on page 1 and appends
 * otherwise, and steps the page back after a failed load. Tapping a row hands that row's route URL
 * to AppLinksUtil. intData triggers the first load, and scrolling and resuming adjust the app-wide
 * floating window.
 */
package com.mivovia.top.framework.client.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.LabelListAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RankListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;

public class LabelListActivity extends BaseActivity {
    private LabelListAdapter adapter;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * 1-based page number sent as "current"; the refresh and load-more callbacks change it before
     * each request.
     */
    private int page = 1;
    /**
     * Sent as "tabIds"; it stays 0 until init reads the intent extra.
     */
    private int tabId = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Requests one page of 20 items using the current page and tabId, then ends whichever spinner
     * is running.
     */
    private void loadLabelList() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 20);
        map.put("tabIds", tabId);
        RxHttpUtils.createApi(NewAndroidApi.class).getLabelList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Ends both spinners, and a failed load-more also steps the page back so
                        // the next load-more asks for the same page again. Example: load-more
                        // moves page from 1 to 2, the request fails, page returns to 1, and the
                        // next load-more requests page 2 again.
                        if (recyclerView.isRefreshing()) {
                            recyclerView.refreshComplete();
                        }
                        if (recyclerView.isLoading()) {
                            // The guard keeps page from going below 0.
                            if (page > 0) {
                                page--;
                            }

                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            RankListBean bean = new Gson().fromJson(response, RankListBean.class);
                            // Only code 200 updates the list. Any other code is taken as a failed
                            // request: the list stays unchanged and onError stops the spinners.
                            if (bean.getCode() == 200) {
                                // The title view is updated from every successful page, not only
                                // the first.
                                tv_title.setText(bean.getData().getTitle());
                                if (recyclerView.isRefreshing()) {
                                    recyclerView.refreshComplete();
                                }
                                if (recyclerView.isLoading()) {
                                    recyclerView.loadMoreComplete();
                                }
                                // Page 1 (first load or refresh) replaces the whole list; a
                                // further page is added below the earlier rows.
                                if (page == 1) {
                                    adapter.setList(bean.getData().getGoodsList());
                                } else {
                                    adapter.getData().addAll(bean.getData().getGoodsList());
                                    adapter.notifyDataSetChanged();
                                }
                                // The footer is removed before one is added, so repeated loads
                                // leave a single footer at the end.
                                adapter.removeAllFooterView();
                                View view=LayoutInflater.from(LabelListActivity.this).inflate(R.layout.foot_layout, null);
                                adapter.addFooterView(view);
                            } else {
                                // onError ignores the message text; it only ends the spinners and
                                // steps the page back.
                                onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, and the list is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Defaults to 0 when the launching intent has no "tabId" extra.
        tabId = getIntent().getIntExtra("tabId", 0);
        recyclerView = findViewById(R.id.recycler_tab);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LabelListAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                AppLinksUtil.getlinkport(adapter.getData().get(position).getRouteUrl(), LabelListActivity.this);
            }
        });
        recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewLoadMore() {
                page++;
                loadLabelList();
            }

            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                loadLabelList();
            }
        });
        // Scrolling with dy > 0 hides the floating window. Any other dy, or the scroll settling to
        // idle, shows it again, but only while the application holds a torlevoVideoView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向上滑动,dy<0表示向下滑动
                if (dy > 0) {
                    if (com.allen.library.view.floatwindow.FloatWindow.get() != null) {

                        if (com.allen.library.view.floatwindow.FloatWindow.get().isShowing()) {
                            com.allen.library.view.floatwindow.FloatWindow.get().hide();
                        }
                    }
                } else {
                    if (com.allen.library.view.floatwindow.FloatWindow.get() != null) {

                        if (!com.allen.library.view.floatwindow.FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                com.allen.library.view.floatwindow.FloatWindow.get().show();
                            }
                        }
                    }
                }
            }

            //SCROLL_STATE_IDLE                 0空闲状态
            //RecyclerView.SCROLL_STATE_DRAGGING 1滚动状态
            //RecyclerView.SCROLL_STATE_SETTLING 2惯性滚动

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (com.allen.library.view.floatwindow.FloatWindow.get() != null) {
                        if (!com.allen.library.view.floatwindow.FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                com.allen.library.view.floatwindow.FloatWindow.get().show();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repositions the floating window, if one exists, each time this screen returns to the
        // front.
        if (com.allen.library.view.floatwindow.FloatWindow.get() != null) {
            com.allen.library.view.floatwindow.FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_label_list;
    }

    @Override
    public void intData() {
        // First load; page is still 1 here, so the response replaces the adapter's list.
        loadLabelList();
    }


}
