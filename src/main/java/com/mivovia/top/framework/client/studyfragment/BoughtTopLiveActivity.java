/*
 * Shows one product's purchased live items as a pull-to-refresh list, with extra panels for empty,
 * logged-out and offline states. The product id comes from the launching intent when the layout is
 * requested. getData posts that id from onResume, from a pull refresh and from the reload button.
 * A successful reply refills the list that the activity and its adapter share and picks which
 * panel to show; a failed reply either toasts or shows the offline panel. Tapping a row either
 * toasts a message carried in its link or hands the link to AppLinksUtil.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BoughtTopLiveBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoughtTopLiveActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    private BoughtTopLiveAdapter adapter;
    private Intent intent;
    /**
     * Shared with the adapter by reference: getData clears and refills it in place, and the
     * adapter reads it on every bind and count, so this field must not be reassigned.
     */
    private List<BoughtTopLiveBean.DataBean.BuyTopLiveListBean> buyTopLiveList = new ArrayList<>();
    /**
     * Taken from the ProductId intent extra, 0 when the extra is absent, and sent as the productId
     * request parameter.
     */
    private int productId;

    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("ProductId",0);
        return R.layout.activity_bought_toplive_layout;
    }

    @Override
    public void intData() {

    }

    /**
     * The first call creates and attaches the adapter over the shared list; later calls notify
     * it. Every call ends any running refresh or load, whether or not the fetch was started by a
     * pull.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new BoughtTopLiveAdapter(buyTopLiveList, getLayoutInflater(), this);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (recyclerview != null) {
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    /**
     * Builds a one-entry map holding productId and subscribes on the schedulers chosen by
     * Transformer.switchSchedulers; the observer's tag links the request to the cancel call in
     * onDestroy.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .myOnLineProductsDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // With rows already on screen a toast is enough; only an empty list
                        // switches to the offline panel, which onSuccess hides again.
                        if (buyTopLiveList != null) {
                            if (buyTopLiveList.size() > 0) {
                                ToastUtils.showToast("网络好像已经断开");
                            } else {
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Only a running refresh is ended here, and updateAdapter is not called,
                        // so the rows on screen stay as they were.
                        if (recyclerview != null && recyclerview.isRefreshing()) {
                            recyclerview.refreshComplete();
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {

                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.GONE);
                        }
                        // The list is cleared before the response code is checked, so a 401 or
                        // other error code empties the shared list; the adapter is told here.
                        buyTopLiveList.clear();
                        updateAdapter();
                        Gson gson = new Gson();
                        BoughtTopLiveBean boughtTopLiveBean = gson.fromJson(result, BoughtTopLiveBean.class);
                        // Only code 200 fills the list; with null data the list stays cleared and
                        // neither the empty panel nor the login panel changes.
                        if (boughtTopLiveBean.getCode() == 200) {
                            BoughtTopLiveBean.DataBean data = boughtTopLiveBean.getData();
                            if (data != null) {
                                List<BoughtTopLiveBean.DataBean.BuyTopLiveListBean> buyTopLiveListAll = data.getBuyTopLiveList();
                                // An empty list from the server shows the empty panel; the
                                // adapter was already told of the cleared list.
                                if (buyTopLiveListAll.size() > 0) {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.GONE);
                                    }
                                    // The updateAdapter call before parsing has already created
                                    // the adapter, so adapter is non-null when the item listener
                                    // is set below.
                                    buyTopLiveList.addAll(buyTopLiveListAll);
                                    updateAdapter();
                                    // The listener is set again on every successful load and
                                    // replaces the one set before.
                                    adapter.setOnitemClickLintener(new BoughtTopLiveAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // The link is read only when isFastClick returns true;
                                            // position indexes the shared list as it stood when
                                            // the row was bound.
                                            if (AppUtils.isFastClick()) {
                                                String link = buyTopLiveList.get(position).getLiveLink();
                                                if (!TextUtils.isEmpty(link)) {
                                                    Uri uri = Uri.parse(link);
                                                    // For example, a link with isAlert=1 and an
                                                    // alertContent parameter shows that text as a toast
                                                    // instead of opening the link; any other isAlert
                                                    // value, or none, opens it.
                                                    Boolean b = "1".equals(uri.getQueryParameter("isAlert"));
                                                    if (b) {
                                                        ToastUtils.showToast("" + uri.getQueryParameter("alertContent"));
                                                    } else {
                                                        AppLinksUtil.getlinkport(link, BoughtTopLiveActivity.this);
                                                    }
                                                }
                                            }

                                        }
                                    });
                                } else {
                                    if (llNothing != null) {
                                        llNothing.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (boughtTopLiveBean.getCode() == 401) {
                            // After a 401 the stored preferences are wiped through
                            // SPUtils.clearAll, and the login panel replaces the empty panel;
                            // tv_login then starts the login flow.
                            AppUtils.dealNet401();
                            SPUtils.clearAll();
                            if (llNothing != null) {
                                llNothing.setVisibility(View.GONE);
                            }
                            if (llLogin != null) {
                                llLogin.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code shows the server's message, and the list stays
                            // cleared.
                            ToastUtils.showToast(boughtTopLiveBean.getMsg());
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Must stay equal to the string passed to RxHttpUtils.cancel in onDestroy,
                        // which cancels requests by this tag.
                        return "取消网络请求BoughtTopLiveActivity";
                    }
                });
    }

    @Override
    public void init(Bundle state) {
        // Load more is switched off below, so onRecyclerViewLoadMore has no body; only pull
        // refresh, resume and reload call getData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //下拉刷新是否可用
        recyclerview.setPullRefreshEnabled(true);
        //上拉加载是否可用
        recyclerview.setLoadMoreEnabled(false);
        //设置监听
        recyclerview.setRefreshAndLoadMoreListener(this);
        //进入自动刷新listView的正在加载
        recyclerview.setAutoRefresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求BoughtTopLiveActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back from the login or Wi-Fi screen reloads the list.
        getData();
    }

    @Override
    public void onRecyclerViewRefresh() {
        getData();
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }


    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_reload, R.id.tv_jiejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Opens the login flow from the login panel that a 401 reply shows.
                AppUtils.goToOneLogin(this, activity);
                break;
            case R.id.tv_reload:
                // Retries from the offline panel that onError shows when no rows are loaded.
                getData();
                break;
            case R.id.tv_jiejue:
                intent = new Intent(BoughtTopLiveActivity.this, WifiStateActivity.class);
                startActivity(intent);
                break;
        }
    }
}
