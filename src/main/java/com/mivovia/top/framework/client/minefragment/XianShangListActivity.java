/*
 * Shows a list of goods fetched from the server, split under three tabs: every item, items whose
 * live status is not 3 (preview), and items whose live status is 3 (on shelf). A single request
 * from intData fills the three source lists and builds the tab strip. Tapping a tab copies one
 * source list into goodsList, which the adapter displays, and then rebuilds the adapter. The
 * request is tagged so onDestroy can cancel it. Pull-to-refresh and load-more are turned off, so
 * their listener callbacks do nothing.
 */
package com.mivovia.top.framework.client.minefragment;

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
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XianShangListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    /**
     * Rebuilt whenever the shown list changes: callers set it to null before refreshGoodsList, so
     * a new adapter bound to goodsList is created.
     */
    private XianShangGoodsAdapter adapter;
    /**
     * Holds the most recently inflated tab; each addTab call overwrites it.
     */
    private LinearLayout tabView;

    @BindView(R.id.top_select_layout)
    LinearLayout topSelectLayout;

    @BindView(R.id.hs)
    HorizontalScrollView hs;

    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;

    @BindView(R.id.tv_nothing)
    TextView tvNothing;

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

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * The list the adapter displays; it is cleared and refilled in place from one of the source
     * lists below, so the same list object is passed to every adapter.
     */
    private List<GoodsListBean.Data.GoodsList> goodsList = new ArrayList<>();
    /**
     * Source lists filled from each successful response: every item, items with live status other
     * than 3, and items with live status 3. Tab index 0, 1 and 2 maps to them in that order.
     */
    private List<GoodsListBean.Data.GoodsList> allGoodsList = new ArrayList<>();
    private List<GoodsListBean.Data.GoodsList> preSaleList = new ArrayList<>();
    private List<GoodsListBean.Data.GoodsList> onShelfList = new ArrayList<>();
    /**
     * Tab labels with counts; for example, 5 items of which 2 have status 3 give "全部(5)", "预告(3)"
     * and "已上架(2)". An empty group gets the bare label.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xian_shang_list;
    }

    @Override
    public void intData() {
        getData();
    }

    /**
     * 获取商品列表，并按预告/已上架分组
     */
    private void getData() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();

        // The response arrives as a raw string and is parsed with Gson in onSuccess.
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getGoodsList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        // This must match the string passed to RxHttpUtils.cancel in onDestroy, so
                        // the pending request is cancelled when the activity is destroyed.
                        return "取消网络请求XianShangListActivity";
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Any exception during parsing or view updates, such as a null data
                        // object, is caught and only logged, leaving whatever state had been
                        // reached.
                        try {
                            GoodsListBean goodsListBean = new Gson().fromJson(response, GoodsListBean.class);
                            if (goodsListBean.getCode() == 200) {
                                List<GoodsListBean.Data.GoodsList> goodsListAll = goodsListBean.getData().getGoodsList();

                                // All four lists are cleared before refilling, so a repeated
                                // response does not duplicate items.
                                goodsList.clear();
                                allGoodsList.clear();
                                preSaleList.clear();
                                onShelfList.clear();

                                goodsList.addAll(goodsListAll);
                                allGoodsList.addAll(goodsListAll);


                                for (int i = 0; i < goodsListAll.size(); i++) {
                                    // Live status 3 marks an item as on shelf; every other value
                                    // counts as preview.
                                    if (goodsListAll.get(i).getLiveSts() == 3) {
                                        onShelfList.add(goodsListAll.get(i));//已上架
                                    } else {
                                        preSaleList.add(goodsListAll.get(i));//预告
                                    }
                                }

                                if (allGoodsList.size() > 0) {
                                    tabTitles.add("全部(" + allGoodsList.size() + ")");
                                } else {
                                    tabTitles.add("全部");
                                }
                                if (preSaleList.size() > 0) {
                                    tabTitles.add("预告(" + preSaleList.size() + ")");
                                } else {
                                    tabTitles.add("预告");
                                }
                                if (onShelfList.size() > 0) {
                                    tabTitles.add("已上架(" + onShelfList.size() + ")");
                                } else {
                                    tabTitles.add("已上架");
                                }

                                // Old tabs are removed so the strip holds only the tabs built from
                                // tabTitles below.
                                if (topSelectLayout != null) {
                                    if (topSelectLayout.getChildCount() != 0) {
                                        topSelectLayout.removeAllViews();
                                    }
                                }


                                // The tab index becomes the view tag, which tabClickListener uses
                                // to pick the source list.
                                for (int i = 0; i < tabTitles.size(); i++) {
                                    addTab(i, tabTitles.get(i), topSelectLayout);
                                }

                                // The first display matches the All tab, since goodsList was just
                                // filled with every item.
                                if (goodsList.size() > 0) {
                                    llNothing.setVisibility(View.GONE);
                                    //重建适配器并刷新列表
                                    adapter = null;
                                    refreshGoodsList();
                                } else {
                                    llNothing.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无线上视频");
                                }
                            } else {
                                // A non-200 code shows the server message; the lists keep their
                                // previous contents because they are cleared only on code 200.
                                ToastUtils.showToast(goodsListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Inflates one tab item, sets its label and tags it with its index. It is appended to view
     * with weight 1 so all tabs share the width equally. Index 0 starts selected to match the All
     * list shown first. Returns the new tab.
     */
    private LinearLayout addTab(final int id, String tab, LinearLayout view) {
        tabView = (LinearLayout) View.inflate(this, R.layout.layout_tab_item, null);
        tabView.setOnClickListener(tabClickListener);
        // The boxed index is read back in tabClickListener through toString and Integer.valueOf.
        tabView.setTag(new Integer(id));
        TextView tabText = (TextView) tabView.findViewById(R.id.tv_tab_title);
        tabText.setText(tab);

        if (id == 0)
            tabView.setSelected(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        view.addView(tabView, params);

        return tabView;
    }

    /**
     * 顶部Tab的点击事件
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        // Marks the tapped tab selected and every sibling unselected by comparing each sibling's
        // tag with the tapped one's, then refills goodsList from the matching source list. For
        // example, tag 2 copies onShelfList; a tag outside 0–2 leaves goodsList empty.
        @Override
        public void onClick(View v) {
            Integer id = 0;
            try {
                // A tag that is not a number throws NumberFormatException, which is caught below,
                // and the click is ignored.
                id = Integer.valueOf(v.getTag().toString());

                String tab = "";


                LinearLayout layout = (LinearLayout) v.getParent();
                for (int i = 0, len = layout.getChildCount(); i < len; i++) {
                    View tabItem = layout.getChildAt(i);
                    //点击
                    if (Integer.valueOf(tabItem.getTag().toString()) == id) {
                        tabItem.setSelected(true);
                        TextView tv_tab_title = (TextView) tabItem.findViewById(R.id.tv_tab_title);
                        tab = tv_tab_title.getText().toString();
                    }
                    //未点击
                    else {
                        tabItem.setSelected(false);
                    }
                }

                goodsList.clear();
                if (id == 0) {
                    goodsList.addAll(allGoodsList);
                } else if (id == 1) {
                    goodsList.addAll(preSaleList);
                } else if (id == 2) {
                    goodsList.addAll(onShelfList);
                }

                // For a non-empty tab the adapter is dropped, so refreshGoodsList builds and
                // attaches a fresh one.
                if (goodsList.size() > 0) {
                    llNothing.setVisibility(View.GONE);
                    /**
                     * 切换tab后重建适配器
                     */
                    adapter = null;
                    refreshGoodsList();
                } else {
                    llNothing.setVisibility(View.VISIBLE);
                    // For an empty tab the existing adapter is notified that goodsList has
                    // changed, and the empty message is chosen by tab index.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (id == 0) {
                        tvNothing.setText("暂无线上视频");
                    } else if (id == 1) {
                        tvNothing.setText("暂无预告");
                    } else if (id == 2) {
                        tvNothing.setText("暂无已上架视频");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * With no adapter, builds one on goodsList and attaches it together with its item click
     * handler. Otherwise it only notifies the adapter, and then only if a refresh was in progress.
     * Both paths end any load-more or refresh indicator that is still running on the list.
     */
    private void refreshGoodsList() {


        if (adapter == null) {
            adapter = new XianShangGoodsAdapter(goodsList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new XianShangGoodsAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Reads goodsList at the clicked position, so it follows whichever tab is
                    // current. A non-empty route URL is handed to AppLinksUtil with this activity;
                    // a null or empty one shows a toast instead.
                    String routeUrl = goodsList.get(position).getRouteUrl();
                    if (routeUrl != null && !TextUtils.isEmpty(routeUrl)) {
                        AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), XianShangListActivity.this);
                    } else {
                        ToastUtils.showToast("暂未开始,敬请期待");
                    }
                }
            });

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
                    adapter.notifyDataSetChanged();
                }
            }
        }


    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Starting with no adapter makes the first refreshGoodsList call create and attach one.
        adapter = null;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both disabled, so the two listener callbacks below
        // stay empty.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);

        recyclerview.setRefreshAndLoadMoreListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Login opens only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    AppUtils.goToOneLogin(XianShangListActivity.this, activity);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag as setTag in getData, so only this activity's request is cancelled.
        RxHttpUtils.cancel("取消网络请求XianShangListActivity");
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time this activity returns to the foreground, the floating window is hidden if one
        // exists and is showing.
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }
}
