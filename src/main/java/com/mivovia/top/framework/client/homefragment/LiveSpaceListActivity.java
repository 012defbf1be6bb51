/*
 * Shows the live courses of one product in a pull-to-refresh list with a notice header, then hands
 * the course the user picks back to the calling screen. The product id comes from the launching
 * intent in getLayoutId. intData and every pull-down refresh pass that id to loadProductList,
 * which clears the shared list, parses the JSON reply and then either refills the list through
 * refreshAdapter or shows the empty view. A user without viewing rights gets a toast and the
 * screen closes. Requests carry a tag so that onDestroy can cancel any still in flight.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.SpaceCourseListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品课程列表
 */
public class LiveSpaceListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu)
    TextView ivKefu;
    /**
     * Read from the "ProductId" intent extra, defaulting to 0 when the extra is absent, and sent
     * unchanged as the "productId" request parameter on every load.
     */
    private int productId;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * The adapter is built over this exact list instance, so loads clear it and addAll into it
     * rather than replacing it; otherwise the adapter would keep showing stale rows.
     */
    private List<SpaceCourseListBean.DataBean.ProductListBean> productList = new ArrayList<>();
    private LiveSpaceCourseAdapter adapter;
    private SharedPreferences preferences;
    private View headerView;
    /**
     * This and noticeText belong to the header inflated in init, not to the ButterKnife-bound
     * layout, so they are null until init has run.
     */
    private LinearLayout noticeLayout;


    private TextView noticeText;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_zuizao)
    TextView tvZuizao;
    @BindView(R.id.view)
    View view;
    /**
     * The result is applied only in onSuccess; onError just hides the dialog, stops the refresh
     * indicator and toasts the message, leaving the current rows in place.
     */
    private void loadProductList(int productId) {
        if (loading_dialog != null) {
            loading_dialog.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getLiveSpaceGoodsList(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        // Ends the pull-down indicator so the user can pull again after a failure.
                        recyclerview.refreshComplete();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String responseBody) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        try {
                            // Clearing before parsing means a non-200 code, a missing data object
                            // or an exception all leave an empty list on screen, not the previous
                            // results.
                            productList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            recyclerview.refreshComplete();
                            SpaceCourseListBean bean = new Gson().fromJson(responseBody, SpaceCourseListBean.class);
                            // Any other code only toasts the server message; the list stays
                            // cleared and the empty view keeps its previous visibility.
                            if (bean.getCode() == 200) {
                                //解析相关数据
                                SpaceCourseListBean.DataBean data = bean.getData();
                                //直播产品
                                if (data != null) {
                                    // Without rights nothing is filled in and the screen finishes,
                                    // so the caller gets no result from this path.
                                    if (data.isHasRights()) {
                                        // 通知
                                        if (!TextUtils.isEmpty(data.getMark())) {
                                            noticeLayout.setVisibility(View.VISIBLE);
                                            noticeText.setText(data.getMark() + "");
                                        } else {
                                            noticeLayout.setVisibility(View.GONE);
                                        }
                                        if (tvTitle != null) {
                                            tvTitle.setText(data.getProductName()+"");
                                        }

                                        // 产品列表
                                        List<SpaceCourseListBean.DataBean.ProductListBean> productList = data.getProductList();
                                        // With zero courses the whole RecyclerView is hidden, and
                                        // the notice header inside it goes with it.
                                        if (productList.size() == 0) {
                                            llNothing.setVisibility(View.VISIBLE);
                                            recyclerview.setVisibility(View.GONE);
                                        } else {
                                            llNothing.setVisibility(View.GONE);
                                            recyclerview.setVisibility(View.VISIBLE);
                                            // The local variable shadows the field, so the
                                            // qualified name is needed to add into the adapter's
                                            // list.
                                            LiveSpaceListActivity.this.productList.addAll(productList);
                                            refreshAdapter();
                                            // The listener is set again on each successful load.
                                            // It reads the field list at click time, so a position
                                            // always indexes the current contents.
                                            adapter.setOnitemClickLintener(new LiveSpaceCourseAdapter.OnitemClick() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // 把所选直播返回给上一页
                                                    if (AppUtils.isFastClick()) {

                                                        Intent intent = new Intent(LiveSpaceListActivity.this, LiveSpaceDetailsActivity.class);
                                                        intent.putExtra("ProductId", LiveSpaceListActivity.this.productList.get(position).getProductId());
                                                        intent.putExtra("goodsId", LiveSpaceListActivity.this.productList.get(position).getGoodsId());
                                                        intent.putExtra("ProductType", LiveSpaceListActivity.this.productList.get(position).getProductType());
                                                        // The caller reads the "ProductId", "goodsId" and
                                                        // "ProductType" extras from this result, so these
                                                        // keys must match what it expects.
                                                        setResult(RESULT_OK, intent);
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        // 没有权益 自动退出
                                        ToastUtils.showToast("您暂无观看专属直播权益，如有疑问请联系客服。");
                                        finish();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Must equal the string passed to RxHttpUtils.cancel in onDestroy; that
                        // shared tag is what links the request to its cancellation.
                        return "取消网络请求LiveSpaceListActivity";
                    }
                });
    }

    /**
     * The first call creates the adapter and attaches it. Later calls only notify it and end
     * whichever indicator, load-more or refresh, is still showing.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new LiveSpaceCourseAdapter(productList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
        } else {
            if (recyclerview != null) {
                adapter.notifyDataSetChanged();
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Forces the first successful load to build and attach a fresh adapter in refreshAdapter.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(true);
        // Load-more is off, which is why onRecyclerViewLoadMore is left empty; the whole list
        // arrives in one request.
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        recyclerview.setAutoRefresh();
        headerView = LayoutInflater.from(this).inflate(R.layout.head_livedetail_view, null);
        // The header is added once here, and its notice views are looked up from the inflated
        // header rather than from the activity layout.
        recyclerview.addHeaderView(headerView);
        noticeText = headerView.findViewById(R.id.tv_notice);
        noticeLayout = headerView.findViewById(R.id.ll_notice);
        preferences = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending list request with this tag, so its callbacks do not touch views of a
        // destroyed activity.
        RxHttpUtils.cancel("取消网络请求LiveSpaceListActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.tv_zuixin, R.id.tv_zuizao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen without calling setResult, so the caller receives no
                // selected course.
                finish();
                break;
            case R.id.iv_kefu:
                AppUtils.loginRongYun("", activity);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The product id is captured here, alongside the layout lookup, so the stored field is
        // what intData and refreshes use.
        productId = getIntent().getIntExtra("ProductId", 0);
        return R.layout.activity_livespace_detail_layout;
    }

    @Override
    public void intData() {
        loadProductList(productId);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-down refresh reloads the complete list for the same product; there is no paging.
        loadProductList(productId);
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}
