/*
 * Shows a paged list of messages of type 2, fetched ten per page from myMessageV2, with
 * pull-to-refresh and load-more. getData requests the current page, and its success handler does
 * several things in turn: it updates the unread badge on the host MyNewsActivity, replaces or
 * appends to messages depending on whether page is 1, advances page, and calls updateList.
 * updateList creates or refreshes the adapter and closes the pull indicator. A refresh or a
 * FiveEvent resets page to 1 before loading, and becoming visible asks the list to auto-refresh.
 * Clicking or long-pressing an unread row marks it read on the server and lowers the shared
 * unreadCount. Every request uses one tag, so onDestroy can cancel all of them.
 */
package com.mivovia.top.framework.client.fragment;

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
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyNewsAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.FiveEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SysNewsBean;
import com.mivovia.top.framework.client.minefragment.BigPicActivity3;
import com.mivovia.top.framework.client.minefragment.MyNewsActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the list's refresh and load-more listener, and as the click listener for the reload
 * and network-help views.
 */
public class ActivityNewsFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    /**
     * Holds every loaded page in order, and the adapter is built on this same list. Clearing or
     * appending here therefore changes what the adapter shows, and the positions from the row
     * callbacks index into it.
     */
    private List<SysNewsBean.Data.MessageList> messages = new ArrayList<>();
    private List<SysNewsBean.Data.MessageList> pageMessages;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. Each successful response increments it: after the first
     * load it is 2, so load-more asks for current=2.
     */
    private int page = 1;
    /**
     * The server's unread count from the last load, lowered locally each time a message is marked
     * read.
     */
    private int unreadCount;
    private TextView tv_info;
    private LinearLayout ll_nothing;
    private LinearLayout ll_nowifi;
    private TextView tv_reload;
    private TextView tv_jiejue;
    /**
     * When null, the next updateList builds a new adapter and sets it on the RecyclerView.
     */
    private MyNewsAdapter adapter;

    /**
     * Host activity whose badge TextViews this fragment writes directly. The code that writes the
     * badge casts getActivity() again when this is null.
     */
    private MyNewsActivity myNewsActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity_news, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
        tv_info = v.findViewById(R.id.tv_info);
        ll_nothing = v.findViewById(R.id.ll_nothing);
        tv_reload = v.findViewById(R.id.tv_reload);
        tv_reload.setOnClickListener(this);
        tv_jiejue = v.findViewById(R.id.tv_jiejue);

        tv_jiejue.setOnClickListener(this);
        ll_nowifi = v.findViewById(R.id.ll_nowifi);
        // The cast assumes the fragment is hosted by MyNewsActivity; any other host throws
        // ClassCastException here.
        myNewsActivity = (MyNewsActivity) getActivity();
        // Starting with no adapter makes the first updateList bind a fresh adapter to this newly
        // inflated RecyclerView.
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        //设置RecyclerView下拉刷新 上啦加载监听
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Toggles the floating window while scrolling. It is shown when scrolling stops or moves
        // up, and hidden when content moves down; showing also requires MyApplication's
        // torlevoVideoView to be non-null.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy of 0 also falls in this branch, so a zero-distance scroll callback can show
                // the window.
                if (dy <= 0) {//对应向上滑动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {//对应向下滑动(dy>0)
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
    }

    private void getData() {
        // messageType selects the message kind, current is the 1-based page, and size fixes the
        // page length at 10.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageType", 2);
        map.put("current", this.page);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).
                myMessageV2(map).
                compose(Transformer.<String>switchSchedulers()).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Any response, good or bad, means the network is reachable, so the
                            // no-network panel is hidden.
                            if (ActivityNewsFragment.this.ll_nowifi != null) {
                                ActivityNewsFragment.this.ll_nowifi.setVisibility(View.GONE);
                            }
                            // Malformed JSON throws here; the catch below then only closes the
                            // pull indicator and leaves the list unchanged.
                            SysNewsBean sysNewsBean = new Gson().fromJson(s, SysNewsBean.class);
                            if (sysNewsBean.getCode() == 200) {
                                SysNewsBean.Data data = sysNewsBean.getData();
                                if (data != null) {
                                    // Badge text is capped: 150 shows "99+", 7 shows "7", and 0
                                    // hides the badge.
                                    unreadCount = data.getUnRead2Count();
                                    if (unreadCount > 0) {
                                        if (myNewsActivity == null) {
                                            myNewsActivity = (MyNewsActivity) getActivity();
                                        }
                                        if (myNewsActivity.tvActinewscount != null) {
                                            myNewsActivity.tvActinewscount.setVisibility(View.VISIBLE);
                                            if (unreadCount > 99) {
                                                myNewsActivity.tvActinewscount.setText("99+");
                                            } else {
                                                myNewsActivity.tvActinewscount.setText(unreadCount + "");
                                            }
                                        }
                                    } else {
                                        if (myNewsActivity == null) {
                                            myNewsActivity = (MyNewsActivity) getActivity();
                                        }
                                        if (myNewsActivity.tvActinewscount != null) {
                                            myNewsActivity.tvActinewscount.setVisibility(View.GONE);
                                        }
                                    }
                                    // pageMessages is kept as a field because updateList reads it to
                                    // decide whether load-more has reached the end.
                                    pageMessages = data.getMessageList();
                                    // A first-page load drops the adapter and the old rows, so
                                    // updateList rebuilds from scratch. If that first page is
                                    // empty, the empty-state view is shown instead.
                                    if (page == 1) {
                                        adapter = null;
                                        messages.clear();
                                        if (pageMessages.size() == 0) {
                                            if (ll_nothing != null) {
                                                ll_nothing.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (ll_nothing != null) {
                                                ll_nothing.setVisibility(View.GONE);
                                            }
                                            messages.addAll(pageMessages);
                                        }
                                    } else {
                                        messages.addAll(pageMessages);
                                    }
                                    // Advanced after every successful response, even when the page
                                    // came back empty.
                                    page++;
                                    updateList();
                                }
                            } else if (sysNewsBean.getCode() == 401) {
                                finishPullIndicator();
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(ActivityNewsFragment.this.getContext(), ActivityNewsFragment.this.getActivity());
                            } else {
                                // Any other code stops the indicator and shows the server's msg as
                                // a toast.
                                finishPullIndicator();
                                ToastUtils.showToast(sysNewsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishPullIndicator();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // When rows are already shown, a toast is enough; an empty list shows the
                        // no-network panel instead. In both cases the pull indicator is closed.
                        if (ActivityNewsFragment.this.messages != null) {
                            if (ActivityNewsFragment.this.messages.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else if (ActivityNewsFragment.this.ll_nowifi != null) {
                                ActivityNewsFragment.this.ll_nowifi.setVisibility(View.VISIBLE);
                            }
                        }
                        finishPullIndicator();
                    }

                    // This tag matches the one passed to RxHttpUtils.cancel in onDestroy, so a
                    // pending request is dropped when the fragment is destroyed.
                    @Override
                    protected String setTag() {
                        return "取消网络请求ActivityNewsFragment";
                    }
                });
    }

    /**
     * Deletes the row at position on the server. On success, if the row was unread and unreadCount
     * is above 1, the count drops and is written to tvStudynewscount; then the row is removed.
     * position is read again inside the callback, so it must still point to the same row when the
     * response arrives.
     */
    private void deleteMessage(int position) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageId", messages.get(position).getMessageId());
        RxHttpUtils.createApi(AndroidApi.class)
                .DeleteMessage(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (messages.get(position).getSts() == 0) {
                                if (unreadCount > 1) {
                                    unreadCount--;
                                    if (myNewsActivity == null) {
                                        myNewsActivity = (MyNewsActivity) getActivity();
                                    }
                                    if (myNewsActivity.tvStudynewscount != null) {
                                        myNewsActivity.tvStudynewscount.setText(unreadCount + "");
                                    }
                                }
                            }
                            messages.remove(position);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ActivityNewsFragment";
                    }
                });
    }

    /**
     * Delivered on the main thread. It resets paging, clears the no-more flag set by an earlier
     * load-more, and reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FiveEvent event) {
        page = 1;
        if (recyclerView != null)
            recyclerView.setNoMoreDate(false);
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times, so registration is guarded. Unregistering happens only in
        // onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels every request made with the shared tag, including pending read and delete calls.
        RxHttpUtils.cancel("取消网络请求ActivityNewsFragment");
    }

    /**
     * Ends whichever pull action is active, checking load-more first; at most one of the two is
     * completed.
     */
    private void finishPullIndicator() {
        if (recyclerView != null) {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
    }

    private void updateList() {
        // First build after a reset: the adapter is given the shared messages list. This branch
        // closes the indicator without checking for the end of data.
        if (adapter == null) {
            adapter = new MyNewsAdapter(messages, LayoutInflater.from(getContext()), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
            finishPullIndicator();
        } else {
            adapter.notifyDataSetChanged();
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                    // The end of data is only detected on load-more. For example, if page 3
                    // returns 0 items, further load-more is disabled until an Event resets it.
                    if (pageMessages == null || pageMessages.size() == 0) {
                        recyclerView.setNoMoreDate(true);
                    }
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }
        // Both listeners are set after every updateList, whether the adapter is new or reused.
        adapter.setOnitemLongClick(new MyNewsAdapter.OnLongitemClick() {
            @Override
            public void onItemLongClick(int position) {
                // Long press only acts on unread rows (sts 0) and marks them read through
                // ReadMessage.
                if (messages.get(position).getSts() == 0) {
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("messageId", messages.get(position).getMessageId());
                    RxHttpUtils.createApi(AndroidApi.class)
                            .ReadMessage(map)
                            .compose(Transformer.<String>switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onSuccess(String response) {
                                    try {
                                        // Unlike delete, the count can reach 0. When the last
                                        // unread message is read, the badge is hidden.
                                        if (unreadCount > 0) {
                                            unreadCount--;
                                            if (myNewsActivity == null) {
                                                myNewsActivity = (MyNewsActivity) getActivity();
                                            }
                                            if (myNewsActivity.tvActinewscount != null) {
                                                // At 0 the badge is hidden, though its text is still
                                                // set to "0" below.
                                                if (unreadCount == 0) {
                                                    myNewsActivity.tvActinewscount.setVisibility(View.GONE);
                                                }
                                                if (unreadCount > 99) {
                                                    myNewsActivity.tvActinewscount.setText("99+");
                                                } else {
                                                    myNewsActivity.tvActinewscount.setText(unreadCount + "");
                                                }
                                            }
                                        }
                                        // Marking the row read locally makes later clicks or long
                                        // presses skip the read request.
                                        messages.get(position).setSts(1);
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected void onError(String errorMsg) {
                                    errorMsg.toString();
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求ActivityNewsFragment";
                                }
                            });
                }
            }
        });
        adapter.setOnitemClickLintener(new MyNewsAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // A non-empty route URL is opened as an in-app link. Otherwise the message's logo
                // opens full-size in BigPicActivity3, as a one-item list starting at index 0 with
                // sharing turned off.
                if (!TextUtils.isEmpty(messages.get(position).getRouteUrl())) {
                    AppLinksUtil.getlinkport(messages.get(position).getRouteUrl(), getContext());
                } else {
                    ArrayList<String> bigpicurl = new ArrayList<>();
                    bigpicurl.add(messages.get(position).getLogoUrl());
                    Intent big = new Intent(getContext(), BigPicActivity3.class);
                    big.putExtra("bigpicurl", bigpicurl);
                    big.putExtra("isShowShare", 0);
                    big.putExtra("position", 0);
                    startActivity(big);
                }
                // Independently of where the click navigates, an unread row is marked read, just
                // as with a long press.
                if (messages.get(position).getSts() == 0) {
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("messageId", messages.get(position).getMessageId());
                    RxHttpUtils.createApi(AndroidApi.class)
                            .ReadMessage(map)
                            .compose(Transformer.<String>switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onSuccess(String response) {
                                    try {
                                        if (unreadCount > 0) {
                                            unreadCount--;
                                            if (myNewsActivity == null) {
                                                myNewsActivity = (MyNewsActivity) getActivity();
                                            }
                                            if (myNewsActivity.tvActinewscount != null) {
                                                if (unreadCount == 0) {
                                                    myNewsActivity.tvActinewscount.setVisibility(View.GONE);
                                                }
                                                if (unreadCount > 99) {
                                                    myNewsActivity.tvActinewscount.setText("99+");
                                                } else {
                                                    myNewsActivity.tvActinewscount.setText(unreadCount + "");
                                                }
                                            }
                                        }
                                        messages.get(position).setSts(1);
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected void onError(String errorMsg) {
                                    errorMsg.toString();
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求ActivityNewsFragment";
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh starts again from the first page. getData then clears the list because page is
        // 1.
        this.page = 1;
        this.getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more requests the page that was already advanced by the last successful load.
        this.getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView the RecyclerView is null, so a visibility change that early triggers
        // nothing.
        if (this.getUserVisibleHint() && this.recyclerView != null) {
            this.recyclerView.setAutoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Reload retries the current page; the help view opens WifiStateActivity.
        switch (v.getId()) {
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_jiejue:
                Intent intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }
}
