/*
 * Shows the user's booking orders for one topic as a pull-to-refresh list and lets them open each
 * order's details. init reads topicId from the intent and configures the list. intData registers
 * for EventBus and calls getData, which posts topicId to myBookingOrderList and parses the JSON
 * reply with Gson. A successful reply empties and refills orderList in place, then calls
 * refreshList to build or update the adapter. A pull refresh, the reload button and any
 * TuiKuanBean event all call getData again. onDestroy cancels the request by its tag.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CanXunOrderBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CanXunOrderActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    /**
     * Overwritten in init by the intent extra, so this starting value only stands until then.
     */
    private int topicId=2;
    private CanXunOrderAdapter adapter;
    private Intent intent;
    /**
     * The adapter is built on this same list object, so getData clears and refills it rather than
     * assigning a new list, which the adapter would not see.
     */
    private List<CanXunOrderBean.Data.OrderList> orderList=new ArrayList<>();

    /**
     * The first call creates the adapter and its click handler. Later calls only close whichever
     * spinner is active. notifyDataSetChanged runs here only when a pull refresh was in progress.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new CanXunOrderAdapter(orderList,getLayoutInflater(), this,this);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new HotelListAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(CanXunOrderActivity.this, DingDanDetailsActivity.class);
                    // position indexes orderList directly, because that list is the adapter's
                    // data.
                    intent.putExtra("orderId", orderList.get(position).getOrderId());
                    startActivity(intent);
                }
            });
        } else {
            if (recyclerview != null) {
                // Load-more is disabled in init, so in practice the refreshing branch is the one
                // normally reached.
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * switchSchedulers receives loading_dialog, the dialog shown while the request runs. Results
     * reach the UI only through the observer below.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", this.topicId);

        RxHttpUtils
            .createApi(AndroidApi.class)
            .myBookingOrderList(params)
            .compose(Transformer.switchSchedulers(loading_dialog))
            .subscribe(new CommonObserver<String>() {
                @Override
                protected void onError(String errorMsg) {
                    // Orders already on screen are kept and a toast says the network seems
                    // disconnected. With none shown, the no-network panel appears instead. For
                    // example, a failed refresh over 3 listed orders leaves all 3 visible.
                    if (orderList != null) {
                        if (orderList.size() > 0) {
                            ToastUtils.showToast("网络好像已经断开");
                        } else {
                            if (llNowifi != null) {
                                llNowifi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Ends the pull gesture so the spinner does not stay stuck after a failure.
                    if (recyclerview != null && recyclerview.isRefreshing()) {
                        recyclerview.refreshComplete();
                    }
                }

                @Override
                protected void onSuccess(String response) {
                    // Runs for any reply that arrives, including ones whose code is not 200.
                    if (llNowifi != null) {
                        llNowifi.setVisibility(View.GONE);
                    }
                    CanXunOrderBean canXunOrderBean = new Gson().fromJson(response, CanXunOrderBean.class);
                    // 200 fills the list, 401 clears stored preferences and hands off to
                    // AppUtils.dealNet401, and any other code shows the server's msg.
                    if (canXunOrderBean.getCode() == 200) {
                        CanXunOrderBean.Data data = canXunOrderBean.getData();
                        if (data != null) {
                            List<CanXunOrderBean.Data.OrderList> list = data.getOrderList();
                            // An empty order list shows the "nothing" panel. The list below is
                            // still cleared and refilled, so old rows are removed.
                            if (list.size() > 0) {
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.GONE);
                                }
                            } else {
                                if (llNothing != null) {
                                    llNothing.setVisibility(View.VISIBLE);
                                }
                            }
                            // Clearing and notifying before addAll drops the old rows from the
                            // adapter before the new ones are added.
                            orderList.clear();
                            if (null != adapter) {
                                adapter.notifyDataSetChanged();
                            }
                            orderList.addAll(list);
                            refreshList();
                        }
                    } else if (canXunOrderBean.getCode() == 401) {
                        SPUtils.clearAll();
                        AppUtils.dealNet401();
                        if (llNothing != null) {
                            llNothing.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(canXunOrderBean.getMsg());
                    }
                }

                @Override
                protected String setTag() {
                    // Must match the string passed to RxHttpUtils.cancel in onDestroy, or the
                    // pending request is not cancelled.
                    return "取消网络请求CanXunOrderActivity";
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_canxun_order_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Falls back to 0 when the caller sent no topicId extra.
        topicId = getIntent().getIntExtra("topicId",0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(true);
        // With load-more off, onRecyclerViewLoadMore is left empty.
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        recyclerview.setAutoRefresh();
    }

    @Override
    public void intData() {
        // Registration happens before the first fetch. onDestroy unregisters only if isRegistered
        // is true, so an activity that never registered does not unregister.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight request on destroy. The callbacks also null-check each view before
        // touching it.
        RxHttpUtils.cancel("取消网络请求CanXunOrderActivity");
        if (EventBus.getDefault().isRegistered(CanXunOrderActivity.this)) {
            EventBus.getDefault().unregister(CanXunOrderActivity.this);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reload:
                getData();
                break;
            case R.id.tv_jiejue:
                // Opens the Wi-Fi state screen from the no-network panel. The intent is kept in
                // the field.
                intent = new Intent(this, WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window while this screen is in front, checking both that it exists
        // and that it is showing.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Delivered on the main thread, so getData can touch views. Receiving a TuiKuanBean reloads
     * the order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TuiKuanBean event) {
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
