/*
 * Shows a product's online videos split across three tabs. It reads tabId and productId from the
 * launching intent and fetches the goods list once. It splits the response by liveSts into a
 * preview list and a listed list. It then builds three weighted tab views whose titles carry
 * counts. A tab tap refills displayGoods from the matching list and rebuilds the adapter, or shows
 * a tab-specific empty message. The request carries a tag that onDestroy uses to cancel it.
 * Pull-to-refresh and load-more are switched off, so the list listener callbacks stay empty.
 */
package com.mivovia.top.framework.client.exclusivespace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mivovia.top.framework.client.bean.GoodsListBean;
import com.mivovia.top.framework.client.minefragment.XianShangGoodsAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @DESCRIPTION: 专属空间 线上视频列表
 */
public class ZSBXianShangListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.top_select_layout)
    LinearLayout topSelectLayout;
    @BindView(R.id.hs)
    HorizontalScrollView hs;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    /**
     * Together with tvNothing this is the empty-state panel. It is hidden whenever the shown list
     * has items and shown with a message that depends on the selected tab otherwise.
     */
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

    /**
     * Both come from intent extras of the same name, default to 0 when absent, and are sent
     * unchanged as request parameters.
     */
    private int tabId;
    private int productId;

    /**
     * The list handed to the adapter. A tab switch refills it in place from one of the three lists
     * below, which keep their content between switches.
     */
    private List<GoodsListBean.Data.GoodsList> displayGoods = new ArrayList<>();
    /**
     * Holds every item of the last successful response. previewGoods gets items whose liveSts is
     * not 3 and listedGoods those whose liveSts is 3, so the two partitions together make up
     * allGoods.
     */
    private List<GoodsListBean.Data.GoodsList> allGoods = new ArrayList<>();
    private List<GoodsListBean.Data.GoodsList> previewGoods = new ArrayList<>();
    private List<GoodsListBean.Data.GoodsList> listedGoods = new ArrayList<>();
    /**
     * Tab labels in the order all, preview, listed. A label's index becomes its tab's tag, which
     * tabClickListener maps back to one of the three lists.
     */
    private List<String> tabTitles = new ArrayList<>();
    private XianShangGoodsAdapter adapter;
    /**
     * Overwritten by every addTab call, so after the tabs are built it refers to the last one
     * inflated.
     */
    private LinearLayout tabItemView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xian_shang_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tabId = this.getIntent().getIntExtra("tabId", 0);
        productId = this.getIntent().getIntExtra("productId", 0);

        // Starting with no adapter makes the first refreshList call build one and attach it to the
        // RecyclerView.
        adapter = null;
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        // With both gestures off, onRecyclerViewRefresh and onRecyclerViewLoadMore at the end of
        // the class have nothing to do.
        recyclerview.setPullRefreshEnabled(false);//关闭下拉刷新
        recyclerview.setLoadMoreEnabled(false);//关闭上拉加载
        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void intData() {
        // getData is the only place where the three lists and the tab strip are filled.
        getData();
    }

    private void getData() {
        // The server filters by tabId and productId; both go out as integers, 0 when the intent
        // lacked them.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabId", tabId);
        params.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getGoodsList(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String o) {
                        try {
                            // Parsing happens inside the try. A malformed body or a missing data
                            // object throws, is only printed, and leaves the lists and tabs as
                            // they were.
                            GoodsListBean goodsListBean = new Gson().fromJson(o, GoodsListBean.class);
                            // Only code 200 counts as success; any other code shows the server's
                            // msg as a toast.
                            if (goodsListBean.getCode() == 200) {
                                List<GoodsListBean.Data.GoodsList> goodsList = goodsListBean.getData().getGoodsList();
                                // A null list is treated as empty. The empty-state panel then
                                // appears and all three tabs show titles without counts.
                                if (goodsList == null) {
                                    goodsList = new ArrayList<>();
                                }
                                displayGoods.clear();
                                allGoods.clear();
                                previewGoods.clear();
                                listedGoods.clear();
                                displayGoods.addAll(goodsList);
                                allGoods.addAll(goodsList);
                                // Example: five items with liveSts 3, 1, 3, 0, 2 give listedGoods
                                // two items and previewGoods three.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    if (goodsList.get(i).getLiveSts() == 3) {
                                        listedGoods.add(goodsList.get(i));
                                    } else {
                                        previewGoods.add(goodsList.get(i));
                                    }
                                }
                                // A count is appended only when it is nonzero. With the example
                                // above the titles read 全部(5), 预告(3) and 已上架(2).
                                if (allGoods.size() > 0) {
                                    tabTitles.add("全部(" + allGoods.size() + ")");
                                } else {
                                    tabTitles.add("全部");
                                }
                                if (previewGoods.size() > 0) {
                                    tabTitles.add("预告("+ previewGoods.size() + ")");
                                } else {
                                    tabTitles.add("预告");
                                }
                                if (listedGoods.size() > 0) {
                                    tabTitles.add("已上架(" + listedGoods.size() + ")");
                                } else {
                                    tabTitles.add("已上架");
                                }
                                // Old tab views are removed first so the strip holds only the tabs
                                // built from this response.
                                if (topSelectLayout != null && topSelectLayout.getChildCount() != 0) {
                                    topSelectLayout.removeAllViews();
                                }

                                String sizeStr = displayGoods.size() + "XianXiaFragment";
                                // The loop index becomes each tab's tag. Index 0 is marked
                                // selected, matching displayGoods, which starts out as the full
                                // list.
                                for (int i = 0; i < tabTitles.size(); i++) {
                                    addTab(i, tabTitles.get(i), topSelectLayout);
                                }

                                if (displayGoods.size() > 0) {
                                    llNothing.setVisibility(View.GONE);
                                    // Clearing the adapter forces refreshList to build a fresh one
                                    // bound to displayGoods.
                                    adapter = null;
                                    refreshList();
                                } else {
                                    llNothing.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无线上视频");
                                }

                            } else {
                                ToastUtils.showToast(goodsListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This tag must match the string passed to RxHttpUtils.cancel in
                        // onDestroy, or that call will not find this request.
                        return "取消网络请求" + "XianShangListActivity";
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // goToOneLogin runs only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    AppUtils.goToOneLogin(this, activity);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request registered under the tag returned by setTag in getData.
        RxHttpUtils.cancel("取消网络请求" + "XianShangListActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes to the front, a floating window that is showing gets
        // hidden.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing())
            FloatWindow.get().hide();
    }

    /**
     * 增加tab标签
     */
    private LinearLayout addTab(int curTagIndex, String title, LinearLayout layout) {
        // Inflated without a parent, so its layout params come from the addView call below.
        tabItemView = (LinearLayout) View.inflate(this, R.layout.layout_tab_item, null);
        tabItemView.setOnClickListener(tabClickListener);
        // The tab's index is stored as its tag. tabClickListener parses it back with toString and
        // Integer.valueOf.
        tabItemView.setTag(new Integer(curTagIndex));
        TextView tvTabTitle = (TextView) tabItemView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(title);
        if (curTagIndex == 0) {
            tabItemView.setSelected(true);
        }
        // Weight 1 on every tab gives each an equal share of topSelectLayout's space.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        params.weight = 1;
        layout.addView(tabItemView,params);
        return tabItemView;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // A tag that does not parse as an integer throws NumberFormatException, which is
                // caught and only printed, so the tap changes nothing.
                Integer selectTag = Integer.valueOf(v.getTag().toString());
                String selectTagStr = selectTag + "";
                ViewGroup parent = (LinearLayout) v.getParent();
                int itemCount = parent.getChildCount();
                // Exactly the tapped tab ends up selected, because every sibling's tag is compared
                // with the tapped one by integer value.
                for (int index = 0; index < itemCount; index++) {
                    View view = parent.getChildAt(index);
                    int viewTag = Integer.valueOf(view.getTag().toString());
                    if (viewTag == selectTag) {
                        view.setSelected(true);
                        TextView tvTab = (TextView) view.findViewById(R.id.tv_tab_title);
                        String tabTxt = tvTab.getText().toString();
                    } else {
                        view.setSelected(false);
                    }
                }
                // Tag 0 refills from allGoods, 1 from previewGoods and 2 from listedGoods; any
                // other tag leaves displayGoods empty.
                displayGoods.clear();
                if (selectTag == 0) {
                    displayGoods.addAll(allGoods);
                } else if (selectTag == 1) {
                    displayGoods.addAll(previewGoods);
                } else if (selectTag == 2) {
                    displayGoods.addAll(listedGoods);
                }

                if (displayGoods.size() > 0) {
                    llNothing.setVisibility(View.GONE);
                    // As in getData, the adapter is rebuilt rather than notified whenever the new
                    // selection has items.
                    adapter = null;
                    refreshList();
                } else {
                    llNothing.setVisibility(View.VISIBLE);
                    if (selectTag == 0) {
                        tvNothing.setText("暂无线上视频");
                    } else if (selectTag == 1) {
                        tvNothing.setText("暂无预告");
                    } else if (selectTag == 2) {
                        tvNothing.setText("暂无已上架视频");
                    }
                    // When the selection is empty the previous adapter, if any, is notified so it
                    // redraws after displayGoods was cleared.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    private void refreshList() {
        if (adapter == null) {
            // The adapter receives displayGoods itself, and the item click below reads positions
            // from that same list.
            adapter = new XianShangGoodsAdapter(displayGoods, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new XianShangGoodsAdapter.OnitemClick() {
                @Override
                public void onItemClick(int pos) {
                    String url = displayGoods.get(pos).getRouteUrl();
                    // A null or empty routeUrl shows a not-yet-started toast; any other value is
                    // passed to AppLinksUtil.getlinkport with this activity.
                    if (url == null || TextUtils.isEmpty(url)) {//未开始
                        ToastUtils.showToast("暂未开始,敬请期待");
                    } else {
                        AppLinksUtil.getlinkport(displayGoods.get(pos).getRouteUrl(), ZSBXianShangListActivity.this);
                    }
                }
            });
            // Ends any refresh or load-more in progress on the widget after a new adapter is
            // attached.
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    // When an adapter already exists, it is notified only when a refresh was in
                    // progress; in the loading case only loadMoreComplete is called.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Left empty because init disables pull-to-refresh.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Left empty because init disables load-more.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }
}
