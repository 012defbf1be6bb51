/*
 * Shows one tab of a course catalogue: a vertical category list, a horizontal filter strip with a
 * three-column grid panel that mirrors it, and a paged course list that grows through load-more.
 * Every fetch goes through loadCourseList, which sends the selected category, filter and tab with
 * the page number and page size, then rebuilds or extends the three lists from the reply. Category
 * and filter clicks reset paging to page 1 and fetch again, and load-more fetches the next page.
 * When the fragment is shown, setUserVisibleHint either fetches or fills the lists from the
 * arguments read in onCreateView, and a jump event for this tab fetches with its own page and
 * size. The selected ids, the page counter and the three item lists are shared by all these paths,
 * so each path must leave them consistent for the next.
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
 * Acts as its own load-more listener. onCreateView must run, with arguments set, before
 * setUserVisibleHint does any work, and the fragment stays registered on EventBus from view
 * creation until onDestroy.
 */
@SuppressLint("ValidFragment")
public class CourseXGFragment extends Fragment implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    /**
     * Tab id read from the arguments. It is sent as tabId on every request, and jump events are
     * handled only when they carry the same id.
     */
    private int allCourseTabId;

    /**
     * tabRecycler is the three-column grid inside the expand panel, and it shows the same
     * filterItems as filterRecycler.
     */
    private RecyclerView categoryRecycler, filterRecycler, tabRecycler;

    /**
     * expandPanel is the overlay that expandButton opens and that closeButton or a tap on
     * bagLayout closes.
     */
    private LinearLayout expandPanel, bagLayout, expandButton;

    private ImageView closeButton;
    /**
     * expandBar, which holds the expand button, is shown only when there is more than one filter.
     */
    private RelativeLayout expandBar;
    private TextView expandTitle;//筛选分类（展开）
    private PullToRefreshRecyclerView contentRecycler;//商品列表

    /**
     * A new instance is created each time filters are applied, so a selection made in the grid is
     * not carried into the next one.
     */
    private ALlCourseTabAdapter tabAdapter;
    /**
     * A null adapter means "build on the next apply". onCreateView clears all three, and a
     * category click clears the filter and goods adapters so that the next reply rebuilds them.
     */
    private AllCourseCetaAdapter categoryAdapter;   //分类
    private AllCourseFilterAdapter filterAdapter; //滤镜
    private AllCourseConterAdapter1 goodsAdapter; //课程
    private LinearLayoutManager filterLayoutManager;
    private LinearLayoutManager categoryLayoutManager;
    /**
     * Lists passed in the arguments. Later showings use them instead of a request, and if all
     * three are null a showing fetches instead.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryArg;//分类数据
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterArg;//筛选数据
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsArg;//课程数据

    /**
     * Both ids start at 0 and are set only by an item flagged current or by a click, so the first
     * request of a fresh fragment sends 0 for both.
     */
    private int selectedCategoryId;
    private int selectedFilterId;
    /**
     * Next page to request. Each applied reply increments it, clicks and onCreateView set it back
     * to 1, and showing from arguments sets it to 2. For example, page 1 loads and sets 2, then a
     * load-more requests 2 and sets 3.
     */
    private int currentPage = 1;

    /**
     * Page size sent with every request. A jump event replaces it, and the new size stays for all
     * later requests.
     */
    private int pageSize = 10;
    /**
     * Set by a jump event for this tab. From then on setUserVisibleHint returns at once, so
     * showings do not replace the jumped-to results.
     */
    private boolean jumped = false;
    //首次显示时直接请求接口，之后使用传入的数据
    private boolean firstEnter = true;
    private String categoryName = "";
    /**
     * Set in onCreateView. setUserVisibleHint does nothing until it is true, because the views it
     * touches are found only during view creation.
     */
    private boolean viewCreated = false;//是否创建完成
    /**
     * Backing lists for the three adapters. They are cleared and refilled in place rather than
     * replaced, and these same objects are handed to the adapters.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryItems = new ArrayList<>();
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterItems = new ArrayList<>();
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsItems = new ArrayList<>();

    /**
     * Finds the views and sets up layout managers and panel listeners; adapters are attached
     * later, when data is applied. Registration is guarded because initView runs again whenever
     * the view is re-created, while unregistering happens only in onDestroy.
     */
    private void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        filterRecycler = view.findViewById(R.id.recyclerview_filter);
        categoryRecycler = view.findViewById(R.id.recyclerview_category);
        tabRecycler = view.findViewById(R.id.rcycleviewTab);
        contentRecycler = view.findViewById(R.id.re_allCourse_content);
        expandPanel = view.findViewById(R.id.ll_zhankai);
        bagLayout = view.findViewById(R.id.ll_bag);
        expandButton = view.findViewById(R.id.rl_xiangxia);
        expandBar = view.findViewById(R.id.rl2);
        expandTitle = view.findViewById(R.id.tv_zk_title);
        closeButton = view.findViewById(R.id.iv_close);

        // Only load-more is turned on. Pull-to-refresh is switched off, which is why
        // onRecyclerViewRefresh has no work to do.
        contentRecycler.setRefreshAndLoadMoreListener(this);
        contentRecycler.setPullRefreshEnabled(false);
        contentRecycler.setLoadMoreEnabled(true);

        categoryLayoutManager = new LinearLayoutManager(getContext());//分类
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecycler.setLayoutManager(categoryLayoutManager);

        filterLayoutManager = new LinearLayoutManager(getContext());//滤镜
        // The filter strip scrolls sideways, and clicks later smooth-scroll it to the chosen
        // position.
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecycler.setLayoutManager(filterLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycler.setLayoutManager(linearLayoutManager);

        //点击下拉  展开Tab
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening only makes the panel visible. Its grid content is set whenever filters
                // are applied.
                expandPanel.setVisibility(View.VISIBLE);
            }
        });
        //收起Tab
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel.setVisibility(View.GONE);
            }
        });
        // A tap on the area behind the panel closes it, the same as closeButton.
        bagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPanel.setVisibility(View.GONE);
            }
        });

    }

    //跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTiaozhuan(Luyouquanbukc bean) {
        // Events for other tabs are ignored. The event's size and current page are used as given,
        // so a current of 1 replaces the shown courses and a higher page appends to them.
        int tabId = bean.getTabId();
        if (tabId == allCourseTabId) {
            // Setting jumped before the request stops later showings from overwriting this result.
            jumped = true;
            pageSize = bean.getSize();
            currentPage = bean.getCurrent();
            loadCourseList(bean.getCategoryId(), bean.getFilterId(), bean.getTabId());
        }
    }

    /**
     * Resets paging and the adapters so that a re-created view gets fresh adapters, then reads the
     * arguments. getArguments must not return null here. The three lists are unchecked casts of
     * the serialized values, and any of them may be null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        Bundle b=getArguments();
        // Bundle.getInt returns 0 when the key is absent, which would then be sent as the tab id.
        allCourseTabId = b.getInt("allCoursetabId");
        currentPage = 1;
        categoryAdapter = null;
        filterAdapter = null;
        goodsAdapter = null;
        categoryArg = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean>) b.getSerializable("AllCoursecategoryList");
        filterArg = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean>) b.getSerializable("AllCourseFilterList");
        goodsArg = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>) b.getSerializable("AllCourseGoodsList");

        View inflate = inflater.inflate(R.layout.fragment_allcourse_xg, container, false);
        initView(inflate);
        return inflate;
    }

    /**
     * isRegistered guards the case where no view was ever created, so initView never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Required by View.OnClickListener. The fragment is not set as a click listener on any view
     * here, and this method does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Runs when the visibility hint changes. The first qualifying showing always fetches. After
     * that it fetches only when no argument lists were given, and otherwise rebuilds the screen
     * from the arguments, treating the argument goods as page 1. Any exception is caught and
     * printed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint() && viewCreated) {//判断此fragment是否显示并且创建完成
                // After a jump, showings neither fetch nor reapply arguments, and firstEnter keeps
                // its value.
                if (jumped) {
                    return;
                }
                if (!firstEnter) {
                    // All three being null means no lists were supplied, so the current selection
                    // is fetched instead.
                    if (categoryArg == null && filterArg == null && goodsArg == null) {
                        loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                    } else {
                        if (filterArg != null && filterArg.size() > 0) {
                            filterRecycler.setVisibility(View.VISIBLE);
                            // The strip is built only while filterAdapter is null, so an existing
                            // strip keeps its items and selection across showings. When several
                            // items are flagged current the last one wins; for example, flags at
                            // positions 1 and 3 select 3.
                            if (filterAdapter == null) {
                                filterItems.clear();
                                filterItems.addAll(filterArg);
                                filterAdapter = new AllCourseFilterAdapter();
                                for (int gg = 0; gg < filterItems.size(); gg++) {
                                    if (filterItems.get(gg).isCurrent()) {
                                        filterAdapter.setSelectPos(gg);
                                        selectedFilterId = filterItems.get(gg).getTabId();
                                    }
                                }
                                filterAdapter.setList(filterItems);
                                filterRecycler.setAdapter(filterAdapter);
                            }
                            //点击展开
                            if (filterItems.size() > 1) {
                                // The expand bar appears only for two or more filters.
                                expandBar.setVisibility(View.VISIBLE);
                            } else {
                                expandBar.setVisibility(View.GONE);
                            }
                            //展开
                            tabAdapter = new ALlCourseTabAdapter();
                            // The grid panel gets a new adapter and a three-column layout each
                            // time, and it shows the same filterItems as the strip.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            tabRecycler.setLayoutManager(gridLayoutManager);
                            tabAdapter.setList(filterItems);
                            tabRecycler.setAdapter(tabAdapter);
                            //收起
                            tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    // A grid pick closes the panel, moves the selection of both
                                    // adapters to the same position and reloads from page 1, even
                                    // when the filter already selected is picked again.
                                    expandPanel.setVisibility(View.GONE);//关闭Tab
                                    filterAdapter.setSelectPos(position);
                                    tabAdapter.setSelectPos(position);
                                    filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                    selectedFilterId = filterItems.get(position).getTabId();
                                    currentPage = 1;
                                    // Starting again from page 1 also clears any no-more flag left
                                    // by an empty load-more page.
                                    contentRecycler.setNoMoreDate(false);
                                    loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                                }
                            });
                            filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    // Tapping the filter that is already selected keeps the
                                    // selection but still reloads page 1.
                                    if (selectedFilterId != filterItems.get(position).getTabId()) {
                                        filterAdapter.setSelectPos(position);
                                        filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                        selectedFilterId = filterItems.get(position).getTabId();
                                    }
                                    currentPage = 1;
                                    contentRecycler.setNoMoreDate(false);
                                    loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);//重新请求课程数据
                                }
                            });
                        } else {
                            filterRecycler.setVisibility(View.GONE);
                        }
                        categoryItems.clear();
                        if (categoryArg != null && categoryArg.size() > 0) {
                            categoryItems.addAll(categoryArg);
                            categoryRecycler.setVisibility(View.VISIBLE);
                            // A fresh adapter selects the last item flagged current and takes its
                            // name for the expand title. An existing adapter keeps its selection,
                            // although categoryItems has just been refilled.
                            if (categoryAdapter == null) {
                                categoryAdapter = new AllCourseCetaAdapter();
                                for (int f1 = 0; f1 < categoryItems.size(); f1++) {
                                    if (categoryItems.get(f1).isCurrent()) {
                                        categoryAdapter.setSelectPos(f1);
                                        selectedCategoryId = categoryItems.get(f1).getTabId();
                                        categoryName = categoryItems.get(f1).getTabName();
                                    }
                                }
                                categoryAdapter.setList(categoryItems);
                                categoryRecycler.setAdapter(categoryAdapter);
                            }
                            // categoryName stays empty until a category is flagged current or
                            // clicked.
                            expandTitle.setText(categoryName + "");//筛选分类（展开）
                            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                    if (selectedCategoryId != categoryItems.get(position).getTabId()) {
                                        categoryAdapter.setSelectPos(position);
                                        selectedCategoryId = categoryItems.get(position).getTabId();
                                        categoryName = categoryItems.get(position).getTabName();
                                        expandTitle.setText(categoryName + "");//筛选分类（展开）
                                        categoryLayoutManager.smoothScrollToPosition(categoryRecycler, new RecyclerView.State(), position);
                                    }
                                    currentPage = 1;
                                    contentRecycler.setNoMoreDate(false);
                                    // Dropping both adapters makes the reply to this request
                                    // rebuild the filter strip from its own filter list, select
                                    // its current item, and give the course list a new adapter.
                                    goodsAdapter = null;
                                    filterAdapter = null;
                                    loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                                }
                            });
                        } else {
                            categoryRecycler.setVisibility(View.GONE);
                        }
                        new StringBuilder().append("list；1").append(categoryArg == null ? 0 : categoryArg.size());
                        // The argument goods are page 1 on every showing, so they replace the
                        // shown goods and load-more goes on from page 2.
                        goodsItems.clear();//第一次加载数据，清空以前的数据
                        if (goodsArg != null && goodsArg.size() != 0) {
                            goodsItems.addAll(goodsArg);
                        }
                        currentPage = 2;
                        if (goodsAdapter == null) {
                            // The new adapter is given goodsItems itself, the list that later
                            // replies clear and append to.
                            goodsAdapter = new AllCourseConterAdapter1(goodsItems, getLayoutInflater(), getContext());
                            contentRecycler.setAdapter(goodsAdapter);
                            if (contentRecycler != null) {
                                // A new adapter also ends any load-more or refresh in progress, so
                                // the footer does not stay visible.
                                if (contentRecycler.isLoading()) {
                                    contentRecycler.loadMoreComplete();
                                } else if (contentRecycler.isRefreshing()) {
                                    contentRecycler.refreshComplete();
                                }
                            }
                        } else {
                            goodsAdapter.notifyDataSetChanged();
                            if (contentRecycler != null) {
                                if (contentRecycler.isLoading()) {
                                    contentRecycler.loadMoreComplete();
                                    // An empty argument page during a load-more marks the list as
                                    // having no more data.
                                    if (goodsArg == null || goodsArg.size() == 0) {
                                        contentRecycler.setNoMoreDate(true);
                                    }
                                } else if (contentRecycler.isRefreshing()) {
                                    goodsAdapter.notifyDataSetChanged();
                                    contentRecycler.refreshComplete();
                                }
                            }
                        }
                    }
                } else {
                    loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                }
                // firstEnter is cleared only after a showing that passes the jump check, so the
                // first such showing always fetches.
                firstEnter = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page for the given category, filter and tab, and applies the response to all
     * three lists. Only a code of 200 is applied. Other codes, parse failures and onError leave
     * the screen unchanged and only finish a pending load-more footer.
     */
    private void loadCourseList(int categoryId, int filterId, int tabId) {

        // Request parameters read currentPage and pageSize at call time, so callers set
        // currentPage before calling.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("current", currentPage);
        map.put("filterId", filterId);
        map.put("size", pageSize);
        map.put("tabId", tabId);
        // The reply arrives as a string and is parsed with Gson into AllCourseBean inside
        // onSuccess.
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .querytotalProductList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String echo) {
                        try {
                            AllCourseBean allcourseBean = new Gson().fromJson(echo, AllCourseBean.class);
                            if (allcourseBean.getCode() == 200) {
                                AllCourseBean.DataBean dataList = allcourseBean.getData();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> list = dataList.getGoodsList();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filter = dataList.getFilterList();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryList = dataList.getCategoryList();
                                // Filters are applied as in setUserVisibleHint. The strip is built
                                // only when filterAdapter is null, so after a filter click the
                                // strip keeps its items and only the courses change.
                                if (filter != null && filter.size() > 0) {
                                    filterRecycler.setVisibility(View.VISIBLE);
                                    if (filterAdapter == null) {
                                        filterItems.clear();
                                        filterItems.addAll(filter);
                                        filterAdapter = new AllCourseFilterAdapter();
                                        for (int gg = 0; gg < filterItems.size(); gg++) {
                                            if (filterItems.get(gg).isCurrent()) {
                                                filterAdapter.setSelectPos(gg);
                                                selectedFilterId = filterItems.get(gg).getTabId();
                                            }
                                        }
                                        filterAdapter.setList(filterItems);
                                        filterRecycler.setAdapter(filterAdapter);
                                    }
                                    //点击展开
                                    if (filterItems.size() > 1) {
                                        expandBar.setVisibility(View.VISIBLE);
                                    } else {
                                        expandBar.setVisibility(View.GONE);
                                    }
                                    //展开
                                    tabAdapter = new ALlCourseTabAdapter();
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    tabRecycler.setLayoutManager(gridLayoutManager);
                                    tabAdapter.setList(filterItems);
                                    tabRecycler.setAdapter(tabAdapter);
                                    //收起
                                    tabAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            expandPanel.setVisibility(View.GONE);//关闭Tab
                                            filterAdapter.setSelectPos(position);
                                            tabAdapter.setSelectPos(position);
                                            filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                            selectedFilterId = filterItems.get(position).getTabId();
                                            currentPage = 1;
                                            contentRecycler.setNoMoreDate(false);
                                            loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                                        }
                                    });
                                    filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            if (selectedFilterId != filterItems.get(position).getTabId()) {
                                                filterAdapter.setSelectPos(position);
                                                filterLayoutManager.smoothScrollToPosition(filterRecycler, new RecyclerView.State(), position);
                                                selectedFilterId = filterItems.get(position).getTabId();
                                            }
                                            currentPage = 1;
                                            contentRecycler.setNoMoreDate(false);
                                            loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                                        }
                                    });
                                } else {
                                    filterRecycler.setVisibility(View.GONE);
                                }
                                // Unlike the filters, categories are refilled from every reply. An
                                // existing adapter is given the new list and refreshed without
                                // re-reading the current flags, so the user's selection stays.
                                categoryItems.clear();
                                if (categoryList != null && categoryList.size() > 0) {
                                    categoryItems.addAll(categoryList);
                                    categoryRecycler.setVisibility(View.VISIBLE);
                                    if (categoryAdapter == null) {
                                        categoryAdapter = new AllCourseCetaAdapter();
                                        categoryAdapter.setList(categoryItems);
                                        for (int f1 = 0; f1 < categoryItems.size(); f1++) {
                                            if (categoryItems.get(f1).isCurrent()) {
                                                categoryAdapter.setSelectPos(f1);
                                                selectedCategoryId = categoryItems.get(f1).getTabId();
                                                categoryName = categoryItems.get(f1).getTabName();
                                            }
                                        }
                                        categoryRecycler.setAdapter(categoryAdapter);
                                    } else {
                                        categoryAdapter.setList(categoryItems);
                                        categoryAdapter.notifyDataSetChanged();
                                    }
                                    expandTitle.setText(categoryName + "");//筛选分类（展开）
                                    categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            if (selectedCategoryId != categoryItems.get(position).getTabId()) {
                                                categoryAdapter.setSelectPos(position);
                                                selectedCategoryId = categoryItems.get(position).getTabId();
                                                categoryName = categoryItems.get(position).getTabName();
                                                expandTitle.setText(categoryName + "");//筛选分类（展开）
                                                categoryLayoutManager.smoothScrollToPosition(categoryRecycler, new RecyclerView.State(), position);
                                            }
                                            currentPage = 1;
                                            contentRecycler.setNoMoreDate(false);
                                            // As with the argument path, dropping both adapters
                                            // makes the reply to this request rebuild the filter
                                            // strip and the course list.
                                            filterAdapter = null;
                                            goodsAdapter = null;
                                            loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
                                        }
                                    });
                                } else {
                                    categoryRecycler.setVisibility(View.GONE);
                                }
                                new StringBuilder().append("list；1").append(list.size())
                                        .append("allCoursecurrentPage:").append(currentPage);
                                // Page 1 replaces the courses and later pages append. For example,
                                // with size 10, page 1 shows 10, then a load-more for page 2 adds
                                // up to 10 more and currentPage becomes 3.
                                if (currentPage == 1) {//第一次加载数据，清空以前的数据
                                    goodsItems.clear();
                                    if (list.size() != 0) {
                                        goodsItems.addAll(list);
                                    }
                                } else {
                                    goodsItems.addAll(list);
                                }
                                // Incremented for every applied reply, even an empty one, so the
                                // next load-more asks for the page after this one.
                                currentPage++;
                                if (goodsAdapter == null) {
                                    goodsAdapter = new AllCourseConterAdapter1(goodsItems, getLayoutInflater(), getContext());
                                    contentRecycler.setAdapter(goodsAdapter);
                                    if (contentRecycler != null) {
                                        if (contentRecycler.isLoading()) {
                                            contentRecycler.loadMoreComplete();
                                        } else if (contentRecycler.isRefreshing()) {
                                            contentRecycler.refreshComplete();
                                        }
                                    }
                                } else {
                                    // An existing adapter is told that the whole list changed,
                                    // because goodsItems was cleared or appended in place.
                                    goodsAdapter.notifyDataSetChanged();
                                    if (contentRecycler != null) {
                                        if (contentRecycler.isLoading()) {
                                            contentRecycler.loadMoreComplete();
                                            // The no-more flag is set only when an empty page
                                            // arrives while the list reports a load in progress.
                                            if (list.size() == 0) {
                                                contentRecycler.setNoMoreDate(true);
                                            }
                                        } else if (contentRecycler.isRefreshing()) {
                                            goodsAdapter.notifyDataSetChanged();
                                            contentRecycler.refreshComplete();
                                        }
                                    }
                                }
                            } else if (contentRecycler != null && contentRecycler.isLoading()) {
                                contentRecycler.loadMoreComplete(); // 通知加载完成
                            }
                        } catch (Exception e) {
                            // currentPage is advanced only after the courses are added, so an
                            // exception before that point leaves the page number unchanged.
                            e.printStackTrace();
                            if (contentRecycler != null && contentRecycler.isLoading()) {
                                contentRecycler.loadMoreComplete(); // 通知加载完成
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (contentRecycler != null && contentRecycler.isLoading()) {
                            contentRecycler.loadMoreComplete(); // 通知加载完成
                        }
                    }
                });
    }

    /**
     * Pull refresh is disabled in initView, and this callback does nothing.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * currentPage already points at the page after the last one applied, so this requests that
     * page for the current category and filter.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        //上拉加载
        loadCourseList(selectedCategoryId, selectedFilterId, allCourseTabId);
    }
}
