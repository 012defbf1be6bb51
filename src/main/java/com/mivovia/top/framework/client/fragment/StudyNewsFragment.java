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

public class StudyNewsFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private PullToRefreshRecyclerView recyclerView;

    private MyNewsAdapter adapter;
    private List<SysNewsBean.Data.MessageList> newMessages;
    private List<SysNewsBean.Data.MessageList> messages = new ArrayList<>();


    private TextView infoText;

    private boolean viewCreated = false; // 页面是否已创建

    private int pageIndex = 1;


    private LinearLayout emptyLayout;
    private TextView reloadButton;

    private TextView resolveButton;
    private LinearLayout noWifiLayout;

    private int unreadCount;

    private MyNewsActivity activity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FiveEvent event) {

        pageIndex = 1;
        if (recyclerView != null)
            recyclerView.setNoMoreDate(false);
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_news, container, false);
        viewCreated = true;

        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        infoText = view.findViewById(R.id.tv_info);


        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        reloadButton = (TextView) view.findViewById(R.id.tv_reload);
        reloadButton.setOnClickListener(this);

        resolveButton = (TextView) view.findViewById(R.id.tv_jiejue);
        resolveButton.setOnClickListener(this);

        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);


        activity = (MyNewsActivity) getActivity();
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);


        // 注册滚动监听
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 悬浮窗的显示与隐藏
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            // 判断是否存在视频加载器
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    // 悬浮窗的显示与隐藏
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        // 判断是否存在视频加载器
                        if (MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }
        });
    }


    // 删除消息接口
    private void deleteMessage(int pos) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageId", messages.get(pos).getMessageId());
        RxHttpUtils.createApi(AndroidApi.class)
                .DeleteMessage(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (messages.get(pos).getSts() == 0 && unreadCount > 1) {
                                if (activity == null) {
                                    activity = (MyNewsActivity) getActivity();
                                }
                                unreadCount = unreadCount - 1;
                                if (activity.tvStudynewscount != null) {
                                    if (unreadCount > 99) {
                                        activity.tvStudynewscount.setText("99+");
                                    } else {
                                        activity.tvStudynewscount.setText(unreadCount + "");
                                    }
                                }
                            }
                            messages.remove(pos);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求StudyNewsFragment";
                    }
                });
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

    private void setupAdapter() {

        if (adapter == null) {
            adapter = new MyNewsAdapter(messages, LayoutInflater.from(getContext()), getContext(), getActivity());
            recyclerView.setAdapter(adapter);


            finishPullIndicator();
        } else {
            adapter.notifyDataSetChanged();
            if (recyclerView != null) {
                if (recyclerView != null) {
                    if (recyclerView.isLoading()) {
                        recyclerView.loadMoreComplete();
                        if (newMessages == null || newMessages.size() == 0) {
                            recyclerView.setNoMoreDate(true);
                        }
                    } else if (recyclerView.isRefreshing()) {
                        recyclerView.refreshComplete();
                    }
                }
            }
        }
        adapter.setOnitemLongClick(new MyNewsAdapter.OnLongitemClick() {
            @Override
            public void onItemLongClick(int pos) {
                if (messages.get(pos).getSts() == 0){
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("messageId", messages.get(pos).getMessageId());
                    RxHttpUtils.createApi(AndroidApi.class)
                            .ReadMessage(map)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    try {
                                        if (activity == null) {
                                            activity = (MyNewsActivity) getActivity();
                                        }
                                        if (unreadCount > 0) {
                                            unreadCount = unreadCount - 1;
                                            if (activity.tvStudynewscount != null) {
                                                if (unreadCount == 0) {
                                                    activity.tvStudynewscount.setVisibility(View.GONE);
                                                }
                                                if (unreadCount > 99) {
                                                    activity.tvStudynewscount.setText("99+");

                                                } else {
                                                    activity.tvStudynewscount.setText(unreadCount + "");
                                                }
                                            }
                                        }
                                        messages.get(pos).setSts(1);
                                        adapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求StudyNewsFragment";
                                }
                            });
                }
            }
        });
        adapter.setOnitemClickLintener(new MyNewsAdapter.OnitemClick() {
            @Override
            public void onItemClick(final int pos) {

                                if (!TextUtils.isEmpty(messages.get(pos).getRouteUrl())){
                                    AppLinksUtil.getlinkport(messages.get(pos).getRouteUrl(),getContext());
                                }else {
                                    ArrayList<String> data = new ArrayList<>();
                                    data.add(messages.get(pos).getLogoUrl());
                                    Intent intent = new Intent(getContext(), BigPicActivity3.class);
                                    intent.putExtra("bigpicurl", data);
                                    intent.putExtra("isShowShare", 0);
                                    intent.putExtra("position", 0);
                                    startActivity(intent);
                                }

                if (messages.get(pos).getSts() == 0){
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("messageId", messages.get(pos).getMessageId());
                    RxHttpUtils.createApi(AndroidApi.class)
                            .ReadMessage(map)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                }

                                @Override
                                protected void onSuccess(String response) {
                                    try {
                                        if (activity == null) {
                                            activity = (MyNewsActivity) getActivity();
                                        }
                                        if (unreadCount > 0) {
                                            unreadCount = unreadCount - 1;
                                            if (activity.tvStudynewscount != null) {
                                                if (unreadCount == 0) {
                                                    activity.tvStudynewscount.setVisibility(View.GONE);
                                                }
                                                if (unreadCount > 99) {
                                                    activity.tvStudynewscount.setText("99+");

                                                } else {
                                                    activity.tvStudynewscount.setText(unreadCount + "");
                                                }
                                            }
                                        }
                                        messages.get(pos).setSts(1);
                                        adapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求StudyNewsFragment";
                                }
                            });
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求StudyNewsFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 获取数据
    public void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("messageType", 3);
        map.put("current", pageIndex);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .myMessageV2(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                       if (messages != null) {
                           if (messages.size() > 0) {
                               ToastUtils.showToast("网络好像已经断开");
                           } else {
                               if (noWifiLayout != null) {
                                   noWifiLayout.setVisibility(View.VISIBLE);
                               }
                           }
                       }
                        finishPullIndicator();
                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {

                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            SysNewsBean bean = new Gson().fromJson(response, SysNewsBean.class);
                            if (bean.getCode() == 200) {

                                unreadCount = bean.getData().getUnRead3Count();
                                if (unreadCount > 0) {
                                    if (activity == null) {
                                        activity = (MyNewsActivity) getActivity();
                                    }
                                    if (activity.tvStudynewscount != null) {
                                        activity.tvStudynewscount.setVisibility(View.VISIBLE);

                                        if (unreadCount > 99) {
                                            activity.tvStudynewscount.setText("99+");

                                        } else {
                                            activity.tvStudynewscount.setText(unreadCount + "");
                                        }
                                    }
                                } else {
                                    if (activity == null) {
                                        activity = (MyNewsActivity) getActivity();
                                    }
                                    if (activity.tvStudynewscount != null) {
                                        activity.tvStudynewscount.setVisibility(View.GONE);
                                    }
                                }
                                newMessages = bean.getData().getMessageList();
                                if (pageIndex == 1) {
                                    adapter = null;
                                    messages.clear();
                                    if (newMessages.size() == 0) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                        messages.addAll(newMessages);
                                    }
                                } else {
                                    messages.addAll(newMessages);
                                }
                                pageIndex++;

                                setupAdapter();
                            } else if (bean.getCode() == 401) {

                                finishPullIndicator();
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());
                            } else {
                                finishPullIndicator();
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishPullIndicator();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求StudyNewsFragment";
                    }
                });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_jiejue:
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
            case R.id.tv_reload:
                getData();
                break;
        }
    }
}
