/*
 * Shows a screen in one of two modes chosen by the "type" extra: for "room" it builds a tabbed
 * ViewPager of TopRoomFragment pages, one per product returned by the top-info request; otherwise
 * it shows a pull-to-refresh list of live spaces with a course header, loaded by getData. The
 * "state" extra picks between all items (0) and the user's own (1) and is sent as isMine, and
 * "showAll" decides whether both top-level switch tabs are shown. init and intData read the fields
 * that getLayoutId fills from the Intent, so getLayoutId must run first. Both network requests
 * share one cancel tag, and onDestroy cancels them together.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MoreLiveSpaceBean;
import com.mivovia.top.framework.client.bean.TopRoomInfoBean;
import com.mivovia.top.framework.client.kongzhong.MoreSpaceCourseAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.MyLineLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, list-refresh, swipe-refresh and tab-pager listener. getFragment serves
 * pages out of the same fragments list that loadTopInfo rebuilds.
 */
public class MoreliveSpaceActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {
    private ImageView backImage;
    private PullToRefreshRecyclerView recyclerView;
    private MoreliveSpaceAdapter adapter;
    /**
     * Cleared and refilled by getData on each successful list load, then handed to refreshAdapter;
     * it holds the non-course rows below the header.
     */
    private List<MoreLiveSpaceBean.Data.LiveSpaceList> liveSpaceList = new ArrayList<>();
    private TextView liveSpaceTab;
    private TextView mySpaceTab;
    private SharedPreferences sharedPreferences;
    /**
     * 0 means all items and 1 means only the user's; every reload path maps it directly to the
     * isMine argument of getData.
     */
    private int state;
    private TextView loginText;
    private TextView noCourseText;
    /**
     * The "?" defaults last only until getLayoutId overwrites both fields with Intent extras;
     * "room" selects pager mode, and "kzkt" matters only when showAll is "0".
     */
    private String type = "?";
    private String showAll = "?";
    private TextView topTab, enterpriseTab;
    private View headerView;
    private MoreSpaceCourseAdapter courseAdapter;
    private View divider;
    /**
     * Course rows shown inside headerView; it is cleared and refilled together with liveSpaceList
     * so the two stay from the same response.
     */
    private List<MoreLiveSpaceBean.Data.KzktGoodsList> goodsList = new ArrayList<>();
    private TextView recentLiveText;
    private TextView kefuView;
    private TextView titleText;
    private TopRoomInfoBean roomInfoBean;
    private TopRoomInfoBean.Data roomData;
    /**
     * Product whose page should open first: pendingProductId when positive, otherwise the server's
     * current product; loadTopInfo compares it with each product id to set selectedIndex.
     */
    private int currentProductId;
    private boolean showTabTitle;
    private List<TopRoomInfoBean.Data.TopLiveList> topLiveList;
    /**
     * fragments and titles are rebuilt in step, index for index, on each successful top-info load;
     * MyPagerAdapter and getFragment both index into them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nothing1)
    LinearLayout llNothing;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled in parallel with titles in loadTopInfo and cleared with it, so it holds the same
     * product names in the same order.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Set to the index of the product matching currentProductId; if no product matches, it keeps
     * its previous value, which is 0 on the first load.
     */
    private int selectedIndex = 0;
    /**
     * Non-null once the tab listener is attached; initTabListener checks it so repeated calls from
     * intData and the top tab never add a second listener.
     */
    private TabLayout.OnTabSelectedListener topTabListener;

    @Override
    public int getLayoutId() {
        // A missing "state" extra falls back to 0 (all items), while type and showAll have no
        // fallback; init calls equals on both, so callers are expected to supply them.
        state = getIntent().getIntExtra("state", 0);
        type = getIntent().getStringExtra("type");
        showAll = getIntent().getStringExtra("showAll");
        return R.layout.activity_more_spacelive;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        topTab = findViewById(R.id.tv_top);
        enterpriseTab = findViewById(R.id.tv_qiye);
        backImage = findViewById(R.id.iv_back);
        kefuView = findViewById(R.id.iv_kefu);
        titleText = findViewById(R.id.tv_title);
        liveSpaceTab = findViewById(R.id.tv_space);
        mySpaceTab = findViewById(R.id.tv_myspace);
        noCourseText = findViewById(R.id.tv_nocourse);
        loginText = findViewById(R.id.tv_login);
        backImage.setOnClickListener(this);
        kefuView.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerview);
        sharedPreferences = this.activity.getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        // Inflated without a parent and added as the list header at the end of init; getData later
        // fills its inner RecyclerView with courses and toggles its divider.
        headerView = View.inflate(this.activity, R.layout.header_morekz_layout, null);
        recentLiveText = headerView.findViewById(R.id.tv_recent_live);
        divider = headerView.findViewById(R.id.view_div);
        LinearLayout lin22 = findViewById(R.id.lin22);
        LinearLayout lin33 = findViewById(R.id.lin33);
        // With showAll "0" only one switch tab stays: for "kzkt" lin22 is centered and lin33
        // hidden, otherwise lin33 is centered and lin22 hidden; the kept tab loses its underline
        // and uses plain text colour.
        if (showAll.equals("0")) {
            if (type.equals("kzkt")) {
                enterpriseTab.setTextColor(Color.parseColor("#333333"));
                enterpriseTab.setCompoundDrawables(null, null, null, null);
                lin22.setGravity(Gravity.CENTER);
                lin33.setVisibility(View.GONE);
            } else {
                topTab.setTextColor(Color.parseColor("#333333"));
                topTab.setCompoundDrawables(null, null, null, null);
                lin33.setGravity(Gravity.CENTER);
                lin22.setVisibility(View.GONE);
            }
        } else {
            // Any showAll other than "0" keeps both switch tabs visible, with lin22 pushed to the
            // right beside lin33.
            lin22.setGravity(Gravity.RIGHT);
            lin33.setVisibility(View.VISIBLE);
        }
        try {
            // Initial highlight of the all/mine pair follows state: 1 highlights mySpaceTab, any
            // other value highlights liveSpaceTab.
            if (state == 1) {
                mySpaceTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                liveSpaceTab.setTextColor(Color.parseColor("#333333"));
                liveSpaceTab.setCompoundDrawables(null, null, null, null);
                liveSpaceTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mySpaceTab.setBackgroundResource(R.drawable.shape_14);
            } else {
                mySpaceTab.setTextColor(Color.parseColor("#333333"));
                liveSpaceTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                mySpaceTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                liveSpaceTab.setBackgroundResource(R.drawable.shape_14);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The selected top-level tab gets the bacg25 underline; setBounds is needed because
            // setCompoundDrawables draws a drawable with its current bounds, which are empty until
            // set.
            if (type.equals("room")) {
                if (showAll.equals("1")) {
                    topTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    enterpriseTab.setTextColor(Color.parseColor("#333333"));
                    Drawable drawable = getResources().getDrawable(R.drawable.bacg25);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    topTab.setCompoundDrawables(null, null, null, drawable);
                    topTab.setCompoundDrawablePadding(10);
                    enterpriseTab.setCompoundDrawables(null, null, null, null);
                }
            } else {
                if (showAll.equals("1")) {
                    topTab.setTextColor(Color.parseColor("#333333"));
                    enterpriseTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    Drawable drawable = getResources().getDrawable(R.drawable.bacg25);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    enterpriseTab.setCompoundDrawables(null, null, null, drawable);
                    enterpriseTab.setCompoundDrawablePadding(10);
                    topTab.setCompoundDrawables(null, null, null, null);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Adds the course header so it scrolls at the top of the live-space list.
        recyclerView.addHeaderView(headerView);
        // 登录
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.goToOneLogin(MoreliveSpaceActivity.this, MoreliveSpaceActivity.this);
            }
        });
        // 全部直播
        liveSpaceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    state = 0;
                    mySpaceTab.setTextColor(Color.parseColor("#333333"));
                    liveSpaceTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    mySpaceTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    liveSpaceTab.setBackgroundResource(R.drawable.shape_14);
                    if (state == 0) {
                        getData(0);
                    } else {
                        getData(1);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // 我的直播
        mySpaceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    state = 1;
                    mySpaceTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    liveSpaceTab.setTextColor(Color.parseColor("#333333"));
                    liveSpaceTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mySpaceTab.setBackgroundResource(R.drawable.shape_14);
                    if (state == 0) {
                        getData(0);
                    } else {
                        getData(1);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Switches to list mode (hides top_view, shows lin11) and reloads the list for the current
        // state; the underline styling only runs when showAll is "1".
        enterpriseTab.setOnClickListener(v -> {
            try {
                if (showAll.equals("1")) {
                    topTab.setTextColor(Color.parseColor("#333333"));
                    enterpriseTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    Drawable drawable = getResources().getDrawable(R.drawable.bacg25);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    enterpriseTab.setCompoundDrawables(null, null, null, drawable);
                    enterpriseTab.setCompoundDrawablePadding(10);
                    topTab.setCompoundDrawables(null, null, null, null);
                }
                findViewById(R.id.top_view).setVisibility(View.GONE);
                findViewById(R.id.lin11).setVisibility(View.VISIBLE);
                if (state == 0) {
                    getData(0);
                } else {
                    getData(1);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        });
        //直播间列表
        topTab.setOnClickListener(v -> {
            try {
                if (showAll.equals("1")) {
                    findViewById(R.id.top_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.lin11).setVisibility(View.GONE);
                    topTab.setTextColor(Color.parseColor("#FF1B6FDB"));
                    enterpriseTab.setTextColor(Color.parseColor("#333333"));
                    Drawable drawable = getResources().getDrawable(R.drawable.bacg25);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    topTab.setCompoundDrawables(null, null, null, drawable);
                    topTab.setCompoundDrawablePadding(10);
                    enterpriseTab.setCompoundDrawables(null, null, null, null);
                    initTabListener();
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void intData() {

        // Clearing adapter makes the first refreshAdapter call create the list adapter and attach
        // it to recyclerView.
        adapter = null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is on and load-more is off, which is why onRecyclerViewLoadMore can stay
        // empty.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        // Room mode starts by loading top info through initTabListener, so no list request is
        // made; list mode loads the list for the current state right away.
        if (type.equals("room")) {
            initTabListener();
            findViewById(R.id.top_view).setVisibility(View.VISIBLE);
            findViewById(R.id.lin11).setVisibility(View.GONE);
        } else {
            findViewById(R.id.top_view).setVisibility(View.GONE);
            findViewById(R.id.lin11).setVisibility(View.VISIBLE);
            if (state == 0) {
                getData(0);
            } else {
                getData(1);
            }
        }


    }

    private void initTabListener() {
        // The listener only recolours the tv_title inside each tab's custom view, blue when
        // selected and text111 when unselected; a tab without a custom view throws inside the try
        // and is logged.
        if (topTabListener == null) tabLayout.addOnTabSelectedListener(topTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        tab.getPosition();
                        View customView = tab.getCustomView();
                        TextView textView = customView.findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View customView = tab.getCustomView();
                        TextView textView = customView.findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.text111));
                        tab.setCustomView(customView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs on every call, whether or not the listener was already attached, so each call
        // triggers a fresh top-info request.
        loadTopInfo();
    }

    /**
     * When greater than 0, it takes precedence over the server's current product id when choosing
     * which page opens first.
     */
    private int pendingProductId = 0;

    private void loadTopInfo() {
        // The top-info request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // The no-network view appears only if no response has ever been parsed, so
                        // a failed refresh after a good load leaves the existing pages on screen.
                        if (roomInfoBean == null) {
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            // Assigned before the code check, so any parsed response, even a
                            // non-200 one, keeps later failures from showing the no-network view.
                            roomInfoBean = gson.fromJson(json, TopRoomInfoBean.class);
                            if (roomInfoBean.getCode() == 200) {
                                // Clearing first prevents repeat loads from appending duplicate
                                // pages; it also makes titles.add(i, ...) in the loop the same as
                                // appending.
                                fragments.clear();
                                titles.clear();
                                tabTitles.clear();
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                roomData = roomInfoBean.getData();
                                if (roomData != null) {
                                    if (pendingProductId > 0) {
                                        currentProductId = pendingProductId;
                                    } else {
                                        currentProductId = roomData.getCurrentProductId();
                                    }
                                    showTabTitle = roomData.isShowTabTitle();
                                    topLiveList = roomData.getTopLiveList();
                                    // Builds one page per product and records the selected index;
                                    // for product ids 5, 8, 9 with currentProductId 8 the loop
                                    // sets selectedIndex to 1, and with duplicate ids the last
                                    // match wins.
                                    for (int i = 0; i < topLiveList.size(); i++) {
                                        if (currentProductId == topLiveList.get(i).getProductId()) {
                                            selectedIndex = i;
                                        }
                                        titles.add(i, topLiveList.get(i).getProductName());
                                        tabTitles.add(i, topLiveList.get(i).getProductName());
                                        Fragment fragment = new TopRoomFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("productId", topLiveList.get(i).getProductId());
                                        fragment.setArguments(bundle);
                                        fragments.add(fragment);
                                    }
                                    // showTabTitle hides only the tab strip; the pages still exist
                                    // and can be swiped.
                                    if (showTabTitle) {
                                        tabLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        tabLayout.setVisibility(View.GONE);
                                    }
                                    // A new adapter is made on each load, and setupWithViewPager
                                    // recreates the tabs from the page titles, so the custom views
                                    // below must be applied afterwards.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
                                    tabLayout.setupWithViewPager(viewpager);
                                    for (int i = 0; i < topLiveList.size(); i++) {
                                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                                        if (tab != null) {
                                            View customView = LayoutInflater.from(MoreliveSpaceActivity.this).inflate(R.layout.item_tab_layout, null);
                                            TextView textView = customView.findViewById(R.id.tv_title);
                                            textView.setText(titles.get(i));
                                            // The status tag shows only when the product has a
                                            // non-empty status description and its showFooter flag
                                            // is set.
                                            if (!TextUtils.isEmpty(topLiveList.get(i).getLiveStsDesc()) && topLiveList.get(i).isShowFooter()) {
                                                customView.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                                                ((TextView) customView.findViewById(R.id.tv_tag)).setText(topLiveList.get(i).getLiveStsDesc());
                                            } else {
                                                customView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                                            }
                                            // Uses the same two colours as the tab listener so the
                                            // initially selected tab matches later selections.
                                            if (i == selectedIndex) {
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                ((TextView) customView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tab.setCustomView(customView);
                                        }
                                    }
                                    // Opens the page found by the product-id match; with the
                                    // example above that is the second page.
                                    viewpager.setCurrentItem(selectedIndex);
                                }


                            } else if (roomInfoBean.getCode() == 911) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                            } else if (roomInfoBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(MoreliveSpaceActivity.this, MoreliveSpaceActivity.this);
                            } else {
                                ToastUtils.showToast(roomInfoBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag is the one cancelled in onDestroy.
                        return "取消网络请求MoreliveSpaceActivity";
                    }
                });
    }


    @Override
    public void onRefresh() {
        loadTopInfo();
    }

    /**
     * Returns the pre-built fragments rather than creating pages in getItem; its fields point at
     * the activity's own fragments and titles lists.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Loads the live-space list; isMine is 0 for all items or 1 for the user's own, and both lists
     * are replaced only when the response has code 200 and data.
     */
    public void getData(int isMine) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isMine", isMine);
        RxHttpUtils.createApi(AndroidApi.class)
                .getAllLiveSpaceList2(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        errorMsg += "";
                        if (recyclerView != null) {
                            if (recyclerView.isLoading()) {
                                recyclerView.loadMoreComplete();
                            } else if (recyclerView.isRefreshing()) {
                                recyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            MoreLiveSpaceBean moreLiveSpaceBean = gson.fromJson(json, MoreLiveSpaceBean.class);
                            if (moreLiveSpaceBean.getCode() == 200) {
                                MoreLiveSpaceBean.Data data = moreLiveSpaceBean.getData();
                                if (data != null) {
                                    // Both lists are cleared together so the header and the list
                                    // never mix rows from two responses.
                                    liveSpaceList.clear();
                                    goodsList.clear();
                                    if (titleText != null) {
                                        titleText.setText(data.getTitle() + "");
                                    }
                                    // A null getKzktGoodsList is treated as an empty course list.
                                    if (data.getKzktGoodsList() != null) {
                                        goodsList.addAll(data.getKzktGoodsList());
                                    }
                                    // The divider under the course header shows only when there is
                                    // at least one course.
                                    if (goodsList.size() == 0) {
                                        divider.setVisibility(View.GONE);
                                    } else {
                                        divider.setVisibility(View.VISIBLE);
                                    }
                                    // The header's inner list gets a new adapter and layout
                                    // manager on every successful load, bound to the refilled
                                    // goodsList.
                                    RecyclerView recyclerView1 = headerView.findViewById(R.id.header_morekz_re);
                                    courseAdapter = new MoreSpaceCourseAdapter(goodsList, LayoutInflater.from(MoreliveSpaceActivity.this), MoreliveSpaceActivity.this);
                                    LinearLayoutManager manager = new MyLineLayoutManager(activity);
                                    manager.setOrientation(RecyclerView.VERTICAL);
                                    recyclerView1.setLayoutManager(manager);
                                    recyclerView1.setAdapter(courseAdapter);
                                    courseAdapter.setOnitemClickLintener(new MoreSpaceCourseAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int positon) {
                                            // The clicked position indexes goodsList as it is at
                                            // click time and opens that course's routeUrl through
                                            // AppLinksUtil.
                                            AppLinksUtil.getlinkport(goodsList.get(positon).getRouteUrl(), MoreliveSpaceActivity.this);
                                        }
                                    });
                                    // refreshAdapter runs after every successful load, so the
                                    // adapter always matches the refilled list.
                                    if (data != null && data.getLiveSpaceList() != null && data.getLiveSpaceList().size() > 0) {
                                        liveSpaceList.addAll(data.getLiveSpaceList());
                                    }
                                    refreshAdapter();
                                    // Only when both courses and live spaces are empty does the
                                    // empty view replace the list; its text depends on the stored
                                    // login flag, hiding the login button for logged-in users.
                                    if ((goodsList.size() == 0) && (liveSpaceList.size() == 0)) {
                                        llNothing.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        boolean b = SPUtils.get(Constant.IsAlreadyLogin, false);
                                        if (b) {
                                            loginText.setVisibility(View.GONE);
                                            noCourseText.setText("暂无课程记录");
                                        } else {
                                            loginText.setVisibility(View.VISIBLE);
                                            noCourseText.setText("登录后可查看属于我的课程");
                                        }
                                    } else {
                                        llNothing.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (moreLiveSpaceBean.getCode() == 401) {
                                recyclerView.refreshComplete();
                                AppUtils.dealNet401();
                                llNothing.setVisibility(View.VISIBLE);
                                loginText.setVisibility(View.VISIBLE);
                                noCourseText.setText("登录后可查看属于我的课程");
                            } else {
                                recyclerView.refreshComplete();
                                ToastUtils.showToast(moreLiveSpaceBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            recyclerView.refreshComplete();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求MoreliveSpaceActivity";
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_kefu) {
            AppUtils.loginRongYun("", activity);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_jiejue, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.tv_jiejue: {
                // WifiStateActivity is opened only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(MoreliveSpaceActivity.this, WifiStateActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_reload: {
                // The reload button retries the top-info request that failed and showed the
                // no-network view.
                loadTopInfo();
            }
            break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage() == 0) {
            if (state == 0) {
                getData(0);
            } else {
                getData(1);
            }
        }

    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Both requests use this tag, so one call cancels any pending list load and any pending
        // top-info load.
        RxHttpUtils.cancel("取消网络请求MoreliveSpaceActivity");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps repeated onStart calls from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        if (state == 0) {
            getData(0);
        } else {
            getData(1);
        }
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * The first call creates and attaches the adapter. Later calls reuse it and notify it.
     */
    private void refreshAdapter() {
        if (null == adapter) {
            adapter = new MoreliveSpaceAdapter(liveSpaceList, LayoutInflater.from(this), MoreliveSpaceActivity.this);
            if (null != recyclerView) {
                recyclerView.setAdapter(adapter);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // After a create or a notify, the active indicator is stopped, loading first, otherwise
        // refreshing, so the pull-to-refresh UI finishes with the data update.
        if (null != recyclerView) {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
    }
}
