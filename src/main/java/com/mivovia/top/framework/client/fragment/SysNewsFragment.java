package com.mivovia.top.framework.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyNewsAdapter;
import com.mivovia.top.framework.client.bean.FiveEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SysNewsBean;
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
 * Paged list of system messages (messageType 1) for MyNewsActivity, the first of its pages; the
 * unread count goes to the host's tvSysnewscount badge.
 */
public class SysNewsFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private List<SysNewsBean.Data.MessageList> messages = new ArrayList<>();
    private List<SysNewsBean.Data.MessageList> pageMessages;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout ll_nothing;
    private LinearLayout ll_nowifi;
    private MyNewsAdapter adapter;
    private int page = 1;
    private int unreadCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity_news, container, false);
        recyclerView = v.findViewById(R.id.recyclerview);
        ll_nothing = v.findViewById(R.id.ll_nothing);
        ll_nowifi = v.findViewById(R.id.ll_nowifi);
        v.findViewById(R.id.tv_reload).setOnClickListener(this);
        v.findViewById(R.id.tv_jiejue).setOnClickListener(this);
        adapter = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // The first page of the pager loads as soon as its view exists.
        getData();
        return v;
    }

    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageType", 1);
        map.put("current", page);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class).myMessageV2(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            if (ll_nowifi != null) {
                                ll_nowifi.setVisibility(View.GONE);
                            }
                            SysNewsBean sysNewsBean = new Gson().fromJson(s, SysNewsBean.class);
                            if (sysNewsBean.getCode() == 200) {
                                SysNewsBean.Data data = sysNewsBean.getData();
                                if (data != null) {
                                    unreadCount = data.getUnRead1Count();
                                    showBadge();
                                    pageMessages = data.getMessageList();
                                    if (page == 1) {
                                        adapter = null;
                                        messages.clear();
                                        if (ll_nothing != null) {
                                            ll_nothing.setVisibility(pageMessages.size() == 0 ? View.VISIBLE : View.GONE);
                                        }
                                    }
                                    messages.addAll(pageMessages);
                                    page++;
                                    updateList();
                                }
                            } else if (sysNewsBean.getCode() == 401) {
                                finishPullIndicator();
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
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
                        if (messages.size() > 0) {
                            ToastUtils.showToast("网络好像已经断开");
                        } else if (ll_nowifi != null) {
                            ll_nowifi.setVisibility(View.VISIBLE);
                        }
                        finishPullIndicator();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求SysNewsFragment";
                    }
                });
    }

    /**
     * Shows the unread count on the host's system badge, capped at "99+".
     */
    private void showBadge() {
        MyNewsActivity host = (MyNewsActivity) getActivity();
        if (host == null || host.tvSysnewscount == null) {
            return;
        }
        host.tvSysnewscount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        host.tvSysnewscount.setText(unreadCount > 99 ? "99+" : unreadCount + "");
    }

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
        if (adapter == null) {
            adapter = new MyNewsAdapter(messages, LayoutInflater.from(getContext()), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (recyclerView.isLoading()) {
            recyclerView.loadMoreComplete();
            if (pageMessages == null || pageMessages.size() == 0) {
                recyclerView.setNoMoreDate(true);
            }
        } else if (recyclerView.isRefreshing()) {
            recyclerView.refreshComplete();
        }
        adapter.setOnitemLongClick(new MyNewsAdapter.OnLongitemClick() {
            @Override
            public void onItemLongClick(int position) {
                readMessage(position);
            }
        });
        adapter.setOnitemClickLintener(new MyNewsAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // A system message opens its route, if it has one, and is marked read.
                if (!TextUtils.isEmpty(messages.get(position).getRouteUrl())) {
                    AppLinksUtil.getlinkport(messages.get(position).getRouteUrl(), getContext());
                }
                readMessage(position);
            }
        });
    }

    /**
     * Marks an unread message read on the server, then locally, and lowers the badge.
     */
    private void readMessage(int position) {
        if (messages.get(position).getSts() != 0) {
            return;
        }
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageId", messages.get(position).getMessageId());
        RxHttpUtils.createApi(AndroidApi.class).ReadMessage(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            messages.get(position).setSts(1);
                            unreadCount--;
                            showBadge();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求SysNewsFragment";
                    }
                });
    }

    /**
     * MyNewsActivity posts a FiveEvent once its pages are set and after mark-all-read; each
     * reloads from the first page.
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求SysNewsFragment");
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
        }
    }
}
