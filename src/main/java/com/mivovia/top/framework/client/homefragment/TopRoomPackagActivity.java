/*
 * Shows a screen of top-room products as swipeable pages, one TopRoomFragment per product, with a
 * TabLayout of custom tab views above a ViewPager. Loading starts in intData through getData,
 * which fetches the room info, parses it with Gson and rebuilds the shared fragments and tabTitles
 * lists before setting a fresh MyPagerAdapter. The selected page is picked by matching a product
 * id (from the launching Intent, or else from the server) against the live list. The no-network
 * and empty-state layouts are toggled according to the response code or request failure. onDestroy
 * cancels pending requests by the tag both observers return.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.TopRoomInfoBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopRoomPackagActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Last parsed response; getData's onError checks it for null to tell a first failed load from
     * a failed reload.
     */
    private TopRoomInfoBean roomInfo;
    private TopRoomInfoBean.Data roomData;
    private boolean showTabTitle;
    /**
     * Product id the selected page must match; set on each successful load before the list is
     * scanned.
     */
    private int selectedProductId;
    /**
     * Product entries from the last successful load; index i here lines up with fragments,
     * tabTitles and the tab at position i.
     */
    private List<TopRoomInfoBean.Data.TopLiveList> liveList;
    /**
     * Filled in the same order as liveList and shared by reference with the current
     * MyPagerAdapter, so clearing it also empties the adapter's view of the pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> tabTitles = new ArrayList<String>();
    List<String> tabTitleList = new ArrayList<>();
    /**
     * Index of the page to open; it is not reset between loads, so when no entry matches
     * selectedProductId it keeps its previous value, starting at 0.
     */
    private int selectedTabIndex = 0;
    /**
     * Product id from the Intent extra "productId"; 0 means none was given and the server's
     * current product is used instead.
     */
    private int initialProductId = 0;

    /**
     * Serves CommonTabPagerAdapter.TabPagerListener by returning the fragment at that index; a
     * position outside the current list throws IndexOutOfBoundsException.
     */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Selects the tab whose index is stored as the clicked view's tag; the tag must be an Integer,
     * since the unboxing cast throws on null or another type.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tabIndex = (int) v.getTag();
            TabLayout.Tab checkTab = tabLayout.getTabAt(tabIndex);
            if (checkTab != null) {
                checkTab.select();
            }
        }
    };

    /**
     * Requests the top-room info with an empty parameter map and rebuilds all pages and tabs from
     * a 200 response; the loading dialog is passed to the scheduler transformer and hidden in both
     * callbacks.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getTopInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        ToastUtils.showToast(errorMsg);
                        // Only when nothing has been parsed yet is the no-network layout shown;
                        // after a successful load, a failed reload keeps the existing pages and
                        // only shows the toast.
                        if (roomInfo==null){
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Any exception while parsing or building views is caught and printed,
                        // leaving the screen as it was at that point.
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            Gson gson = new Gson();
                            roomInfo = gson.fromJson(data, TopRoomInfoBean.class);
                            if (roomInfo.getCode() == 200) {
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                roomData = roomInfo.getData();
                                if (roomData != null && roomData.getTopLiveList() != null) {
                                    // All three lists are cleared before refilling so a reload
                                    // does not append duplicate pages.
                                    fragments.clear();
                                    tabTitles.clear();
                                    tabTitleList.clear();
                                    // Example: Intent extra 8 gives selectedProductId 8; without
                                    // the extra, the server's current product id is used.
                                    if (initialProductId > 0) {
                                        selectedProductId = initialProductId;
                                    } else {
                                        selectedProductId = roomData.getCurrentProductId();
                                    }
                                    showTabTitle = roomData.isShowTabTitle();
                                    liveList = roomData.getTopLiveList();
                                    // One pass fills titles and fragments and finds the selected
                                    // index; with product ids [5, 8, 12] and selectedProductId 8,
                                    // selectedTabIndex becomes 1. If several entries share the id,
                                    // the last match wins.
                                    for (int i = 0; i < liveList.size(); i++) {
                                        if (selectedProductId == liveList.get(i).getProductId()) {
                                            selectedTabIndex = i;
                                        }
                                        tabTitles.add(i, liveList.get(i).getProductName());
                                        tabTitleList.add(i, liveList.get(i).getProductName());
                                        TopRoomFragment account = new TopRoomFragment();
                                        Bundle accountBundle = new Bundle();
                                        // Each page receives its product id through fragment
                                        // arguments under the key "productId".
                                        accountBundle.putInt("productId", liveList.get(i).getProductId());
                                        account.setArguments(accountBundle);
                                        fragments.add(account);

                                    }
                                    if (showTabTitle) {
                                        tabLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        tabLayout.setVisibility(View.GONE);
                                    }
                                    // A new adapter is set on every load because the old one
                                    // points at the lists just cleared and refilled.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                                    // setupWithViewPager recreates the tabs from the adapter's
                                    // page titles, so the custom views below must be applied after
                                    // this call or they would be replaced.
                                    tabLayout.setupWithViewPager(viewpager);
                                    for (int i = 0; i < liveList.size(); i++) {

                                        // Null-checked because the tab count comes from the
                                        // adapter, not from liveList directly.
                                        TabLayout.Tab tabCheck = tabLayout.getTabAt(i);
                                        if (tabCheck != null) {
                                            // Inflated with no parent; the tab takes ownership of
                                            // it through setCustomView.
                                            View checkView = LayoutInflater.from(TopRoomPackagActivity.this).inflate(R.layout.item_tab_layout, null);
                                            ((TextView) checkView.findViewById(R.id.tv_title)).setText(tabTitles.get(i));
                                            // The tag label is shown only when the entry has a
                                            // non-empty status description and asks for a footer;
                                            // otherwise it is hidden.
                                            if (!TextUtils.isEmpty(liveList.get(i).getLiveStsDesc()) && liveList.get(i).isShowFooter()) {
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setVisibility(View.VISIBLE);
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setText(liveList.get(i).getLiveStsDesc());
                                            } else {
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setVisibility(View.GONE);
                                            }
                                            // Initial title colour marks the page about to be
                                            // opened; later changes are handled by the tab
                                            // listener registered in init, which uses the same two
                                            // colours.
                                            if (i == selectedTabIndex) {
                                                ((TextView) checkView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                ((TextView) checkView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tabCheck.setCustomView(checkView);

                                        }
                                    }
                                    // Opens the page found during the scan; with the example
                                    // above, page 1 (product 8).
                                    viewpager.setCurrentItem(selectedTabIndex);
                                }

                            } else if (roomInfo.getCode() == 911){
                                // Code 911 shows the empty-state layout instead of pages.
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);

                            } else if (roomInfo.getCode() == 401) {
                                // Code 401 is passed to AppUtils together with the server message.
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(TopRoomPackagActivity.this, TopRoomPackagActivity.this, roomInfo.getMsg());
                            }else {
                                ToastUtils.showToast(roomInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The same tag string is returned by both observers and passed to
                        // RxHttpUtils.cancel in onDestroy, so pending requests from either method
                        // are cancelled together.
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42TopRoomPackagActivity";
                    }
                });
    }

    /**
     * Performs the same request as getData but selects the page whose product id equals the
     * argument, leaves the tab bar visibility unchanged and shows no toast on error; codes other
     * than 200 leave the screen as it was.
     */
    private void loadProductData(int id) {

        HashMap<String, Object> map = new HashMap<>();
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getTopInfo(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            Gson gson = new Gson();
                            roomInfo = gson.fromJson(data, TopRoomInfoBean.class);
                            if (roomInfo.getCode() == 200) {
                                // Lists are cleared only after a 200 code, so other responses keep
                                // the current pages.
                                fragments.clear();
                                tabTitles.clear();
                                tabTitleList.clear();
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                roomData = roomInfo.getData();
                                if (roomData != null) {
                                    // The given id replaces both the Intent extra and the server's
                                    // current product when choosing the page.
                                    selectedProductId = id;
                                    liveList = roomData.getTopLiveList();
                                    for (int i = 0; i < liveList.size(); i++) {
                                        if (selectedProductId == liveList.get(i).getProductId()) {
                                            selectedTabIndex = i;
                                        }
                                        tabTitles.add(i, liveList.get(i).getProductName());
                                        tabTitleList.add(i, liveList.get(i).getProductName());
                                        TopRoomFragment account = new TopRoomFragment();
                                        Bundle accountBundle = new Bundle();
                                        accountBundle.putInt("productId", liveList.get(i).getProductId());
                                        account.setArguments(accountBundle);
                                        fragments.add(account);

                                    }
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                                    tabLayout.setupWithViewPager(viewpager);
                                    for (int i = 0; i < liveList.size(); i++) {

                                        TabLayout.Tab tabCheck = tabLayout.getTabAt(i);
                                        if (tabCheck != null) {
                                            View checkView = LayoutInflater.from(TopRoomPackagActivity.this).inflate(R.layout.item_tab_layout, null);
                                            ((TextView) checkView.findViewById(R.id.tv_title)).setText(tabTitles.get(i));
                                            if (!TextUtils.isEmpty(liveList.get(i).getLiveStsDesc()) && liveList.get(i).isShowFooter()) {
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setVisibility(View.VISIBLE);
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setText(liveList.get(i).getLiveStsDesc());
                                            } else {
                                                ((TextView) checkView.findViewById(R.id.tv_tag)).setVisibility(View.GONE);
                                            }
                                            if (i == selectedTabIndex) {
                                                ((TextView) checkView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                ((TextView) checkView.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                                            }
                                            tabCheck.setCustomView(checkView);

                                        }
                                    }
                                    viewpager.setCurrentItem(selectedTabIndex);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42TopRoomPackagActivity";
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under the tag both observers return.
        RxHttpUtils.cancel("\u53d6\u6d88\u7f51\u7edc\u8bf7\u6c42TopRoomPackagActivity");
    }


    /**
     * Back closes the screen, tv_jiejue opens WifiStateActivity only when AppUtils.isFastClick()
     * returns true, and tv_reload repeats the full load.
     */
    @OnClick({R.id.iv_back, R.id.tv_jiejue, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, WifiStateActivity.class));
                }

                break;
            case R.id.tv_reload:
                getData();
                break;
        }
    }

    /**
     * Swipe-to-refresh runs the same full reload as the reload button.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Stateful pager adapter over the activity's parallel fragment and title lists; page count,
     * fragments and titles are all read by position from those lists.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        /**
         * Keeps the given list references rather than copies, which is why the activity sets a new
         * adapter after rebuilding them.
         */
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
     * Besides returning the layout, reads the "productId" extra with default 0 into
     * initialProductId, which getData reads on each successful load.
     */
    @Override
    public int getLayoutId() {
        initialProductId = getIntent().getIntExtra("productId", 0);
        return R.layout.activity_room_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Recolours the custom tab title on selection changes so the selected tab uses the same
        // colour set when tabs are built; tabs without a custom view make getCustomView return
        // null, and the resulting exception is caught.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        tab.setCustomView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Starts the first load of rooms and tabs.
     */
    @Override
    public void intData() {
        getData();

    }

    /**
     * Only delegates to the superclass; no reload happens on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
