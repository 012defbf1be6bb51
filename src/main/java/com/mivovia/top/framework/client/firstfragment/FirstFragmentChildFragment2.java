/*
 * Runs one subject tab inside a NewFindFragment1 parent. It loads the tab's skeleton layout into a
 * multi-type adapter with a banner header, and for subject "22" it pages course records into a
 * FreeListAdapter1 that replaces the skeleton list. Scroll position, banner page changes and
 * visibility changes decide whether the parent's app bar, top strip, status bar and per-subject
 * colour map show the current banner item's background colour or white; each change is also posted
 * on EventBus as a HomeTapEvent. Every request uses one shared RxHttpUtils tag, so onDestroy can
 * cancel them together. Data loads lazily: the first setUserVisibleHint(true) calls requestData,
 * and later reloads come from swipe refresh and from EventBus events, which are received from
 * onResume until onDestroy.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.MyTopLoadingDialog;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.FreeListAdapter1;
import com.mivovia.top.framework.client.adapter.TabAdapter;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BannerImageLoader;
import com.mivovia.top.framework.client.bean.ColorInfo;
import com.mivovia.top.framework.client.bean.DataRefreshBean;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.FreeListBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ScrowtoyanxiuBean;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.bean.reFreshXKData;
import com.mivovia.top.framework.client.eventbean.HomeTapEvent;
import com.mivovia.top.framework.client.eventbean.ScrollEvent;
import com.mivovia.top.framework.client.eventbean.SignEventBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFragmentChildFragment2 extends BaseFragment {
    /**
     * Parent whose appBarLayout, ll_top, colorHashMap and isTop fields this fragment writes
     * directly. It is set in initView by casting getParentFragment(), so it is null before that,
     * and updateTopStyle returns early while it is.
     */
    NewFindFragment1 parentFragment;
    /**
     * Set on the first change of the first visible adapter position. Until then onScrolled only
     * records lastFirstPosition and skips the restyling at its end.
     */
    boolean hasScrolled;

    /**
     * Adapter position of the first attached child at the previous onScrolled pass. While it stays
     * the same, onScrolled returns early, so the end-of-scroll restyling runs only when the top
     * row changes.
     */
    int lastFirstPosition;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Guard for refreshData. It is set before its two requests start and cleared by whichever of
     * requestData or refreshIndexData completes first, on success or on error.
     */
    private boolean isRequesting = false;
    /**
     * Style value sent in each HomeTapEvent. onScrolled sets it to 1 when the top shows banner
     * colours and to 2 when it shows white; it starts at 1.
     */
    private int tabType = 1;
    /**
     * True only while a drag or fling is in progress that began away from both the top and the
     * bottom of the list; it is cleared when scrolling goes idle.
     */
    boolean isScrolling;

    boolean isAtBottom;


    /**
     * True after requestData received a banner with an empty or null item list. It stops the
     * scroll handlers from indexing banner colours and lets updateTopStyle force white.
     */
    private boolean noBannerItems = false;

    /**
     * The four share fields are filled by requestShareInfo from the server reply and read by
     * shareUrl, which refuses to share unless all four are non-empty.
     */
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    FreeListAdapter1 freeListAdapter;
    /**
     * Kept so that refreshAdapter can attach the same share listener to each new FreeListAdapter1
     * it builds.
     */
    private FreeListAdapter1.OnShareButtonClick shareButtonClick;
    boolean unusedFlag;

    PullToRefreshRecyclerView recyclerView;
    FirstFragmentChildMultipleItemQuickAdapter multiAdapter;
    private View sharePopupView;
    private PopupWindow sharePopupWindow;
    private String wxCustomerUrl;
    View emptyView;
    /**
     * Holds the banner and is inflated once, then reused on every successful requestData. Before
     * it is added to a new adapter it is detached from its previous parent, because a view can
     * have only one parent.
     */
    private View bannerHeaderView;


    private View footerView;
    /**
     * Records from the latest course page only. refreshAdapter treats a null or empty page during
     * load-more as the end of the list.
     */
    private List<FreeListBean.Data.Records> currentRecords;
    public MyTopLoadingDialog loading_dialog;

    private TabAdapter tabAdapter;
    private RecyclerView skeletonRecyclerView;
    /**
     * Banner data from the last successful requestData. bannerIndex indexes its item list to pick
     * background colours.
     */
    private FirstChildFragmentBean.DataDTO.BannerInfoDTO bannerInfo;
    /**
     * Tabs collected from skeleton entries with layout type 23, only for subject "22". The same
     * list is passed to every FreeListAdapter1, and its first entry fixes currentTabId.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.TabBean> tabBeans = new ArrayList<>();

    /**
     * Image URLs given to BannerImageLoader: the banner images in order, with one wrapped copy
     * added at each end by initBanner.
     */
    private List<ColorInfo> bannerColors = new ArrayList<>();
    Banner banner;
    private BannerImageLoader bannerImageLoader;
    /**
     * Last page index reported by the banner's page listener, reset to 0 by initBanner. It is used
     * to index bannerInfo's item list when choosing a background colour.
     */
    private int bannerIndex = 0;

    private int bannerCount;
    private ImageView bannerBgView;
    private CenterLinearLayoutManager layoutManager;

    /**
     * Running sum of vertical scroll deltas from onScrolled. It is compared with 1.2 screen
     * heights to decide which ShowHDD event to post.
     */
    int totalScrollY;
    /**
     * Cleared the first time the tab becomes visible, which is also when the first requestData is
     * sent. updateTopStyle's no-banner branch waits until it is false.
     */
    boolean isFirstLoad = true;
    /**
     * Last value passed to setUserVisibleHint. It gates banner page recolouring, the Hddb
     * scroll-to-top and the restyling in onResume.
     */
    private boolean isUserVisible = true;
    /**
     * Whether the last scroll went past the 1.2-screen threshold. It is replayed as a ShowHDD
     * event each time the tab becomes visible again.
     */
    boolean isGoToTop = false;
    private boolean isFirstInit = true;
    private int scrollOffset = 0;

    /**
     * True while the list cannot scroll further up. For colour-changeable tabs it is saved in
     * SPUtils under the subject id when the tab is hidden and restored, defaulting to true, when
     * it is shown.
     */
    boolean isAtTop = true;

    /**
     * Next course page to request, starting at 1. It advances after each successful page, and
     * requestData resets it to 1 for subject "22".
     */
    int page = 1;
    /**
     * Tab id sent with each course page request; requestData sets it from the first collected tab.
     */
    int currentTabId = 0;
    private String subjectId;
    /**
     * Sort order sent with each course page request; it stays empty in the code shown.
     */
    String orderBy = "";

    /**
     * All course records loaded so far; FreeListAdapter1 displays this list. Page 1 replaces its
     * contents and later pages append to it.
     */
    List<FreeListBean.Data.Records> allRecords = new ArrayList<>();
    int unusedCount = 0;

    /**
     * Sends one tracking record to aiRecLog. The parameters map to these server keys: actionType
     * to actionId, recContent to commonId, childFrameId to itemId, childFrameType to mark, frameId
     * to skeletonId and titleVisible to source. The result is ignored on success and on error.
     */
    private void logAiRecord(int actionType, String recContent, int childFrameId, String childFrameType, int frameId, int titleVisible) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("actionId", actionType);
        map.put("commonId", recContent);
        map.put("itemId", childFrameId);
        map.put("mark", childFrameType);
        map.put("skeletonId", frameId);
        map.put("source", titleVisible);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .aiRecLog(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                    }

                    @Override
                    protected String setTag() {
                        // Every request in this fragment returns this same tag, which onDestroy
                        // passes to RxHttpUtils.cancel to drop any call still in flight.
                        return "取消网络请求FirstFragmentChildFragment1";
                    }
                });
    }


    /**
     * Fetches index refresh data and republishes its unread message count as a reFreshXKData event
     * for other subscribers. Both outcomes clear isRequesting and stop the swipe spinner, which
     * releases refreshData's guard even if requestData is still running.
     */
    private void refreshIndexData() {
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .indexDataRefresh(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isRequesting = false;
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            // A reply can arrive after the fragment has detached. With no context
                            // left, the reply is dropped before any view is touched.
                            if (getContext() == null) {
                                return;
                            }
                            isRequesting = false;
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }

                            DataRefreshBean dataRefreshBean = new Gson().fromJson(response, DataRefreshBean.class);
                            // Only code 200 produces an event; any other code is ignored, and a
                            // Gson parse failure is only printed.
                            if (dataRefreshBean.getCode() == 200) {
                                DataRefreshBean.Data data = dataRefreshBean.getData();
                                int unReadMsgCnt = data.getUnReadMsgCnt();
                                reFreshXKData reFreshXKData = new reFreshXKData(unReadMsgCnt);
                                EventBus.getDefault().post(reFreshXKData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FirstFragmentChildFragment1";
                    }
                });
    }

    /**
     * Asks the server for share text for one goods/product pair. On code 200 with data, it stores
     * the four share fields and opens the share popup through goshare. A 200 with no data shows a
     * toast. A network error or any other code shows the server's message.
     */
    private void requestShareInfo(int shareGoodsId, int shareProductId, String subjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", shareGoodsId);
        map.put("productId", shareProductId);
        map.put("subjectId", subjectId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryShareInfo(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (getContext() == null) {
                                return;
                            }

                            FreeShareBean freeShareBean = new Gson().fromJson(response, FreeShareBean.class);

                            if (freeShareBean.getCode() == 200) {
                                if (freeShareBean.getData() != null) {
                                    FreeShareBean.DataBean dataBean = freeShareBean.getData();
                                    shareContent = dataBean.getShareContentV3();
                                    shareLink = dataBean.getShareLinkV3();
                                    shareTitle = dataBean.getShareTitleV3();
                                    shareLogo = dataBean.getShareLogoV3();
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }

                            } else if (freeShareBean.getCode() == 401) {
                                // On 401 the login state is handled by AppUtils and the user is
                                // sent to the login flow instead of sharing.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(getContext(), getActivity());

                            } else {
                                ToastUtils.showToast(freeShareBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FirstFragmentChildFragment1";
                    }
                });
    }

    /**
     * Requests one page of ten course records for currentTabId and orderBy. The subject id sent is
     * fixed at 22, whatever this tab's subjectId is. Called by the load-more listener that
     * initView installs only for subject "22". Example: after requestData, page is 1, so the first
     * call asks for current=1, replaces allRecords and sets page to 2; the next load-more asks for
     * current=2 and appends.
     */
    private void loadCourseData() {
        String i = "orderBy:" + orderBy + ";" + "tabId:" + currentTabId + ";" + "page:" + (page);
        HashMap<String, Object> map = new HashMap<>();
        map.put("size", 10);
        map.put("current", page);
        map.put("subjectId", 22);
        map.put("orderBy", orderBy);
        map.put("tabId", currentTabId);
        RxHttpUtils.createApi(AndroidApi.class)
                .getCourseData(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg.toString();
                        // An error only ends the load-more spinner. page is left unchanged, so the
                        // next load-more asks for the same page again.
                        if (recyclerView != null && recyclerView.isLoading()) {
                            recyclerView.loadMoreComplete();
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {

                        if (getContext() == null) {
                            return;
                        }


                        try {
                            FreeListBean freeListBean = new Gson().fromJson(response, FreeListBean.class);
                            if (freeListBean.getCode() == 200) {
                                currentRecords = freeListBean.getData().getRecords();
                                // Page 1 replaces the list, so a reload after requestData starts
                                // fresh; later pages append to what is already shown.
                                if (page == 1) {
                                    allRecords.clear();
                                    allRecords.addAll(currentRecords);
                                } else {
                                    allRecords.addAll(currentRecords);
                                }
                                // Advanced only after a successful page, so a failed or rejected
                                // page is requested again next time.
                                page++;
                                refreshAdapter();
                            } else {
                                ToastUtils.showToast(freeListBean.getMsg());
                                if (recyclerView != null && recyclerView.isLoading()) {
                                    recyclerView.loadMoreComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FirstFragmentChildFragment1";
                    }
                });
    }

    /**
     * Swipe-refresh entry point. It reloads the skeleton layout and the index data together and
     * ignores new swipes while isRequesting is set.
     */
    private void refreshData() {
        if (isRequesting) return;
        isRequesting = true;
        requestData();
        refreshIndexData();
    }

    /**
     * Shows allRecords through FreeListAdapter1 and ends whichever pull-to-refresh state is
     * active. skeletonRecyclerView is the same view as recyclerView, so requestData puts
     * multiAdapter on it. The first course page then finds a different adapter, builds a fresh
     * FreeListAdapter1 with the saved share listener and swaps it in, replacing the skeleton
     * layout. Later pages reuse that adapter and only notify it.
     */
    private void refreshAdapter() {
        if (recyclerView.getAdapter() != freeListAdapter) {
            freeListAdapter = new FreeListAdapter1(allRecords, LayoutInflater.from(activity), MyApplication.getInstance(), tabBeans);
            freeListAdapter.setOnShareButtonClickLintener(shareButtonClick);
            recyclerView.setAdapter(freeListAdapter);
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                    // A load-more that returned a null or empty page tells the list that no more
                    // data exists.
                    if (currentRecords == null || currentRecords.size() == 0) {
                        recyclerView.setNoMoreDate(true);
                    }
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    // On refresh, and on a plain first-page reload, the whole adapter is notified
                    // because page 1 replaced allRecords rather than appending to it.
                    freeListAdapter.notifyDataSetChanged();
                } else {
                    recyclerView.refreshComplete();
                    freeListAdapter.notifyDataSetChanged();
                }
            }

        }

    }


    /**
     * Builds the banner from bannerInfo's items. It wires click tracking and deep links, recolours
     * the top area on each page change, sizes the banner to the screen and prepares the image
     * loader. requestData calls it only when the item list is non-empty, which the wrapped colour
     * list below relies on.
     */
    private void initBanner(View view, FirstChildFragmentBean.DataDTO.BannerInfoDTO bannerInfo) {
        banner = view.findViewById(R.id.banner);
        bannerBgView = view.findViewById(R.id.iv_banner_head_bg);
        ArrayList<String> imageList = new ArrayList<>();
        if (bannerInfo.getItemList() != null && bannerInfo.getItemList().size() > 0) {
            for (int i = 0; i < bannerInfo.getItemList().size(); i++) {
                imageList.add(bannerInfo.getItemList().get(i).getLogoUrl());
            }
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click is acted on only when AppUtils.isFastClick returns true. The tracking
                // record uses action 1, the clicked item's id, the banner's skeleton id and source
                // 1.
                if (AppUtils.isFastClick()) {
                    logAiRecord(1, "", bannerInfo.getItemList().get(position).getItemId(), "查看横幅", bannerInfo.getSkeletonId(), 1);
                    String linkUrl = bannerInfo.getItemList().get(position).getRouteUrl();
                    // The item's route URL is opened through AppLinksUtil only when the fragment
                    // still has an activity and the URL is non-empty.
                    if (getActivity() != null && !TextUtils.isEmpty(linkUrl)) {
                        AppLinksUtil.getlinkport(linkUrl, getActivity());
                    }
                }
            }
        });


        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded even while the tab is hidden, so that later restyling from
                // updateTopStyle or onScrolled uses the page currently shown.
                bannerIndex = position;
                if (!isUserVisible) {
                    return;
                }
                // Tabs whose background is not changeable always paint white. Otherwise the
                // selected item's background colour string is parsed with Color.parseColor and
                // applied to the banner backdrop, status bar, parent app bar and top strip, and
                // stored in colorHashMap under the subject id.
                if (!getArguments().getBoolean("isBgColorChangeable")) {
                    bannerBgView.setBackgroundColor(Color.WHITE);
                    setAppStatusBarColor(getActivity(), Color.WHITE);
                    parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                    parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                    HomeTabColor homeTabColor = new HomeTabColor();
                    homeTabColor.setBoolean(false);
                    homeTabColor.setBgColor(Color.WHITE);
                    parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);


                } else {
                    bannerBgView.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    parentFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    parentFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    HomeTabColor homeTabColor = new HomeTabColor();
                    homeTabColor.setBoolean(true);
                    homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The width is the screen width minus 30 dp, and the height keeps a 690:230 ratio.
        // Example: a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide and 990 * 230 / 690
        // = 330 px tall.
        layoutParams.width = ScreenUtil.getScreenWidth(MyApplication.getInstance()) - ScreenUtil.dp2Px(30.0F, MyApplication.getInstance());
        // 宽高比 690:230
        layoutParams.height = layoutParams.width * 230 / 690;
        banner.setLayoutParams(layoutParams);
        // The colour list wraps around with one extra entry at each end. Example: images A, B, C
        // give bannerCount 3 and five entries: C, A, B, C, A.
        bannerCount = imageList.size();
        bannerIndex = 0;
        bannerColors.clear();
        for (int i = 0; i <= bannerCount + 1; i++) {
            ColorInfo colorInfo = new ColorInfo();
            if (i == 0) {
                colorInfo.setImgUrl(imageList.get(bannerCount - 1));
            } else if (i == bannerCount + 1) {
                colorInfo.setImgUrl(imageList.get(0));
            } else {
                colorInfo.setImgUrl(imageList.get(i - 1));
            }
            bannerColors.add(colorInfo);
        }
        bannerImageLoader = new BannerImageLoader(bannerColors);
        banner.setImageLoader(bannerImageLoader);
        banner.setImages(imageList);
        // Pages advance every 4000 ms. Autoplay starts here only when the inherited visible flag
        // is set; the scroll, resume and visibility handlers start or stop it afterwards.
        banner.setDelayTime(4000);
        if (visible) {
            banner.start();
        }
    }


    /**
     * Reapplies the top-area style without scrolling. Non-changeable tabs get white with a TOP
     * event. Tabs with banner items get white with an OTHER event when scrolled down, or the
     * current banner item's colour with a TOP event when at the top. Tabs with no banner items get
     * white only in narrow conditions. A NumberFormatException from parsing the "pos" argument is
     * caught.
     */
    private void updateTopStyle() {
        try {
            if (parentFragment == null) {
                return;
            }
            // Non-changeable tabs are always white, whatever the scroll position or banner state,
            // and they report ScrollEvent.TOP.
            if (!getArguments().getBoolean("isBgColorChangeable")) {
                HomeTapEvent homeTapEvent = new HomeTapEvent();
                homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                homeTapEvent.setTabType(tabType);
                homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                EventBus.getDefault().post(homeTapEvent);
                if (bannerBgView != null) {
                    bannerBgView.setBackgroundColor(Color.WHITE);
                }
                setAppStatusBarColor(getActivity(), Color.WHITE);
                parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                HomeTabColor homeTabColor = new HomeTabColor();
                homeTabColor.setBoolean(homeTapEvent.isBgColorChangeable());
                homeTabColor.setBgColor(Color.WHITE);
                parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                return;
            }
            // With banner items present, the scroll position decides the style: away from the top
            // the area turns white, and at the top it takes the colour of item bannerIndex.
            if (bannerInfo != null && bannerInfo.getItemList() != null && bannerInfo.getItemList().size() > 0) {

                // 背景为轮播图设计背景颜色
                if (!isAtTop) {
                    // 更改为白色
                    HomeTapEvent homeTapEvent = new HomeTapEvent();
                    // The event carries ScrollEvent.OTHER so listeners know the tab is scrolled
                    // away from its banner.
                    homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                    homeTapEvent.setScrollEvent(ScrollEvent.OTHER);
                    homeTapEvent.setTabType(tabType);
                    homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                    EventBus.getDefault().post(homeTapEvent);
                    if (bannerBgView != null) {
                        bannerBgView.setBackgroundColor(Color.WHITE);
                    }
                    setAppStatusBarColor(getActivity(), Color.WHITE);
                    parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                    parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                    HomeTabColor homeTabColor = new HomeTabColor();
                    homeTabColor.setBoolean(homeTapEvent.isBgColorChangeable());
                    homeTabColor.setBgColor(Color.WHITE);
                    parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);


                } else {
                    // 更改为banner色

                    if (getArguments().getBoolean("isBgColorChangeable")) {
                        // This check repeats the earlier return for non-changeable tabs, so inside
                        // this branch it always holds.
                        HomeTapEvent homeTapEvent = new HomeTapEvent();
                        homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                        homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                        homeTapEvent.setTabType(tabType);
                        homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                        EventBus.getDefault().post(homeTapEvent);
                        if (bannerBgView != null) {
                            bannerBgView.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                        }
                        setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                        parentFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                        parentFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                        HomeTabColor homeTabColor = new HomeTabColor();
                        homeTabColor.setBoolean(homeTapEvent.isBgColorChangeable());
                        homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                        parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);

                    }
                }
            } else {

                // With no banner items, the tab is restyled only when it is colour-changeable, its
                // banner was never built and its first load has happened; every other case returns
                // without change.
                if (getArguments().getBoolean("isBgColorChangeable") && banner == null && !isFirstLoad) {
                    // Position 0 is left untouched here; its style comes from requestData's
                    // empty-banner branch or from scrolling.
                    if (Integer.valueOf(getArguments().getString("pos")) == 0) return;
                    if (noBannerItems) {
                        try {
                            HomeTapEvent homeTapEvent = new HomeTapEvent();
                            homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                            homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                            homeTapEvent.setTabType(tabType);
                            homeTapEvent.setBgColorChangeable(false);
                            EventBus.getDefault().post(homeTapEvent);
                            if (bannerBgView != null) {
                                bannerBgView.setBackgroundColor(Color.WHITE);
                            }
                            setAppStatusBarColor(getActivity(), Color.WHITE);
                            parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                            parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                            HomeTabColor homeTabColor = new HomeTabColor();
                            homeTabColor.setBoolean(homeTapEvent.isBgColorChangeable());
                            homeTabColor.setBgColor(Color.WHITE);
                            parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else return;
                } else return;
            }
        } catch (NumberFormatException e) {
            // Integer.valueOf on the "pos" argument throws NumberFormatException for a missing or
            // non-numeric value; that case leaves the style unchanged.
            e.printStackTrace();
        }

    }


    private void showGuideDialog() {
        // The seen flag lives in the "Toppps_Android" preferences file, so the guide is shown
        // until the user dismisses it once.
        SharedPreferences preferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        boolean hasEnteredTopLive = preferences.getBoolean(Constant.HasenterTopLive, false);

        if (!hasEnteredTopLive) {


            // Only the iv_wzdl3 image dismisses the dialog and records the flag; the other views
            // found here get no listeners.
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_perform_layout, null);
            final Dialog dialog = DialogUtils.ShowDialog315(dialogView, getContext());
            ImageView iv = dialogView.findViewById(R.id.iv);
            ImageView iv_tiaoguo = dialogView.findViewById(R.id.iv_tiaoguo);
            ImageView iv_wzdl = dialogView.findViewById(R.id.iv_wzdl);
            ImageView ivWzdl3 = dialogView.findViewById(R.id.iv_wzdl3);
            ivWzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean(Constant.HasenterTopLive, true);
                    // commit writes the flag synchronously, so the guide does not reappear even if
                    // the process ends right after dismissal.
                    edit.commit();


                }
            });
            // The window is adjusted after show(): it is anchored to the bottom, its decor padding
            // is removed and it is stretched to full width and height.
            dialog.show();
            Window w = dialog.getWindow();
            w.setGravity(Gravity.BOTTOM);
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            w.setAttributes(lp);
        }
    }

    /**
     * Returns the default display's height in pixels. onScrolled multiplies it by 1.2 to get the
     * ShowHDD threshold.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    public static float getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }


    /**
     * Builds the share popup from pop_layout. Each of the three platform buttons dismisses the
     * popup and then calls shareUrl with its SHARE_MEDIA value, and the cancel button only
     * dismisses.
     */
    private void goshare() {
        sharePopupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout, null);
        TextView tv_qq = sharePopupView.findViewById(R.id.tv_qq);
        TextView tv_wx = sharePopupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = sharePopupView.findViewById(R.id.tv_pyq);
        TextView tv_quxiao = sharePopupView.findViewById(R.id.tv_quxiao);
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        // The popup must exist before showAtLocation and before backgroundAlpha sets its dismiss
        // listener, so this order is required.
        initPopupWindow(1);
        sharePopupWindow.showAtLocation(sharePopupView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);//0.0-1.0

    }

    /**
     * Mode 1 gives full width and content height. Any other value gives 82 percent of the display
     * height, for example 1920 px becomes 1574 px after int truncation.
     */
    private void initPopupWindow(int i) {
        if (i == 1) {
            sharePopupWindow = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int height = (int) (getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            sharePopupWindow = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // A focusable popup with a background drawable can be dismissed by an outside touch or by
        // back, and dismissal restores the window alpha through the listener set in
        // backgroundAlpha.
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        sharePopupWindow.setBackgroundDrawable(dw);
    }


    /**
     * Every tab instance receives this event, so only the tab the user is looking at scrolls back
     * to its first item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Hddb(Hddb hddb) {
        if (isUserVisible) {
            recyclerView.smoothScrollToPosition(0);
        }

    }


    /**
     * Dims the activity window to bgAlpha while the share popup is open and restores an alpha of 1
     * when the popup is dismissed. sharePopupWindow must already exist, because the dismiss
     * listener is set on it here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 - 1.0
        getActivity().getWindow().setAttributes(lp);
        sharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f; // 0.0 - 1.0
                getActivity().getWindow().setAttributes(lp);

            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }


    @Override
    protected void initView(View view) {
        if (loading_dialog == null) {
            loading_dialog = new MyTopLoadingDialog(getContext());
        }
        // subjectId is read from the arguments here and again in setUserVisibleHint, which can run
        // before initView.
        subjectId = getArguments().getString("subjectId");
        recyclerView = view.findViewById(R.id.recyclerView);
        // Both fields point at one view, so the skeleton adapter set by requestData and the course
        // adapter set by refreshAdapter replace each other on the same list.
        skeletonRecyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only this second layout manager stays in effect, because setLayoutManager replaces the
        // one set just above.
        recyclerView.setLayoutManager(linearLayoutManager);
        int spacingHorizontal = DisplayUtil.dip2px(getActivity(), 7f); // 间距 7dp
        recyclerView.addItemDecoration(new NewSLDSpaceItemDecoration(spacingHorizontal));
        // Load-more, and with it course paging, exists only for subject "22". The refresh callback
        // is empty because refreshing goes through swipeRefresh.
        if ("22".equals(subjectId)) {
            recyclerView.setLoadMoreEnabled(true);
            recyclerView.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRecyclerViewRefresh() {

                }

                @Override
                public void onRecyclerViewLoadMore() {
                    loadCourseData();

                }
            });
        }

        // Throws ClassCastException if the parent is not a NewFindFragment1. Every restyling path
        // relies on this field.
        parentFragment = (NewFindFragment1) getParentFragment();
        // The first initView applies the top style once; later view re-creations rely on onResume
        // and setUserVisibleHint instead.
        if (isFirstInit) {
            isFirstInit = false;
            updateTopStyle();
        }

        swipeRefresh = view.findViewById(R.id.swRefresh);

        // A swipe reloads the skeleton and index data, and swipeRefresh is enabled only while the
        // list is at its top.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isScrolling becomes true only when a drag or fling starts while the list is
                // neither at the top nor at the bottom, and idle clears it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 列表停止滚动

                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 列表被拖动
                        if (!isScrolling && !isAtBottom && !isAtTop) {
                            isScrolling = true;
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 列表在自动滚动
                        if (!isScrolling && !isAtBottom && !isAtTop) {
                            isScrolling = true;
                        }


                        break;
                }

            }

            // Runs on every scroll step. It posts ShowHDD based on total distance, tracks the top
            // and bottom edges, and enables swipe refresh only at the top. At the top it restores
            // banner or white colours and restarts the banner; away from it, it pauses the banner
            // and turns colour-changeable tabs white. A second restyle then runs only when the
            // first visible row changes.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false at the bottom, and canScrollVertically(-1),
                // stored as noTop, is false at the top.
                boolean canScrollVertically = recyclerView.canScrollVertically(1);
                boolean noTop = recyclerView.canScrollVertically(-1);
                //判断是否滑动到中间
                totalScrollY = totalScrollY + dy;

                // Example: on a 2000 px tall display the threshold is 2400 px, so ShowHDD(true) is
                // posted once the accumulated scroll reaches 2400 and ShowHDD(false) below that.
                if (totalScrollY < getScreenHeight(activity) * 1.2) {

                    EventBus.getDefault().post(new ShowHDD(false));
                    isGoToTop = false;

                } else {
                    EventBus.getDefault().post(new ShowHDD(true));
                    isGoToTop = true;
                }
                // Reaching the bottom disables swipe refresh; only reaching the top enables it
                // again.
                if (!canScrollVertically) {
                    swipeRefresh.setEnabled(false);
                    isAtBottom = true;
                } else {
                    isAtBottom = false;
                }
                if (!noTop) {
                    isAtTop = true;
                    swipeRefresh.setEnabled(true);
                    // 滑动到顶部的数据更改
                    if (bannerInfo != null) {

                        // Colour-changeable tabs that are visible and have banner items take item
                        // bannerIndex's colour. Non-changeable visible tabs are painted white, and
                        // both report ScrollEvent.TOP.
                        if (getArguments().getBoolean("isBgColorChangeable")) {
                            if (visible && !noBannerItems) {
                                HomeTapEvent homeTapEvent = new HomeTapEvent();
                                tabType = 1;
                                homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                                homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                                homeTapEvent.setTabType(tabType);
                                homeTapEvent.setTop(isAtTop);
                                homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                                EventBus.getDefault().post(homeTapEvent);
                                if (bannerBgView != null) {
                                    bannerBgView.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                                }
                                setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                                parentFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                                parentFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                                HomeTabColor homeTabColor = new HomeTabColor();
                                homeTabColor.setBoolean(true);
                                homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                                parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                            }
                        } else {
                            if (visible) {
                                HomeTapEvent homeTapEvent = new HomeTapEvent();
                                tabType = 2;
                                homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                                homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                                homeTapEvent.setTabType(tabType);
                                homeTapEvent.setTop(isAtTop);
                                homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                                EventBus.getDefault().post(homeTapEvent);
                                if (bannerBgView != null) {
                                    bannerBgView.setBackgroundColor(Color.WHITE);
                                }
                                setAppStatusBarColor(getActivity(), Color.WHITE);
                                parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                                parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                                HomeTabColor homeTabColor = new HomeTabColor();
                                homeTabColor.setBoolean(false);
                                homeTabColor.setBgColor(Color.WHITE);
                                parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                            }
                        }
                        // Marked as at the top only when banner data has arrived; before the first
                        // requestData succeeds the parent's flag is left unchanged here.
                        parentFragment.isTop = true;
                    }
                    // 轮播图继续播放
                    if (banner != null) {
                        // Autoplay resumes whenever the list is at the top, even when the tab is
                        // not visible.
                        banner.start();
                    }

                } else {
                    // Away from the top, the banner pauses and colour-changeable tabs turn white
                    // on every scroll step, without checking visibility.
                    swipeRefresh.setEnabled(false);
                    isAtTop = false;
                    //轮播图暂停
                    if (banner != null) {
                        banner.stopAutoPlay();

                    }
                    if (getArguments().getBoolean("isBgColorChangeable")) {

                        tabType = 2;
                        HomeTapEvent homeTapEvent = new HomeTapEvent();
                        homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                        homeTapEvent.setScrollEvent(ScrollEvent.OTHER);
                        homeTapEvent.setTabType(tabType);
                        homeTapEvent.setTop(isAtTop);
                        homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                        EventBus.getDefault().post(homeTapEvent);
                        if (bannerBgView != null) {
                            bannerBgView.setBackgroundColor(Color.WHITE);
                        }
                        setAppStatusBarColor(getActivity(), Color.WHITE);
                        parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                        parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                        HomeTabColor homeTabColor = new HomeTabColor();
                        homeTabColor.setBoolean(false);
                        homeTabColor.setBgColor(Color.WHITE);
                        parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);

                    }
                    parentFragment.isTop = false;
                }

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int topRowVerticalPosition = lm.findFirstVisibleItemPosition();

                //获取当前第一个可见position
                if (lastFirstPosition == recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))) {
                    return;
                }
                // Reached only when the first attached child's adapter position differs from the
                // previous pass, so the following restyling runs once per change of the top row.
                lastFirstPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                // The very first change is only recorded; restyling starts from the second change.
                if (!hasScrolled) {
                    hasScrolled = true;
                    return;
                }
                // The first attached child at position 0 means the banner header row is at the top
                // again. Colour-changeable tabs with banner items take the banner colour,
                // non-changeable tabs turn white, and the parent is marked as at the top.
                if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && hasScrolled) {
                    if (getArguments().getBoolean("isBgColorChangeable")) {
                        // 背景为轮播图设计背景颜色
                        if (visible && !noBannerItems) {
                            HomeTapEvent homeTapEvent = new HomeTapEvent();
                            tabType = 1;
                            homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                            homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                            homeTapEvent.setTabType(tabType);

                            homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                            EventBus.getDefault().post(homeTapEvent);
                            if (bannerBgView != null) {
                                bannerBgView.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                            }
                            setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                            parentFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                            parentFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                            HomeTabColor homeTabColor = new HomeTabColor();
                            homeTabColor.setBoolean(true);
                            homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(bannerIndex).getBackgroundColor()));
                            parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                        }
                    } else {
                        if (visible) {
                            HomeTapEvent homeTapEvent = new HomeTapEvent();
                            tabType = 2;
                            homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                            homeTapEvent.setScrollEvent(ScrollEvent.OTHER);
                            homeTapEvent.setTabType(tabType);

                            homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                            EventBus.getDefault().post(homeTapEvent);
                            if (bannerBgView != null) {
                                bannerBgView.setBackgroundColor(Color.WHITE);
                            }
                            setAppStatusBarColor(getActivity(), Color.WHITE);
                            parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                            parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                            HomeTabColor homeTabColor = new HomeTabColor();
                            homeTabColor.setBoolean(false);
                            homeTabColor.setBgColor(Color.WHITE);
                            parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                        }
                    }


                    parentFragment.isTop = true;

                } else {
                    // Any other top row pauses the banner and, for visible colour-changeable tabs,
                    // turns the area white; nothing here runs before banner data has arrived.
                    if (bannerInfo != null) {
                        if (banner != null) {
                            banner.stopAutoPlay();

                        }
                        if (getArguments().getBoolean("isBgColorChangeable")) {
                            if (visible) {
                                tabType = 2;
                                HomeTapEvent homeTapEvent = new HomeTapEvent();
                                homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                                homeTapEvent.setScrollEvent(ScrollEvent.OTHER);
                                homeTapEvent.setTabType(tabType);

                                homeTapEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                                EventBus.getDefault().post(homeTapEvent);
                                if (bannerBgView != null) {
                                    bannerBgView.setBackgroundColor(Color.WHITE);
                                }
                                setAppStatusBarColor(getActivity(), Color.WHITE);
                                parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                                parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                                HomeTabColor homeTabColor = new HomeTabColor();
                                homeTabColor.setBoolean(false);
                                homeTabColor.setBgColor(Color.WHITE);
                                parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                            }
                        }

                        parentFragment.isTop = false;
                    }
                }
            }
        });

        // This adapter is only prepared here; it appears on screen when refreshAdapter sets it
        // after the first course page.
        freeListAdapter = new FreeListAdapter1(allRecords, LayoutInflater.from(activity), MyApplication.getInstance(), tabBeans);
        freeListAdapter.setOnShareButtonClickLintener(shareButtonClick = new FreeListAdapter1.OnShareButtonClick() {
            @Override
            public void onSharebuttonclick() {
                try {
                    // A logged-out user is sent to login; a logged-in user shares the first loaded
                    // record's goods and product ids, and nothing happens while allRecords is
                    // empty.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (allRecords.size() > 0) {
                            int shareGoodsId = allRecords.get(0).getGoodsId();
                            int shareProductId = allRecords.get(0).getProductId();
                            requestShareInfo(shareGoodsId, shareProductId, subjectId);

                        }
                    } else {
                        AppUtils.goToOneLogin(getContext(), activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * This handler and the TtuiChu1 and TtuiChu2 overloads below reload the skeleton only on the
     * tab whose subject id is "21".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu Tuichu) {
        if ("21".equals(subjectId)) {
            requestData();
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_first_child2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels every request in flight that was tagged by this fragment, so no reply reaches a
        // destroyed fragment's views.
        RxHttpUtils.cancel("取消网络请求FirstFragmentChildFragment1");
    }


    /**
     * Pauses the multi-type adapter's video and clears the selected state of its close icon while
     * the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (multiAdapter != null) {
            if (multiAdapter.video != null) {
                multiAdapter.video.pause();
            }
            if (multiAdapter.iv_vedioclose != null) {
                multiAdapter.iv_vedioclose.setSelected(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume but unregistration only in onDestroy, so events are
        // still received while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            if (multiAdapter != null) {
                if (multiAdapter.video != null) {
                    multiAdapter.video.resume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Banner autoplay resumes only when the fragment is visible and the list is at its top;
        // otherwise it stays stopped.
        if (banner != null) {
            if (visible && isAtTop) {
                banner.start();
            } else {
                banner.stopAutoPlay();
            }
        }
        // Reapplies the top style only for the tab the user is looking at, so hidden tabs do not
        // overwrite the shared top colours.
        if (isUserVisible) {
            updateTopStyle();
        }
    }

    /**
     * Restarts the multi-type adapter's video each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (multiAdapter != null) {
            if (multiAdapter.video != null) {
                multiAdapter.video.start();
            }
        }
    }

    /**
     * Any SignEventBean reloads the skeleton for every subject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SignEventBean signEventBean) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Message values 0 and 100 reload the skeleton for subjects "1", "12" and "21", and
        // subject "1" also refreshes its index data. Other messages are ignored.
        if (refreshEvent.getMessage() == 0 || refreshEvent.getMessage() == 100) {
            if (subjectId.equals("1") || subjectId.equals("12") || subjectId.equals("21")) {
                requestData();

            }
            if ("1".equals(subjectId)) {
                refreshIndexData();
            }
        }

    }

    /**
     * Loads the tab's skeleton layout and banner with the loading dialog shown. On code 200 it
     * builds a new multi-type adapter, collects the course tabs for subject "22", and re-adds the
     * banner header and, except for "22", a footer. It then either styles the tab white for an
     * empty banner or builds the banner. Any other code only clears isRequesting and stops the
     * swipe spinner.
     */
    public void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subjectId", getArguments().getString("subjectId"));
        RxHttpUtils.createApi(NewAndroidApi.class)
                .subjectDetailsList(map).compose(Transformer.switchSchedulers(loading_dialog)).subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failure clears refreshData's guard so a later swipe can retry.
                        isRequesting = false;
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (getContext() == null) {
                                return;
                            }
                            isRequesting = false;
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }


                            FirstChildFragmentBean firstChildFragmentBean = new Gson().fromJson(response, FirstChildFragmentBean.class);

                            switch (firstChildFragmentBean.getCode()) {
                                case 200:
                                    wxCustomerUrl = firstChildFragmentBean.getData().getWxCustomerRouteUrl();
                                    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO> skeletonList = firstChildFragmentBean.getData().getSkeletonList();

                                    // A fresh adapter replaces any previous one on every
                                    // successful reply; onPause, onResume and onStart reach its
                                    // video through this field.
                                    multiAdapter = null;
                                    multiAdapter = new FirstFragmentChildMultipleItemQuickAdapter(skeletonList, Integer.valueOf(getArguments().getString("subjectId")), getArguments().getString("name"), getActivity());
                                    skeletonRecyclerView.setAdapter(multiAdapter);

                                    // Course paging starts over: page returns to 1, and the tabs
                                    // come from skeleton entries with layout type 23, with the
                                    // first one chosen. Example: two such entries with tabs [a, b]
                                    // and [c] give tabBeans [a, b, c], and currentTabId becomes
                                    // a's id.
                                    if ("22".equals(subjectId)) {
                                        page = 1;
                                        String recContent = "" + skeletonList.size();
                                        tabBeans.clear();
                                        for (int j = 0; j < skeletonList.size(); j++) {
                                            if (skeletonList.get(j).getLayoutType() == 23) {
                                                tabBeans.addAll(skeletonList.get(j).getTabList());
                                            }
                                        }

                                        for (int j = 0; j < tabBeans.size(); j++) {
                                            if (j == 0) {
                                                tabBeans.get(j).setChoose(true);
                                                currentTabId = tabBeans.get(j).getTabId();
                                            } else {
                                                tabBeans.get(j).setChoose(false);
                                            }
                                        }
                                    }

                                    // An empty or null skeleton list leaves the new adapter with
                                    // no header, footer or banner.
                                    if (firstChildFragmentBean.getData().getSkeletonList() != null && firstChildFragmentBean.getData().getSkeletonList().size() > 0) {
                                        multiAdapter.removeAllHeaderView();

                                        if (bannerHeaderView == null) {
                                            bannerHeaderView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_first_layout_type1, null);
                                        } else {
                                            // On a reply after the first, the header is still
                                            // attached to the previous adapter's view.
                                            // removeAllViews detaches it so addHeaderView does not
                                            // fail on a view that already has a parent.
                                            ViewGroup parent = (ViewGroup) bannerHeaderView.getParent();
                                            if (parent != null) {
                                                parent.removeAllViews(); // 清除父布局中的所有子视图
                                            }
                                        }

                                        if (bannerHeaderView != null) {
                                            multiAdapter.addHeaderView(bannerHeaderView);
                                        }
                                        multiAdapter.setList(skeletonList);

                                        // Subject "22" gets no footer because its list continues
                                        // with paged course records; other subjects inflate a new
                                        // footer each time.
                                        if (!"22".equals(subjectId)) {
                                            if (footerView == null) {
                                                footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.foot_layout, null);
                                                multiAdapter.addFooterView(footerView);
                                            } else {
                                                footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.foot_layout, null);
                                                multiAdapter.addFooterView(footerView);
                                            }
                                        }
                                        bannerInfo = firstChildFragmentBean.getData().getBannerInfo();

                                        // An empty banner marks noBannerItems, styles the top
                                        // white, reports a non-changeable background and hides the
                                        // header. It then returns without calling initBanner, so
                                        // banner stays as it was.
                                        if (firstChildFragmentBean.getData().getBannerInfo().getItemList() == null || firstChildFragmentBean.getData().getBannerInfo().getItemList().size() <= 0) {
                                            noBannerItems = true;
                                            try {
                                                HomeTapEvent homeTapEvent = new HomeTapEvent();
                                                homeTapEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                                                homeTapEvent.setScrollEvent(ScrollEvent.TOP);
                                                homeTapEvent.setTabType(tabType);
                                                homeTapEvent.setBgColorChangeable(false);
                                                EventBus.getDefault().post(homeTapEvent);
                                                if (bannerBgView != null) {
                                                    bannerBgView.setBackgroundColor(Color.WHITE);
                                                }
                                                setAppStatusBarColor(getActivity(), Color.WHITE);
                                                parentFragment.appBarLayout.setBackgroundColor(Color.WHITE);
                                                parentFragment.ll_top.setBackgroundColor(Color.WHITE);
                                                HomeTabColor homeTabColor = new HomeTabColor();
                                                homeTabColor.setBoolean(false);
                                                homeTabColor.setBgColor(Color.WHITE);
                                                parentFragment.colorHashMap.put(getArguments().getString("subjectId"), homeTabColor);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                if (bannerHeaderView != null) {
                                                    bannerHeaderView.setVisibility(View.GONE);
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            return;
                                        }
                                        // Cleared in case an earlier reply had no banner items, so
                                        // the scroll handlers may use banner colours again.
                                        noBannerItems = false;
                                        if (bannerHeaderView != null) {
                                            bannerHeaderView.setVisibility(View.VISIBLE);
                                            initBanner(bannerHeaderView, firstChildFragmentBean.getData().getBannerInfo());
                                        }


                                    }
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求FirstFragmentChildFragment1";
                    }
                });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrowEvent(ScrowtoyanxiuBean scrowtoyanixuBean) {
        if (recyclerView != null) {
            // Scrolls the list down by a fixed 1800 px on any ScrowtoyanxiuBean event.
            recyclerView.smoothScrollBy(0, 1800);
        }
    }

    /**
     * Changes the status bar colour only while the inherited visible flag is set and an activity
     * is present, and only on API 21 and above, where Window.setStatusBarColor exists.
     */
    public void setAppStatusBarColor(Activity activity, int color) {
        if (!visible) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(color);
            return;
        }
    }

    //viewPager切换页面时执行的方法
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        try {
            // Called by the pager when the tab is shown or hidden, and possibly before initView.
            // It saves or restores isAtTop for colour-changeable tabs, replays the ShowHDD state
            // and stops or starts the banner. The first visible call triggers requestData.
            // Exceptions, such as missing arguments, are only printed.
            subjectId = getArguments().getString("subjectId");

            String name = getArguments().getString("name");
            // Hiding saves isAtTop under the subject id; showing restores it with true as the
            // default, so a tab that was never hidden counts as at the top.
            if (!isVisibleToUser) {
                if (getArguments().getBoolean("isBgColorChangeable")) {
                    SPUtils.put(subjectId, isAtTop);
                }
            } else {

                if (isGoToTop) {
                    EventBus.getDefault().post(new ShowHDD(true));
                } else EventBus.getDefault().post(new ShowHDD(false));
                if (getArguments().getBoolean("isBgColorChangeable")) {
                    isAtTop = SPUtils.get(subjectId, true);
                }

            }

            if (banner != null) {
                if (!isVisibleToUser) {

                    banner.stopAutoPlay();
                } else {
                    banner.start();
                }

            }
            // The skeleton loads lazily, only the first time the tab becomes visible.
            if (isVisibleToUser && isFirstLoad) {
                isFirstLoad = false;
                requestData();
            }
            // isUserVisible is updated before updateTopStyle runs, and the other restyling paths
            // check this flag.
            isUserVisible = isVisibleToUser;
            if (isVisibleToUser) {

                updateTopStyle();
                if ("1".equals(subjectId)) {
                    refreshIndexData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shares the stored link as a web page with title, description and thumbnail through the share
     * library's ShareAction. It stops with a toast when any share field is empty or the link does
     * not contain "http".
     */
    public void shareUrl(SHARE_MEDIA platform) {
        try {
            if (TextUtils.isEmpty(shareLink) || TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareLogo)) {
                ToastUtils.showToast("数据缺失,暂不能分享");
                return;
            }
            if (!shareLink.contains("http")) {
                ToastUtils.showToast("赞不支持分享");
                return;
            }
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            // The thumbnail is set first from the bundled logo and then from the logo URL the
            // server returned.
            web.setThumb(new UMImage(getContext(), R.mipmap.top_logo));
            web.setThumb(new UMImage(getContext(), shareLogo));
            web.setDescription(shareContent);
            new ShareAction(getActivity()).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    try {
                        // Only an error whose message contains "2008" shows a toast; other
                        // failures and a null message end quietly in the catch below.
                        if (throwable.getMessage().contains("2008")) {
                            ToastUtils.showToast("未安装应用");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            }).setPlatform(platform).share();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same reload as the TtuiChu handler, limited to subject "21".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu1 Tuichu) {


        if ("21".equals(subjectId)) {
            requestData();
        }
    }


    /**
     * Same reload as the TtuiChu handler, limited to subject "21".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu2 Tuichu) {


        if ("21".equals(subjectId)) {
            requestData();
        }
    }


}
