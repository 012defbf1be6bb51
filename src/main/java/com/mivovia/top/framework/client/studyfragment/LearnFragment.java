/*
 * Shows the signed-in user's recent play records in a pull-to-refresh list. It fetches them ten at
 * a time from an HTTP API and switches between the list, an empty panel, a login prompt and a
 * no-network panel. getData posts the current page. On code 200 onSuccess replaces or extends
 * recordList, advances page, and calls updateAdapter to bind or refresh the adapter and stop the
 * spinner. The shared page counter goes back to 1 on refresh, reload and return from login.
 * EventBus listeners are registered in onStart and removed in onDestroy, which also cancels the
 * tagged request.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.RecentLearnAdapter;
import com.mivovia.top.framework.client.base.LazyLoadFragment;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.PlayRecordBean;
import com.mivovia.top.framework.client.facetoface.FaceToFacePlayerActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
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
 * desc ：最近学习
 * Fragment负责承载界面
 */
public class LearnFragment extends LazyLoadFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private TextView loginButton;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private LinearLayout loginLayout;
    private LinearLayout noWifiLayout;
    private TextView reloadButton;
    private TextView solveButton;
    /**
     * Holds the records from the most recent response only; updateAdapter reads it during a
     * load-more to decide whether the server has run out of pages.
     */
    private List<PlayRecordBean.DataBean.RecordsBean> newRecords;
    /**
     * Accumulates records across all loaded pages. This instance is passed to the adapter when the
     * adapter is created, and afterwards it is only cleared and refilled in place, never replaced.
     */
    private List<PlayRecordBean.DataBean.RecordsBean> recordList = new ArrayList<>();
    private boolean viewCreated = false;
    private RecentLearnAdapter adapter;
    /**
     * One-based page number sent to the server as "current". It is advanced only after a
     * successful response carrying data, so a failed request asks for the same page again on the
     * next load.
     */
    private int page = 1;
    /**
     * 判断是否从登录过来的，来了的话要刷新页面变成加载页面
     */
    private boolean returnedFromLogin = false;
    private boolean loginStateReady = false;

    /**
     * Inflates the layout and binds the view fields; until this runs those fields are null, which
     * is why many handlers below null-check them.
     */
    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_learn, container, false);
        //初始化相关控件
        initView(view);
        return view;
    }

    /**
     * Sets up a vertical list with both pull-to-refresh and load-more enabled, routing both
     * gestures to this fragment's listener methods. The adapter stays null so that the first
     * successful load creates it in updateAdapter.
     */
    private void initView(View view) {


        //获取View关联的id
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        loginButton = (TextView) view.findViewById(R.id.tv_login);
        loginButton.setOnClickListener(this);
        loginLayout = (LinearLayout) view.findViewById(R.id.ll_login);
        reloadButton = (TextView) view.findViewById(R.id.tv_reload);
        reloadButton.setOnClickListener(this);
        solveButton = (TextView) view.findViewById(R.id.tv_jiejue);
        solveButton.setOnClickListener(this);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        //设置是否可以进行上拉加载
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        adapter = null;
    }

    /**
     * Lazy-load hook from the base class; it requests the current page directly, without first
     * checking the stored login flag.
     */
    @Override
    protected void loadData() {
        getData();
    }

    /**
     * Fragment 需要 hidden 的时候调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    /**
     * Fragment当前状态是否为不可见状态  true不可见状态
     */
    private boolean hidden = true;
    private boolean visibleToUser = false;
    private boolean resumed = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    /**
     * A message of 0 only marks that a login happened; the reload itself is deferred to onResume,
     * which re-reads the stored login flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getMessage() == 0) {
            returnedFromLogin = true;
        }
    }

    /**
     * Acts only after a login round trip. If the stored flag says logged in, it resets to page 1,
     * shows the list and starts a refresh. The returnedFromLogin flag is cleared only in that
     * branch, so after an abandoned login the prompt stays visible and the check repeats on every
     * later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (returnedFromLogin) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                page = 1;
                returnedFromLogin = false;
                recyclerView.setAutoRefresh();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A message of 0 refreshes the list when the user is logged in; otherwise it swaps the list
     * for the login prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent event) {
        if (event.getMessage() == 0) {

            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                recyclerView.setAutoRefresh();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void refreshIfVisible() {
        if (visibleToUser && resumed) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                page = 1;
                recyclerView.setAutoRefresh();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }

            }
            loginStateReady = true;
        }
    }

    /**
     * On the first call it creates the adapter around recordList, attaches it and ends whichever
     * spinner is active. On later calls it notifies the adapter and ends the spinner. During a
     * load-more, an empty or null page marks the list as having no more data: if page 3 returns 0
     * records, setNoMoreDate(true) is called.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new RecentLearnAdapter(recordList, LayoutInflater.from(getActivity()), getContext());
            //显示适配器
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
                    if (newRecords == null || newRecords.size() == 0) {
                        recyclerView.setNoMoreDate(true);
                    }
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Ends at most one spinner; load-more is checked before refresh, so a refresh flag is left
     * alone while loading is true.
     */
    private void stopRefreshOrLoadMore() {
        if (recyclerView != null) {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
    }

    /**
     * Builds the request map: current = page, size = 10, and userId from preferences, defaulting
     * to 0 when none is stored. The observer's tag ties this request to the cancel call in
     * onDestroy.
     */
    private void getData() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        map.put("userId", SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(AndroidApi.class)
                .getmyPlayRecord2(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // When records are already on screen, the list stays and only a toast is
                    // shown; with nothing loaded, the no-network panel replaces the list. The
                    // login and empty panels are hidden in both cases.
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        if (recordList != null && recordList.size() > 0) {
                            ToastUtils.showToast("网络好像已经断开");
                        } else {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (loginLayout != null) {
                            loginLayout.setVisibility(View.GONE);
                        }
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        if (recyclerView != null) {
                            // The list is hidden only when no records are loaded, and the refresh
                            // or load-more spinner is stopped as well.
                            if (recordList == null || recordList.size() <= 0)
                                recyclerView.setVisibility(View.GONE);
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    // The whole body runs inside a try, so malformed JSON or any other exception
                    // is forwarded to onError and shown the same way as a network failure.
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            PlayRecordBean Bean = new Gson().
                                    fromJson(response, PlayRecordBean.class);
                            // Only code 200 updates the list; 401 and every other code take the
                            // branches below.
                            if (Bean.getCode() == 200) {
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.GONE);
                                }
                                PlayRecordBean.DataBean dataBean = Bean.getData();
                                if (dataBean != null) {
                                    newRecords = dataBean.getRecords();
                                    // The first page replaces the whole list and decides between
                                    // the empty panel and the list: a refresh returning 0 records
                                    // shows the empty panel and hides the list.
                                    if (page == 1) {
                                        // This assumes getRecords() is not null when data is
                                        // present. If it were null, the outer catch would report
                                        // the failure as an error.
                                        if (newRecords.size() == 0) {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                            if (recyclerView != null) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        recordList.clear();
                                        recordList.addAll(newRecords);
                                    } else {
                                        recordList.addAll(newRecords);
                                    }
                                    // Advances even when the page came back empty: after page 1
                                    // returns 10 records, the next load-more requests page 2.
                                    page++;
                                    updateAdapter();


                                    try {

                                        // The listener is attached again after every successful
                                        // load. It reads recordList when the tap happens, so a
                                        // position indexes the combined list of all pages loaded
                                        // so far.
                                        adapter.setOnitemClickLintener(new RecentLearnAdapter.OnitemClick() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Taps act only when AppUtils.isFastClick() returns
                                                // true.
                                                if (AppUtils.isFastClick()) {
                                                    //有权限的，直接播放
                                                    if (recordList.get(position).isHasRights()) {

                                                        // 按产品类型打开对应页面
                                                        int productType = recordList.get(position).getProductType();
                                                        // Routes by product type. Type 4 opens the
                                                        // face-to-face player; types 13, 15 and 16 hand the
                                                        // record's live link to AppLinksUtil; every other
                                                        // type opens the main player. Both players receive
                                                        // ProductId and GoodsId extras.
                                                        if (productType == 4) {
                                                            Intent intent1 = new Intent(getContext(), FaceToFacePlayerActivity.class);
                                                            intent1.putExtra("ProductId", recordList.get(position).getProductId());
                                                            intent1.putExtra("GoodsId", recordList.get(position).getGoodsId());
                                                            getContext().startActivity(intent1);
                                                        } else if (productType != 13 && productType != 15 && productType != 16) {
                                                            Intent intent = new Intent(getContext(), MainPlayerActivity.class);
                                                            intent.putExtra("ProductId", recordList.get(position).getProductId());
                                                            intent.putExtra("GoodsId", recordList.get(position).getGoodsId());
                                                            getContext().startActivity(intent);
                                                        } else {
                                                            AppLinksUtil.getlinkport(recordList.get(position).getLiveLink(), getContext());
                                                        }

                                                    } else {
                                                        // Without rights, product type 12 only shows a
                                                        // toast; every other type offers a purchase dialog.
                                                        if (recordList.get(position).getProductType() == 12) {
                                                            ToastUtils.showToast("该课程暂不支持购买");
                                                        } else {
                                                            // The dialog is not cancelable, so it closes only
                                                            // through its two buttons.
                                                            final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext()).create();
                                                            View Dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog, null);
                                                            TextView close = (TextView) Dialogview.findViewById(R.id.tv_no);
                                                            TextView buy = (TextView) Dialogview.findViewById(R.id.tv_yes);
                                                            dialog.setView(Dialogview);
                                                            dialog.setCancelable(false);
                                                            close.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            // Dismisses the dialog, then opens the order screen
                                                            // with the record's productId, priceId 0 and
                                                            // orderType 1. The extra "tag" = "hide" is added
                                                            // only while a FloatWindow exists and is showing.
                                                            buy.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                    Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                                                    intent.putExtra("productId", recordList.get(position).getProductId());
                                                                    intent.putExtra("priceId", 0);
                                                                    intent.putExtra("orderType", 1);
                                                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                                        intent.putExtra("tag", "hide");
                                                                    }
                                                                    getContext().startActivity(intent);
                                                                }
                                                            });
                                                            dialog.show();
                                                        }
                                                    }

                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (Bean.getCode() == 401) {
                                // An expired session wipes all stored preferences, including the
                                // login flag and user id, hands off to the login flow with the
                                // server message, then shows the login panel and stops the
                                // spinner.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.checkTokenToLogin1(getContext(), getActivity(), Bean.getMsg());
                                if (emptyLayout != null) {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.GONE);
                                }
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.VISIBLE);
                                }
                                stopRefreshOrLoadMore();
                            } else {
                                // Any other code shows the no-network panel and the server's
                                // message; the list's own visibility is left as it was.
                                if (noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.showToast(Bean.getMsg());
                                stopRefreshOrLoadMore();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Routes parsing or handling failures into the same error path,
                            // passing the exception text as the message.
                            onError(String.valueOf(e));
                        }
                    }

                    // This tag must equal the string passed to RxHttpUtils.cancel in onDestroy for
                    // that cancel to match this request.
                    @Override
                    protected String setTag() {
                        return "取消网络请求LearnFragment";
                    }
                });

    }


    /**
     * Resets to page 1 before the login check, so a refresh while logged out also restarts paging,
     * but it shows the login prompt instead of fetching.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            loginLayout.setVisibility(View.GONE);
            getData();
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the current value of page, which the last successful load has already advanced to
     * the next page.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sets returnedFromLogin before launching login, so the next onResume re-checks the
            // login flag and reloads if it is now set.
            case R.id.tv_login:
                returnedFromLogin = true;
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            // Reload restarts from page 1 when logged in; otherwise it shows the login prompt
            // without fetching.
            case R.id.tv_reload:
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    loginLayout.setVisibility(View.GONE);
                    page = 1;
                    getData();
                } else {
                    loginLayout.setVisibility(View.VISIBLE);
                }

                break;
            // Opens the network-state screen so the user can check their connection.
            case R.id.tv_jiejue:
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;

        }
    }

    /**
     * onStart runs each time the fragment starts, but unregistering happens only in onDestroy, so
     * the isRegistered guard prevents registering twice after a stop and restart.
     */
    @Override
    public void onStart() {


        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus and cancels any request still carrying this fragment's tag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求LearnFragment");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
