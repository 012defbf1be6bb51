/*
 * Shows a paged list of single courses fetched from the server, filtered by a tag and sorted by
 * "hot" or "new", and lets the user open an item through an app link. intData first requests the
 * tag list, which fills both a TabLayout and a three-column grid; choosing a tag, changing the
 * sort, pulling to refresh or scrolling to the end all go through loadDkList. The shared fields
 * pageNo, tagId and orderBy build each request. Setting dkListAdapter to null tells the next
 * successful response to build and attach a new adapter instead of refreshing the current one.
 * Scrolling forward hides the floating video window, and scrolling back or stopping shows it
 * again.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.mivovia.top.framework.client.adapter.DanKeNavigationAdapter;
import com.mivovia.top.framework.client.adapter.newDanKeListhotAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.DanKeNavigationBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewDkListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreDanKeActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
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
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Backs the tag grid. It is created only after the tag request succeeds, so it is null until
     * then, and the click handlers check for that.
     */
    private DanKeNavigationAdapter navigationAdapter;
    /**
     * Holds the server's tags with a local "all types" entry at index 0. Indexes match tab
     * positions because the tabs are added in the same loop.
     */
    private List<DanKeNavigationBean.DataBean.TagListBean> tagList = new ArrayList<>();
    private newDanKeListhotAdapter dkListAdapter;
    /**
     * Holds every record loaded so far for the current tag and sort. The first page clears it and
     * each later page is appended to it.
     */
    private List<NewDkListBean.Data.Records> allRecords = new ArrayList<>();
    /**
     * Holds only the most recent page. The load-more path uses it to decide whether the end of the
     * list was reached.
     */
    private List<NewDkListBean.Data.Records> pageRecords = new ArrayList<>();
    /**
     * Gives the 1-based page for the next request. It is incremented after each successful
     * response, even one with no records.
     */
    int pageNo = 1;
    int tagId = 0;
    String orderBy = "hot";//排序方式
    private int packageProductId;

    @Override
    public void init(Bundle savedInstanceState) {
        // packageProductId is set only in getLayoutId. This check sees the intent extra only if
        // getLayoutId has already run.
        if (packageProductId != 0) {
            ll2.setVisibility(View.GONE);
        } else {
            ll2.setVisibility(View.VISIBLE);
        }
        recyclerviewMain.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewMain.setLayoutManager(linearLayout);
        recyclerviewMain.setPullRefreshEnabled(true);
        recyclerviewMain.setLoadMoreEnabled(true);
        recyclerviewMain.setRefreshAndLoadMoreListener(this);
        // A null adapter makes the first successful list response create and attach the adapter.
        dkListAdapter = null;
        recyclerviewMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The float window comes back only while a video view is held by the
                // application.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                    FloatWindow.get().show();//滚动停止时显示悬浮框
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy <= 0 covers scrolling back and a zero-distance callback, so the window is
                // never hidden in either case.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();//列表回滚时显示悬浮框
                    }
                } else {//列表向后滚动时隐藏悬浮框
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing())
                        FloatWindow.get().hide();
                }
            }
        });
    }

    @Override
    public void intData() {
        // The request is asynchronous, so the tab listener below is already attached when the
        // response adds the tabs. TabLayout selects the first tab added, which fires onTabSelected
        // and loads the first page for tagId 0.
        loadNavigation();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer tagId stored in loadNavigation. A tab without a tag would
                // make this unboxing throw.
                tagId = (int) tab.getTag();
                pageNo = 1;
                // Drops the current adapter so the new tag's first page builds a new adapter
                // rather than updating the old list.
                dkListAdapter = null;
                loadDkList();
                if (tagList.size() > 0 && navigationAdapter != null) {
                    for (int i = 0; i < tagList.size(); i++) {
                        tagList.get(i).setSelected(false);
                    }
                    // Tab position is used as the tagList index, which holds because the tabs and
                    // list entries are added together in one order.
                    tagList.get(tab.getPosition()).setSelected(true);
                    navigationAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the one returned by setTag in both observers, so any list or tag request
        // still in flight is cancelled.
        RxHttpUtils.cancel("取消网络请求MoreDanKeActivity");
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Only the page is reset. The existing adapter is kept, the first page clears allRecords
        // in onSuccess, and the notify branch ends the refresh.
        pageNo = 1;
        loadDkList();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Uses pageNo as it was left by the last success. After page 1 returned 10 records, pageNo
        // is 2, so this requests current=2.
        loadDkList();
    }


    @Override
    public int getLayoutId() {
        packageProductId = getIntent().getIntExtra("packageProductId", 0);
        return R.layout.activity_more_dan_ke;
    }


    /**
     * Loading is checked before refreshing, so only one indicator is completed per call.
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

    /**
     * Sends a page size of 10 together with the current page, tag and sort. The parameter
     * productType is always 1 here.
     */
    private void loadDkList() {
        HashMap<String, Object> mapMain = new HashMap<>();
        mapMain.put("size", 10);
        mapMain.put("current", pageNo);
        mapMain.put("productType", 1);
        mapMain.put("orderBy", orderBy);
        mapMain.put("tagId", tagId);
        RxHttpUtils.createApi(NewAndroidApi.class).getDkList(mapMain)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        NewDkListBean dkListBean = new Gson().fromJson(s, NewDkListBean.class);
                        // Any code other than 200 shows the server message and ends the indicator,
                        // leaving allRecords and pageNo unchanged.
                        if (dkListBean.getCode() == 200) {
                            pageRecords = dkListBean.getData().getRecords();
                            if (pageNo == 1) {
                                allRecords.clear();
                            }
                            // A null page adds nothing, but pageNo still advances below.
                            if (pageRecords != null) allRecords.addAll(pageRecords);
                            pageNo++;
                            // A new adapter is set straight away, and a pending refresh or
                            // loading indicator is completed on this path too.
                            if (dkListAdapter == null) {
                                // The adapter is given allRecords. Later pages are appended to
                                // that same field and announced with notifyDataSetChanged on this
                                // adapter.
                                dkListAdapter = new newDanKeListhotAdapter(allRecords, getLayoutInflater(), activity);
                                recyclerviewMain.setAdapter(dkListAdapter);
                                stopRefreshOrLoadMore();
                                dkListAdapter.setOnitemClickLintener(new newDanKeListhotAdapter.OnitemClick() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The link is opened only when AppUtils.isFastClick
                                        // returns true.
                                        if (AppUtils.isFastClick()) {
                                            llZhankai.setVisibility(View.GONE);
                                            view2.setVisibility(View.GONE);
                                            // Builds the link from the tapped record's productId
                                            // and goodsId. The position indexes allRecords, the
                                            // list handed to this adapter.
                                            String linkurl = "toppps" + "://" + "goods" + "?" + "productId" + "=" + allRecords.get(position).getProductId() + "&goodsId=" + allRecords.get(position).getGoodsId();
                                            AppLinksUtil.getlinkport(linkurl, MoreDanKeActivity.this);
                                        }

                                    }
                                });
                            } else if (recyclerviewMain != null) {
                                dkListAdapter.notifyDataSetChanged();
                                if (recyclerviewMain.isLoading()) {
                                    recyclerviewMain.loadMoreComplete();
                                    // The no-more flag is set only on the load-more path and only
                                    // when the last page was null or empty. A refresh never sets
                                    // it.
                                    if (pageRecords == null || pageRecords.size() == 0)
                                        recyclerviewMain.setNoMoreDate(true);
                                } else if (recyclerviewMain.isRefreshing()) {
                                    recyclerviewMain.refreshComplete();
                                }

                            }
                        } else {
                            ToastUtils.showToast(dkListBean.getMsg());
                            stopRefreshOrLoadMore();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The bare toString call has no effect. An error only shows a toast and
                        // ends any pending indicator.
                        errorMsg.toString();
                        ToastUtils.showToast(errorMsg);
                        stopRefreshOrLoadMore();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and is guarded because FloatWindow.get() can return null, as the
        // checks elsewhere in this class assume.
        if (FloatWindow.get() != null) FloatWindow.get().updateY(1, 0.9f);

    }
    // 间距类
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Values are in pixels. Every item gets a bottom gap, and all but the first of each
            // row get a left gap.
            outRect.left = space;
            outRect.bottom = space;
            // 每行第一个不需要添加左边距
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

    // 获取单课分类标签
    private void loadNavigation() {
        // The request carries no parameters.
        HashMap<String, Integer> mapMain = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class).getSingleCourseNavigationList(mapMain)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        DanKeNavigationBean dkNavigtionBean = new Gson().fromJson(s, DanKeNavigationBean.class);
                        if (dkNavigtionBean.getCode() == 200) {
                            tagList = dkNavigtionBean.getData().getTagList();
                            // Adds a local entry with tagId 0 at the front. Selecting it sends
                            // tagId 0, the same value the tagId field starts with.
                            DanKeNavigationBean.DataBean.TagListBean item = new DanKeNavigationBean.DataBean.TagListBean();
                            item.isSelected = false;
                            item.setTagId(0);
                            item.setTagName("全部类型");
                            tagList.add(0, item);
                            for (int i = 0; i < tagList.size(); i++) {
                                if (i == 0) {
                                    tagList.get(i).setSelected(true);
                                } else {
                                    tagList.get(i).setSelected(false);
                                }
                                tabLayout.addTab(tabLayout.newTab().setText(tagList.get(i).getTagName()).setTag(tagList.get(i).getTagId()));
                            }
                            navigationAdapter = new DanKeNavigationAdapter(tagList, getLayoutInflater(), MoreDanKeActivity.this);
                            GridLayoutManager linearLayout = new GridLayoutManager(MoreDanKeActivity.this, 3);
                            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
                            // The decoration is added each time this success path runs. Running it
                            // twice would double the gaps.
                            rcycleviewTab.addItemDecoration(new SpaceItemDecoration(6));//添加间距
                            rcycleviewTab.setLayoutManager(linearLayout);
                            rcycleviewTab.setAdapter(navigationAdapter);
                            navigationAdapter.setOnitemClickLintener(new DanKeNavigationAdapter.OnitemClick() {
                                @Override
                                public void onItemClick(int position, DanKeNavigationBean.DataBean.TagListBean tagList) {
                                    llZhankai.setVisibility(View.GONE);
                                    view2.setVisibility(View.GONE);
                                    if (MoreDanKeActivity.this.tagList.size() > 0 && navigationAdapter != null) {
                                        for (int i = 0; i < MoreDanKeActivity.this.tagList.size(); i++) {
                                            if (i == position) {
                                                MoreDanKeActivity.this.tagList.get(i).setSelected(true);
                                            } else {
                                                MoreDanKeActivity.this.tagList.get(i).setSelected(false);
                                            }
                                        }
                                    }
                                    // Takes the id from the tapped bean. Selecting the tab then
                                    // runs onTabSelected, which resets paging and reloads.
                                    tagId = tagList.getTagId();
                                    // If the tapped tab is already selected, TabLayout calls
                                    // onTabReselected instead. That method does nothing here, so
                                    // no reload happens in that case.
                                    tabLayout.getTabAt(position).select();
                                    navigationAdapter.notifyDataSetChanged();
                                    // Set after the tab switch, so even without a reload the next
                                    // successful list response rebuilds the adapter.
                                    dkListAdapter = null;
                                }
                            });
                        } else {
                            ToastUtils.showToast(dkNavigtionBean.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        ToastUtils.showToast(errorMsg);
                        // On failure no tabs exist to trigger the first load, so the list is
                        // requested directly with the current tagId.
                        loadDkList();
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreDanKeActivity";
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_hot, R.id.iv_zhankai, R.id.ll_bag, R.id.tv_new, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Handles the back button, the two sort buttons and the panel controls. The sort
            // buttons swap the highlight colour and restart from page 1 with a new adapter.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                llZhankai.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                break;
            case R.id.tv_hot:
                // 筛选——点击最热
                orderBy = "hot";
                tvHot.setTextColor(getResources().getColor(R.color.text057AFF));
                tvNew.setTextColor(getResources().getColor(R.color.text666));
                pageNo = 1;
                dkListAdapter = null;
                loadDkList();
                break;
            case R.id.tv_new:
                // 筛选——点击最新
                orderBy = "new";
                tvHot.setTextColor(getResources().getColor(R.color.text666));
                tvNew.setTextColor(getResources().getColor(R.color.text057AFF));
                pageNo = 1;
                dkListAdapter = null;
                loadDkList();
                break;
            // Only the panel is shown here. Closing it through iv_close, ll_bag or a grid or list
            // tap hides both llZhankai and view2.
            case R.id.iv_zhankai:
                llZhankai.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_bag:
                llZhankai.setVisibility(View.GONE);//背景点击收缩
                view2.setVisibility(View.GONE);
                break;

        }
    }
}
