/*
 * Shows search results for one product type and package, taken from the launching intent, in a
 * pull-to-refresh list whose rows open MainPlayerActivity. getLayoutId stores the extras, init
 * sets up a vertical list with refresh on and load-more off, and intData posts the extras through
 * AndroidApi.searchMore. The JSON reply refills productList, which MoreSearchZLAdapter shares by
 * reference. refreshAdapter therefore creates the adapter once and only notifies it afterwards.
 * Each outcome of a request ends a running refresh, and onDestroy cancels the request by the tag
 * that setTag returns.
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
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreSearchZLActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Shared by reference with the adapter, so it must be changed here and then followed by a
     * notify for the rows to update.
     */
    List<MoreBean.DataBean.ProductListBean> productList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    /**
     * Null until the first successful reply with data; refreshAdapter creates it then.
     */
    private MoreSearchZLAdapter adapter;
    private String searchContent;
    private int productType;
    private int packageProductId;


    /**
     * Creates and attaches the adapter on the first call. After that, it notifies the adapter and
     * ends whichever of load-more or refresh is running. A refresh running during the first call
     * stays open until the check in onSuccess.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MoreSearchZLAdapter(productList, getLayoutInflater(), this);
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

        // Absent extras give a null search text and zero ints. The fields keep them so each
        // refresh sends the same request again.
        searchContent = intent.getStringExtra("searchcontent");
        productType = intent.getIntExtra("productType", 0);
        packageProductId = getIntent().getIntExtra("packageProductId", 0);
        return R.layout.activity_moresearch_zl;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(linearLayoutManager);
        rcycleview.setPullRefreshEnabled(true);
        // The request has no paging value, so load-more stays off and each reply replaces the
        // list.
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
                        // Unlike the ZB screen, the parse step is inside this try block, so bad
                        // JSON or a null body is printed and the screen keeps its current list.
                        try {
                            MoreBean moreBean = new Gson().fromJson(response, MoreBean.class);
                            if (moreBean.getCode() == 200) {
                                MoreBean.DataBean data = moreBean.getData();
                                // With no data, the list is left untouched.
                                if (data != null) {
                                    // Clearing before adding keeps replies from piling up: the
                                    // list always holds only the latest reply.
                                    productList.clear();
                                    if (data.getProductList() != null) {
                                        productList.addAll(data.getProductList());
                                    }
                                    refreshAdapter();
                                    // Reassigned after each successful reply. It looks up
                                    // productList at click time.
                                    adapter.setOnitemClickLintener(new MoreSearchZLAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent = new Intent(MoreSearchZLActivity.this, MainPlayerActivity.class);
                                            intent.putExtra("ProductId", productList.get(position).getProductId());
                                            // GoodsId goes with ProductId, the same pair that the
                                            // adapter's row click sends to MainPlayerActivity.
                                            intent.putExtra("GoodsId", productList.get(position).getGoodsId());
                                            startActivity(intent);
                                        }
                                    });
                                }


                            } else {
                                // For a non-200 code the server's msg is shown, and the rows stay
                                // as they were.
                                ToastUtils.showToast(moreBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Ends a refresh still running: a non-200 code, no data, a failed parse, or
                        // the first adapter was made.
                        if (rcycleview != null && rcycleview.isRefreshing()) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // A failed call shows its message, stops the refresh spinner and keeps the
                        // old rows.
                        ToastUtils.showToast(errorMsg);
                        if (rcycleview != null && rcycleview.isRefreshing()) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Must equal the string in onDestroy, which cancels the request by it.
                        return "MoreSearchZLActivity取消网络请求";
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this screen's string.
        RxHttpUtils.cancel("MoreSearchZLActivity取消网络请求");
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pulling down repeats the query with the stored intent values.
        intData();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
