/*
 * Shows the full result list for one search in a pull-to-refresh list. The launch extras give the
 * search text, product type and package id. intData posts them to the searchMore endpoint, and
 * each successful reply clears and refills the shared productList before refreshList redraws it.
 * The adapter is built on the first reply and keeps that same list object, so later replies only
 * refill and notify it. Tapping a row hands that product's live link to AppLinksUtil, pulling down
 * reruns intData, and the tag from setTag lets onDestroy cancel a request still in flight.
 */
package com.mivovia.top.framework.client.search;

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
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreSearchTLActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    /**
     * The adapter holds this list by reference. intData clears and refills this same object rather
     * than replacing it, so the adapter sees new rows after notifyDataSetChanged.
     */
    List<MoreBean.DataBean.ProductListBean> productList = new ArrayList<>();
    private MoreSearchTLAdapter adapter;
    private String searchContent;
    private int productType, packageProductId;
    @Override
    public int getLayoutId() {
        // If an extra is missing, searchContent is null and both ids are 0. These values go into
        // the request map as they are.
        searchContent = getIntent().getStringExtra("searchcontent");
        productType=getIntent().getIntExtra("productType",0);
        packageProductId=getIntent().getIntExtra("packageProductId",0);

        return R.layout.activity_moresearch_tl;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(layoutManager);
        rcycleview.setPullRefreshEnabled(true);
        // Only refresh is wired. Load more stays off, and onRecyclerViewLoadMore is empty.
        rcycleview.setLoadMoreEnabled(false);
        rcycleview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        // Request keys are packageProductId and productType as ints and text as the search string.
        // With no extras the map is {packageProductId=0, productType=0, text=null}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageProductId", packageProductId);
        map.put("productType", productType);
        map.put("text", searchContent);
        RxHttpUtils.createApi(AndroidApi.class).searchMore(map).compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        MoreBean moreBean = new Gson().fromJson(s, MoreBean.class);
                        // Only code 200 changes the list. Any other code shows the server message
                        // and leaves the current rows on screen.
                        if (moreBean.getCode() == 200) {
                            try {
                                MoreBean.DataBean dataBean = moreBean.getData();

                                // A null data block leaves the previous rows on screen. A null
                                // product list inside data still clears them, so the list shows
                                // empty.
                                if (dataBean != null) {

                                    productList.clear();
                                    if (dataBean.getProductList() != null) {
                                        productList.addAll(dataBean.getProductList());
                                    }
                                    // refreshList must run before the listener is set, because on
                                    // the first reply it is the call that creates the adapter.
                                    refreshList();
                                    // A new listener replaces the old one on every successful
                                    // load. Its position indexes productList, which is the same
                                    // list the adapter draws from.
                                    adapter.setOnitemClickLintener(new MoreSearchTLAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {

                                            // The link opens only when AppUtils.isFastClick
                                            // returns true.
                                            if (AppUtils.isFastClick()) {
                                                AppLinksUtil.getlinkport(productList.get(position).getLiveLink(),
                                                        MoreSearchTLActivity.this);

                                            }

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
                        // This tag must match the string cancelled in onDestroy. Changing only one
                        // of them means the request is no longer found by that cancel.
                        return "MoreSearchTLActivity取消网络请求";
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();

    }
    /**
     * The first call builds the adapter around productList and attaches it, and leaves any running
     * refresh for the caller to end. Later calls notify the change, then end load-more if it is
     * active, otherwise refresh.
     */
    private void refreshList() {
        if (adapter == null) {

            adapter = new MoreSearchTLAdapter(productList, getLayoutInflater(), this);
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
        // Cancels by the same tag setTag returns, so the pending request for this screen is
        // dropped on exit.
        RxHttpUtils.cancel("MoreSearchTLActivity取消网络请求");

    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-down repeats the same request with the same extras, and its reply replaces the
        // list.
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
