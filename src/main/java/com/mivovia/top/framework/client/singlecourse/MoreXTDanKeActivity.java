/*
 * Lists the single-course products of one package and lets the user filter them by tag and sort
 * them by "hot" or "new", with pull-to-refresh and paged load-more. intData calls loadNavigation,
 * which fetches the tags, puts a "全部类型" entry with tagId 0 in front, and builds both a TabLayout
 * and a three-column grid panel (llZhankai) from the same tagList. Every filter or sort change
 * sets page back to 1, clears listAdapter and calls loadProductList. That request sends
 * packageProductId, sortType and tagId, adds the returned page to loadedRecords and increments
 * page. Requests are tagged with TAG so onDestroy can cancel them.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DanKeListhotAdapter;
import com.mivovia.top.framework.client.adapter.DanKeNavigationAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.DanKeNavigationBean;
import com.mivovia.top.framework.client.bean.Dankelist;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreXTDanKeActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Both observers return this from setTag, and onDestroy passes it to RxHttpUtils.cancel, so it
     * is the handle for stopping pending requests when the screen closes.
     */
    private static final String TAG = "取消网络请求MoreXTDanKeActivity";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerviewMain)
    PullToRefreshRecyclerView recyclerviewMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.rcycleviewTab)
    RecyclerView rcycleviewTab;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_bag)
    LinearLayout llBag;

    /**
     * A null value tells loadProductList to build a new adapter and attach it, so each filter or
     * sort change sets this to null to force a fresh adapter.
     */
    private DanKeListhotAdapter listAdapter;
    private DanKeNavigationAdapter navigationAdapter;
    
    private List<DanKeNavigationBean.DataBean.TagListBean> tagList = new ArrayList<>();
    /**
     * Holds every page loaded so far for the current filter. It is cleared and refilled in place,
     * never reassigned, and the item click listener looks up positions in it.
     */
    private List<Dankelist.DataBean.RecordsBean> loadedRecords = new ArrayList<>();
    /**
     * Only the most recent page. A null or empty value during load-more is taken as the end of the
     * data.
     */
    private List<Dankelist.DataBean.RecordsBean> latestRecords = new ArrayList<>();

    /**
     * Next page to request, starting at 1, and sent as "current". It goes up by one after each
     * successful response, whether or not that response had records.
     */
    int page = 1;
    /**
     * Sent as "orderBy". The sort buttons set it to "hot" or "new".
     */
    String sortType = "hot";

    /**
     * Sent as "tagId". It starts at 0, the same id the prepended "全部类型" entry carries, so it means
     * all tags until a tab or grid item is chosen.
     */
    int tagId;

    /**
     * Filled from the launching intent in getLayoutId, default 0, and sent with every list
     * request.
     */
    private int packageProductId;

    @Override
    public void init(Bundle savedInstanceState) {
        ll2.setVisibility(View.GONE);
        recyclerviewMain.setVisibility(View.VISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewMain.setLayoutManager(linearLayoutManager);
        recyclerviewMain.setPullRefreshEnabled(true);
        recyclerviewMain.setLoadMoreEnabled(true);
        // The activity receives onRecyclerViewRefresh and onRecyclerViewLoadMore from the list.
        recyclerviewMain.setRefreshAndLoadMoreListener(this);
        listAdapter = null;
    }

    @Override
    public void intData() {
        // The tag request is asynchronous and its tabs are added in onSuccess, so the listener
        // below is already registered by then. The first tab added to an empty TabLayout becomes
        // selected, and that selection triggers the first product load with tagId 0.
        loadNavigation();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer tagId set in loadNavigation when the tab was created.
                tagId = (int) tab.getTag();
                page = 1;
                listAdapter = null;
                loadProductList();
                // While tabs are first being added, navigationAdapter is still null because it is
                // built after the tab loop, so the grid highlighting here is skipped.
                if (tagList.size()>0&&navigationAdapter!=null){
                    for(int i = 0 ; i < tagList.size() ; i ++){
                        tagList.get(i).setSelected(false);
                    }
                    // Tabs are added in tagList order, so the tab position is also the index into
                    // tagList.
                    tagList.get(tab.getPosition()).setSelected(true);
                    navigationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // After a grid pick the tab bar keeps its old selection, so tapping that tab
                // arrives here and must still load its tag.
                if (tagId != (int) tab.getTag()) {
                    onTabSelected(tab);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all in-flight requests tagged with TAG, so no response callback touches views
        // after the activity is gone.
        RxHttpUtils.cancel(TAG);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // listAdapter is kept here, so the existing adapter is notified and the refresh indicator
        // is completed in loadProductList's else branch.
        page = 1;
        loadProductList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page already points past the last loaded page because each success increments it.
        loadProductList();
    }


    private void loadNavigation() {
        // The navigation request sends no parameters.
        HashMap<String, Integer> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getSingleCourseNavigationList(map)
                .compose(Transformer.switchSchedulers(loading_dialog)).
                subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onSuccess(String response) {
                        DanKeNavigationBean dankeNavigationlist = new Gson().fromJson(response, DanKeNavigationBean.class);
                        if (dankeNavigationlist.getCode() == 200) {

                            // The server's list is used directly and changed in place by the
                            // insert below.
                            tagList = dankeNavigationlist.getData().getTagList();
                            // "全部类型" entry placed first
                            DanKeNavigationBean.DataBean.TagListBean tagListBeanall = new DanKeNavigationBean.DataBean.TagListBean();
                            tagListBeanall.isSelected = false;
                            tagListBeanall.setTagId(0);
                            tagListBeanall.setTagName("全部类型");
                            // The all-types entry has tagId 0, matching the default of the tagId
                            // field. Example: if the server returns 5 tags, this makes 6 entries,
                            // the loop gives 6 tabs, and only index 0 is marked selected.
                            tagList.add(0,tagListBeanall);

                            for (int i = 0; i < tagList.size(); i++) {
                                if (i == 0) {
                                    tagList.get(i).setSelected(true);
                                } else {
                                    tagList.get(i).setSelected(false);
                                }
                                // Each tab's tag carries the tag id that onTabSelected reads back.
                                tabLayout.addTab(tabLayout.newTab().setText(tagList.get(i).getTagName()).setTag(tagList.get(i).getTagId()));
                            }


                            navigationAdapter = new DanKeNavigationAdapter(tagList, getLayoutInflater(),MoreXTDanKeActivity.this);
                            GridLayoutManager gridlayoutManager = new GridLayoutManager(MoreXTDanKeActivity.this, 3);
                            gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
                            // Spacing is 6 pixels, applied through
                            // SpaceItemDecoration.getItemOffsets.
                            rcycleviewTab.addItemDecoration(new SpaceItemDecoration(6));
                            rcycleviewTab.setLayoutManager(gridlayoutManager);
                            rcycleviewTab.setAdapter(navigationAdapter);
                            navigationAdapter.setOnitemClickLintener(new DanKeNavigationAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(final int position, final DanKeNavigationBean.DataBean.TagListBean bean) {
                                    // Choosing a grid item closes the expanded panel and hides
                                    // view2.
                                    llZhankai.setVisibility(View.GONE);
                                    view2.setVisibility(View.GONE);
                                    if (tagList.size() > 0 && navigationAdapter != null) {
                                        for (int i = 0; i < tagList.size(); i++) {
                                            if (i == position) {
                                                tagList.get(i).setSelected(true);
                                            } else {
                                                tagList.get(i).setSelected(false);
                                            }
                                        }
                                    }
                                    tagId = bean.getTagId();
                                    // This only moves the tab indicator and does not change
                                    // TabLayout's selected tab, so no onTabSelected fires. The
                                    // load is started explicitly below, and tagId is already set
                                    // for the reselect check.
                                    tabLayout.setScrollPosition(position,0,true);
                                    navigationAdapter.notifyDataSetChanged();
                                    listAdapter = null;
                                    page = 1;
                                    loadProductList();
                                }
                            });


                        } else {
                            ToastUtils.showToast(dankeNavigationlist.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        ToastUtils.showToast(errorMsg);
                        // Even when the tags fail to load, the list is still requested with the
                        // current tagId, which is 0 unless a tag was already chosen.
                        loadProductList();
                    }

                    @Override
                    protected String setTag() {
                        return TAG;
                    }
                });
    }


    /**
     * Ends whichever indicator is active, giving load-more priority over refresh, so a failed
     * request does not leave the list spinning.
     */
    private void stopRefreshOrLoadMore() {
        if (recyclerviewMain != null) {
            if (recyclerviewMain.isLoading()) {
                recyclerviewMain.loadMoreComplete();
            } else if (recyclerviewMain.isRefreshing()) {
                recyclerviewMain.refreshComplete();
            }
        }
    }

    private void loadProductList() {

        HashMap<String, Object> map = new HashMap<>();
        // Ten records per page, with productType fixed at 1.
        map.put("size", 10);
        map.put("current", page);
        map.put("productType", 1);
        map.put("packageProductId", packageProductId);
        map.put("orderBy", sortType);
        map.put("tagId", tagId);
        RxHttpUtils.createApi(AndroidApi.class).getpackageProductList(map)
                .compose(Transformer.switchSchedulers(loading_dialog)).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        Dankelist dankelist = new Gson().fromJson(response, Dankelist.class);
                        if (dankelist.getCode() == 200) {
                            try {

                                latestRecords = dankelist.getData().getRecords();

                                // Page 1 means a new filter, sort or refresh, so earlier results
                                // are dropped before the new ones are appended.
                                if (page == 1) {
                                    loadedRecords.clear();
                                }
                                if (latestRecords != null) loadedRecords.addAll(latestRecords);
                                page++;

                                // A new adapter is built only after a reset. Later pages and
                                // refreshes go through the else branch, which notifies the adapter
                                // and finishes the indicator.
                                if (listAdapter == null) {
                                    listAdapter = new DanKeListhotAdapter(loadedRecords, getLayoutInflater(), MoreXTDanKeActivity.this.activity);
                                    if (recyclerviewMain != null) {
                                        recyclerviewMain.setAdapter(listAdapter);
                                    }
                                    listAdapter.setOnitemClickLintener(new DanKeListhotAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // The link opens only when AppUtils.isFastClick
                                            // returns true.
                                            if (AppUtils.isFastClick()) {
                                                llZhankai.setVisibility(View.GONE);
                                                view2.setVisibility(View.GONE);
                                                AppLinksUtil.getlinkport("toppps://goods?productId=" + loadedRecords.get(position).getProductId()
                                                        + "&goodsId=" + loadedRecords.get(position).getGoodsId(), MoreXTDanKeActivity.this);
                                            }
                                        }
                                    });
                                } else {
                                    listAdapter.notifyDataSetChanged();
                                    if (recyclerviewMain != null) {
                                        if (recyclerviewMain.isLoading()) {
                                            recyclerviewMain.loadMoreComplete();
                                            // Example: if page 3 comes back with zero records,
                                            // load-more is completed and the list is flagged as
                                            // having no more data.
                                            if (latestRecords == null || latestRecords.size() == 0) {
                                                recyclerviewMain.setNoMoreDate(true);
                                            }
                                        } else if (recyclerviewMain.isRefreshing()) {
                                            recyclerviewMain.refreshComplete();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // Parsing or view errors are reported through Bugly's CrashReport
                                // and printed to the log instead of crashing the screen.
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showToast(dankelist.getMsg());
                            // A non-200 code shows the server message and stops any running
                            // indicator.
                            stopRefreshOrLoadMore();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        ToastUtils.showToast(errorMsg);
                        stopRefreshOrLoadMore();
                    }

                    @Override
                    protected String setTag() {
                        return TAG;
                    }
                });

    }

    @Override
    public int getLayoutId() {
        // Reads the package id from the launching intent, defaulting to 0, before the layout id is
        // returned.
        packageProductId = getIntent().getIntExtra("packageProductId",0);
        return R.layout.activity_more_dan_ke;

    }

    @OnClick({R.id.iv_back, R.id.iv_zhankai, R.id.ll_bag,  R.id.tv_hot, R.id.tv_new,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                llZhankai.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llZhankai.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhankai:
                    // Opens the tag grid panel. The panel is closed again by iv_close, ll_bag, or
                    // by choosing a grid or list item.
                    llZhankai.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_bag:
                    llZhankai.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);

                break;
            case R.id.tv_hot:
                // Changing the sort highlights the chosen button, restarts from page 1 and forces
                // a new adapter, keeping the current tagId.
                sortType = "hot";
                tvHot.setTextColor(getResources().getColor(R.color.text057AFF));
                tvNew.setTextColor(getResources().getColor(R.color.text666));
                page = 1;
                listAdapter = null;
                loadProductList();
                break;
            case R.id.tv_new:
                sortType = "new";
                tvHot.setTextColor(getResources().getColor(R.color.text666));
                tvNew.setTextColor(getResources().getColor(R.color.text057AFF));
                page = 1;
                listAdapter = null;
                loadProductList();
                break;
        }
    }


    /**
     * RecyclerView 对item的间隔样式设置
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        /**
         * Example with spacing 6: positions 0 and 3 get left 0 and bottom 6, while positions 1 and
         * 2 get left 6 and bottom 6.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 每个格子都设一个左边和底部的间距
            outRect.bottom = outRect.left = spacing;
            // 由于每行都只有3个，所以第一个都是3的倍数，把左边距设为0
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
