/*
 * Shows one tab of a course catalogue: a vertical category list, a horizontal filter strip with a
 * three-column expandable copy of it, and a paged product list that grows as the user scrolls. The
 * views are built in onCreateView and initView. The first time the tab becomes visible it either
 * binds the category, filter and product lists passed in its arguments or calls loadProducts.
 * loadProducts sends the category, filter and tab ids with currentPage and pageSize, and its
 * success handler rebuilds or refreshes the three lists and advances currentPage. Category and
 * filter clicks, scroll-to-end callbacks and matching EventBus events all reset or reuse the
 * shared ids and page counter and call loadProducts again.
 */
package com.mivovia.top.framework.client.allcourse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.view.MyTopLoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.AllCourseBean;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.Luyouquanbukc;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Needs an argument Bundle holding the int allCoursetabId and, optionally, the three serialized
 * preset lists; it also receives the product list's load-more callbacks.
 */
@SuppressLint("ValidFragment")
public class AllCourseXGFragment extends Fragment implements View.OnClickListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Title of the selected category, taken from the item marked current or from the one clicked,
     * and shown in titleText.
     */
    private String tabName = "";
    // view数据、适配器区域
    private boolean viewCreated = false;
    private RecyclerView filterRecycler;
    private RecyclerView categoryRecycler;
    private LinearLayout downLayout;
    //    展开面板中的筛选项列表
    private RecyclerView tabRecycler;
    /**
     * Recreated each time the filter list is bound and given the same filterItems list as
     * filterAdapter, so a position means the same filter in both.
     */
    private ALlCourseTabAdapter tabAdapter;
    //    展开面板
    private LinearLayout expandPanel;
    private LinearLayout bagLayout;
    private RelativeLayout filterContainer;
    private TextView titleText;
    //    关闭
    private ImageView closeImage;
    /**
     * Paged product list; initView turns pull-to-refresh off and load-more on.
     */
    private PullToRefreshRecyclerView contentList;
    private AllCourseCetaAdapter categoryAdapter;
    /**
     * Built only while null. A category click sets it back to null so the next response rebuilds
     * the strip from the server's filter list and re-reads the current filter.
     */
    private AllCourseFilterAdapterXG filterAdapter;
    /**
     * Null means the next bind creates a new adapter over goodsItems and attaches it to
     * contentList; otherwise the bind only notifies the existing adapter.
     */
    private AllCourseConterAdapter1 goodsAdapter;
    /**
     * Kept as fields so the click handlers can scroll the chosen item into view.
     */
    private LinearLayoutManager filterLayoutManager;
    private LinearLayoutManager categoryLayoutManager;

    // 数据绑定区域
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryArgs;
    /**
     * Preset lists read from the arguments in onCreateView. They are bound only on the first
     * visible pass, and if all three are null that pass loads from the server instead.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterArgs;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsArgs;

    // 本地数据管理
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryItems = new ArrayList<>();
    /**
     * Replaced only when a filter adapter is built; positions clicked in either filter list index
     * into it.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterItems = new ArrayList<>();
    /**
     * Handed to the product adapter when it is built, then cleared and refilled in place: page 1
     * replaces its contents and later pages append to them.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsItems = new ArrayList<>();

    // 私有变量区域
    private int tabId;
    /**
     * Selected category and filter ids. Both start at 0 and are sent as 0 until setcategoryId, an
     * event or a bound list with a current item sets them.
     */
    private int categoryId;
    private int filterId;
    /**
     * Next page to request, starting at 1. Each successful bind adds one, and a load for page 1
     * clears the product list before the new items go in.
     */
    private int currentPage = 1;
    /**
     * Items per page and also the end-of-data threshold: a page shorter than this stops load-more.
     * A navigation event can replace it.
     */
    private int pageSize = 10;
    /**
     * Created on the first page-1 load and reused after that.
     */
    private MyTopLoadingDialog loadingDialog;
    /**
     * True until the first visible pass finishes; decides whether the preset arguments are bound.
     */
    private boolean firstVisit = true;
    /**
     * Set by getTiaozhuan and cleared by both response handlers. While it is set, becoming visible
     * starts no load of its own.
     */
    private boolean jumping = false; // 是否在执行跳转



    /**
     * Requests one page for the given ids and binds the response. The ids come in as arguments, so
     * an event can load a category without storing it; currentPage and pageSize are read from the
     * fields. The dialog is shown only for page 1, so later pages load without it.
     */
    private void loadProducts(int cateId, int filterIdArg, int tabId) {
        // 显示加载提示
        if (currentPage == 1) {
            // The dialog is created on first use because getContext() is only needed once the
            // fragment is attached.
            if (loadingDialog == null) {
                loadingDialog = new MyTopLoadingDialog(getContext());
            }
            // The check stops a second show when two page-1 loads overlap.
            if (!loadingDialog.isShowing()) {
                loadingDialog.showLoadingView();
            }
        }

        // Request body keys; current carries currentPage, which starts at 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", cateId);
        map.put("current", currentPage);
        map.put("filterId", filterIdArg);
        map.put("size", pageSize);
        map.put("tabId", tabId);

        RxHttpUtils.createApi(NewAndroidApi.class).querytotalProductList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    // The dialog is hidden and any load-more is completed here. currentPage is
                    // not advanced, so the next load asks for the same page again.
                    @Override
                    protected void onError(String errorMessage) {
                        // 重置跳转状态
                        jumping = false;
                        // 隐藏加载提示
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hideLoadingView();
                        }
                        if (contentList != null && contentList.isLoading()) {
                            contentList.loadMoreComplete(); // 通知加载完成
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // 重置跳转状态
                        jumping = false;
                        // 隐藏加载提示
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hideLoadingView();
                        }
                        try {
                            // The body arrives as a raw JSON string and is parsed here. Any
                            // exception while parsing or binding goes to the catch below.
                            Gson gson = new Gson();
                            AllCourseBean allCourseBean = gson.fromJson(data, AllCourseBean.class);
                            // Any code other than 200 leaves the lists, ids and currentPage as
                            // they were; the dialog is hidden and any load-more is completed.
                            if (allCourseBean.getCode() == 200) {
                                AllCourseBean.DataBean dataBean = allCourseBean.getData();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> newGoodsItems = dataBean.getGoodsList();

                                // 筛选列表
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterArgs = dataBean.getFilterList();
                                // 分类列表
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryItems = dataBean.getCategoryList();

                                // The locals filterArgs and categoryItems above hide the fields of
                                // the same names, which is why the field list is written as
                                // AllCourseXGFragment.this.categoryItems below. An empty or
                                // missing filter list hides the strip and leaves filterItems,
                                // filterId and the panel as they were.
                                if (filterArgs != null && filterArgs.size() > 0) {
                                    filterRecycler.setVisibility(View.VISIBLE);
                                    // filterItems is replaced and filterId re-read only while
                                    // filterAdapter is null. A plain page or filter reload leaves
                                    // the strip and its selection as they are, even if the server
                                    // sends a different list.
                                    if (filterAdapter == null) {
                                        filterItems.clear();
                                        filterItems.addAll(filterArgs);
                                        filterAdapter = new AllCourseFilterAdapterXG();
                                        // The loop does not stop at the first match, so if several
                                        // items are marked current the last one wins. If none is
                                        // marked, filterId keeps its previous value.
                                        for (int i = 0; i < filterItems.size(); i++) {
                                            if (filterItems.get(i).isCurrent()) {
                                                filterAdapter.setSelectPos(i);
                                                filterId = filterItems.get(i).getTabId();
                                            }
                                        }
                                        filterAdapter.setList(filterItems);
                                        filterRecycler.setAdapter(filterAdapter);
                                    }

                                    // The container is shown only with two or more filters; with
                                    // one filter it is hidden.
                                    if (filterItems.size() > 1) {
                                        filterContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        filterContainer.setVisibility(View.GONE);
                                    }

                                    //                        更新展开面板中的筛选项
                                    tabAdapter = new ALlCourseTabAdapter();
                                    // The panel's copy of the filters is rebuilt on every
                                    // successful response, three per row, and its click listener
                                    // is attached again each time.
                                    GridLayoutManager tabLayout = new GridLayoutManager(AllCourseXGFragment.this.getContext(), 3);
                                    tabLayout.setOrientation(LinearLayoutManager.VERTICAL);
                                    tabRecycler.setLayoutManager(tabLayout);
                                    tabAdapter.setList(filterItems);
                                    tabRecycler.setAdapter(tabAdapter);
                                    // A panel click closes the panel, always moves both selections
                                    // to the same position, sets filterId and reloads. The strip
                                    // listener below moves the selection only when the id changes.
                                    tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            expandPanel.setVisibility(View.GONE);
                                            filterAdapter.setSelectPos(position);
                                            tabAdapter.setSelectPos(position);
                                            filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                            filterId = filterItems.get(position).getTabId();
                                            // Page 1 makes the next bind clear goodsItems instead
                                            // of appending, and setNoMoreDate(false) lets
                                            // load-more run again after an earlier short last
                                            // page.
                                            currentPage = 1;
                                            contentList.setNoMoreDate(false);
                                            loadProducts(categoryId, filterId, AllCourseXGFragment.this.tabId);
                                        }
                                    });


                                    // Attached again on every response that carries filters.
                                    filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            // Clicking the filter that is already selected skips
                                            // the selection change but still reloads page 1, which
                                            // works as a refresh of that filter.
                                            if (filterId != filterItems.get(position).getTabId()) {
                                                filterAdapter.setSelectPos(position);
                                                filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                                filterId = filterItems.get(position).getTabId();
                                            }
                                            currentPage = 1;
                                            contentList.setNoMoreDate(false);


                                            loadProducts(categoryId, filterId, AllCourseXGFragment.this.tabId);
                                        }
                                    });
                                } else {
                                    filterRecycler.setVisibility(View.GONE);
                                }
//                                处理分类列表
                                AllCourseXGFragment.this.categoryItems.clear();
                                // Unlike the filter list, the category list is cleared and
                                // refilled from every successful response. An empty or missing
                                // list leaves it empty and hides the column, while categoryId and
                                // the title keep their last values.
                                if (categoryItems != null && categoryItems.size() > 0) {
                                    AllCourseXGFragment.this.categoryItems.addAll(categoryItems);
                                    categoryRecycler.setVisibility(View.VISIBLE);
                                    // Both branches read the current category from the new list
                                    // again, so an item the server marks current replaces whatever
                                    // was clicked. As with filters, the last marked item wins, and
                                    // with none marked categoryId is unchanged.
                                    if (categoryAdapter == null) {
                                        categoryAdapter = new AllCourseCetaAdapter();
                                        categoryAdapter.setList(AllCourseXGFragment.this.categoryItems);
                                        for (int i = 0; i < AllCourseXGFragment.this.categoryItems.size(); i++) {
                                            if (AllCourseXGFragment.this.categoryItems.get(i).isCurrent()) {
                                                categoryAdapter.setSelectPos(i);
                                                categoryId = AllCourseXGFragment.this.categoryItems.get(i).getTabId();
                                                tabName = AllCourseXGFragment.this.categoryItems.get(i).getTabName();
                                            }
                                        }
                                        categoryRecycler.setAdapter(categoryAdapter);
                                    } else {
                                        categoryAdapter.setList(AllCourseXGFragment.this.categoryItems);
                                        for (int i = 0; i < AllCourseXGFragment.this.categoryItems.size(); i++) {
                                            if (AllCourseXGFragment.this.categoryItems.get(i).isCurrent()) {
                                                categoryAdapter.setSelectPos(i);
                                                categoryId = AllCourseXGFragment.this.categoryItems.get(i).getTabId();
                                                tabName = AllCourseXGFragment.this.categoryItems.get(i).getTabName();
                                            }
                                        }
                                        categoryAdapter.notifyDataSetChanged();
                                    }
                                    titleText.setText(tabName + "");
                                    categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            // Clicking the category that is already selected skips
                                            // the selection change but still reloads from page 1.
                                            if (categoryId != AllCourseXGFragment.this.categoryItems.get(position).getTabId()) {
                                                categoryAdapter.setSelectPos(position);
                                                categoryId = AllCourseXGFragment.this.categoryItems.get(position).getTabId();
                                                tabName = AllCourseXGFragment.this.categoryItems.get(position).getTabName();
                                                titleText.setText(tabName + "");
                                                categoryLayoutManager.smoothScrollToPosition(categoryRecycler, new RecyclerView.State(), position);
                                            }
                                            // A category click drops both the product and the
                                            // filter adapters. The next response then attaches a
                                            // new product adapter over goodsItems and rebuilds the
                                            // filter strip, reading filterId again from the item
                                            // marked current. This request still carries the old
                                            // filterId.
                                            currentPage = 1;
                                            goodsAdapter = null;
                                            contentList.setNoMoreDate(false);
                                            filterAdapter = null;
                                            loadProducts(categoryId, filterId, AllCourseXGFragment.this.tabId);
                                        }
                                    });
                                } else {
                                    categoryRecycler.setVisibility(View.GONE);
                                }



                                StringBuilder stringBuilder1 = new StringBuilder().append("list；1" + newGoodsItems.size())
                                        .append("allCoursecurrentPage:" + currentPage);
                                // Example with pageSize 10: page 1 returns 10 items, goodsItems
                                // holds 10 and currentPage becomes 2. Load-more asks for page 2,
                                // gets 4, goodsItems holds 14, currentPage becomes 3 and
                                // setNoMoreDate(true) stops further loads.
                                if (currentPage == 1) {
                                    AllCourseXGFragment.this.goodsItems.clear();
                                    if (newGoodsItems.size() != 0 ) {
                                        AllCourseXGFragment.this.goodsItems.addAll(newGoodsItems);
                                    }

                                } else {

                                    AllCourseXGFragment.this.goodsItems.addAll(newGoodsItems);
                                }
                                // Advanced after every bind that gets this far, including an empty
                                // or short page, so currentPage names the next page to fetch.
                                currentPage++;
//                              处理课程课程展示信息
                                if (goodsAdapter == null) {
                                    // A null adapter here follows the first load or a category
                                    // change.
                                    goodsAdapter = new AllCourseConterAdapter1(goodsItems, getLayoutInflater(), AllCourseXGFragment.this.getContext());
                                    contentList.setAdapter(goodsAdapter);
                                    if (contentList != null) {
                                        // A page shorter than pageSize marks the end of the data.
                                        // A full page only completes the pending load-more, so the
                                        // next scroll to the end can fetch the following page.
                                        if (newGoodsItems.size() < pageSize) {
                                            contentList.setNoMoreDate(true); // 没有更多数据
                                        } else {
                                            if (contentList.isLoading()) {
                                                contentList.loadMoreComplete(); // 通知加载完成
                                            }
                                        }
                                        if (contentList.isRefreshing()) {
                                            contentList.refreshComplete();
                                        }
                                    }
                                } else {
                                    goodsAdapter.notifyDataSetChanged();
                                    if (contentList != null) {
                                        if (newGoodsItems.size() < pageSize) {
                                            contentList.setNoMoreDate(true); // 没有更多数据
                                        } else {
                                            if (contentList.isLoading()) {
                                                contentList.loadMoreComplete(); // 通知加载完成
                                            }
                                        }
                                        if (contentList.isRefreshing()) {
                                            contentList.refreshComplete();
                                        }
                                    }
                                }
                            } else if (contentList != null && contentList.isLoading()) {
                                contentList.loadMoreComplete(); // 通知加载完成
                            }
                        } catch (Exception e) {
                            // An exception thrown before currentPage++ leaves the counter
                            // unchanged, so the next load-more asks for the same page again.
                            e.printStackTrace();
                            if (contentList != null && contentList.isLoading()) {
                                contentList.loadMoreComplete(); // 通知加载完成
                            }
                        }
                    }
                });
    }

    /**
     * Finds the views, registers for EventBus events, sets up the three list layouts and wires the
     * panel's open and close clicks. It must run before any bind, because loadProducts and
     * setUserVisibleHint use the views it stores.
     */
    private void initView(View view) {
        // The check prevents a second registration when the view is created again for the same
        // fragment; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
//        筛选列表
        filterRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_filter);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_category);
//        展开面板中的筛选项列表
        tabRecycler = (RecyclerView) view.findViewById(R.id.rcycleviewTab);
//        课程内容列表
        contentList = (PullToRefreshRecyclerView) view.findViewById(R.id.re_allCourse_content);

//        控制面板展开窗口
        expandPanel = (LinearLayout) view.findViewById(R.id.ll_zhankai);
//        点击收起展开面板
        bagLayout = (LinearLayout) view.findViewById(R.id.ll_bag);
//        点击打开展开面板
        downLayout = (LinearLayout) view.findViewById(R.id.rl_xiangxia);
        filterContainer = (RelativeLayout) view.findViewById(R.id.rl2);
        titleText = (TextView) view.findViewById(R.id.tv_zk_title);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);


        //内容部分
        contentList.setRefreshAndLoadMoreListener(this);
//        关闭下拉刷新
        contentList.setPullRefreshEnabled(false);
//        开启上拉加载
        contentList.setLoadMoreEnabled(true);
//分类列表
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
//筛选列表
        filterLayoutManager = new LinearLayoutManager(getContext());
        // The category list scrolls vertically and the filter strip horizontally.
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecycler.setLayoutManager(filterLayoutManager);
//        内容部分，课程信息
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(contentLayoutManager);

        // downLayout opens the panel, and closeImage or bagLayout closes it; choosing a filter in
        // it also closes it.
        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel.setVisibility(View.VISIBLE);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel.setVisibility(View.GONE);
            }
        });

        bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the main thread for each navigation event. Each fragment with a created view is
     * registered, so the tabId check limits the load to the fragment for that tab; the others
     * ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTiaozhuan(Luyouquanbukc mQuickNavBean) {
        int tabIdTiaozhuan = mQuickNavBean.getTabId();

        // The event's page size and page number replace the fragment's own values and stay in
        // force for later loads. The filter id is also stored for later loads; the category id is
        // used for this request only and changes only where the response rebuilds an adapter.
        if (tabIdTiaozhuan ==tabId){
            // Set before loading so that a visibility change during this request starts no second
            // load.
            jumping = true;
            filterId = mQuickNavBean.getFilterId();
            pageSize = mQuickNavBean.getSize();
            // With an event page of 1 the dialog shows and the product list is replaced; a higher
            // page appends to what is shown.
            currentPage = mQuickNavBean.getCurrent();
            loadProducts(mQuickNavBean.getCategoryId(), mQuickNavBean.getFilterId(), mQuickNavBean.getTabId());

        }
    }


    /**
     * Starts each new view from page 1 with no adapters, so the first bind creates new ones for
     * the new views. getArguments() must not be null. A missing allCoursetabId reads as 0, and a
     * missing list reads as null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        Bundle arguments = this.getArguments();
        // tabId is sent with every request and compared with the tab id of each navigation event.
        tabId = arguments.getInt("allCoursetabId");
        currentPage = 1;

        // 重置适配器
        categoryAdapter = null;
        filterAdapter = null;
        goodsAdapter = null;

//        获取分类数据
        categoryArgs = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean>) arguments.getSerializable("AllCoursecategoryList");
//        获取筛选数据
        filterArgs = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean>) arguments.getSerializable("AllCourseFilterList");
//        获取课程信息
        goodsArgs = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>) arguments.getSerializable("AllCourseGoodsList");

        View view = inflater.inflate(R.layout.fragment_allcourse_xg, container, false);
        initView(view);

        return view;
    }

    /**
     * Unregisters from EventBus and dismisses a dialog that is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 清理加载弹窗
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks for currentPage, which the last successful bind has already advanced, using the current
     * ids.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        loadProducts(categoryId, filterId, tabId);
    }

    public void setRefresh() {
    }


    /**
     * Does nothing while hidden, before onCreateView, or while an event load is pending. After the
     * first finished pass, each return to the tab loads with currentPage as it stands, so it
     * appends the next page rather than starting again at page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (!getUserVisibleHint() || !viewCreated) {
                return;
            }
            if (jumping) {
                // 如果正在执行跳转，则不处理，让跳转逻辑来处理
                return;
            }
            if (!firstVisit) {
                loadProducts(categoryId, filterId, tabId);
            } else {
                // On the first pass with no preset lists, the server supplies everything.
                // Otherwise the presets are bound the way a response would be.
                if (categoryArgs == null && filterArgs == null && goodsArgs == null) {
                    loadProducts(categoryId, filterId, tabId);
                } else {
//  筛选列表
                    if (filterArgs != null && filterArgs.size() > 0) {
                        // Same filter binding as in loadProducts, fed from the argument list
                        // instead of a response.
                        filterRecycler.setVisibility(View.VISIBLE);
                        if (filterAdapter == null) {
                            filterItems.clear();
                            filterItems.addAll(filterArgs);
                            filterAdapter = new AllCourseFilterAdapterXG();
                            for (int i = 0; i < filterItems.size(); i++) {
                                if (filterItems.get(i).isCurrent()) {
                                    filterAdapter.setSelectPos(i);
                                    filterId = filterItems.get(i).getTabId();
                                }
                            }
                            filterAdapter.setList(filterItems);
                            filterRecycler.setAdapter(filterAdapter);
                        }

                        if (filterItems.size() > 1) {
                            filterContainer.setVisibility(View.VISIBLE);
                        } else {
                            filterContainer.setVisibility(View.GONE);
                        }

                        //更新展开面板中的筛选项
                        tabAdapter = new ALlCourseTabAdapter();
                        GridLayoutManager tabLayout = new GridLayoutManager(AllCourseXGFragment.this.getContext(), 3);
                        tabLayout.setOrientation(LinearLayoutManager.VERTICAL);
                        tabRecycler.setLayoutManager(tabLayout);
                        tabAdapter.setList(filterItems);
                        tabRecycler.setAdapter(tabAdapter);
                        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                expandPanel.setVisibility(View.GONE);
                                filterAdapter.setSelectPos(position);
                                tabAdapter.setSelectPos(position);
                                filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                filterId = filterItems.get(position).getTabId();
                                currentPage = 1;
                                contentList.setNoMoreDate(false);
                                loadProducts(categoryId, filterId, tabId);
                            }
                        });



                        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                if (filterId != filterItems.get(position).getTabId()) {
                                    filterAdapter.setSelectPos(position);
                                    filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                    filterId = filterItems.get(position).getTabId();
                                }
                                currentPage = 1;
                                contentList.setNoMoreDate(false);


                                loadProducts(categoryId, filterId, tabId);
                            }
                        });
                    } else {
                        filterRecycler.setVisibility(View.GONE);
                    }
//                处理分类列表
                    categoryItems.clear();
                    // The preset categories replace categoryItems, and the selection and title
                    // come from the item marked current.
                    if (categoryArgs != null && categoryArgs.size() > 0) {
                        categoryItems.addAll(categoryArgs);
                        categoryRecycler.setVisibility(View.VISIBLE);
                        // Only the create branch reads the current item. With an existing adapter
                        // the list is refilled, but the selection and categoryId are not read
                        // again.
                        if (categoryAdapter == null) {
                            categoryAdapter = new AllCourseCetaAdapter();
                            for (int i = 0; i < categoryItems.size(); i++) {
                                if (categoryItems.get(i).isCurrent()) {
                                    categoryAdapter.setSelectPos(i);
                                    categoryId = categoryItems.get(i).getTabId();
                                    tabName = categoryItems.get(i).getTabName();
                                }
                            }
                            categoryAdapter.setList(categoryItems);
                            categoryRecycler.setAdapter(categoryAdapter);
                        }
                        titleText.setText(tabName + "");
                        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                if (categoryId != categoryItems.get(position).getTabId()) {
                                    categoryAdapter.setSelectPos(position);
                                    categoryId = categoryItems.get(position).getTabId();
                                    tabName = categoryItems.get(position).getTabName();
                                    titleText.setText(tabName + "");
                                    categoryLayoutManager.smoothScrollToPosition(categoryRecycler, new RecyclerView.State(), position);
                                }
                                currentPage = 1;
                                goodsAdapter = null;
                                contentList.setNoMoreDate(false);
                                filterAdapter = null;
                                loadProducts(categoryId, filterId, tabId);
                            }
                        });
                    } else {
                        categoryRecycler.setVisibility(View.GONE);
                    }
//              处理课程课程展示信息
                    if (currentPage == 1) {
                        // currentPage is 1 here after onCreateView, so the presets replace
                        // goodsItems and the counter moves to 2, which makes the first load-more
                        // ask for page 2. With no preset list, or one shorter than pageSize,
                        // load-more is switched off at once.
                        goodsItems.clear();
                        if (goodsArgs != null) {
                            goodsItems.addAll(goodsArgs);
                        }
                        if (goodsArgs == null || goodsArgs.size() < pageSize) {
                            contentList.setNoMoreDate(true); // 没有更多数据
                        }
                    } else if (goodsArgs != null) {
                        goodsItems.addAll(goodsArgs);
                    }
                    currentPage++;
//                              处理课程课程展示信息
                    if (goodsAdapter == null) {
                        goodsAdapter = new AllCourseConterAdapter1(goodsItems, getLayoutInflater(), getContext());
                        contentList.setAdapter(goodsAdapter);
                        if (contentList != null) {
                            if (goodsArgs == null || goodsArgs.size() < pageSize) {
                                contentList.setNoMoreDate(true); // 没有更多数据
                            } else {
                                if (contentList.isLoading()) {
                                    contentList.loadMoreComplete(); // 通知加载完成
                                }
                            }
                            if (contentList.isRefreshing()) {
                                contentList.refreshComplete();
                            }
                        }
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                        if (contentList != null) {
                            if (goodsArgs == null || goodsArgs.size() < pageSize) {
                                contentList.setNoMoreDate(true); // 没有更多数据
                            } else {
                                if (contentList.isLoading()) {
                                    contentList.loadMoreComplete(); // 通知加载完成
                                }
                            }
                            if (contentList.isRefreshing()) {
                                contentList.refreshComplete();
                            }
                        }
                    }
                }
            }
            // Reached only when the pass finishes. An exception above skips it, so the next
            // visible pass tries the preset binding again.
            firstVisit = false;

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRecyclerViewRefresh() {
    }


    /**
     * Stores the ids for the next request without loading. A later bind that builds an adapter and
     * finds a current item overwrites them.
     */
    public void setcategoryId(int categoryId, int filterId) {

        this.categoryId = categoryId;
        this.filterId = filterId;
    }

}
