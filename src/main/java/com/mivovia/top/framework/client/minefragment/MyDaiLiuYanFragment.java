/*
 * Shows the user's pending items from NewAndroidApi.getpendingList in a pull-to-refresh list
 * inside MyLiuyanActivity, loaded page by page. initView wires the views and scroll handling, then
 * calls getData. getData sends current and size, parses the JSON reply with Gson, and then does
 * one of three things: fills dataList and calls refreshAdapter, switches to the login panel on a
 * 401, or shows a toast. currentPage is the shared cursor: refresh and reload reset it to 1, and
 * each parsed success with data moves it on by one. The network callbacks toggle the empty, login
 * and no-network panels.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.MyDaiLiuYanAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.LiuYanPendingList;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDaiLiuYanFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {

    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout nothingLayout, loginLayout, noWifiLayout;
    private TextView loginText, reloadText, solveText, nothingText;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter when it is first created; getData clears and appends to
     * this same object, so notifyDataSetChanged picks up the change.
     */
    private List<LiuYanPendingList.DataBean.PendingListBean> dataList = new ArrayList<>();
    /**
     * Items of the most recent reply; refreshAdapter checks it to tell whether a load-more came
     * back empty.
     */
    private List<LiuYanPendingList.DataBean.PendingListBean> pendingList;
    private MyDaiLiuYanAdapter adapter;
    private MyLiuyanActivity activity;
    /**
     * Page to ask for next, starting at 1; getData moves it forward after each applied reply.
     */
    private int currentPage = 1;
    private Intent intent;
    /**
     * Route from the latest successful reply, followed when the empty panel is tapped.
     */
    private String routeUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dailiuyan, container, false);
        initView(view);
        // ButterKnife.bind runs after initView, so its listeners for the ids in onViewClicked
        // replace the ones set on reloadText and solveText in initView.
        ButterKnife.bind(this, view);
        return view;
    }


    private void initView(View view) {
        // The host must be a MyLiuyanActivity; any other host throws ClassCastException here.
        activity = (MyLiuyanActivity) getActivity();
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        nothingLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        loginText = (TextView) view.findViewById(R.id.tv_login);
        loginLayout = (LinearLayout) view.findViewById(R.id.ll_login);
        reloadText = (TextView) view.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        solveText = (TextView) view.findViewById(R.id.tv_jiejue);
        solveText.setOnClickListener(this);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        nothingText = (TextView) view.findViewById(R.id.tv_nothing);
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // While content scrolls forward (dy above 0), the floating video window is hidden. It
        // shows again on a backward scroll or when scrolling stops, but only if the application
        // still holds a video view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滚动了
                        if (FloatWindow.get() != null) {
                            if (!FloatWindow.get().isShowing()
                                    && MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()
                                && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null) {
                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }

            }
        });

        // Tapping the empty panel follows the routeUrl from the last reply, if one was given.
        nothingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeUrl != null && routeUrl.length() > 0) {
                    AppLinksUtil.getlinkport(routeUrl, getContext());
                }
            }
        });
        // Loads the first page as soon as the views are ready.
        getData();
    }


    private void refreshAdapter() {
        // The adapter is built once, around the dataList field itself; later calls only notify it.
        if (adapter == null) {
            adapter = new MyDaiLiuYanAdapter(dataList, getLayoutInflater(), getContext(), getActivity());
            recyclerView.setAdapter(adapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                adapter.notifyDataSetChanged();
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                    // A missing or empty page after a load-more means the server sent nothing
                    // further, so load-more is switched off.
                    if (pendingList == null || pendingList.size() == 0) {
                        recyclerView.setNoMoreDate(true);
                    }
                } else if (recyclerView.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                }
            }
        }

        // The click listener is set again on every call. An item opens its route only when the
        // stored login flag is true; otherwise AppUtils.goToOneLogin is started.
        adapter.setOnitemClickLintener(new MyDaiLiuYanAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Taps go through only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        AppLinksUtil.getlinkport(dataList.get(position).getRouteUrl(), getContext());
                    } else {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }
                }
            }
        });
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh restarts from page 1; the reply then clears dataList before filling it.
        currentPage = 1;
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more reuses currentPage, which already points one past the last applied page.
        getData();
    }


    /**
     * 数据请求
     */
    private void getData() {

        HashMap<String, Object> map = new HashMap<>();
        // Example: the first call sends current 1 and size 10. After that success currentPage is
        // 2, so a load-more asks for page 2 and its rows are appended.
        map.put("current", currentPage);
        map.put("size", 10);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getpendingList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // With rows already on screen, a failure only shows a toast; with none,
                        // the no-network panel is shown.
                        if (dataList != null) {
                            if (dataList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Ends whichever spinner is active so the user can pull or load again.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String baseResponse) {
                        try {
                            String header = currentPage + ";" + baseResponse.toString();
                            if (noWifiLayout != null) {
                                // Any reply hides the no-network panel, even one that later fails
                                // to parse.
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            LiuYanPendingList mlist = new Gson().fromJson(baseResponse, LiuYanPendingList.class);
                            if (mlist.getCode() == 200) {
                                // This local name shadows the field, which is why the field is
                                // reached through MyDaiLiuYanFragment.this below.
                                LiuYanPendingList.DataBean dataList = mlist.getData();
                                if (dataList != null) {
                                    pendingList = dataList.getPendingList();
                                    routeUrl = dataList.getRouteUrl( );
                                    // Page 1 replaces the list; an empty first page hides the list
                                    // and shows the empty panel instead.
                                    if (currentPage == 1) {
                                        MyDaiLiuYanFragment.this.dataList.clear();
                                        if (pendingList == null || pendingList.size() == 0) {
                                            if (nothingLayout != null) {
                                                nothingLayout.setVisibility(View.VISIBLE);
                                            }
                                            recyclerView.setVisibility(View.GONE);
                                        } else {
                                            MyDaiLiuYanFragment.this.dataList.addAll(pendingList);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        // Appending a null pendingList would throw here; the catch
                                        // below swallows it, leaving currentPage unchanged, and the
                                        // block after it ends the load-more.
                                        MyDaiLiuYanFragment.this.dataList.addAll(pendingList);
                                    }
                                    // Advances only after data was applied, so a reply without
                                    // data makes the next call ask for the same page.
                                    currentPage++;
                                    refreshAdapter();
                                }
                            } else if (mlist.getCode() == 401) {
                                // On 401 the stored preferences are wiped and the login panel
                                // takes the place of the empty panel.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                if (nothingLayout != null) {
                                    nothingLayout.setVisibility(View.GONE);
                                }
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other code shows the server's message and leaves the list
                                // unchanged.
                                ToastUtils.showToast(mlist.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An answer with another code leaves the list as it was; the load-more or
                        // refresh still ends, so the page can be asked for again.
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Tag string handed to the library observer for this request.
                        return "取消网络请求MyLiuyanActivity";
                    }
                });


    }

    @OnClick({R.id.tv_jiejue, R.id.tv_login, R.id.tv_reload})
    public void onViewClicked(View view) {
        // Handles the ids bound by @OnClick: the solve label opens WifiStateActivity, the login
        // label calls AppUtils.goToOneLogin, and reload restarts from page 1.
        switch (view.getId()) {
            case R.id.tv_jiejue:
                intent = new Intent(getContext(), WifiStateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                currentPage = 1;
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    /**
     * Empty; taps on the labels that initView registers with it reach onViewClicked once
     * ButterKnife has bound.
     */
    @Override
    public void onClick(View v) {

    }
}
