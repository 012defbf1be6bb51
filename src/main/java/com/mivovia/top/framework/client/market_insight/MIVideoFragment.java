/*
 * Shows a paged two-column grid of premium videos for one product and stage. The fetched data also
 * carries a row of stage filter tabs, and the page has status tabs (all, free, purchased,
 * unpurchased, favorites) and two sort tabs. A change of filter, sort, stage tab, visibility or a
 * RefreshEvent resets currentPage to 1, drops videoAdapter and calls getData, which sends every
 * filter field in one request map. onSuccess replaces videoList on page 1 or appends to it,
 * advances currentPage, and hands off to refreshList. Purchase and favorite filters need a stored
 * login flag; without it the grid is hidden behind a login prompt.
 */
package com.mivovia.top.framework.client.market_insight;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MIVideoListBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.StageFilterListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MIVideoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener ,View.OnClickListener{
    TextView headerText;
    private RecyclerView stageTabView;
    /**
     * The adapter's backing list. Page 1 clears and refills this same instance and later pages
     * append to it, so the adapter and the item click handler read the same list.
     */
    List<MIVideoListBean.DataBean.PremiumVideoListBean> videoList=new ArrayList<>();
    private PullToRefreshRecyclerView videoListView;
    /**
     * The last page received, kept so refreshList can tell that a load-more returned nothing.
     */
    private List<MIVideoListBean.DataBean.PremiumVideoListBean> premiumVideos;
    /**
     * Null means the next refreshList builds a new adapter and sets it on the list; every reset
     * path nulls it before calling getData.
     */
    private MIShiPinAdapter videoAdapter;
    private TextView allTab;//代表全部视频
    private TextView freeTab;//代表免费视频
    private TextView purchasedTab;//代表已购视频
    private TextView unpurchasedTab;//代表未购视频
    private TextView favoriteTab;//代表我的收藏
    private TextView hotTab;//代表近期热播
    private TextView recentTab;//代表近期更新
    private LinearLayout headerLayout;
    private TextView totalAmountText;
    /**
     * Read from arguments; initView fetches on creation only when it equals parentStageId.
     */
    private int currentStageId=0;
    private LinearLayout emptyView;
    private LinearLayout loginView;
    private boolean loaded=false;
    /**
     * Set before initView so setUserVisibleHint fetches only once the views exist; hints that
     * arrive earlier just record visibility.
     */
    private boolean viewCreated=false;
    private int parentStageId;
    private int parentType;
    /**
     * Index of the chosen stage tab, reapplied when a page-1 response rebuilds the tab adapter so
     * the highlight survives refetches.
     */
    private int selectedTabPos=0;
    /**
     * Both this and childType stay 0 until a stage tab is tapped; then they are copied from that
     * tab's entry and sent with every request.
     */
    private int childStageId=0;
    private int childType=0;
    // 分页参数
    private int pageSize=10;
    /**
     * One-based page sent as "current". Each successful response with data increments it, so after
     * the first page it is 2 and the next load-more asks for page 2.
     */
    private int currentPage=1;
    //视频过滤状态
    private int filterStatus = 0;//代表全部视频
//视频状态:0是全部 1是免费 2是已购 3是未购 4是收藏
    //视频排序类型:1是热播 2是近期
    private int sortType = 1;
    private int productId;
    private boolean debugFlag=false;
    /**
     * Guard shared by initView and setUserVisibleHint: a path that fetches clears it, and the next
     * call that does not fetch sets it back to true.
     */
    private boolean hasData=true;
    /**
     * Last visibility hint; Event refetches only while this is true.
     */
    private boolean visibleToUser=false;
    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Missing keys read as 0 through getInt; a fragment created with no arguments gets a null
        // bundle and fails on the next line.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        parentStageId= bundle.getInt("parentStageId");
        parentType= bundle.getInt("parentType");
        currentStageId= bundle.getInt("currentStageId");
        View view=inflater.inflate(R.layout.fragment_mivideo, container, false);
        viewCreated=true;
        initView(view);
        // A pager may make this page visible before its view exists; it loads now.
        if (getUserVisibleHint()) {
            // When initView has just fetched, hasData is false here, so this call only sets it
            // back to true instead of sending a second request.
            setUserVisibleHint(true);
        }
        return view;
    }
    /**
     * Sends the current filter, stage, sort and page fields as one map; whether the response
     * replaces or appends the list depends on currentPage when it arrives.
     */
    private void getData() {
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("parentStageId", parentStageId);
        map.put("parentType",parentType);
        map.put("childStageId",childStageId);
        map.put("childType", childType);
        map.put("current", currentPage);
        map.put("filterStatus", filterStatus);
        map.put("productId",productId );
        map.put("size",pageSize);
        map.put("sort", sortType);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .getPremiumVideoListnew(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>(){

                    @Override
                    protected String setTag() {
                        return "取消网络请求ClassResourceInfoActivity";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The toast is wrapped so a failure to show it cannot skip ending the
                        // list's loading or refresh state below.
                        try {
                            ToastUtils.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Ends whichever indicator is running, checking load-more first, so the
                        // list can accept the next load.
                        if (videoListView != null) {
                            if (videoListView.isLoading()) {
                                videoListView.loadMoreComplete();
                            } else if (videoListView.isRefreshing()) {
                                videoListView.refreshComplete();
                            }
                        }
                    }
                    @Override
                    protected void onSuccess(String responseBody) {
                        try {
                            Gson gson = new Gson();
                            MIVideoListBean bean = gson.fromJson(responseBody, MIVideoListBean.class);
                            // Any other code shows the server message and leaves the list and
                            // currentPage unchanged.
                            if (bean.getCode() == 200) {
                                MIVideoListBean.DataBean dataBean = bean.getData();
                                // A null data block changes nothing, including currentPage.
                                if(dataBean !=null){
                                    String mark = dataBean.getMark();
                                    // The mark is shown as the total text; a null mark shows
                                    // empty.
                                    totalAmountText.setText(mark == null ? "" : mark);
                                    premiumVideos=dataBean.getPremiumVideoList();
                                    List<StageFilterListBean> stageFilterList = dataBean.getStageFilterList();
                                    // Only page 1 rebuilds the stage tabs and chooses between grid
                                    // and empty view; later pages only append.
                                    if(currentPage==1){
                                        // A null stageFilterList throws here, and the catch below
                                        // drops the whole response and ends a running load.
                                        if(stageFilterList.size()>0){
                                            stageTabView.setVisibility(View.VISIBLE);
                                            // Each page-1 response makes a new layout manager and
                                            // tab adapter, and the click handler below captures
                                            // these and this response's stageFilterList.
                                            CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext());
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            stageTabView.setLayoutManager(layoutManager);
                                            MITabAdapter adapter1 = new MITabAdapter();
                                            adapter1.setList(stageFilterList);
                                            stageTabView.setAdapter(adapter1);
                                            adapter1.setSelectPos(selectedTabPos);
                                            // A tab tap clears the no-more flag, scrolls the tab
                                            // row to the tapped position, copies that tab's stage
                                            // id and type, and refetches page 1 with a new video
                                            // adapter.
                                            adapter1.setOnItemClickListener((adapter, v, pos) -> {
                                                try {
                                                    videoListView.setNoMoreDate(false);
                                                    selectedTabPos=pos;
                                                    // A new State is passed only because this
                                                    // smoothScrollToPosition overload requires one.
                                                    RecyclerView.State state = new RecyclerView.State();
                                                    layoutManager.smoothScrollToPosition(stageTabView , state,pos);
                                                    childStageId=stageFilterList.get(pos).getStageId();
                                                    childType=stageFilterList.get(pos).getType();
                                                    adapter1.setSelectPos(pos);
                                                    currentPage=1;
                                                    videoAdapter=null;
                                                    getData();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }else{
                                            stageTabView.setVisibility(View.GONE);
                                        }
                                        // An empty first page swaps the grid for emptyView.
                                        if(premiumVideos.size()>0){
                                            emptyView.setVisibility(View.GONE);
                                            videoListView.setVisibility(View.VISIBLE);
                                        }else{
                                            videoListView.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.VISIBLE);
                                        }
                                        // Refilled in place rather than reassigned, because the
                                        // adapter holds this list.
                                        videoList.clear();
                                        videoList.addAll(premiumVideos);
                                    }else{
                                        videoList.addAll(premiumVideos);
                                    }
                                    // Advances even on an empty page: an empty page 3 makes
                                    // currentPage 4, and refreshList then marks that load-more as
                                    // having no more data.
                                    currentPage++;
                                    refreshList();
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            if (videoListView != null && videoListView.isLoading()) {
                                videoListView.loadMoreComplete();
                            }
                        }
                    }
                });
    }
    /**
     * Binds views and listeners, sets the default filter and sort, and starts the first fetch when
     * this page's stage is the parent stage.
     */
    private void initView(View view) {
        stageTabView=view.findViewById(R.id.reTab);
        allTab=view.findViewById(R.id.tv_all);
        freeTab=view.findViewById(R.id.tv_mianfei);
        purchasedTab=view.findViewById(R.id.tv_yigou);
        unpurchasedTab=view.findViewById(R.id.tv_weigou);
        favoriteTab=view.findViewById(R.id.tv_shoucang);
        totalAmountText=view.findViewById(R.id.tv_totalamount);
        hotTab=view.findViewById(R.id.tv_remen);
        recentTab=view.findViewById(R.id.tv_zuijin);
        videoListView=view.findViewById(R.id.recyclerview);
        emptyView=view.findViewById(R.id.ll_nothing);
        loginView=view.findViewById(R.id.ll_login);
        allTab.setOnClickListener(this);
        freeTab.setOnClickListener(this);
        purchasedTab.setOnClickListener(this);
        unpurchasedTab.setOnClickListener(this);
        favoriteTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        recentTab.setOnClickListener(this);
        loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.goToOneLogin(getContext(),getActivity());
            }
        });
        // Two columns scrolling vertically; pull-to-refresh is off and load-more is on, so paging
        // is driven by onRecyclerViewLoadMore.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoListView.setLayoutManager(layoutManager);
        videoListView.setPullRefreshEnabled(false);
        videoListView.setLoadMoreEnabled(true);
        videoListView.setRefreshAndLoadMoreListener(this);
        // The floating window hides while dy is positive and shows again when dy is zero or
        // negative or when scrolling stops; each call checks for a window first.
        videoListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止时的处理
                    // 显示悬浮窗口
                    if (FloatWindow.get()!=null && !FloatWindow.get().isShowing()){
                        FloatWindow.get().show();

                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy<0 || dy ==0){
                    // 显示悬浮窗口
                    if (FloatWindow.get()!=null && !FloatWindow.get().isShowing()){
                        FloatWindow.get().show();

                    }
                }else{
                    // 隐藏悬浮窗口
                    if (FloatWindow.get()!=null && FloatWindow.get().isShowing()){
                        FloatWindow.get().hide();
                    }
                }
            }
        });
        // Resets to the all filter and the hot sort, matching the tab selection set below.
        filterStatus = 0;
        currentPage = 1;
        sortType = 1;
        allTab.setSelected(true);
        freeTab.setSelected(false);
        purchasedTab.setSelected(false);
        unpurchasedTab.setSelected(false);
        favoriteTab.setSelected(false);
        // Only the page whose stage matches the parent stage fetches here; other pages wait for
        // setUserVisibleHint.
        if(currentStageId==parentStageId&&hasData){
            hasData=false;
            videoAdapter=null;
            getData();
        }else{
            if(!hasData){
                hasData=true;
            }
        }
    }
    /**
     * Builds a new adapter when videoAdapter is null; otherwise notifies the existing one and ends
     * the running load or refresh.
     */
    private void refreshList() {
        if (videoAdapter == null) {
            videoAdapter = new MIShiPinAdapter(videoList,LayoutInflater.from(getContext()),getActivity());
            videoListView.setAdapter(videoAdapter);
            videoAdapter.setOnitemClickLintener(new MIShiPinAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes videoList, the same list the adapter displays.
                    AppLinksUtil.getlinkport(videoList.get(position).getRouteUrl(),getContext());
                }
            });
            // After a new adapter is set, any running load or refresh indicator is ended.
            if (videoListView != null) {
                if (videoListView.isLoading()) {
                    videoListView.loadMoreComplete();
                } else if (videoListView.isRefreshing()) {
                    videoListView.refreshComplete();
                }
            }
        } else {
            if (videoListView != null) {
                // On load-more, an empty page sets the no-more flag so the widget stops asking;
                // the flag is cleared again by tab taps.
                if (videoListView.isLoading()) {
                    videoAdapter.notifyDataSetChanged();
                    videoListView.loadMoreComplete();
                    if(premiumVideos==null||premiumVideos.size()==0){
                        videoListView.setNoMoreDate(true);
                    }
                } else if (videoListView.isRefreshing()) {
                    videoListView.refreshComplete();
                    videoAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    private int pendingScrollPosition;
    private boolean pendingScroll;
    /**
     * Scrolls to the item at position. Above the screen or on screen it scrolls straight to it;
     * below the screen it also records position and sets pendingScroll, which no shown code reads.
     */
    private void scrollToPosition(RecyclerView recyclerView,int position) {
        // Layout positions of the first and last attached children bound the range of items on
        // screen.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem =  recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一个可见项的前面，直接调用smoothScrollToPosition方法
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 在屏幕内，使用smoothScrollBy方法
            int moveDistance = position - firstItem;
            if (moveDistance >= 0 && moveDistance < recyclerView.getChildCount()) {
                View view = recyclerView.getChildAt(moveDistance);
                int top = view.getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 最后一个可见项的后面
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }
    /**
     * Refetches page 1 with a new adapter only while this page is visible, so hidden pages send no
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        if(visibleToUser){
            currentPage=1;
            videoAdapter=null;
            getData();
        }
    }
    @Override
    public void onRecyclerViewRefresh() {
        currentPage=1;
        getData();
    }
    @Override
    public void onRecyclerViewLoadMore() {
        getData();
    }
    @Override
    public void onStart() {
        super.onStart();
        // 事件接收，注册
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser=isVisibleToUser;
        if (isVisibleToUser&&viewCreated&&hasData){
            hasData=false;
            currentPage=1;
            videoAdapter=null;
            getData();
        }else{
            if(!hasData){
                hasData=true;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // For the purchased, unpurchased and favorite filters, re-reads the login flag so a login
        // made elsewhere shows the grid again; this only switches visibility and sends no request.
        if(filterStatus==2||filterStatus==3||filterStatus==4){
            if (SPUtils.get(Constant.IsAlreadyLogin, false)){ //登录了
                loginView.setVisibility(View.GONE);
                videoListView.setVisibility(View.VISIBLE);
            }else {
                videoListView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                loginView.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Cleared before every tab so the new filter or sort can page again.
        videoListView.setNoMoreDate(false);
        switch (v.getId()){
            case R.id.tv_all:
                filterStatus = 0;
                currentPage = 1;
                allTab.setSelected(true);
                freeTab.setSelected(false);
                purchasedTab.setSelected(false);
                unpurchasedTab.setSelected(false);
                favoriteTab.setSelected(false);
                videoAdapter=null;
                getData();
                break;
            case R.id.tv_mianfei:
                filterStatus = 1;
                currentPage = 1;
                allTab.setSelected(false);
                freeTab.setSelected(true);
                purchasedTab.setSelected(false);
                unpurchasedTab.setSelected(false);
                favoriteTab.setSelected(false);
                videoAdapter=null;
                getData();
                break;
            case R.id.tv_yigou:
                filterStatus = 2;
                currentPage = 1;
                allTab.setSelected(false);
                freeTab.setSelected(false);
                purchasedTab.setSelected(true);
                unpurchasedTab.setSelected(false);
                favoriteTab.setSelected(false);
                // The login flag is read from shared preferences, defaulting to false.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)){ //登录了
                    loginView.setVisibility(View.GONE);
                    videoListView.setVisibility(View.VISIBLE);
                    videoAdapter=null;
                    getData();
                }else {
                    // Without login no request is sent, but filterStatus and tab selection still
                    // change, so onResume can reveal the grid later.
                    totalAmountText.setText("共0个");
                    videoListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_weigou:
                filterStatus = 3;
                currentPage = 1;
                allTab.setSelected(false);
                freeTab.setSelected(false);
                purchasedTab.setSelected(false);
                unpurchasedTab.setSelected(true);
                favoriteTab.setSelected(false);
                if (SPUtils.get(Constant.IsAlreadyLogin, false)){ //登录了
                    loginView.setVisibility(View.GONE);
                    videoListView.setVisibility(View.VISIBLE);
                    videoAdapter=null;
                    getData();
                }else {
                    totalAmountText.setText("共0个");
                    videoListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_shoucang:
                allTab.setSelected(false);
                freeTab.setSelected(false);
                purchasedTab.setSelected(false);
                unpurchasedTab.setSelected(false);
                favoriteTab.setSelected(true);
                // Set after the selection changes, unlike the other filter tabs; the result is the
                // same.
                filterStatus = 4;
                currentPage = 1;
                if (SPUtils.get(Constant.IsAlreadyLogin, false)){ //登录了
                    loginView.setVisibility(View.GONE);
                    videoListView.setVisibility(View.VISIBLE);
                    videoAdapter=null;
                    getData();
                }else {
                    videoListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    totalAmountText.setText("共0个");
                    loginView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_remen:
                sortType = 1;
                currentPage = 1;
                // The chosen sort tab gets the first color and bold face, and the other tab gets
                // the second color and the normal face.
                hotTab.setTextColor(Color.parseColor("#1B6FDB"));
                hotTab.setTypeface(Typeface.DEFAULT_BOLD);
                recentTab.setTextColor(Color.parseColor("#888D98"));
                recentTab.setTypeface(Typeface.DEFAULT);
                videoAdapter=null;
                getData();
                break;
            case R.id.tv_zuijin:
                sortType = 2;
                currentPage = 1;
                recentTab.setTextColor(Color.parseColor("#1B6FDB"));
                recentTab.setTypeface(Typeface.DEFAULT_BOLD);
                hotTab.setTextColor(Color.parseColor("#888D98"));
                hotTab.setTypeface(Typeface.DEFAULT);
                videoAdapter=null;
                getData();
                break;
        }
    }
}
