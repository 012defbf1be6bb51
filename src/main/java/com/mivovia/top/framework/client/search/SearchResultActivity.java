/*
 * Runs a search screen that shows grouped goods in a pull-to-refresh list, with two filter tabs,
 * and falls back to a hot-keyword list when a search is empty. Intent extras set the query, ids
 * and starting tab. requestSearchResult builds each request from shared paging state (currentPage,
 * lastTabId, filterStatus), picks one of two endpoints and passes the JSON reply to
 * handleSearchResponse. That method replaces or merges the groups in contentAdapter, moves the
 * paging cursor, sets the no-more flag, then calls updateEmptyState to choose which view is
 * visible. Refresh, load-more, tab clicks, the search button and a RefreshEvent all go through
 * requestSearchResult, and the isRequesting flag coordinates them.
 */
package com.mivovia.top.framework.client.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.HotSearchAdapter;
import com.mivovia.top.framework.client.adapter.SearchResultContentAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;
import com.mivovia.top.framework.client.bean.ReMenBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Sent as the "size" request parameter on every call.
     */
    private final static int pageSize = 10;

    /**
     * Sent as the "tabSize" request parameter on every call.
     */
    private final static int tabPageSize = 10;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_searchcontent)
    EditText tvSearchcontent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_tiptext)
    TextView tv_tiptext;

    @BindView(R.id.ll_yigou)
    LinearLayout ll_yigou;
    @BindView(R.id.ll_quanbu)
    LinearLayout ll_quanbu;
    @BindView(R.id.tv_yigou_bg)
    TextView tv_yigou_bg;
    @BindView(R.id.tv_quanbu_bg)
    TextView tv_quanbu_bg;
    @BindView(R.id.tv_yigou)
    TextView tv_yigou;
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;

    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;

    /**
     * Hot-keyword list shown when a search has no results; its first row is emptyHeaderView.
     */
    @BindView(R.id.recyclerview_hot)
    PullToRefreshRecyclerView Recyclerview_Hot;
    /**
     * Login prompt, shown instead of the hot list when the purchased tab is empty and the user is
     * not logged in.
     */
    @BindView(R.id.no_login)
    LinearLayout no_login;

    /**
     * Main result list; each adapter item is one tab group holding its own goods list.
     */
    @BindView(R.id.re_content)
    PullToRefreshRecyclerView reContent;
    private SearchResultContentAdapter contentAdapter;

    private String searchContent; // 搜索内容
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Passed in by the caller. It supplies the initial hot keywords and is forwarded to
     * CheckupMoreActivity.
     */
    private ReMenBean.DataBean hotInfo;
    /**
     * productId and subjectId come from the intent, default to 0, and are sent unchanged with
     * every request.
     */
    private int productId;
    private int subjectId;
    /**
     * Page cursor used only when filterStatus is 1; it restarts at 1 on each fresh search and goes
     * up by one after each successful reply.
     */
    private int currentPage = 1;
    /**
     * Tab cursor used only when filterStatus is 0; it starts at 0 and takes the server's
     * nextLastTabId after each reply that reports more tabs.
     */
    private int lastTabId = 0;
    private boolean isRequesting = false; // 防重复请求
    private boolean hasNoMoreData = false; // 是否没有更多数据
    private boolean isFromYiGou = false;//是否从以够里面点击进来的搜索
    private int filterStatus = 0; //过滤状态
    /**
     * Header inflated in init and attached to Recyclerview_Hot. It is shown and hidden together
     * with the hot list, and it must exist before any response is handled.
     */
    private View emptyHeaderView;

    /**
     * Totals the goods across all groups, skipping null groups and null goods lists. For example,
     * groups holding 2 and 3 goods plus one null group give 5. A null list gives 0.
     */
    private int countGoods(List<NewSearchResultBean.DataDTO.GoodsInfoDTO> goodsInfoList) {
        if (goodsInfoList == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < goodsInfoList.size(); i++) {
            NewSearchResultBean.DataDTO.GoodsInfoDTO groupInfo = goodsInfoList.get(i);
            if (groupInfo != null && groupInfo.getGoodsList() != null) {
                count += groupInfo.getGoodsList().size();
            }
        }
        return count;
    }

    /**
     * Linear scan that returns the first group whose tabId matches, or null when the list is null
     * or has no match. appendGoodsList uses it to merge a page into an existing group.
     */
    private NewSearchResultBean.DataDTO.GoodsInfoDTO findGoodsInfoByTabId(List<NewSearchResultBean.DataDTO.GoodsInfoDTO> goodsInfoList, int tabId) {
        if (goodsInfoList == null) {
            return null;
        }
        for (int i = 0; i < goodsInfoList.size(); i++) {
            NewSearchResultBean.DataDTO.GoodsInfoDTO groupInfo = goodsInfoList.get(i);
            if (groupInfo != null && groupInfo.getTabId() == tabId) {
                return groupInfo;
            }
        }
        return null;
    }

    /**
     * Ends whichever spinner is running, checking refresh before load-more, then pushes
     * hasNoMoreData to the footer. Every exit path of a request goes through here so the list
     * never stays stuck in a loading state. The null check covers calls made when the view is not
     * bound.
     */
    private void completeRefreshLoad() {
        if (reContent == null) {
            return;
        }
        if (reContent.isRefreshing()) {
            reContent.refreshComplete();
        } else if (reContent.isLoading()) {
            reContent.loadMoreComplete();
        }
        reContent.setNoMoreDate(hasNoMoreData);
    }

    /**
     * Parses the reply with Gson and applies it. A fresh search (isLoadMore false) replaces the
     * list, tip text and hot keywords. A load-more only merges goods. Any exception, including
     * malformed JSON, is caught, and the spinners are still stopped.
     */
    private void handleSearchResponse(String result, boolean isLoadMore) {
        try {
            NewSearchResultBean newSearchResultBean = new Gson().fromJson(result, NewSearchResultBean.class);
            if (newSearchResultBean == null) {
                completeRefreshLoad();
                return;
            }
            // A non-200 code on a fresh search hides the results and shows the hot list with its
            // header and the server message. On a load-more it only stops the spinner and keeps
            // what is already shown.
            if (newSearchResultBean.getCode() != 200) {
                completeRefreshLoad();
                if (!isLoadMore) {
                    reContent.setVisibility(View.GONE);
                    Recyclerview_Hot.setVisibility(View.VISIBLE);
                    emptyHeaderView.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(newSearchResultBean.getMsg());
                }
                return;
            }
            NewSearchResultBean.DataDTO data = newSearchResultBean.getData();
            if (data == null) {
                completeRefreshLoad();
                return;
            }

            // The tip banner belongs to the first page only, so a load-more leaves it unchanged.
            // Null or empty tip text hides it.
            if (!isLoadMore) {
                if (data.getTipText() != null && data.getTipText().length() > 0) {
                    tv_tiptext.setVisibility(View.VISIBLE);
                    tv_tiptext.setText(data.getTipText());
                } else {
                    tv_tiptext.setVisibility(View.GONE);
                }
            }

            List<NewSearchResultBean.DataDTO.GoodsInfoDTO> goodsInfo = data.getGoodsInfo();
            if (isLoadMore) {
                appendGoodsList(goodsInfo);
            } else {
                // A missing goods list becomes an empty list, so setList always clears the
                // previous results.
                if (goodsInfo == null) {
                    goodsInfo = new ArrayList<>();
                }
                contentAdapter.setList(goodsInfo);
                countGoods(goodsInfo);
            }

            // The two tabs page differently. With filterStatus 1, the page number goes up: a reply
            // to current=1 moves currentPage to 2 for the next load-more. With filterStatus 0, the
            // server's cursor is kept: a reply with nextLastTabId 5 makes the next load-more send
            // lastTabId=5 while currentPage stays 1. In both cases, hasMoreTab false ends paging.
            if (filterStatus == 1) {
                currentPage++;
                hasNoMoreData = !data.isHasMoreTab();
                reContent.setNoMoreDate(hasNoMoreData);
            } else {
                if (data.isHasMoreTab()) {
                    lastTabId = data.getNextLastTabId();
                    hasNoMoreData = false;
                } else {
                    hasNoMoreData = true;
                }
                reContent.setNoMoreDate(hasNoMoreData);
            }

            // Only a fresh search replaces the hot keywords. An empty or missing list clears the
            // adapter and hides the hot list. updateEmptyState runs afterwards and decides the
            // final visibility from whether any groups were loaded.
            if (!isLoadMore) {
                List<ReMenBean.DataBean.HotKeyListBean> hotKeyList = data.getHotSearchList();
                if (hotKeyList != null && hotKeyList.size() > 0) {
                    if (hotSearchAdapter != null) {
                        hotSearchAdapter.getData().clear();
                        hotSearchAdapter.getData().addAll(hotKeyList);
                        hotSearchAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (hotSearchAdapter != null) {
                        hotSearchAdapter.getData().clear();
                        hotSearchAdapter.notifyDataSetChanged();
                    }
                    Recyclerview_Hot.setVisibility(View.GONE);
                }
                updateEmptyState(contentAdapter.getData().size() > 0 || false);
            }
            completeRefreshLoad();
        } catch (Exception e) {
            e.printStackTrace();
            completeRefreshLoad();
        }
    }

    /**
     * Merges a load-more page into the current adapter data by tabId. Goods for an existing tab
     * are appended to that group in place, and an unseen tab is added as a new group. For example,
     * current [tab 3: 2 goods] plus incoming [tab 3: 1, tab 7: 4] gives tab 3 with 3 goods and a
     * new tab 7. The method returns 5. Groups that are null or have no goods are skipped.
     */
    private int appendGoodsList(List<NewSearchResultBean.DataDTO.GoodsInfoDTO> goodsInfoList) {
        if (goodsInfoList == null || goodsInfoList.isEmpty()) {
            return 0;
        }
        List<NewSearchResultBean.DataDTO.GoodsInfoDTO> currentList = contentAdapter.getData();
        int addedCount = 0;
        for (int i = 0; i < goodsInfoList.size(); i++) {
            NewSearchResultBean.DataDTO.GoodsInfoDTO groupInfo = goodsInfoList.get(i);
            if (groupInfo == null) {
                continue;
            }
            List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> goodsList = groupInfo.getGoodsList();
            if (goodsList == null || goodsList.isEmpty()) {
                continue;
            }
            NewSearchResultBean.DataDTO.GoodsInfoDTO currentGroup = findGoodsInfoByTabId(currentList, groupInfo.getTabId());
            if (currentGroup != null) {
                List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> currentGoodsList = currentGroup.getGoodsList();
                // An existing group with a null goods list gets a fresh list attached first, so
                // addAll has a target.
                if (currentGoodsList == null) {
                    currentGoodsList = new ArrayList<>();
                    currentGroup.setGoodsList(currentGoodsList);
                }
                currentGoodsList.addAll(goodsList);
            } else {
                currentList.add(groupInfo);
            }
            addedCount += goodsList.size();
        }
        contentAdapter.notifyDataSetChanged();
        return addedCount;
    }

    private void requestSearchResult(String searchContent, boolean isLoadMore) {
        // A load-more landing while another call is in flight is dropped. A fresh search, such as
        // a pull-to-refresh or a tab switch, cancels the pending call so its reply is never
        // applied under the new state. Both onSuccess and onError clear the flag, so a failed
        // call never leaves the screen locked.
        if (isRequesting) {
            if (isLoadMore) {
                return;
            }
            RxHttpUtils.cancel("取消网络请求" + "SearchResultActivity");
        }
        // A fresh search resets both cursors and the no-more flag and empties the list before the
        // request goes out, so old results never show beside new ones.
        isRequesting = true;
        if (!isLoadMore) {
            currentPage = 1;
            lastTabId = 0; // 重置lastTabId
            hasNoMoreData = false;
            contentAdapter.setList(new ArrayList<>());
            reContent.setNoMoreDate(false);
        }

        // Both paging parameters are sent on every call, whichever tab is active. tabId is always
        // 0. A null query is sent as an empty string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("size", pageSize);
        params.put("subjectId", subjectId);
        params.put("filterStatus", filterStatus);
        params.put("text", searchContent == null ? "" : searchContent);

        params.put("current", currentPage);
        params.put("tabId", 0);
        params.put("lastTabId", lastTabId);
        params.put("tabSize", tabPageSize);

        io.reactivex.Observable<String> observable;
        // filterStatus 1 uses getSearchResult and 0 uses getSearchResultV407. The paging rules in
        // handleSearchResponse follow the same split.
        if (filterStatus == 1) {
            observable = RxHttpUtils.createApi(NewAndroidApi.class).getSearchResult(params);
        } else {
            observable = RxHttpUtils.createApi(NewAndroidApi.class).getSearchResultV407(params);
        }
        // The tag returned by setTag matches the string built for RxHttpUtils.cancel in this
        // class, so those cancel calls reach this observer's request.
        CommonObserver<String> commonObserver = new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                isRequesting = false;
                completeRefreshLoad();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String result) {
                isRequesting = false;
                handleSearchResponse(result, isLoadMore);
            }

            @Override
            protected String setTag() {
                return "取消网络请求SearchResultActivity";
            }
        };
        // A load-more runs without the loading dialog, because the list footer already shows
        // progress. Both fresh-search branches pass loading_dialog.
        if (isLoadMore) {
            observable.compose(Transformer.switchSchedulers()).subscribe(commonObserver);
        } else if (reContent.isRefreshing()) {
            observable.compose(Transformer.switchSchedulers(loading_dialog)).subscribe(commonObserver);
        } else {
            observable.compose(Transformer.switchSchedulers(loading_dialog)).subscribe(commonObserver);
        }
    }

    private void initListeners() {
        contentAdapter.setOnMoreClickListener(new SearchResultContentAdapter.OnMoreClickListener() {
            @Override
            public void moreClick(NewSearchResultBean.DataDTO.GoodsInfoDTO goodsInfo) {
                // The handler acts only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    String showMoreRouteUrl = goodsInfo.getShowMoreRouteUrl();
                    // A non-empty route URL is handed to AppLinksUtil and no intent is started.
                    // Otherwise CheckupMoreActivity opens with the same extra keys this screen
                    // reads, plus the group's tabId and origin and the current filterStatus.
                    if (showMoreRouteUrl != null && showMoreRouteUrl.length() > 0) {
                        AppLinksUtil.getlinkport(showMoreRouteUrl, SearchResultActivity.this);
                        return;
                    }

                    Intent intent = new Intent(SearchResultActivity.this, CheckupMoreActivity.class);
                    intent.putExtra("searchcontent", searchContent);
                    intent.putExtra("tabId", goodsInfo.getTabId());
                    intent.putExtra("origin", goodsInfo.getOrigin());
                    intent.putExtra("hotInfo", hotInfo);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("ISFromYiGou", isFromYiGou);
                    intent.putExtra("filterStatus", filterStatus);
                    startActivity(intent);
                }
            }
        });

        // The text box is not edited on this screen. When it gains focus, the current query is
        // posted as a FocusBean and this activity finishes.
        tvSearchcontent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(new FocusBean(searchContent));
                    finish();
                }
            }
        });
    }

    /**
     * With data, only the result list is visible. Without data, the login prompt replaces the hot
     * list only when the purchased tab (filterStatus 1) is active and the IsAlreadyLogin
     * preference is false. Every other empty case shows the hot list and its header.
     */
    private void updateEmptyState(boolean hasData) {
        if (hasData) {
            reContent.setVisibility(View.VISIBLE);
            no_login.setVisibility(View.GONE);
            Recyclerview_Hot.setVisibility(View.GONE);
            emptyHeaderView.setVisibility(View.GONE);
        } else {
            reContent.setVisibility(View.GONE);
            if (!((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) && filterStatus == 1) {
                Recyclerview_Hot.setVisibility(View.GONE);
                emptyHeaderView.setVisibility(View.GONE);
                no_login.setVisibility(View.VISIBLE);
            } else {
                Recyclerview_Hot.setVisibility(View.VISIBLE);
                emptyHeaderView.setVisibility(View.VISIBLE);
                no_login.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Intent extras are read into fields here. init relies on isFromYiGou, hotInfo and
        // searchContent already being set.
        isFromYiGou = getIntent().getBooleanExtra("ISFromYiGou", false);
        hotInfo = (ReMenBean.DataBean) getIntent().getSerializableExtra("hotInfo");
        searchContent = getIntent().getStringExtra("searchcontent");
        productId = getIntent().getIntExtra("productId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // Lays the content out behind a transparent status bar with dark icons. init then adds the
        // status-bar height to the search bar's top padding so the bar is not covered.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return R.layout.activity_search_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            int statusHeight = 0;
            // The height comes from the platform's status_bar_height dimension. If that resource
            // is missing, the height stays 0 and the padding is left alone. For example, a height
            // of 72px on a top padding of 10 gives 82.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }

            if (statusHeight > 0) {
                llSearchBar.setPadding(
                        llSearchBar.getPaddingLeft(),
                        llSearchBar.getPaddingTop() + statusHeight,
                        llSearchBar.getPaddingRight(),
                        llSearchBar.getPaddingBottom()
                );
            }
            // The header is inflated with no parent and added to the hot list. Both start hidden
            // on either tab until a response decides what to show.
            emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_search_empty_header, null);
            Recyclerview_Hot.addHeaderView(emptyHeaderView);
            // The starting tab follows the caller. The selected label is 17sp bold with its
            // indicator visible. The other label is 16sp normal with its indicator INVISIBLE,
            // which keeps its space so the row does not shift.
            if (isFromYiGou) {
                filterStatus = 1;
                Recyclerview_Hot.setVisibility(View.GONE);
                emptyHeaderView.setVisibility(View.GONE);

                tv_yigou.setTextColor(Color.parseColor("#1B6FDB"));
                tv_yigou.setTextSize(17);
                tv_yigou.setTypeface(Typeface.DEFAULT_BOLD);
                tv_yigou_bg.setVisibility(View.VISIBLE);
                tv_quanbu.setTextColor(Color.parseColor("#666666"));
                tv_quanbu.setTextSize(16);
                tv_quanbu.setTypeface(Typeface.DEFAULT);
                tv_quanbu_bg.setVisibility(View.INVISIBLE);
            } else {
                filterStatus = 0;
                Recyclerview_Hot.setVisibility(View.GONE);
                emptyHeaderView.setVisibility(View.GONE);

                tv_quanbu.setTextColor(Color.parseColor("#1B6FDB"));
                tv_quanbu.setTextSize(17);
                tv_quanbu.setTypeface(Typeface.DEFAULT_BOLD);
                tv_quanbu_bg.setVisibility(View.VISIBLE);
                tv_yigou.setTextColor(Color.parseColor("#666666"));
                tv_yigou.setTextSize(16);
                tv_yigou.setTypeface(Typeface.DEFAULT);
                tv_yigou_bg.setVisibility(View.INVISIBLE);


            }
            if (!TextUtils.isEmpty(searchContent)) {
                tvSearchcontent.setText(searchContent);
                tvSearchcontent.setSelection(searchContent.length());
            }


            // contentAdapter must exist before intData or any other path calls
            // requestSearchResult, because that method clears and fills it.
            reContent.setLayoutManager(new LinearLayoutManager(this));
            reContent.setPullRefreshEnabled(true);
            reContent.setLoadMoreEnabled(true);
            reContent.setRefreshAndLoadMoreListener(this);
            contentAdapter = new SearchResultContentAdapter();
            reContent.setAdapter(contentAdapter);
            // hotSearchAdapter is created only when the caller passes hot keywords, so it can stay
            // null. handleSearchResponse checks for null before using it.
            if (hotInfo != null) {
                if (hotInfo.getHotKeyList().size() > 0) {
                    hotSearchAdapter = new HotSearchAdapter(hotInfo.getHotKeyList(), getLayoutInflater(), this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    Recyclerview_Hot.setLayoutManager(linearLayoutManager);
                    Recyclerview_Hot.setPullRefreshEnabled(false);
                    Recyclerview_Hot.setLoadMoreEnabled(false);
                    Recyclerview_Hot.setAdapter(hotSearchAdapter);
                    hotSearchAdapter.setOnitemClickLintener(new HotSearchAdapter.OnitemClick() {
                        @Override
                        public void onItemClick(int position) {
                            // A tapped keyword opens its route URL through AppLinksUtil, looked up
                            // by position in the adapter's current data.
                            AppLinksUtil.getlinkport(hotSearchAdapter.getData().get(position).getRouteUrl(), SearchResultActivity.this);

                        }
                    });
                }
            }
            initListeners();
            // Both lists drive the floating video window the same way. Scrolling down (dy > 0)
            // hides it. Scrolling up or coming to rest shows it again, but only when MyApplication
            // holds a video view.
            Recyclerview_Hot.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy <= 0) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    } else {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            });

            reContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy <= 0) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    } else {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping the login prompt starts the login flow through AppUtils.
        no_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.goToOneLogin(SearchResultActivity.this, SearchResultActivity.this);
            }
        });
    }


@Override
protected void onDestroy() {
    super.onDestroy();
    // Unregisters from EventBus and cancels this screen's tagged requests, so no subscriber or
    // reply callback reaches the destroyed views.
    if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
    }
    RxHttpUtils.cancel("取消网络请求" + "SearchResultActivity");
}


    @Override
    protected void onResume() {
        super.onResume();
        // Moves the cursor to the end of any text in the box each time the screen resumes.
        if (tvSearchcontent != null && !TextUtils.isEmpty(tvSearchcontent.getText())) {
            tvSearchcontent.setSelection(tvSearchcontent.getText().length());
        }

        // Shows the floating window and places it with updateY each time the screen resumes.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.rl_search, R.id.ll_yigou, R.id.ll_quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_quanbu:
                // Tapping the tab that is already active does nothing, which avoids a duplicate
                // request. filterStatus is set before requestSearchResult because the endpoint and
                // paging mode depend on it.
                if (filterStatus == 0) {
                    return;
                }
                tv_quanbu.setTextColor(Color.parseColor("#1B6FDB"));
                tv_quanbu.setTextSize(17);
                tv_quanbu.setTypeface(Typeface.DEFAULT_BOLD);
                tv_quanbu_bg.setVisibility(View.VISIBLE);
                filterStatus = 0;

                tv_yigou.setTextColor(Color.parseColor("#666666"));
                tv_yigou.setTextSize(16);
                tv_yigou.setTypeface(Typeface.DEFAULT);
                tv_yigou_bg.setVisibility(View.INVISIBLE);
                requestSearchResult(searchContent,false);
                break;
            case R.id.ll_yigou:
                if (filterStatus == 1) {
                    return;
                }
                tv_yigou.setTextColor(Color.parseColor("#1B6FDB"));
                tv_yigou.setTextSize(17);
                tv_yigou.setTypeface(Typeface.DEFAULT_BOLD);
                filterStatus = 1;
                tv_yigou_bg.setVisibility(View.VISIBLE);
                tv_quanbu.setTextColor(Color.parseColor("#666666"));
                tv_quanbu.setTextSize(16);
                tv_quanbu.setTypeface(Typeface.DEFAULT);
                tv_quanbu_bg.setVisibility(View.INVISIBLE);
                requestSearchResult(searchContent,false);
                break;
            case R.id.tv_sousuo:
                // The trimmed box text is sent for this request only. The searchContent field
                // keeps its value, so later refreshes, load-mores and tab switches still use the
                // field.
                requestSearchResult(tvSearchcontent.getText().toString().trim(),false);
                break;
        }
    }

    /**
     * Handled on the main thread. Only message 0 starts a fresh search, and other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent message) {
        if (message.getMessage() == 0) {
            requestSearchResult(searchContent,false);
        }
    }

    /**
     * Initial load: a fresh search with the query passed in the intent.
     */
    @Override
    public void intData() {
        requestSearchResult(searchContent,false);
    }

    /**
     * Load-more keeps the current cursors and is dropped while another request is running.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        requestSearchResult(searchContent,true);
    }

    /**
     * Pull-to-refresh starts a fresh search, resetting paging and cancelling any pending call.
     */
    @Override
    public void onRecyclerViewRefresh() {
        requestSearchResult(searchContent,false);
    }
}
