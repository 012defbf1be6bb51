/*
 * Shows the full result list for one search in a pull-to-refresh list. It sends the same request
 * and uses the same refresh flow as the TL screen, but rows are drawn by MoreSearchXTAdapter. The
 * launch extras give the search text, product type and package id. intData posts them to
 * searchMore, and each successful reply clears and refills productList, which the adapter holds by
 * reference. refreshList builds the adapter on the first reply and afterwards only notifies it.
 * Pulling down reruns intData, and onDestroy cancels an in-flight request by the tag setTag
 * returns.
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

public class MoreSearchXTActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    /**
     * Passed to the adapter on first build. Later replies must refill this object, not assign a
     * new list, or the adapter would keep drawing the old one.
     */
    List<MoreBean.DataBean.ProductListBean> productList = new ArrayList<>();
    private MoreSearchXTAdapter adapter;
    private String searchContent;
    private int productType, packageProductId;


    @Override
    public int getLayoutId() {
        // Missing extras give a null search text and ids of 0, and these are sent unchanged.
        searchContent = getIntent().getStringExtra("searchcontent");
        productType = getIntent().getIntExtra("productType", 0);
        packageProductId = getIntent().getIntExtra("packageProductId", 0);
        return R.layout.activity_moresearch_xt;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(layoutManager);
        rcycleview.setPullRefreshEnabled(true);
        // Pull-down refresh is the only gesture wired. Load more stays disabled and its callback
        // has no body.
        rcycleview.setLoadMoreEnabled(false);
        rcycleview.setRefreshAndLoadMoreListener(this);

    }

    @Override
    public void intData() {
        // Request example with no extras: {packageProductId=0, productType=0, text=null}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageProductId", packageProductId);
        map.put("productType", productType);
        map.put("text", searchContent);
        RxHttpUtils.createApi(AndroidApi.class).searchMore(map).compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        MoreBean moreBean = new Gson().fromJson(s, MoreBean.class);
                        // A non-200 code skips the list update and shows getMsg as a toast
                        // instead.
                        if (moreBean.getCode() == 200) {
                            try {
                                MoreBean.DataBean dataBean = moreBean.getData();

                                // With data null the old rows stay. With data present but a null
                                // product list the rows are cleared to empty.
                                if (dataBean != null) {

                                    productList.clear();
                                    if (dataBean.getProductList() != null) {
                                        productList.addAll(dataBean.getProductList());
                                    }
                                    // Must run before the adapter is used below, because the first
                                    // successful reply is what creates it.
                                    refreshList();
                                    // Set again on every successful load, replacing the previous
                                    // listener. It opens MainPlayerActivity for the tapped row.
                                    adapter.setOnitemClickLintener(new MoreSearchXTAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // ProductId and GoodsId are taken from the productList
                                            // entry at the clicked index.
                                            Intent intent = new Intent(MoreSearchXTActivity.this, MainPlayerActivity.class);
                                            intent.putExtra("ProductId", productList.get(position).getProductId());
                                            intent.putExtra("GoodsId", productList.get(position).getGoodsId());
                                            startActivity(intent);

                                        }
                                    });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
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
                        ToastUtils.showToast(errorMsg);
                        if (rcycleview != null && rcycleview.isRefreshing()) {
                            rcycleview.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Must equal the string passed to RxHttpUtils.cancel in onDestroy, or that
                        // cancel will not match this request.
                        return "MoreSearchXTActivity取消网络请求";
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();

    }

    /**
     * On the first call it creates the adapter over productList and attaches it. On later calls it
     * notifies the change and ends load-more if running, otherwise refresh.
     */
    private void refreshList() {
        if (adapter == null) {

            adapter = new MoreSearchXTAdapter(productList, getLayoutInflater(), this);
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
    protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from setTag, so the request still pending for this screen is cancelled on
        // exit.
        RxHttpUtils.cancel("MoreSearchXTActivity取消网络请求");

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Repeats the request with unchanged extras, and the reply replaces the list.
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
