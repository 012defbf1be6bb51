/*
 * Shows one paged, pull-to-refresh list of search goods for a single tab, fetched ten at a time
 * from NewAndroidApi.getSearchResult. getLayoutId reads the launch extras into fields, init routes
 * the list's refresh and load-more gestures back to this activity, and intData sends the current
 * page with those fields. Each successful response replaces or extends goods, advances page and
 * calls refreshAdapter, which builds MoreAdapter on the first result and then stops whichever
 * spinner is running. A refresh resets page to 1 before fetching; a load-more fetches the page
 * already stored.
 */
package com.mivovia.top.framework.client.search;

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
import com.allen.library.utils.ToastUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;
import com.mivovia.top.framework.client.bean.ReMenBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckupMoreActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcycleview)
    PullToRefreshRecyclerView rcycleview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * Row data shared by reference with MoreAdapter, so clearing or adding here followed by
     * notifyDataSetChanged changes what the list shows.
     */
    List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> goods = new ArrayList<>();
    private MoreAdapter adapter;
    private String origin;
    private int productId;
    private int subjectId;
    private ReMenBean.DataBean hotInfo;
    private int tabId = 0;
    private String searchContent;
    /**
     * One-based page number sent as "current"; advanced only after a response that carries goods
     * info, and put back to 1 by onRecyclerViewRefresh.
     */
    private int page = 1;
    private boolean isFromYiGou = false;
    /**
     * Goods from the latest response's first goods-info entry; may be null when the server sends
     * no list.
     */
    private List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> fetchedGoods;
    private int filterStatus=0;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this copies the launch extras into fields; missing int
        // extras become 0 and missing strings stay null, and intData sends the query ones with
        // every request.
        isFromYiGou = getIntent().getBooleanExtra("ISFromYiGou", false);
        tabId = getIntent().getIntExtra("tabId", 0);
        hotInfo = (ReMenBean.DataBean) getIntent().getSerializableExtra("hotInfo");
        searchContent = getIntent().getStringExtra("searchcontent");
        origin = getIntent().getStringExtra("origin");
        productId = getIntent().getIntExtra("productId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        filterStatus = getIntent().getIntExtra("filterStatus", 0);
        return R.layout.activity_checkup_more;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(linearLayoutManager);
        // Both gestures call back into onRecyclerViewRefresh and onRecyclerViewLoadMore below,
        // because this activity is registered as the listener.
        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(this);
    }


    @Override
    public void intData() {
        // The map is rebuilt on each call so it carries the page as it is now; size 10 is the page
        // length the end-of-list check compares against.
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("productId", productId);
        map.put("size", 10);
        map.put("subjectId", subjectId);
        map.put("tabId", tabId);
        map.put("filterStatus", filterStatus);
        map.put("text", searchContent);
        map.put("origin", origin);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getSearchResult(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // The response arrives as a raw string and is parsed here; a parse
                            // failure, or any exception while updating views, goes to the catch,
                            // which only prints the trace.
                            NewSearchResultBean searchResultBean = new Gson().fromJson(response, NewSearchResultBean.class);
                            if (searchResultBean.getCode() == 200) {
                                NewSearchResultBean.DataDTO data = searchResultBean.getData();
                                if (data != null) {
                                    List<NewSearchResultBean.DataDTO.GoodsInfoDTO> goodsInfo = data.getGoodsInfo();
                                    if (goodsInfo != null && goodsInfo.size() > 0) {
                                        // Only the first goods-info entry is used; its tab name
                                        // becomes the title on page 1.
                                        fetchedGoods = goodsInfo.get(0).getGoodsList();
                                        int currentResults;
                                        if (fetchedGoods == null) {
                                            currentResults = 0;
                                        } else {
                                            currentResults = fetchedGoods.size();
                                        }
                                        if (page == 1) {
                                            goods.clear();
                                            if (fetchedGoods != null) {
                                                goods.addAll(fetchedGoods);
                                            }
                                            // An empty first page hides the list and shows
                                            // llNothing; a non-empty one makes the list visible
                                            // again but leaves llNothing as it was.
                                            if (goods.size() == 0) {
                                                if (llNothing != null) {
                                                    llNothing.setVisibility(View.VISIBLE);
                                                }
                                                rcycleview.setVisibility(View.GONE);
                                            } else {
                                                rcycleview.setVisibility(View.VISIBLE);
                                            }
                                            if (goods.size() >0) {
                                                // The "" + prefix turns a null tab name into the
                                                // text "null".
                                                tvTitle.setText(""+goodsInfo.get(0).getTabName());
                                            }
                                        } else {
                                            if (fetchedGoods != null) {
                                                goods.addAll(fetchedGoods);
                                            }
                                        }
                                        // The page advances even when fewer than 10 goods came
                                        // back, so only a refresh returns paging to page 1.
                                        page++;
                                        refreshAdapter();
                                        // Example: the first load returns 10 goods, so goods holds
                                        // 10 and page becomes 2; a load-more returning 4 makes
                                        // goods 14 and page 3, and since 4 < 10 the list is marked
                                        // as having no more data.
                                        if (currentResults < 10) {
                                            rcycleview.setNoMoreDate(true);
                                        }
                                    } else {
                                        // With no goods info, a load-more stops and marks the end;
                                        // on the first load, when neither flag is set, nothing on
                                        // screen changes.
                                        if (rcycleview.isLoading()) {
                                            rcycleview.loadMoreComplete();
                                            rcycleview.setNoMoreDate(true);
                                        } else if (rcycleview.isRefreshing()) {
                                            // A refresh with nothing found empties the list and
                                            // shows the empty view, as page 1 does; the adapter
                                            // may not exist yet.
                                            goods.clear();
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                            rcycleview.setVisibility(View.GONE);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                            rcycleview.refreshComplete();
                                        }
                                    }
                                }
                            } else {
                                // A non-200 code toasts the server message and stops the running
                                // spinner; goods and page stay as they were.
                                ToastUtils.showToast(searchResultBean.getMsg());
                                if (rcycleview != null) {
                                    if (rcycleview.isLoading()) {
                                        rcycleview.loadMoreComplete();
                                    } else if (rcycleview.isRefreshing()) {
                                        rcycleview.refreshComplete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Same spinner cleanup as a non-200 code; page is not advanced, so the
                        // next load-more asks for the same page again.
                        ToastUtils.showToast(errorMsg);
                        if (rcycleview != null) {
                            if (rcycleview.isLoading()) {
                                rcycleview.loadMoreComplete();
                            } else if (rcycleview.isRefreshing()) {
                                rcycleview.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag must match the string passed to RxHttpUtils.cancel in
                        // onDestroy.
                        return "CheckupMoreActivity取消网络请求";
                    }
                });
    }

    /**
     * Builds MoreAdapter lazily on the first successful response over the shared goods list; later
     * calls only notify it.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MoreAdapter(goods, getLayoutInflater(), this);
            adapter.setOnitemClickLintener(new MoreAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Opens the tapped row's route URL only when AppUtils.isFastClick returns
                    // true; position indexes goods, the same list the adapter shows.
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(goods.get(position).getRouteUrl(), CheckupMoreActivity.this);
                    }
                }
            });
            rcycleview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The else branch covers the first load, when neither loading nor refreshing is set, by
        // also calling loadMoreComplete.
        if (rcycleview != null) {
            if (rcycleview.isLoading()) {
                rcycleview.loadMoreComplete();
            } else if (rcycleview.isRefreshing()) {
                rcycleview.refreshComplete();
            } else {
                rcycleview.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under the tag that setTag returns.
        RxHttpUtils.cancel("CheckupMoreActivity取消网络请求");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Clears the end-of-data flag set by a short page, then restarts from page 1 so intData's
        // page-1 branch replaces goods.
        rcycleview.setNoMoreDate(false);
        page = 1;
        intData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Uses the stored page, which already points past the last page loaded.
        intData();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
