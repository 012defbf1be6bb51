/*
 * Loads one invite ranking page by page from the HTTP API, keyed by the rankId argument, and shows
 * it through InviteIndexRankAdapter. The first page replaces the list and puts the caller's own
 * entry at position 0. Later pages, requested by the load-more callback, are appended. A
 * RefreshEvent carrying 0 or 100 resets to page one. Scrolling hides the floating window while
 * moving forward and shows it again when the application holds a video view.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.InviteRankListBean;
import com.mivovia.top.framework.client.bean.MyInviteRankBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.firstfragment.BaseFragment;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:  邀请数排行榜
 */
public class MyInviteRankFragment extends BaseFragment implements
        PullToRefreshRecyclerView1.OnRefreshAndLoadMoreListener {

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<MyInviteRankBean> rankBeans = new ArrayList<>();
    private List<MyInviteRankBean> myBeans = new ArrayList<>();
    private MyInviteRankBean myRank;
    /**
     * Read from the fragment arguments in initView and sent with every page request.
     */
    private int rankId = 0;

    private InviteIndexRankAdapter rankAdapter;
    private PullToRefreshRecyclerView1 recyclerView;
    /**
     * pageIndex is the next page to request and starts at 1. pageSize stays 0 until the first
     * successful response sets it to 10.
     */
    private int pageIndex = 1, pageSize;

    View contentView = null;
    private AlertDialog dialog;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_myinvite_rank;//排行榜
    }

    /**
     * Pull refresh is disabled in initView; reloading from page one happens through refreshEvent
     * instead.
     */
    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        loadRankList();
    }

    /**
     * Sends the current page number and rankId, then parses the reply on the main thread. Success
     * updates the shared list and the load or refresh indicators. On failure only the indicator is
     * stopped, and the data is left as it was.
     */
    private void loadRankList() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("current",pageIndex);
        map.put("rankId",rankId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getinviteRankList(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        // Stops whichever indicator is active, so the user can trigger load-more
                        // again for the same page.
                        try {
                            if (recyclerView != null) {
                                if (recyclerView.isLoading()) {
                                    recyclerView.loadMoreComplete();
                                } else if (recyclerView.isRefreshing()) {
                                    recyclerView.refreshComplete();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            InviteRankListBean bean = new Gson().fromJson(s, InviteRankListBean.class);
                            // Any other code is taken as a failed request: the list and page
                            // index stay unchanged and onError stops the spinner.
                            if (bean.getCode() == 200) {
                                // Ten rows is the threshold below which a page is treated as the
                                // last one.
                                pageSize = 10;
                                myRank = bean.getData().getMe();
                                List<MyInviteRankBean> tempList = bean.getData().getRankList();
                                // A first page clears the old rows and puts the caller's own entry
                                // on top. For example, a first page with 10 rows gives 11 items,
                                // and a second page of 10 brings the list to 21.
                                if (pageIndex == 1) {
                                    rankBeans.clear();
                                    rankBeans.addAll(tempList);
                                    rankBeans.add(0, myRank);
                                } else {
                                    rankBeans.addAll(tempList);
                                }
                                // Advanced only after a successful parse, so a failed request
                                // retries the same page next time.
                                pageIndex++;

                                // The first successful response creates the adapter. Later ones
                                // reuse it, because it holds rankBeans by reference.
                                if (rankAdapter == null) {
                                    rankAdapter = new InviteIndexRankAdapter(rankBeans, pageSize, LayoutInflater.from(getActivity()), getContext(), getActivity());
                                    recyclerView.setAdapter(rankAdapter);
                                    if (recyclerView != null) {
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                        }
                                    }
                                    // A short first page means there is nothing more to load, so
                                    // load-more is switched off immediately.
                                    if (tempList.size() < pageSize) {
                                        recyclerView.setNoMoreDate(true);
                                    }
                                } else {
                                    if (recyclerView != null) {
                                        // Rows are refreshed before the load indicator is cleared.
                                        // An appended page shorter than ten, for example 4 rows,
                                        // ends further loading.
                                        rankAdapter.notifyDataSetChanged();
                                        if (recyclerView.isLoading()) {
                                            recyclerView.loadMoreComplete();
                                            if (tempList.size() < pageSize) {
                                                recyclerView.setNoMoreDate(true);
                                            }
                                        } else if (recyclerView.isRefreshing()) {
                                            recyclerView.refreshComplete();
                                            rankAdapter.notifyDataSetChanged();

                                        }
                                    }

                                }
                                // After the increment, a value of 2 means the page just loaded was
                                // the first one. This covers a reload from refreshEvent when the
                                // adapter already exists and neither indicator was active. For
                                // example, 7 rows, being fewer than 10, disables load-more.
                                if(pageIndex==2&&tempList.size()<pageSize){
                                    recyclerView.setNoMoreDate(true);
                                }

                            } else {
                                onError(bean.getMsg());
                            }

                        } catch (Exception e) {
                            // Parse errors and missing data fields end up here and are only
                            // printed.
                            e.printStackTrace();

                        }
                    }
                });
    }
    @Override
    protected void initView(View view) {
        // Registering twice would make EventBus throw, since initView can run again for the same
        // fragment instance.
        if (EventBus.getDefault().isRegistered(this)) {
        } else {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with an arguments bundle. A missing rankId key reads as 0.
        rankId = getArguments().getInt("rankId");
        recyclerView = view.findViewById(R.id.rank_recycler);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Ties the floating window's visibility to scrolling: it is hidden while the list moves
        // forward and shown again when scrolling stops or goes back.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // RecyclerView处于静止状态：SCROLL_STATE_IDLE=0
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing() == false) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //RecyclerView dx:水平滚动距离，dy:垂直滚动距离
                if (dy <= 0) {
                    // Recycleview向下滚动或停止不动时
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing() == false) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    // Recycleview向上滚动
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        // Hidden only if currently showing, so repeated scroll callbacks do not
                        // call hide again.
                        FloatWindow.get().hide();
                    }
                }


            }

        });
        // The first request asks for page 1, because pageIndex starts there.
        loadRankList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the guarded register in initView, so events stop reaching a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Either value resets paging to the first page. The first-page branch of the response then
        // clears the list and puts the caller's entry back on top.
        if (event.getMessage() == 0 || event.getMessage() == 100) {
            pageIndex = 1;
            loadRankList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
