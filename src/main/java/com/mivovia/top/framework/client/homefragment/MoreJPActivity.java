/*
 * Shows a paged, pull-to-refresh list of course records from a remote API, sorted by either "hot"
 * or "new". init sets up the list and registers the activity as its refresh and load-more
 * listener, and intData starts the first request. loadCourseList sends the current page and sort
 * key, parses the JSON reply with Gson, updates the title, sort bar and empty view, then appends
 * or replaces the shared records list before advancing page and calling refreshAdapter. Tapping a
 * sort tab resets page and drops the adapter, so the next reply rebuilds the list from the first
 * page.
 */
package com.mivovia.top.framework.client.homefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.mivovia.top.framework.client.bean.MoreJpBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreJPActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.view)
    View view;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * When null, the next successful reply creates a new adapter over records and attaches it;
     * otherwise the existing adapter is only notified of changes.
     */
    MoreJPHotAdapter adapter;
    /**
     * Next page number to request, starting at 1; reset to 1 by refresh or a tab tap and increased
     * after each successful reply, so after the first load it is 2 and load-more asks for
     * current=2.
     */
    int page = 1;
    /**
     * Cleared and refilled in place rather than reassigned, so it stays the same list object that
     * was passed to the adapter constructor.
     */
    List<MoreJpBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Records from the most recent reply only, before they are merged into records.
     */
    private List<MoreJpBean.DataBean.RecordsBean> pageRecords;
    /**
     * Sort key sent as the orderBy parameter; "hot" by default, changed by the two tabs.
     */
    String orderBy = "hot";

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_jp;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Both gestures are enabled and this activity is the listener, so pulls and scrolls to the
        // end arrive in onRecyclerViewRefresh and onRecyclerViewLoadMore.
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        loadCourseList(); //获取listdata
    }

    @OnClick({R.id.iv_back, R.id.tv_hot, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hot:
                // With page at 1 the reply replaces records, and with adapter null refreshAdapter
                // builds a fresh adapter for the new sort order.
                page = 1;
                adapter = null;
                orderBy =  "hot";
                // The selected tab is colored with one color and the other tab with a second, so
                // the highlight follows the chosen sort.
                tvHot.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvNew.setTextColor(getResources().getColor(R.color.text111));
                loadCourseList();
                break;
            case R.id.tv_new://tab2
                orderBy = "new";
                page = 1;
                adapter = null;
                tvHot.setTextColor(getResources().getColor(R.color.text111));
                tvNew.setTextColor(getResources().getColor(R.color.text1B6FDB));
                loadCourseList();
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Only the page is reset here; the adapter is kept, so refreshAdapter notifies it and then
        // ends the refresh indicator.
        page = 1;
        loadCourseList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Requests whatever page was stored after the previous successful reply.
        loadCourseList();
    }

    private void loadCourseList() {
        HashMap<String, Object> map = new HashMap<>();
        // Each request asks for 10 records per page.
        map.put("size", 10);
        map.put("current", page);    //currentPage 当前页
        map.put("productType", 2);
        map.put("orderBy", orderBy);
        RxHttpUtils.createApi(AndroidApi.class)
                .getSingleCourseList(map).compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(final String response) {
                        try {
                            // Ends the refresh indicator before parsing, so it stops even if
                            // parsing fails.
                            recyclerview.refreshComplete();
                            MoreJpBean baseBean = new Gson().fromJson(response, MoreJpBean.class);
                            // Any code other than 200 is passed to onError with the server
                            // message, which ends the loading indicator and shows a toast.
                            if (baseBean.getCode() == 200) {
                                MoreJpBean.DataBean dataBean = baseBean.getData();
                                String title = dataBean.getTitle();
                                boolean showSort = dataBean.isShowSort();
                                pageRecords = dataBean.getRecords();
                                if (tvTitle != null) {
                                    tvTitle.setText(title + "");
                                }
                                // The sort bar and the view next to it are shown or hidden
                                // together, following the server's showSort flag.
                                if (showSort) {
                                    if (llXuanze != null) {
                                        llXuanze.setVisibility(View.VISIBLE);
                                    }
                                    if (view != null) {
                                        view.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    if (llXuanze != null) {
                                        llXuanze.setVisibility(View.GONE);
                                    }
                                    if (view != null) {
                                        view.setVisibility(View.GONE);
                                    }
                                }
                                //刷新加载处理
                                if (page == 1) {//下拉刷新
                                    // An empty first page swaps the list for the "nothing" layout;
                                    // a non-empty one swaps them back. An empty later page just
                                    // appends nothing.
                                    if (pageRecords.size() == 0) {//如果当前页为空，表示没有更多数据
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.VISIBLE);
                                        }
                                        if (recyclerview != null) {
                                            recyclerview.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (llNothing != null) {
                                            llNothing.setVisibility(View.GONE);
                                        }
                                        if (recyclerview != null) {
                                            recyclerview.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Clearing before adding drops records from the earlier sort
                                    // or refresh instead of duplicating them.
                                    records.clear();
                                    records.addAll(pageRecords);
                                } else {//加载更多
                                    records.addAll(pageRecords);
                                }

                                // Advances even when the page was empty, so a further load-more
                                // asks for the next page number anyway.
                                page = page + 1;
                                refreshAdapter();

                                // Set after refreshAdapter because the adapter may have just been
                                // created; it is set again on every successful reply.
                                adapter.setOnitemClickLintener(new MoreJPHotAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // 点击跳转
                                        // toppps://goods?productId=产品标识&goodsId=商品标识
                                        if (AppUtils.isFastClick()) {
                                            // Builds a goods link from the productId and goodsId
                                            // of the clicked record in records; the isFastClick
                                            // check controls whether a tap opens it.
                                            String pathurl = "toppps://goods?productId=" + records.get(position).getProductId() + "&goodsId=" +
                                                    records.get(position).getGoodsId();
                                            AppLinksUtil.getlinkport(pathurl, MoreJPActivity.this);
                                        }
                                    }
                                });
                            } else {
                                onError(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parsing or view errors are printed and not shown to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        if (recyclerview != null) {
                            // Ends whichever indicator is active: load-more if loading, otherwise
                            // refresh.
                            if (recyclerview.isLoading()) {
                                recyclerview.loadMoreComplete();
                            } else {
                                recyclerview.refreshComplete();
                            }
                        }
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // Tag for this request, built from the activity's simple class name.
                        return "取消网络请求" + MoreJPActivity.class.getSimpleName();
                    }
                });
    }

    /**
     * Creates and attaches the adapter on the first reply after a reset; later replies only
     * refresh the existing adapter and end the active load-more or refresh indicator.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new MoreJPHotAdapter(records, LayoutInflater.from(MoreJPActivity.this), this);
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
    protected void onResume() {
        super.onResume();
        // Each time the activity resumes, the floating window's vertical position is updated, but
        // only when FloatWindow.get() returns one.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }
}
