/*
 * Shows search results for one product type and package, both taken from the launching intent, in
 * a pull-to-refresh list whose rows open LiveDetailsActivity. getLayoutId keeps the intent extras
 * in fields. init sets up a vertical list with pull-to-refresh on and load-more off. intData sends
 * the extras through AndroidApi.searchMore and refills productList from the JSON reply.
 * productList is handed by reference to MoreSearchZBAdapter, so each successful reply changes what
 * the adapter shows. The request carries a tag string, and onDestroy cancels it by that same
 * string.
 */
package com.mivovia.top.framework.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MoreBean;
import com.mivovia.top.framework.client.live.LiveDetailsActivity;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreSearchZBActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Owned here and shared with the adapter, which keeps the same object, so clearing and
     * refilling it changes the rows once the adapter is notified.
     */
    List<MoreBean.DataBean.ProductListBean> productList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    /**
     * Stays null until the first successful reply with data, when refreshAdapter creates it.
     */
    private MoreSearchZBAdapter adapter;
    private String searchContent;
    private int productType;
    private int packageProductId;


    /**
     * The first call builds the adapter over productList and attaches it, which draws the list.
     * Later calls only notify the adapter and end any load-more or refresh in progress. The first
     * call does not end a refresh, so onSuccess checks isRefreshing again afterwards.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MoreSearchZBAdapter(productList, getLayoutInflater(), this);
            rcycleview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            if (rcycleview != null) {
                if (rcycleview.isLoading()) {
                    rcycleview.loadMoreComplete();
                } else if (rcycleview.isRefreshing()) {
                    rcycleview.refreshComplete();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        Intent intent = getIntent();

        // Missing extras leave searchContent null and both ints 0. All three stay in fields so
        // every pull-to-refresh resends the same query.
        searchContent = intent.getStringExtra("searchcontent");
        productType = intent.getIntExtra("productType", 0);
        packageProductId = getIntent().getIntExtra("packageProductId", 0);
        return R.layout.activity_moresearch_zb;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(linearLayoutManager);
        rcycleview.setPullRefreshEnabled(true);
        // No page number is sent, so each reply replaces the whole list rather than adding to it.
        rcycleview.setLoadMoreEnabled(false);
        rcycleview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageProductId", packageProductId);
        map.put("productType", productType);
        map.put("text", searchContent);
        RxHttpUtils.createApi(AndroidApi.class)
                .searchMore(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        MoreBean moreBean = new Gson().fromJson(response, MoreBean.class);
                        if (moreBean.getCode() == 200) {
                            try {
                                MoreBean.DataBean data = moreBean.getData();
                                // With no data, the old list stays as it is.
                                if (data != null) {
                                    productList.clear();
                                    // A null product list leaves the list empty, and it is
                                    // still redrawn.
                                    if (data.getProductList() != null) {
                                        productList.addAll(data.getProductList());
                                    }
                                    refreshAdapter();
                                    // The listener is set again after every successful reply. It
                                    // reads productList when clicked, so it opens whatever product
                                    // now sits at that position.
                                    adapter.setOnitemClickLintener(new MoreSearchZBAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            //回放详情
                                            Intent intent = new Intent(MoreSearchZBActivity.this, LiveDetailsActivity.class);
                                            // The adapter's position indexes productList directly
                                            // because the adapter lists the same objects in the
                                            // same order.
                                            intent.putExtra("ProductId", productList.get(position).getProductId());
                                            intent.putExtra("ProductType", productList.get(position).getProductType());
                                            startActivity(intent);
                                        }
                                    });


                                }

                            } catch (Exception e) {
                                // Any exception while filling the list or building the adapter is
                                // only printed. Control then goes on to the refresh check below.
                                e.printStackTrace();

                            }
                        } else {
                            // A non-200 code shows the server's message and leaves the current
                            // list in place.
                            ToastUtils.showToast(moreBean.getMsg());
                        }
                        // Ends a refresh still running: a non-200 code, no data, or the first adapter
                        // was made.
                        if (rcycleview != null && rcycleview.isRefreshing()) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On a failed request the message is shown and the spinner stopped, and
                        // the list keeps its old rows.
                        ToastUtils.showToast(errorMsg);
                        if (rcycleview != null && rcycleview.isRefreshing()) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This string must match the one passed to RxHttpUtils.cancel in
                        // onDestroy.
                        return "MoreSearchZBActivity取消网络请求";
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with the string that setTag returns.
        RxHttpUtils.cancel("MoreSearchZBActivity取消网络请求");
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull reruns the same query with the stored intent values.
        intData();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
