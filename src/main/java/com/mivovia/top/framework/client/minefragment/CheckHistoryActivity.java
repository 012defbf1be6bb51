/*
 * Shows the checking history of one ticket in a vertical list. The goods, ticket and product ids
 * come from the launching intent. Setup turns off pull-refresh and load-more and sends one request
 * with those ids. Gson parses the JSON reply; a 200 code with a non-empty history list builds the
 * adapter, and any other code shows the server message in a toast. The request carries a tag that
 * onDestroy uses to cancel it, and onResume hides the floating window when it is showing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CheckTicHisBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class CheckHistoryActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    private int goodsId;
    private long ticketId;
    private int productId;
    private List<CheckTicHisBean.DataBean.HistoryListBean> historyList;
    private CheckHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        // The extras are read here, so they are set when the layout id is asked for. A missing
        // extra defaults to 0, and that 0 is sent unchanged in the request.
        Intent intent = getIntent();
        goodsId = intent.getIntExtra("goodsId", 0);
        ticketId = intent.getLongExtra("ticketId", 0);
        productId = intent.getIntExtra("productId", 0);
        return R.layout.activity_check_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Starting with no adapter makes the first reply that succeeds take the branch in
        // refreshList that creates one.
        adapter = null;
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager1);
        // Both gestures are off, so the refresh and load-more callbacks below stay empty and the
        // history loads only once, during setup.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        getData();
    }

    @Override
    public void intData() {

    }

    private void refreshList() {
        // On the first data the adapter is built over the fetched historyList and attached. After
        // that, any running indicator is stopped.
        if (adapter == null) {
            adapter = new CheckHistoryAdapter(historyList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }

        } else {      //更新数据
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void getData() {
        // The parameter keys match the intent extra names. ticketId keeps its long type here,
        // while the other two ids are ints.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        params.put("ticketId", ticketId);

        RxHttpUtils.createApi(AndroidApi.class)
                .queryTicketCheckingHistory(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Any parse or null failure is caught, printed and reported with a toast,
                        // so a bad body leaves the list empty.
                        try {
                            Gson gson = new Gson();
                            CheckTicHisBean historyBean = gson.fromJson(s, CheckTicHisBean.class);
                            // A code of 200 in the response body means success. With any other
                            // code the body's msg is shown as a toast instead.
                            if (historyBean.getCode() == 200) {
                                CheckTicHisBean.DataBean data = historyBean.getData();
                                // A null data block is silently ignored, so the screen stays empty
                                // with no toast.
                                if (data != null) {
                                    historyList = data.getHistoryList();
                                    // An empty history list never reaches refreshList, so no
                                    // adapter is created and nothing is displayed.
                                    if (historyList.size() > 0) {
                                        refreshList();
                                    }
                                }
                            }else {
                                ToastUtils.showToast(historyBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据解析失败");
                        }
                    }

                    @Override
                    protected void onError(String s) {
                        ToastUtils.showToast(s);
                    }

                    @Override
                    protected String setTag() {
                        // This tag must match the string passed to RxHttpUtils.cancel in
                        // onDestroy, or the request will not be cancelled.
                        return "取消网络请求CheckHistoryActivity";
                    }

                });
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request that carries the setTag string when the screen is destroyed.
        RxHttpUtils.cancel("取消网络请求CheckHistoryActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FloatWindow.get() is checked for null before use, so a screen with no floating window
        // skips the hide call.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * The back icon just closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
