/*
 * Shows one subject page inside a parent pager fragment. The page has a header list filled by a
 * subject-details request and, for subject "25", an image carousel and a course-tab pager built
 * from the same response. Each carousel slide's background colour is pushed to the status bar and
 * to the parent. Visibility drives the flow: setUserVisibleHint makes the first requestData call,
 * starts or stops the carousel and calls updateBannerColor, and pull-to-refresh re-requests
 * through requestDataOnce. Colour state is shared through the parent's NewFindbgColor,
 * appBarLayout, ll_top and colorHashMap, through MainActivity's currentBacgColor, and through
 * HomeTapEvent posts on EventBus. A separate path fetches share info, shows a bottom popup and
 * shares a web link, while first-run guide dialogs are gated by SharedPreferences flags.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.allcourse.AllCourseXGFragment;
import com.mivovia.top.framework.client.allcourse.AllCourseXtFragment;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BannerImageLoader;
import com.mivovia.top.framework.client.bean.ColorInfo;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.FreeListBean;
import com.mivovia.top.framework.client.bean.FreeShareBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TtuiChu;
import com.mivovia.top.framework.client.bean.TtuiChu1;
import com.mivovia.top.framework.client.bean.TtuiChu2;
import com.mivovia.top.framework.client.eventbean.HomeTapEvent;
import com.mivovia.top.framework.client.eventbean.ScrollEvent;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.AppBarStateChangeListener;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads its setup from the "subjectId", "pos", "name" and "isBgColorChangeable" arguments through
 * getArguments() in many methods, so it must be created with these arguments set; "subjectId" and
 * "pos" are parsed as integers in several places.
 */
public class FirstFragmentChildFragment4 extends BaseFragment {

    /**
     * Pages for the course pager. requestData clears and refills this list for subject "25" before
     * it sets a new adapter, and MyPagerAdapter reads the list directly.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles kept index-aligned with fragmentList, so getPageTitle(i) names the fragment
     * returned by getItem(i).
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Pager adapter that holds no lists of its own and reads the enclosing fragment's fields, so a
     * new instance is set on the ViewPager after each rebuild of those fields.
     */
    private  class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Page count follows fragmentList; titleList must have at least as many entries,
            // because getPageTitle indexes it with the same positions.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the cached instance instead of creating one, so the same AllCourse fragments
            // serve every refresh.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
    /**
     * Pull-to-refresh container. It is enabled only while the app bar is expanded, and it is
     * stopped in both response callbacks of requestData.
     */
    private SwipeRefreshLayout swipeRefresh;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CenterLinearLayoutManager layoutManager;
    /**
     * Holds 1 or 2. setAppStatusBarColor sets it to 2 for a white status bar and to 1 for any
     * other colour, and each HomeTapEvent posted afterwards carries the latest value.
     */
    private int tabType=1;
    /**
     * Index of the tab flagged current in the last response. If no tab is flagged, it keeps its
     * previous value, which starts at 0.
     */
    int initialTabIndex = 0;
    private int selectedTabIndex; // 当前选中的标签页索引
    private RecyclerView recyclerView;
    /**
     * Rebuilt on every successful response, so any reference to the previous adapter goes stale
     * after a refresh.
     */
    FirstFragmentChildMultipleItemQuickAdapter adapter;
    /**
     * Parent fragment, cast in initView. updateBannerColor returns early while this is null.
     */
    NewFindFragment1 findFragment;
    private CommonTabPagerAdapter tabPagerAdapter;
    private View headerView;
    Banner banner;
    /**
     * True when the last response had no carousel items. It is one of four conditions
     * updateBannerColor checks before painting a page without a banner white.
     */
    private boolean noBannerData = false;
    /**
     * Last carousel data received. The page-change listener, updateBannerColor and
     * setUserVisibleHint read its item colours.
     */
    private FirstChildFragmentBean.DataDTO.BannerInfoDTO bannerInfo;
    /**
     * Tabs gathered from layout-type 51 entries for subject "25"; the tab loops in onTabSelected
     * and requestData iterate over this list.
     */
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.TabListDTO> tabList = new ArrayList<>();
    private BannerImageLoader bannerImageLoader;
    /**
     * Image entries for BannerImageLoader, padded with one wrap-around entry at each end (see
     * setupBanner).
     */
    private List<ColorInfo> colorInfoList = new ArrayList<>();
    /**
     * Number of real slides, without the two padding entries.
     */
    private int bannerCount;
    /**
     * Index of the real slide (0-based in bannerInfo's item list). It is set on each page change
     * and read by updateBannerColor to pick the header colour.
     */
    private int currentBannerIndex = 0;
    private ImageView headBgImage;
    AppBarLayout appBar;
    /**
     * Guards requestDataOnce so repeated pull-to-refresh gestures don't start overlapping
     * requests. Both response callbacks clear it.
     */
    private boolean requesting = false;
    /**
     * True until the page first becomes visible. setUserVisibleHint uses it to make the initial
     * requestData call exactly once, and the no-banner branch of updateBannerColor waits until it
     * is false.
     */
    boolean firstLoad=true;
    private String subjectId;
    List<String> tabNames=new ArrayList<>();
    /**
     * Mirrors the last visibility hint. While it is false, the carousel page listener records the
     * index but leaves colours alone, and onResume skips recolouring.
     */
    private boolean pageSelecting=true;
    boolean goToTop=false;
    MainActivity mainActivity;
    private View popView;
    /**
     * Created by initPopupWindow. The share buttons' listeners and backgroundAlpha's dismiss hook
     * dereference it, so it must exist before they run.
     */
    private PopupWindow popupWindow;
    /**
     * Reset to 1 each time subject "25" data is rebuilt.
     */
    int currentPage = 1;
    @Override
    protected void initView(View view) {
        mainActivity=(MainActivity) getActivity();
        // Cached here, and re-read in setUserVisibleHint, because the subject id chooses the guide
        // dialog, the event-driven reload and the course-tab layout.
        subjectId = getArguments().getString("subjectId");
        viewPager = view.findViewById(R.id.viewpager);
         tabLayout = view.findViewById(R.id.tabLayout);
        swipeRefresh = view.findViewById(R.id.swRefresh);
         appBar = view.findViewById(R.id.appbar);
        welfareImage = view.findViewById(R.id.iv_welfare);
        // Restyles the custom tab views when a tab is selected. The look of each tab depends on
        // whether it is the selected one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab != null) {
                        selectedTabIndex = tab.getPosition(); // 更新选中的标签页索引
                        // Walks all tabs instead of only the old and new ones, so each tab's style
                        // is recomputed from selectedTabIndex alone.
                        for (int i = 0; i < tabList.size(); i++) {
                            TabLayout.Tab tab1 = tabLayout.getTabAt(i);
                            if (tab1 != null) {
                                View customView = tab1.getCustomView();
                                // Expects each tab to carry the custom view from
                                // item_allcourse_tab_layout that requestData sets. A tab without
                                // one leaves customView null, and the resulting exception is
                                // caught and printed below.
                                View ll_bacg = customView.findViewById(R.id.ll_bacg);
                                TextView textView = customView.findViewById(R.id.tv_allxg);
                                if (i == selectedTabIndex) {
                                    textView.setTextColor(Color.parseColor("#333333"));
                                    textView.setTextSize(15);
                                    textView.setTypeface(null, Typeface.BOLD);
                                    // Only the first two tabs get background images, as left and
                                    // right variants with separate selected and unselected forms.
                                    // Tabs from index 2 onward keep whatever background they
                                    // already had.
                                    if (i == 0) {
                                        ll_bacg.setBackgroundResource(R.mipmap.xt_xz_zuo);
                                    } else if (i == 1) {
                                        ll_bacg.setBackgroundResource(R.mipmap.xg_xz_you);
                                    }
                                    // Copies the current params into a fresh
                                    // LinearLayout.LayoutParams, which assumes ll_bacg sits in a
                                    // LinearLayout. Only height and bottom margin are overwritten
                                    // afterwards.
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ll_bacg.getLayoutParams());
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                                    // The selected box is 54dp tall with no bottom margin.
                                    // Unselected boxes are 46dp plus an 8dp bottom margin, so both
                                    // take 54dp and the row height stays the same while the
                                    // selected box grows taller.
                                    layoutParams1.height = DisplayUtil.dip2px(getContext(),54f);
                                    ll_bacg.setLayoutParams(layoutParams1);
                                } else {
                                    // Unselected text is one size larger (16 against 15) but
                                    // greyer (#666666 against #333333); both states are bold.
                                    textView.setTextSize(16);
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setTextColor(Color.parseColor("#666666"));
                                    if (i == 0) {
                                        ll_bacg.setBackgroundResource(R.mipmap.xg_xz_zuo);
                                    } else if (i == 1) {
                                        ll_bacg.setBackgroundResource(R.mipmap.xt_xz_you);
                                    }
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ll_bacg.getLayoutParams());
                                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                                    layoutParams1.height = DisplayUtil.dip2px(getContext(),46f);
                                    layoutParams1.bottomMargin = DisplayUtil.dip2px(getContext(),8f);
                                    ll_bacg.setLayoutParams(layoutParams1);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Applies the unselected text and size style to the tab being left. Its background
                // image is updated by the loop in onTabSelected.
                try {
                    if(tab != null) {
                        View customView = tab.getCustomView();
                        View ll_bacg = customView.findViewById(R.id.ll_bacg);
                        TextView textView = customView.findViewById(R.id.tv_allxg);
                        textView.setTextSize(16);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setTextColor(Color.parseColor("#666666"));
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ll_bacg.getLayoutParams());
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                        layoutParams1.height = DisplayUtil.dip2px(getContext(),46f);
                        layoutParams1.bottomMargin = DisplayUtil.dip2px(getContext(),8f);
                        ll_bacg.setLayoutParams(layoutParams1);
                        tab.setCustomView(customView);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerView = view.findViewById(R.id.recyclerview_head);
        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getInstance());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds a 7dp gap between rows, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new NewSLDSpaceItemDecoration(DisplayUtil.dip2px(getActivity(),Float.valueOf(7F))));
        // Pull-to-refresh is allowed only while the app bar is fully expanded; the collapsed and
        // in-between states disable it, so a refresh can start only from the top of the header.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    // 展开时
                    swipeRefresh.setEnabled(true);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    // 折叠时
                    swipeRefresh.setEnabled(false);
                } else {
                    // 其他状态
                    swipeRefresh.setEnabled(false);
                }
            }
        });
        // Subject "1" also shows its guide when the view is created. The SharedPreferences flag
        // checked inside showGuideDialog stops it from appearing once a button has been tapped.
        if("1".equals(subjectId)){
            showGuideDialog();
        }
        // The parent must be a NewFindFragment1. Its colour fields are written by the banner
        // colour logic.
        findFragment=((NewFindFragment1)getParentFragment());
        // Calls updateBannerColor on the first initView only; nothing in this class sets
        // firstScrollPending back to true.
        if(firstScrollPending){
            firstScrollPending=false;updateBannerColor();
        }
        // Routes the refresh through requestDataOnce, so a gesture made while that guarded request
        // is pending is ignored.
        swipeRefresh.setOnRefreshListener(() -> {

            // 处理下拉刷新
            requestDataOnce();
        });
    }

    /**
     * Sets the host window alpha to bgAlpha (0.0 transparent to 1.0 opaque) while a popup is shown
     * and restores 1.0 when popupWindow is dismissed. popupWindow must already exist, so
     * initPopupWindow has to run first, as it does in goshare.
     */
    public void backgroundAlpha(float bgAlpha){//0.0-1.0
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha=bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha=1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // FLAG_DIM_BEHIND is added to the activity window here; the dismiss listener only resets
        // alpha and leaves the flag set.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Sends a click-log record with the given ids to aiRecLog. Both outcomes are ignored, so the
     * result of the report has no effect on the click.
     */
    private void reportBannerClick(int actionId, String commonId, int itemId, String mark, int skeletonId, int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("commonId", commonId);
        params.put("itemId", itemId);
        params.put("mark", mark);
        params.put("skeletonId", skeletonId);
        params.put("source", source);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .aiRecLog(params)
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
                        // Every request in this class uses this same tag, so the single
                        // RxHttpUtils.cancel call in onDestroy covers all of them.
                        return "取消网络请求" + "FirstFragmentChildFragment1";
                    }
                });
    }
    int lastPage=0;
    String  keyword="";
    List<FreeListBean.Data.Records> freeRecords=new ArrayList<>();
    private String shareContent;
    private String shareLink;
    private String shareTitle;
    private String shareLogo;
    private String wxCustomerUrl;
    int scrollStateCount=0;
    /**
     * Three overloads subscribe to three event types with the same effect: the subject "21" page
     * reloads its data, and other subjects ignore the events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu chu) {
        if("21".equals(subjectId))
        requestData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu1 chu) {
        if("21".equals(subjectId))
        requestData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotout(TtuiChu2 chu) {
        if("21".equals(subjectId))
        requestData();
    }

    /**
     * Unregisters from EventBus and cancels every tagged request when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求"+"FirstFragmentChildFragment1");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume. The isRegistered check prevents a second register
        // call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (banner != null) {
            // Carousel autoplay runs only when the page is visible and scrolled to the top;
            // otherwise it is paused.
            if (visible && atTop) {
                banner.start(); // 启动自动播放
            } else {
                banner.stopAutoPlay(); // 暂停自动播放
            }
        }
        // Reapplies colours on resume only if the page was last marked visible, so a hidden
        // sibling page doesn't overwrite the shared status-bar colour.
        if(pageSelecting){
            updateBannerColor();
        }
    }

    /**
     * Single-flight wrapper used by pull-to-refresh that returns at once while a request is
     * pending. Only this path checks and sets requesting; calls to requestData from events or
     * visibility go straight through.
     */
    private void requestDataOnce() {
        if (requesting) {
            return;
        }
        requesting = true;
        requestData();
    }

    /**
     * Course data for subject "25", gathered from layout-type 51 skeleton entries and passed to
     * the course fragments in their argument bundles.
     */
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.CategoryListBean> categoryList = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.FilterListBean> filterList = new ArrayList<>();
    List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList = new ArrayList<>();
    /**
     * Fetches the subject details for this page's subjectId, rebuilds the list, and for subject
     * "25" also rebuilds the course tabs, header and carousel. It is called on first visibility,
     * on pull-to-refresh and on the three subject "21" events.
     */
    public void requestData() {
        HashMap<String, String> m = new HashMap<>();
        m.put("subjectId", getArguments().getString("subjectId"));
        RxHttpUtils.createApi(NewAndroidApi.class)
                .subjectDetailsList(m)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        requesting = false; // 请求失败，重置标记
                        // 完成刷新
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // Drops the response if the fragment is no longer attached, since the rest
                        // of the callback needs a Context and the views.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            requesting = false; // 请求成功，重置标记
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            // Responses whose code is not 200 leave the current list and tabs
                            // untouched. The only exception caught below is NumberFormatException,
                            // for example from Integer.valueOf on a non-numeric argument.
                            FirstChildFragmentBean firstChildFragmentBean = new Gson().fromJson(response, FirstChildFragmentBean.class);
                            if (firstChildFragmentBean.getCode() == 200) {
                                // Stored from every successful response, whichever subject this
                                // page shows.
                                wxCustomerUrl = firstChildFragmentBean.getData().getWxCustomerRouteUrl();
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO> list = firstChildFragmentBean.getData().getSkeletonList();
                                adapter = null;
                                // Integer.valueOf needs a numeric subjectId argument. A value such
                                // as "abc" throws NumberFormatException, which ends this callback
                                // in the catch at its end.
                                adapter = new FirstFragmentChildMultipleItemQuickAdapter(list, Integer.valueOf(getArguments().getString("subjectId")), getArguments()
                                        .getString("name"), getActivity());
                                recyclerView.setAdapter(adapter);
                                // Course tabs, header and carousel are set up only for subject
                                // "25"; other subjects get just the list adapter.
                                if("25".equals(subjectId)) {
                                currentPage=1;
                                tabList.clear();
                                categoryList.clear();
                                filterList.clear();
                                goodsList.clear();
                                // Collects from every skeleton entry whose layoutType is 51, using
                                // only the first item of each entry. With two such entries, their
                                // tab, category, filter and goods lists are concatenated.
                                for (int j = 0; j <  list.size(); j++) {
                                    if (list.get(j).getLayoutType() == 51) {
                                        tabList.addAll(list.get(j).getItemList().get(0).getTabList());
                                        categoryList.addAll(list.get(j).getItemList().get(0).getCategoryList());
                                        filterList.addAll(list.get(j).getItemList().get(0).getFilterList());
                                        goodsList.addAll(list.get(j).getItemList().get(0).getGoodsList());
                                    }
                                }
                                // The three lists are cleared together so that tabNames, titleList
                                // and fragmentList stay index-aligned with tabList.
                                tabNames.clear();
                                fragmentList.clear();
                                titleList.clear();
                                for (int j = 0; j < tabList.size(); j++) {
                                    tabNames.add(j, tabList.get(j).getTabName());
                                    titleList.add(tabList.get(j).getTabName());
                                    int tabId = tabList.get(j).getTabId();
                                    // If several tabs are flagged current, the last one wins.
                                    if (tabList.get(j).isCurrent())
                                        initialTabIndex = j; // 找到当前选中的Tab

                                    // Tab 0 always maps to the AllCourseXtFragment and every later
                                    // tab to the AllCourseXGFragment. Each is created once and
                                    // reused, and only its arguments bundle is replaced.
                                    if(j==0) {
                                        if (allCourseXtFragment == null) {
                                            allCourseXtFragment = new AllCourseXtFragment();
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("allCoursetabId", tabId);
                                        // Initial data goes to a tab only when that tab is the
                                        // current one; otherwise the fragment receives just its
                                        // tab id. The Xt tab gets the filter and goods lists, and
                                        // the XG tab gets the category list as well.
                                        if(tabList.get(0).isCurrent()) {
                                            bundle.putSerializable("AllCourseFilterList", (Serializable) filterList);
                                            bundle.putSerializable("AllCourseGoodsList", (Serializable) goodsList);
                                        }
                                        allCourseXtFragment.setArguments(bundle);
                                        fragmentList.add(allCourseXtFragment);
                                    }else {
                                        if (allCourseXgFragment == null) {
                                            allCourseXgFragment = new AllCourseXGFragment();
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("allCoursetabId", tabId);
                                        // Checks tab 1's flag for every index from 1 upward, so
                                        // with exactly two tabs this is the second tab's own flag.
                                        if(tabList.get(1).isCurrent()) {
                                            bundle.putSerializable("AllCoursecategoryList", (Serializable) categoryList);
                                            bundle.putSerializable("AllCourseFilterList", (Serializable) filterList);
                                            bundle.putSerializable("AllCourseGoodsList", (Serializable) goodsList);
                                        }
                                        allCourseXgFragment.setArguments(bundle);
                                        fragmentList.add(allCourseXgFragment);
                                    }
                                }
                                LogUtil.e("hasright", tabNames.size() + "");
                                tabPagerAdapter = new CommonTabPagerAdapter(getChildFragmentManager(),
                                        tabNames.size(), tabNames, getContext());
                                // A fresh MyPagerAdapter over the rebuilt lists.
                                // setupWithViewPager then recreates the tabs from its page titles,
                                // which is why custom views are inflated again below.
                                viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
                                tabLayout.setupWithViewPager(viewPager);
                                // Fixed mode spreads the tabs evenly across the width instead of
                                // letting them scroll.
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                                // Gives each tab a freshly inflated custom view, styled the same
                                // way as in onTabSelected with initialTabIndex as the selected
                                // tab.
                                for (int i = 0; i < tabList.size(); i++) {

                                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                                    if (tabAt != null) {
                                        View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_allcourse_tab_layout, null);
                                        View ll_bacg = customView.findViewById(R.id.ll_bacg);
                                        TextView textView = customView.findViewById(R.id.tv_allxg);
                                        TextView badgeText = customView.findViewById(R.id.tv_alltag);
                                        textView.setText(tabList.get(i).getTabName());

                                        if (i == initialTabIndex) {
                                            textView.setTextColor(Color.parseColor("#333333"));
                                            textView.setTextSize(15);
                                            textView.setTypeface(null, Typeface.BOLD);
                                            if (i == 0) {
                                                ll_bacg.setBackgroundResource(R.mipmap.xt_xz_zuo);
                                            } else if (i == 1) {
                                                ll_bacg.setBackgroundResource(R.mipmap.xg_xz_you);
                                            }
                                            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ll_bacg.getLayoutParams());
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                                            layoutParams1.height = DisplayUtil.dip2px(getContext(),54f);
                                            ll_bacg.setLayoutParams(layoutParams1);
                                        } else {
                                            textView.setTextSize(16);
                                            textView.setTypeface(null, Typeface.BOLD);
                                            textView.setTextColor(Color.parseColor("#666666"));
                                            if (i == 0) {
                                                ll_bacg.setBackgroundResource(R.mipmap.xg_xz_zuo);
                                            } else if (i == 1) {
                                                ll_bacg.setBackgroundResource(R.mipmap.xt_xz_you);
                                            }
                                            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ll_bacg.getLayoutParams());
                                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(layoutParams);
                                            layoutParams1.height = DisplayUtil.dip2px(getContext(),46f);
                                            layoutParams1.bottomMargin = DisplayUtil.dip2px(getContext(),8f);
                                            ll_bacg.setLayoutParams(layoutParams1);
                                        }
                                        // A non-empty badge text shows the badge with its
                                        // GradientDrawable background tinted red. An empty one
                                        // sets INVISIBLE, which keeps the badge's space in the
                                        // layout. The cast requires tv_alltag's background to be a
                                        // GradientDrawable shape.
                                        if (!tabList.get(i).getBadgeContent().isEmpty()) {
                                            badgeText.setVisibility(View.VISIBLE);
                                            badgeText.setText(tabList.get(i).getBadgeContent());
                                            GradientDrawable gd = (GradientDrawable) badgeText.getBackground();
                                            gd.setColor(Color.parseColor("#FF0000"));
                                            badgeText.setBackground(gd);
                                        } else {
                                            badgeText.setVisibility(View.INVISIBLE);
                                        }
                                        tabAt.setCustomView(customView);
                                    }
                                }
                                // Moves the pager to the tab flagged current in this response.
                                viewPager.setCurrentItem(initialTabIndex);
                                // Creates the header view once and reuses it across refreshes.
                                // Before it is added to the new adapter, it is detached by
                                // clearing all children of its old parent.
                                if (firstChildFragmentBean.getData().getSkeletonList() != null && firstChildFragmentBean.getData().getSkeletonList().size() > 0) {
                                    adapter.removeAllHeaderView();
                                    if (headerView == null) {
                                        headerView = LayoutInflater.from((MyApplication.getInstance())).inflate(R.layout.item_first_layout_type1, null);
                                    } else {
                                        ViewGroup parent = (ViewGroup) headerView.getParent();
                                        if (parent != null) {
                                            parent.removeAllViews();
                                        }
                                    }
                                    if (headerView != null) {
                                        adapter.addHeaderView(headerView);
                                    }
                                    // Gives the adapter the same skeleton rows already passed to
                                    // its constructor.
                                    adapter.setList(list);
                                    bannerInfo = firstChildFragmentBean.getData().getBannerInfo();
                                    // A non-empty item list builds the carousel. An empty one
                                    // marks noBannerData, paints the page and the parent's bars
                                    // white, records a non-changeable white HomeTabColor for this
                                    // subject and hides the header.
                                    if (firstChildFragmentBean.getData().getBannerInfo().getItemList()
                                            != null && firstChildFragmentBean.getData().getBannerInfo().getItemList().size() > 0) {
                                        noBannerData = false;
                                        if (headerView != null) {
                                            headerView.setVisibility(View.VISIBLE);
                                            setupBanner(headerView, firstChildFragmentBean.getData().getBannerInfo());

                                        }
                                    } else {
                                        noBannerData = true;
                                        try {
                                            HomeTapEvent scrollEvent=new HomeTapEvent();
                                            // Integer.valueOf on the "pos" argument can throw. The
                                            // surrounding try catches it, so the header below is
                                            // still hidden.
                                            scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                                            scrollEvent.setScrollEvent(ScrollEvent.TOP);
                                            scrollEvent.setTabType(tabType);
                                            scrollEvent.setBgColorChangeable(false);
                                            EventBus.getDefault().post(scrollEvent);
                                            if(headBgImage!=null)headBgImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                                            findFragment.appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            findFragment.ll_top.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                             // NewFindbgColor and MainActivity.currentBacgColor
                                             // are written together throughout this class, so both
                                             // hold the same colour.
                                             findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                                            mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                                        HomeTabColor homeTabColor = new HomeTabColor();
                                        homeTabColor.setBoolean(false);
                                        homeTabColor.setBgColor(Color.parseColor("#FFFFFF"));
                                        findFragment.colorHashMap.put(getArguments().getString("subjectId")
                                                , homeTabColor);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (headerView != null) {
                                            headerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                }

                            }
                        }catch (NumberFormatException e){e.printStackTrace();}
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "FirstFragmentChildFragment1";
                    }
                });
    }
    /**
     * Builds the carousel inside the header: sizes the header background and the banner, prepares
     * padded image entries, and installs the click and page-change listeners that drive the
     * colours. The caller must pass a bannerInfo with at least one item, because the padding step
     * reads the first and last images.
     */
    private void setupBanner(View headerView, FirstChildFragmentBean.DataDTO.BannerInfoDTO bannerInfo) {
        banner = headerView.findViewById(R.id.banner);
        headBgImage = headerView.findViewById(R.id.iv_banner_head_bg);
        int type = bannerInfo.getType();
        ViewGroup.LayoutParams layoutParams1 = headBgImage.getLayoutParams();
        // Type 1 gives the coloured background strip a height of 100dp; any other type collapses
        // it to 0dp.
        if (type == 1) {
            layoutParams1.height = ScreenUtil.dp2Px(100f, MyApplication.getInstance());
        } else {
            layoutParams1.height = ScreenUtil.dp2Px(0f, MyApplication.getInstance());
        }
        headBgImage.setLayoutParams(layoutParams1);
        // 从bannerInfo中获取图片数据列表
        List<String> imageList = new ArrayList<>();
        if (bannerInfo.getItemList() != null && bannerInfo.getItemList().size() > 0) {
            for (int i = 0; i < bannerInfo.getItemList().size(); i++    ) {
                imageList.add(bannerInfo.getItemList().get(i).getLogoUrl());
            }
        }
        // 设置Banner点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click proceeds only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    int itemId = bannerInfo.getItemList().get(position).getItemId();
                    int skeletonId = bannerInfo.getSkeletonId();
                    // The click is logged with action 1 and source 1 before any routing. An empty
                    // route URL, or a detached fragment, therefore ends with only the report sent.
                    reportBannerClick(1, "", itemId, "查看横幅", skeletonId, 1);
                    String linkUrl = bannerInfo.getItemList().get(position).getRouteUrl();

                    if (getActivity() != null && !TextUtils.isEmpty(linkUrl)) {
                        AppLinksUtil.getlinkport(linkUrl,getActivity());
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
                // Stores the index before the pageSelecting check, so that a later
                // updateBannerColor uses the slide shown while the page was hidden.
                currentBannerIndex = position;
                if(!pageSelecting)return;
                // Pages whose isBgColorChangeable argument is false always paint white and record
                // a non-changeable HomeTabColor, ignoring the slide colours.
                if(!getArguments().getBoolean("isBgColorChangeable")){
                    headBgImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // The status bar and the shared colour fields change only while this page is
                    // visible to the user; the parent's app bar and ll_top are painted either way.
                    if(userVisible){
                        setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                        findFragment.NewFindbgColor=Color.parseColor("#FFFFFF");
                        mainActivity.currentBacgColor=findFragment.NewFindbgColor;}
                    findFragment.appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    findFragment.ll_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    HomeTabColor homeTabColor = new HomeTabColor();
                    homeTabColor.setBoolean(false);
                    homeTabColor.setBgColor(Color.parseColor("#FFFFFF"));
                    findFragment.colorHashMap.put(getArguments().getString("subjectId")
                            , homeTabColor);
                    return;
                }
                // 更新头部背景颜色
                headBgImage.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                // 更新状态栏的颜色
                if(userVisible) {
                    setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                    findFragment.NewFindbgColor = Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor());
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                }
                findFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                findFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                // Records this subject's current slide colour in the parent's colorHashMap,
                // flagged as changeable.
                HomeTabColor homeTabColor = new HomeTabColor();
                homeTabColor.setBoolean(true);
                homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(position).getBackgroundColor()));
                findFragment.colorHashMap.put(getArguments().getString("subjectId")
                        , homeTabColor);
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // 设置Banner宽高：左右各留15dp，宽高比690:230
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(MyApplication.getInstance());
        // Width is the screen width minus 15dp on each side, and height keeps the 690:230 (3:1)
        // ratio in integer pixels. For example, on a 1080px screen where 30dp converts to 90px,
        // the width is 990px and the height is 990*230/690 = 330px.
        int bannerWidth = screenWidth - ScreenUtil.dp2Px(30f, MyApplication.getInstance());
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerWidth * 230 / 690;
        banner.setLayoutParams(layoutParams);
        // bannerCount counts real slides only, and currentBannerIndex is reset so colours start
        // from the first slide.
        bannerCount = imageList.size();
        currentBannerIndex = 0;
        colorInfoList.clear();
        // Builds bannerCount + 2 entries: the last image, then all images in order, then the first
        // image. For images A, B and C the list is C, A, B, C, A, so the edge indexes 0 and
        // bannerCount + 1 also have an image.
        for (int i = 0; i <= bannerCount+1 ; i++) {
            ColorInfo colorInfo = new ColorInfo();
            if (i == 0) {
                colorInfo.setImgUrl(imageList.get(bannerCount - 1));  // 首位放最后一张图片
            } else if (i == bannerCount +1) {
                colorInfo.setImgUrl(imageList.get(0));  // 末位放第一张图片
            } else {
                colorInfo.setImgUrl(imageList.get(i - 1));  // 对应的图片
            }
            colorInfoList.add(colorInfo);
        }
        // 更新 BannerImageLoader 数据
        bannerImageLoader = new BannerImageLoader(colorInfoList);
        banner.setImageLoader(bannerImageLoader);
        banner.setImages(imageList);
        // Once started, slides advance every 4000 ms.
        banner.setDelayTime(4000);
        // 启动自动轮播
        if("1".equals(subjectId))
            banner.start();
        else if(visible){
            banner.start();
        }
    }
    /**
     * Shows the subject "1" guide dialog until one of its buttons is tapped. Each button dismisses
     * it, stores HasenterXuanke as true and posts ZhiYinEnd.
     */
    private void showGuideDialog() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears until a tap has stored true.
        boolean hasenter = sharedPreferences.getBoolean(Constant.HasenterXuanke, false);
        if (!hasenter) {
            View view = getLayoutInflater().inflate(R.layout.dialog_perform_layout, null);
            Dialog dialog = DialogUtils.ShowDialog315(view, getContext());
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            ImageView tiaoguo = (ImageView) view.findViewById(R.id.iv_tiaoguo);
            ImageView wzdl2 = (ImageView) view.findViewById(R.id.iv_wzdl2);
            ImageView iv_wzdl3 = (ImageView) view.findViewById(R.id.iv_wzdl3);
            // Only the iv_wzdl3 button is made visible in this guide; the other two listeners are
            // attached to views set to GONE.
            iv.setImageResource(R.mipmap.perform2);
            iv_wzdl3.setVisibility(View.VISIBLE);
            tiaoguo.setVisibility(View.GONE);
            wzdl2.setVisibility(View.GONE);
            iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Constant.HasenterXuanke, true);
                    // commit writes synchronously, so the flag is saved before ZhiYinEnd is
                    // posted.
                    editor.commit();
                    EventBus.getDefault().post(new ZhiYinEnd());
                }
            });
            wzdl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Constant.HasenterXuanke, true);
                    editor.commit();
                    EventBus.getDefault().post(new ZhiYinEnd());
                }
            });
            tiaoguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Constant.HasenterXuanke, true);
                    editor.commit();
                    EventBus.getDefault().post(new ZhiYinEnd());
                }
            });
            // Applied after show(): the dialog sits at the bottom, has no decor padding and fills
            // the screen in both directions.
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
    }
    /**
     * Two-step guide for subject "23". Tapping iv_wzdl advances to the second image and reveals
     * iv_wzdl3; iv_wzdl3 or iv_tiaoguo then dismiss the dialog and set HasenterSCDC, so it stops
     * appearing.
     */
    private void showScdcDialog() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        boolean hasenter = sharedPreferences.getBoolean(Constant.HasenterSCDC, false);
        if (!hasenter) {
            View view = getLayoutInflater().inflate(R.layout.dialog_perform_layout5, null);
            Dialog dialog = DialogUtils.ShowDialog315(view, getContext());
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            ImageView tiaoguo = (ImageView) view.findViewById(R.id.iv_tiaoguo);
            ImageView wzdl2 = (ImageView) view.findViewById(R.id.iv_wzdl);
            ImageView iv_wzdl3 = (ImageView) view.findViewById(R.id.iv_wzdl3);
            iv_wzdl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Constant.HasenterSCDC, true);
                    editor.commit();
                }
            });
            wzdl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Advancing to the second step stores no flag; only the two dismissing buttons
                    // do.
                    iv_wzdl3.setVisibility(View.VISIBLE);
                    tiaoguo.setVisibility(View.GONE);
                    wzdl2.setVisibility(View.GONE);
                    iv.setImageResource(R.mipmap.scdc2);
                }
            });
            tiaoguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(Constant.HasenterSCDC, true);
                    editor.commit();
                }
            });
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
    }
    /**
     * Slides the welfare image 150px to the right over 600 ms. welfareAnimDone stays false until
     * that animation ends.
     */
    private void slideWelfareOut() {
        welfareAnimDone = false;
        welfareImage.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(welfareImage, "translationX", 150f);
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                welfareAnimDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }
    /**
     * Slides the image back to translationX 0 over 600 ms. If the slide-out has not finished, the
     * start is delayed by 1200 ms; for example, a call made 100 ms into the slide-out begins after
     * that delay.
     */
    private void slideWelfareIn() {
        welfareImage.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(welfareImage, "translationX", 0f);
        animator.setDuration(600);
        // 滑出动画未完成时延迟滑入
        if (!welfareAnimDone) {
            animator.setStartDelay(1200);
        }
        animator.start();
    }
    /**
     * Sets the status-bar colour only while the page is visible and attached, then posts a
     * HomeTapEvent carrying the tab type and atTop. Color.parseColor("#FFFFFF") is -1 as an int,
     * so white takes the first branch (light-status-bar flag, tabType 2); any other colour sets
     * flags without that one and tabType 1.
     */
    public void setAppStatusBarColor(Activity activity, int color) {
        if(!visible)return;
        if (activity == null) return;
        activity.getWindow().setStatusBarColor(color);
        if (color == -1) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HomeTapEvent scrollEvent=new HomeTapEvent();
            tabType=2;
            scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
            scrollEvent.setScrollEvent(ScrollEvent.TOP);
            scrollEvent.setTabType(tabType);
            scrollEvent.setTop(atTop);
            scrollEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
            EventBus.getDefault().post(scrollEvent);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            HomeTapEvent scrollEvent=new HomeTapEvent();
            tabType=1;
            scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
            scrollEvent.setScrollEvent(ScrollEvent.TOP);
            scrollEvent.setTabType(tabType);
            scrollEvent.setTop(atTop);
                scrollEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
            EventBus.getDefault().post(scrollEvent);
        }
    }
    /**
     * Returns the default display's height in pixels as a float, read through WindowManager.
     */
    @RequiresApi(api = 13)
    public static float getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }
    /**
     * Requests share details, sending the third argument under the "subjectId" key. Code 200 with
     * data stores the V3 content, link, title and logo and opens the share popup; null data or
     * other codes show a toast, and 401 calls AppUtils.goToOneLogin. Network errors are ignored.
     */
    private void requestShareInfo(int goodsId, int productId, String 商品还是短视频) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("subjectId", 商品还是短视频);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryShareInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected String setTag() {
                        return "取消网络请求" + "FirstFragmentChildFragment1";
                    }
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            FreeShareBean shareBean=new Gson().fromJson(response,FreeShareBean.class);
                            if(shareBean.getCode()==200){
                                if(shareBean.getData()!=null){
                                    FreeShareBean.DataBean data = shareBean.getData();

                                    shareContent=data.getShareContentV3();
                                    shareLink=data.getShareLinkV3();
                                    shareTitle=data.getShareTitleV3();
                                    shareLogo=data.getShareLogoV3();
                                    goshare();
                                }else ToastUtils.showToast("暂无分享内容");
                            }else if(shareBean.getCode()==401)
                                AppUtils.goToOneLogin(getContext(),getActivity());
                            else ToastUtils.showToast(shareBean.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
    /**
     * Builds the share popup: hides the floating window if it is showing, and wires the QQ, WEIXIN
     * and WEIXIN_CIRCLE buttons so each dismisses the popup before calling shareUrl. Cancel only
     * dismisses.
     */
    private void goshare() {
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout, null);
        TextView tvQq = popView.findViewById(R.id.tv_qq);
        TextView tvWx = popView.findViewById(R.id.tv_wx);
        TextView tvPyq = popView.findViewById(R.id.tv_pyq);
        TextView tvCancel = popView.findViewById(R.id.tv_quxiao);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Order matters here: initPopupWindow creates popupWindow, which showAtLocation, the
        // button listeners and backgroundAlpha's dismiss hook all use.
        initPopupWindow(1);
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Type 1 gives a popup as tall as its content. Any other type gives a popup 82% of the display
     * height, for example 1640px on a 2000px display. The popup is focusable and has a translucent
     * black background (alpha 0xb0 out of 0xff).
     */
    private void initPopupWindow(int type) {
        if (type == 1) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int height = (int) (getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.82);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(drawable);
    }
    /**
     * Shares shareLink as a web card only when all four share fields are non-empty and the link
     * contains "http"; otherwise it shows a toast and returns.
     */
    public void shareUrl(SHARE_MEDIA share_Media) {
        try {
            if(!TextUtils.isEmpty(shareLink)&&!TextUtils.isEmpty(shareTitle)&&!TextUtils.isEmpty(shareContent)&&!TextUtils.isEmpty(shareLogo)){
                if(!shareLink.contains("http"))
                {
                    ToastUtils.showToast("赞不支持分享");
                    return;
                }
                UMWeb web = new UMWeb(shareLink);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(getContext(), R.mipmap.top_logo));  //缩略图
                // The logo URL thumbnail is set after the bundled app logo.
                web.setThumb(new UMImage(getContext(), shareLogo));  //缩略图
                web.setDescription(shareContent);//描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {}
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {}
                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                try {
                                    // Only an error whose message contains "2008" produces a
                                    // toast. A null message throws inside the try and is caught.
                                    if (throwable.getMessage().contains("2008")) {
                                        ToastUtils.showToast("未安装应用");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }}
                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {}
                        }).setPlatform(share_Media).share();}
            else
                ToastUtils.showToast("数据缺失,暂不能分享");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Target of slideWelfareOut and slideWelfareIn, looked up in initView.
     */
    private ImageView welfareImage;
    int tabScrollX; // 定义一个变量，用于存储滑动的距离
    /**
     * Whether the page counts as scrolled to the top. For pages with isBgColorChangeable, it is
     * saved under the subject id when the page is hidden and restored (default true) when it is
     * shown.
     */
    boolean atTop=true;
    boolean welfareAnimDone; // 标记iv_welfare的动画是否完成
    /**
     * Lets initView call updateBannerColor on its first run only.
     */
    private boolean firstScrollPending=true;
    /**
     * Paints the status bar, the header background and the parent's bars for the current state and
     * posts a matching HomeTapEvent. Non-changeable pages are always white. Pages with carousel
     * items use the current slide's colour at the top and white (event OTHER) when scrolled. Pages
     * without items turn white only in the narrow case checked below.
     */
    private void updateBannerColor() {
        try {
            if(findFragment==null)return;
            if(!getArguments().getBoolean("isBgColorChangeable")) {
                HomeTapEvent scrollEvent = new HomeTapEvent();
                scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                scrollEvent.setScrollEvent(ScrollEvent.TOP);
                scrollEvent.setTabType(tabType);
                scrollEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                EventBus.getDefault().post(scrollEvent);
                if(headBgImage!=null)headBgImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                findFragment.appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                findFragment.NewFindbgColor=Color.parseColor("#FFFFFF");
                mainActivity.currentBacgColor=findFragment.NewFindbgColor;
                findFragment.ll_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
                findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                HomeTapEvent event=scrollEvent;
                HomeTabColor homeTabColor = new HomeTabColor();
                homeTabColor.setBoolean(event.isBgColorChangeable());
                homeTabColor.setBgColor(Color.parseColor("#FFFFFF"));
                findFragment.colorHashMap.put(getArguments().getString("subjectId")
                        , homeTabColor);return;
            }
            if (bannerInfo != null && bannerInfo.getItemList() != null && bannerInfo.getItemList().size() > 0) {
                if(atTop){
                    // Always true at this point, since non-changeable pages returned above.
                    if(getArguments().getBoolean("isBgColorChangeable")) {

                        HomeTapEvent scrollEvent = new HomeTapEvent();
                        scrollEvent.setScrollEvent(ScrollEvent.TOP);
                        scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                        scrollEvent.setTabType(tabType);
                        scrollEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                        EventBus.getDefault().post(scrollEvent);
                        // currentBannerIndex picks the colour. setupBanner resets it to 0, and the
                        // page listener keeps it in step with the shown slide.
                        if(headBgImage!=null)headBgImage.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor()));
                        setAppStatusBarColor(getActivity(), Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor()));
                        findFragment.NewFindbgColor=Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor());
                        mainActivity.currentBacgColor=findFragment.NewFindbgColor;
                        findFragment.appBarLayout.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor()));
                        findFragment.ll_top.setBackgroundColor(Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor()));

                        findFragment.NewFindbgColor = Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor());
                        mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                        HomeTapEvent event=scrollEvent;
                        HomeTabColor homeTabColor = new HomeTabColor();
                        homeTabColor.setBoolean(event.isBgColorChangeable());
                        homeTabColor.setBgColor(Color.parseColor(bannerInfo.getItemList().get(currentBannerIndex).getBackgroundColor()));
                        findFragment.colorHashMap.put(getArguments().getString("subjectId")
                                , homeTabColor);
                    }
            }else {
                    HomeTapEvent scrollEvent = new HomeTapEvent();
                    scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                    scrollEvent.setScrollEvent(ScrollEvent.OTHER);
                    scrollEvent.setTabType(tabType);
                    scrollEvent.setBgColorChangeable(getArguments().getBoolean("isBgColorChangeable"));
                    EventBus.getDefault().post(scrollEvent);
                    if(headBgImage!=null)headBgImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                    findFragment.appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    findFragment.ll_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                    findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                    HomeTapEvent event=scrollEvent;
                    HomeTabColor homeTabColor = new HomeTabColor();
                    homeTabColor.setBoolean(event.isBgColorChangeable());
                    homeTabColor.setBgColor(Color.parseColor("#FFFFFF"));
                    findFragment.colorHashMap.put(getArguments().getString("subjectId")
                        , homeTabColor);return;
            }} else {
                // Without carousel items, white is applied only when the banner was never built,
                // the first load has happened, the page is not at position 0 and the last response
                // had no items.
                if(!getArguments().getBoolean("isBgColorChangeable"))return;
                if(banner==null&&!firstLoad&&
                        Integer.valueOf(getArguments().getString("pos"))!=0&&noBannerData){
                    try {
                        HomeTapEvent scrollEvent=new HomeTapEvent();
                        scrollEvent.setPosition(Integer.valueOf(getArguments().getString("pos")));
                        scrollEvent.setScrollEvent(ScrollEvent.TOP);
                        scrollEvent.setTabType(tabType);
                        scrollEvent.setBgColorChangeable(false);
                        EventBus.getDefault().post(scrollEvent);
                        if(headBgImage!=null)headBgImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        setAppStatusBarColor(getActivity(), Color.parseColor("#FFFFFF"));
                        findFragment.appBarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        findFragment.ll_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        HomeTapEvent event=scrollEvent;
                        HomeTabColor homeTabColor = new HomeTabColor();
                        homeTabColor.setBoolean(event.isBgColorChangeable());
                        homeTabColor.setBgColor(Color.parseColor("#FFFFFF"));
                        findFragment.colorHashMap.put(getArguments().getString("subjectId")
                                , homeTabColor);return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

        }}catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    /**
     * Last visibility hint. It gates status-bar and shared-colour changes in the carousel page
     * listener.
     */
    private boolean userVisible=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible=isVisibleToUser;
        try {
            // Re-read because this callback can arrive outside the fragment lifecycle, before
            // initView has set subjectId.
            subjectId=getArguments().getString("subjectId");
            if (!isVisibleToUser) {
                // When the page is hidden, atTop is saved under the subject id; when it is shown,
                // atTop is restored with a default of true, so each changeable page keeps its own
                // scroll state.
                if (getArguments().getBoolean("isBgColorChangeable"))
                    SPUtils.put(subjectId, atTop);
            } else {
                // Posts ShowHDD with the goToTop value every time the page is shown.
                if (goToTop) EventBus.getDefault().post(new ShowHDD(true));
                else EventBus.getDefault().post(new ShowHDD(false));
                if (getArguments().getBoolean("isBgColorChangeable"))
                    atTop = SPUtils.get(subjectId, true);
            }
            if (banner != null) {
                if (!isVisibleToUser) {
                    banner.stopAutoPlay();
                } else {
                    banner.start();
                }
            }
            // The first time the page becomes visible, the initial load runs. Later shows rely on
            // refresh or events for new data.
            if (isVisibleToUser && firstLoad) {
                firstLoad = false;
                requestData();
            }
            pageSelecting = isVisibleToUser;
            if (isVisibleToUser) {

                if ("1".equals(subjectId)) showGuideDialog();
                else if ("23".equals(subjectId))showScdcDialog();
                // Seeds the parent's colour before updateBannerColor runs: white for
                // non-changeable pages or pages without items, otherwise the first slide's colour.
                // updateBannerColor then applies the current slide's colour when the page is at
                // the top.
                if (!getArguments().getBoolean("isBgColorChangeable")) {
                    findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                } else if (bannerInfo != null && bannerInfo.getItemList() != null && bannerInfo.getItemList().size() > 0) {
                    findFragment.NewFindbgColor = Color.parseColor(bannerInfo.getItemList().get(0).getBackgroundColor());
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                } else {
                    findFragment.NewFindbgColor = Color.parseColor("#FFFFFF");
                    mainActivity.currentBacgColor = findFragment.NewFindbgColor;
                }
                updateBannerColor();
            } else {
                // Hiding stops autoplay again through this.banner. Any exception here, as anywhere
                // in this method, is caught and printed.
                this.banner.stopAutoPlay();
           }
        }catch (Exception e){e.printStackTrace();}
    }
    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_first_child4;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    /**
     * Course fragments reused across refreshes: tab 0 uses the Xt instance and every later tab
     * uses the XG instance.
     */
    private AllCourseXGFragment allCourseXgFragment;
    private AllCourseXtFragment allCourseXtFragment;

}
