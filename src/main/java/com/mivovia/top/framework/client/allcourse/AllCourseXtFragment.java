/*
 * Shows a paged list of goods grouped into sections by live status, with a row of filter tabs and
 * a row of level tabs above it. The first data comes from the fragment arguments and is rendered
 * by initView. Later pages and tab changes go through loadGoodsList, whose success callback
 * rebuilds both tab rows and the sections. Both paths share allList (goods from every loaded
 * page), resultList (the sorted sections handed to the outer adapter), currentPage and the
 * selected filterId and levelTabId. Loads start from the first visible hint after onCreateView,
 * tab clicks, an EventBus event for this tab, setRefresh, and the list's refresh and load-more
 * callbacks, while requestId makes onSuccess ignore all but the latest request's response.
 */
package com.mivovia.top.framework.client.allcourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog4;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.AllCourseBean;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.Luyouquanbukc;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.XTGoodsList;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the list widget's refresh and load-more callbacks; both reuse the stored category,
 * filter, tab and level ids.
 */
public class AllCourseXtFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    private PullToRefreshRecyclerView refreshRecyclerView;
    private MyTopLoadingDialog4 loadingDialog;

    /**
     * Read from the arguments; it is sent as tabId with every request and filters which EventBus
     * events this page acts on.
     */
    private int tabId;

    private LinearLayout emptyLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView resolveText;
    private LinearLayout noWifiLayout;

    /**
     * Sent as categoryId with each request; it stays 0 until setcategoryId stores a value.
     */
    private int categoryId;
    AllCourseXTOutterAdapter outerAdapter;
    /**
     * Goods from every page loaded so far: page 1 replaces the contents, later pages append, and
     * onSuccess regroups the whole list.
     */
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> allList = new ArrayList<>();
    private int filterId;
    /**
     * Backing list for the filter row, refilled in place on each render; click handlers index it
     * by adapter position, so it must match what the adapter shows.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterItems = new ArrayList<>();
    private AllCourseFilterAdapter filterAdapter;
    private RecyclerView tabRecycler;
    /**
     * The selected level tab; every caller passes it to loadGoodsList, which sends it as the
     * liveStatus parameter.
     */
    private int levelTabId;
    private RecyclerView levelRecycler;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> levelItems = new ArrayList<>();
    private AllCourseLevelAdapter levelAdapter;

    /**
     * The three argument lists below are read only by initView; onSuccess works from the
     * response's own lists instead.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList;
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;

    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> levelList;
    /**
     * Set by onCreateView so that the first visible hint after the view exists starts a load;
     * cleared when that load starts or by setRefresh.
     */
    private boolean needInit = false;
    private boolean isFirstEnter = true; // 是否第一次进入页面
    /**
     * Sent as size; an EventBus event for this tab can replace it.
     */
    private int pageSize = 10;
    /**
     * One XTGoodsList per distinct live status, sorted so status 3 comes first; the outer adapter
     * is constructed with this list.
     */
    List<XTGoodsList> resultList = new ArrayList<>();
    List<XTGoodsList> cachedResults = new ArrayList<>();
    List<XTGoodsList> pendingResults = new ArrayList<>();
    List<XTGoodsList> spareResults = new ArrayList<>();
    private int requestId = 0; // 请求ID，用于丢弃旧请求
    private boolean needsRequest = false; // 标记是否需要重新请求
    private boolean requestInFlight = false;
    private boolean visibleFlag = true;
    /**
     * Page number for the next request: reset to 1 for a fresh load and incremented after each
     * successful render.
     */
    private int currentPage = 1;

    /**
     * Binds the views and layouts and sets up the floating-window scroll behaviour. It then
     * renders the argument data the same way onSuccess renders a response. The EventBus
     * registration is guarded because this method runs again whenever the view is re-created.
     */
    private void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        levelRecycler = view.findViewById(R.id.relevel);
        tabRecycler = view.findViewById(R.id.reTab);
        refreshRecyclerView = view.findViewById(R.id.recyclerview);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        loginText = view.findViewById(R.id.tv_login);
        loginLayout = view.findViewById(R.id.ll_login);
        reloadText = view.findViewById(R.id.tv_reload);
        resolveText = view.findViewById(R.id.tv_jiejue);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        // Both tab rows scroll horizontally; the goods list below them scrolls vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycler.setLayoutManager(manager);
        LinearLayoutManager levelManager = new LinearLayoutManager(getContext());
        levelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        levelRecycler.setLayoutManager(levelManager);
        // Clearing the adapters here makes the code below build new ones and attach them to the
        // freshly inflated RecyclerViews.
        outerAdapter = null;
        filterAdapter = null;
        levelAdapter = null;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Both pull gestures are switched off here, yet the listener is still registered to
        // receive the refresh and load-more callbacks.
        refreshRecyclerView.setPullRefreshEnabled(false);
        refreshRecyclerView.setLoadMoreEnabled(false);
        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        // The floating window is hidden while the list scrolls down (dy > 0). It is shown again on
        // an upward or zero scroll, or when scrolling stops, but only if it exists, is hidden and
        // the application holds a video view.
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //未滚动
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Any exception from the float window calls is printed and ignored, so scrolling
                // is never interrupted.
                try {
                    if (dy < 0 || dy == 0) {
                        //向上滚动
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    } else {
                        //向下滚动
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });


        try {
            // Renders only when at least one argument list was supplied; any exception in the
            // rendering is printed and the page keeps whatever was already built.
            if (filterList != null || goodsList != null) {
                if (filterList != null && filterList.size() > 0) {
                    tabRecycler.setVisibility(View.VISIBLE);
                    if (filterAdapter == null) {
                        filterItems.clear();
                        filterItems.addAll(filterList);

                        filterAdapter = new AllCourseFilterAdapter();
                        // If several items are marked current, the last one sets both the
                        // highlighted position and filterId; if none is marked, filterId keeps the
                        // value given by setcategoryId.
                        for (int i = 0; i < filterItems.size(); i++) {
                            if (filterItems.get(i).isCurrent()) {
                                filterAdapter.setSelectPos(i);
                                filterId = filterItems.get(i).getTabId();
                            }
                        }

                        filterAdapter.setList(filterItems);
                        tabRecycler.setAdapter(filterAdapter);

                    } else {
                        filterItems.clear();
                        filterItems.addAll(filterList);

                        for (int i = 0; i < filterItems.size(); i++) {
                            if (filterItems.get(i).isCurrent()) {
                                filterAdapter.setSelectPos(i);
                                filterId = filterItems.get(i).getTabId();
                            }
                        }

                        filterAdapter.setList(filterItems);
                        filterAdapter.notifyDataSetChanged();
                    }
                    // Clicking a different tab moves the highlight, and clicking any tab,
                    // including the one already selected, reloads from page 1 with the current
                    // ids.
                    filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                            if (filterId != filterItems.get(position).getTabId()) {
                                filterAdapter.setSelectPos(position);
                                filterId = filterItems.get(position).getTabId();
                            }
                            currentPage = 1;
                            loadGoodsList(categoryId, filterId, tabId, levelTabId);
                        }
                    });
                }

                if (levelList != null && levelList.size() > 0) {
                    levelRecycler.setVisibility(View.VISIBLE);

                    // levelItems is refilled before the adapter gets it, so click positions index
                    // the same list the row shows.
                    levelItems.clear();
                    levelItems.addAll(levelList);
                    if (levelAdapter == null) {
                        levelAdapter = new AllCourseLevelAdapter();
                        levelRecycler.setAdapter(levelAdapter);
                        levelAdapter.setList(levelItems);
                    } else {
                        levelAdapter.setList(levelItems);
                        levelRecycler.setAdapter(levelAdapter);
                        levelAdapter.notifyDataSetChanged();
                    }
                    levelAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                            if (levelTabId != levelItems.get(position).getTabId()) {
                                levelAdapter.setSelectPos(position);
                                levelTabId = levelItems.get(position).getTabId();
                            }
                            currentPage = 1;
                            loadGoodsList(categoryId, filterId, tabId, levelTabId);
                        }
                    });
                } else {
                    // Without level data the row is hidden, and levelTabId keeps its previous
                    // value, which is still sent as liveStatus.
                    levelRecycler.setVisibility(View.GONE);
                }

                // Page 1 replaces the accumulated goods; any later page appends to them.
                if (currentPage == 1) {
                    allList.clear();
                    allList.addAll(goodsList);
                } else {
                    allList.addAll(goodsList);
                }

                // The sections are rebuilt from scratch on every render, so no group from an
                // earlier response remains.
                cachedResults.clear();
                resultList.clear();
                pendingResults.clear();
                spareResults.clear();
                // 先创建一个 Map 来存储相同 liveStatus 的 GoodsList
                Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>> liveStatusMap = new HashMap<>();
                // 将所有 GoodsList 按 liveStatus 分组
                for (FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList goods : goodsList) {
                    // Goods keep their input order inside each group because they are appended in
                    // iteration order.
                    int liveStatus = goods.getLiveStatus();
                    if (!liveStatusMap.containsKey(liveStatus)) {
                        liveStatusMap.put(liveStatus, new ArrayList<>());
                    }
                    liveStatusMap.get(liveStatus).add(goods);
                }

                // Each section takes its header image and colour from the level entry whose tabId
                // matches: status 3 uses tabId 3, status 1 uses tabId 1, and any other status uses
                // tabId 2. For example, a status 4 group shares the tabId 2 entry with status 2.
                // If several entries match, the last one wins; if none match, url and color keep
                // their initial values.
                for (Map.Entry<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>> entry : liveStatusMap.entrySet()) {
                    String url = "";
                    if (entry.getKey() == 3) {
                        String color = "";
                        for (int j = 0; levelList != null && j < levelList.size(); j++) {
                            if (levelList.get(j).getTabId() == 3) {
                                url = levelList.get(j).getImgUrl();
                                color= levelList.get(j).getBackgroundColor();
                            }
                        }
                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));

                    } else if (entry.getKey() == 1) {
                        String color = "";
                        for (int i = 0; levelList != null && i < levelList.size(); i++) {
                            if (levelList.get(i).getTabId() == 1) {
                                url = levelList.get(i).getImgUrl();
                                color= levelList.get(i).getBackgroundColor();
                            }
                        }
                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));
                    } else {
                        String color = "";
                        for (int i = 0; levelList != null && i < levelList.size(); i++) {
                            if (levelList.get(i).getTabId() == 2) {
                                url = levelList.get(i).getImgUrl();
                                color= levelList.get(i).getBackgroundColor();
                            }
                        }
                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));
                    }
                }
// 对列表进行排序，确保liveStatus为3的在最前面，其余按liveStatus顺序排列
                Collections.sort(resultList, new Comparator<XTGoodsList>() {
                    // HashMap iteration has no defined order, so this sort fixes the section
                    // order: status 3 maps to key 0 and comes first, and the rest follow in
                    // ascending order. For example, groups 2, 3, 1 end up as 3, 1, 2.
                    @Override
                    public int compare(XTGoodsList o1, XTGoodsList o2) {
                        // 如果liveStatus为3，排在最前面
                        int status1 = (o1.getLiveStatus() == 3) ? 0 : o1.getLiveStatus();
                        int status2 = (o2.getLiveStatus() == 3) ? 0 : o2.getLiveStatus();
                        return Integer.compare(status1, status2);
                    }
                });


                // Advancing after a successful render makes the next load-more ask for the
                // following page.
                currentPage++;
                // The first render builds the outer adapter from resultList. After that only a
                // notify is needed, followed by ending any load-more or refresh indicator that is
                // running.
                if (outerAdapter == null) {
                    outerAdapter = new AllCourseXTOutterAdapter(resultList, LayoutInflater.from(getContext()), getContext());
                    refreshRecyclerView.setAdapter(outerAdapter);
                } else {
                    if (refreshRecyclerView != null) {
                        outerAdapter.notifyDataSetChanged();

                        if (refreshRecyclerView.isLoading()) {
                            refreshRecyclerView.loadMoreComplete();
                            // An empty page while loading more marks the end of the data.
                            if (goodsList == null || goodsList.size() == 0) {
                                refreshRecyclerView.setNoMoreDate(true);
                            }
                        } else if (refreshRecyclerView.isRefreshing()) {
                            refreshRecyclerView.refreshComplete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one page query and, on success, rebuilds both tab rows and the sections. The page
     * number comes from currentPage rather than a parameter, so callers set currentPage first. The
     * last parameter is sent as liveStatus.
     */
    private void loadGoodsList(int requestCategoryId, int requestFilterId, int requestTabId, int requestLiveStatus) {
        // One dialog is created and then reused; it is shown for every request and dismissed on
        // error, success, a non-200 code or a caught exception.
        if (loadingDialog == null) {
            loadingDialog = new MyTopLoadingDialog4(getContext());
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        requestInFlight = false;

        // The page number is captured now because currentPage can change before the response
        // arrives; onSuccess uses it to choose between replacing and appending.
        int pageNo = currentPage;

        // Each call takes a new id, and onSuccess drops any response whose id is no longer the
        // latest. For example, if requests 4 and 5 both start and 4 answers last, it is ignored
        // because requestId is already 5.
        int currentRequestId = ++requestId;

        // The request body carries categoryId, current (the page), filterId, size, tabId and
        // liveStatus.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", requestCategoryId);
        map.put("current", currentPage);
        map.put("filterId", requestFilterId);
        map.put("size", pageSize);
        map.put("tabId", requestTabId);
        map.put("liveStatus", requestLiveStatus);
        // The callbacks below update views directly, so they depend on the scheduler switch
        // delivering them on the main thread.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .querytotalProductList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error only dismisses the dialog; the lists and currentPage are
                        // unchanged, so a retry asks for the same page.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    protected void onSuccess(String t) {
                        // 检查是否是最新请求
                        if (currentRequestId != requestId) {
                            // A stale response returns before it touches any state or the dialog;
                            // the newer request's own callback dismisses the dialog.
                            return;
                        }

                        try {
                            AllCourseBean allCourseBean = new Gson().fromJson(t, AllCourseBean.class);
                            // Any code other than 200 shows the response's message and leaves the
                            // screen unchanged.
                            if (allCourseBean.getCode() == 200) {
                                AllCourseBean.DataBean dataBean = allCourseBean.getData();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> list = dataBean.getGoodsList();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList = dataBean.getFilterList();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean> levelList = dataBean.getLevelList();
                                // Both item lists are emptied first, so a section missing from the
                                // response leaves its list empty.
                                filterItems.clear();
                                levelItems.clear();
                                // filterId follows the item the server marks current, so the next
                                // load sends the server's choice.
                                if (filterList != null && filterList.size() > 0) {
                                    for (int i = 0; i < filterList.size(); i++) {
                                        if (filterList.get(i).isCurrent()) {
                                            filterId = filterList.get(i).getTabId();
                                        }
                                    }
                                    tabRecycler.setVisibility(View.VISIBLE);

                                    filterItems.addAll(filterList);
                                    // The adapters are still null after setUserVisibleHint cleared
                                    // them, so the first response after the page becomes visible
                                    // builds and attaches new ones.
                                    if (filterAdapter == null) {
                                        filterAdapter = new AllCourseFilterAdapter();
                                        tabRecycler.setAdapter(filterAdapter);
                                        filterAdapter.setList(filterItems);
                                    } else {
                                        filterAdapter.setList(filterItems);
                                        tabRecycler.setAdapter(filterAdapter);
                                        filterAdapter.notifyDataSetChanged();
                                    }
                                    // The listener is set again on every response. It reads
                                    // filterItems at click time, so it always indexes the latest
                                    // list.
                                    filterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            if (filterId != filterItems.get(position).getTabId()) {
                                                filterAdapter.setSelectPos(position);
                                                filterId = filterItems.get(position).getTabId();
                                            }
                                            currentPage = 1;
                                            loadGoodsList(categoryId, filterId, tabId, levelTabId);
                                        }
                                    });
                                }

                                // levelTabId follows the level item the server marks current,
                                // replacing any earlier pick when the server marks a different
                                // one.
                                if (levelList != null && levelList.size() > 0) {
                                    for (int i = 0; i < levelList.size(); i++) {
                                        if (levelList.get(i).isCurrent()) {
                                            levelTabId = levelList.get(i).getTabId();

                                        }
                                    }
                                    levelRecycler.setVisibility(View.VISIBLE);

                                    levelItems.addAll(levelList);
                                    if (levelAdapter == null) {
                                        levelAdapter = new AllCourseLevelAdapter();
                                        levelRecycler.setAdapter(levelAdapter);
                                        levelAdapter.setList(levelItems);
                                    } else {
                                        levelAdapter.setList(levelItems);
                                        levelRecycler.setAdapter(levelAdapter);
                                        levelAdapter.notifyDataSetChanged();
                                    }
                                    levelAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                            if (levelTabId != levelItems.get(position).getTabId()) {
                                                levelAdapter.setSelectPos(position);
                                                levelTabId = levelItems.get(position).getTabId();
                                            }
                                            currentPage = 1;
                                            loadGoodsList(categoryId, filterId, tabId, levelTabId);
                                        }
                                    });
                                } else {
                                    levelRecycler.setVisibility(View.GONE);
                                }

                                // pageNo is the page this response belongs to, so it decides
                                // replace or append even if currentPage has changed since the
                                // request.
                                if (pageNo == 1) {
                                    allList.clear();
                                    allList.addAll(list);
                                } else {
                                    allList.addAll(list);
                                }
                                cachedResults.clear();
                                resultList.clear();
                                pendingResults.clear();
                                spareResults.clear();
                                // 先创建一个 Map 来存储相同 liveStatus 的 GoodsList
                                Map<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>> liveStatusMap = new HashMap<>();

                                // 将所有 GoodsList 按 liveStatus 分组
                                for (FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList goods : allList) {
                                    int liveStatus = goods.getLiveStatus();
                                    if (!liveStatusMap.containsKey(liveStatus)) {
                                        liveStatusMap.put(liveStatus, new ArrayList<>());
                                    }
                                    liveStatusMap.get(liveStatus).add(goods);
                                }

                                // 遍历 Map 创建 XTGoodsList 对象
                                for (Map.Entry<Integer, List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>> entry : liveStatusMap.entrySet()) {
                                    String url = "";
                                    // Header lookup follows the same rule as initView (status 3
                                    // uses level tabId 3, status 1 uses tabId 1, any other status
                                    // uses tabId 2), but reads the response's level list.
                                    if (entry.getKey() == 3) {

                                        String color = "";
                                        for (int j = 0; levelList != null && j < levelList.size(); j++) {
                                            if (levelList.get(j).getTabId() == 3) {
                                                url = levelList.get(j).getImgUrl();
                                                color= levelList.get(j).getBackgroundColor();
                                            }
                                        }
                                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));

                                    } else if (entry.getKey() == 1) {
                                        String color = "";
                                        for (int i = 0; levelList != null && i < levelList.size(); i++) {
                                            if (levelList.get(i).getTabId() == 1) {
                                                url = levelList.get(i).getImgUrl();
                                                color= levelList.get(i).getBackgroundColor();
                                            }
                                        }
                                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));
                                    } else {
                                        String color = "";
                                        for (int i = 0; levelList != null && i < levelList.size(); i++) {
                                            if (levelList.get(i).getTabId() == 2) {
                                                url = levelList.get(i).getImgUrl();
                                                color= levelList.get(i).getBackgroundColor();
                                            }
                                        }
                                        resultList.add(new XTGoodsList(entry.getKey(), entry.getValue(), url, color));
                                    }
                                }
// 对列表进行排序，确保liveStatus为3的在最前面，其余按liveStatus顺序排列
                                Collections.sort(resultList, new Comparator<XTGoodsList>() {
                                    @Override
                                    public int compare(XTGoodsList o1, XTGoodsList o2) {
                                        // 如果liveStatus为3，排在最前面
                                        int status1 = (o1.getLiveStatus() == 3) ? 0 : o1.getLiveStatus();
                                        int status2 = (o2.getLiveStatus() == 3) ? 0 : o2.getLiveStatus();
                                        return Integer.compare(status1, status2);
                                    }
                                });

                                // currentPage moves past the page just shown, so a later load-more
                                // requests pageNo + 1.
                                currentPage++;
                                if (outerAdapter == null) {
                                    outerAdapter = new AllCourseXTOutterAdapter(resultList, LayoutInflater.from(getContext()), getContext());
                                    refreshRecyclerView.setAdapter(outerAdapter);
                                } else {
                                    outerAdapter.notifyDataSetChanged();
                                    // 在notifyDataSetChanged之后处理刷新状态
                                    if (refreshRecyclerView != null) {
                                        if (refreshRecyclerView.isLoading()) {
                                            refreshRecyclerView.loadMoreComplete();
                                            // An empty page during a load-more switches off
                                            // further loading.
                                            if (list == null || list.size() == 0) {
                                                refreshRecyclerView.setNoMoreDate(true);
                                            }
                                        } else if (refreshRecyclerView.isRefreshing()) {
                                            refreshRecyclerView.refreshComplete();
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showToast(allCourseBean.getMsg());
                            }
                            // The dialog is dismissed both for 200 and non-200 codes. If parsing
                            // or the UI update throws, the catch dismisses it.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                    }
                });


    }

    /**
     * Handles events on the main thread and acts only on those whose tabId matches this page. The
     * event supplies the page size, page number and all ids for this request, but the stored
     * categoryId, filterId and levelTabId are not set from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTiaozhuan(Luyouquanbukc luyouquanbukc) {
        if (luyouquanbukc.getTabId() == tabId) {
            pageSize = luyouquanbukc.getSize();
            currentPage = luyouquanbukc.getCurrent();
            loadGoodsList(luyouquanbukc.getCategoryId(), luyouquanbukc.getFilterId(), luyouquanbukc.getTabId(), luyouquanbukc.getLiveStatus());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present, because the tab id is read from them without a check.
        View view = inflater.inflate(R.layout.fragment_xt_allcourse, container, false);
        Bundle bundle = getArguments();
        tabId = bundle.getInt("allCoursetabId");
        currentPage = 1;
        filterAdapter = null;
        outerAdapter = null;
        // Unchecked casts; a list absent from the arguments comes back null, and initView's null
        // checks then skip that part of the render.
        filterList = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean>) bundle.getSerializable("AllCourseFilterList");
        goodsList = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList>) bundle.getSerializable("AllCourseGoodsList");
        levelList = (List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.LevelListBean>) bundle.getSerializable("levelListBeans");
        // needInit is set before the visible-hint re-dispatch below, so that call can start the
        // first load.
        needInit = true;
        initView(view);
        // A pager may make this page visible before its view exists; it loads now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the subscription made in initView and closes any open dialog so it does not
        // outlive the page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh restarts from page 1 with the stored ids.
        currentPage = 1;
        loadGoodsList(categoryId, filterId, tabId, levelTabId);
    }

    /**
     * Public full reload: it clears the accumulated goods and sections, restarts at page 1 and
     * loads immediately. Clearing needInit stops the next visible hint from starting a second
     * load.
     */
    public void setRefresh() {

        currentPage = 1;
        needInit = false;

        // 清空旧数据
        if (allList != null) {
            allList.clear();
        }
        if (resultList != null) {
            resultList.clear();
        }
        if (cachedResults != null) {
            cachedResults.clear();
        }

        // 清除重新请求标记
        needsRequest = false;

        // 发起新的网络请求
        loadGoodsList(categoryId, filterId, tabId, levelTabId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && needInit) {
            if (requestInFlight){
                return;
            }
            needInit = false;
            needsRequest = false;
            // Null adapters make onSuccess create fresh ones and attach them.
            filterAdapter = null;
            levelAdapter = null;
            currentPage = 1;
            loadGoodsList(categoryId, this.filterId, tabId, levelTabId);
            isFirstEnter = false;

        } else if (isVisibleToUser && needsRequest) {
            needsRequest = false;
            loadGoodsList(categoryId, this.filterId, tabId, levelTabId);
        }

    }

    /**
     * Stores the ids that refresh, load-more, tab clicks and visibility loads send; call it before
     * the page becomes visible, because the first load reads them.
     */
    public void setcategoryId(int categoryId, int filterId) {
        this.categoryId = categoryId;
        this.filterId = filterId;
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more sends currentPage, which already points past the last page shown.
        loadGoodsList(categoryId, filterId, tabId, levelTabId);
    }
}
