/*
 * Loads the TOP room info on each requestData call and turns its live list into one
 * TopRoomFragment page per entry. Each page gets its product id under "productId", and the product
 * names become the tab titles. The fragments and titles lists are shared with the inner pager
 * adapter and are rebuilt in place on each successful load before a fresh adapter is set. A failed
 * request before any success shows the no-wifi layout, and a server code of 911 shows the nothing
 * layout.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.bean.TopRoomInfoBean;
import com.mivovia.top.framework.client.homefragment.TopRoomFragment;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小TOP tab of the space goods page: one TopRoomFragment page per TOP live, with a tab for each,
 * opening on the server's current product.
 */
public class TopFragmentOut extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private LinearLayout llNowifi;
    private LinearLayout llNothing;
    /**
     * Last parsed response. It stays non-null after the first successful parse, even one with a
     * non-200 code, so later request failures no longer show the no-wifi layout.
     */
    private TopRoomInfoBean roomInfo;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_out;
    }

    @Override
    public void init() {
        // requestData's callbacks read these views, so init must have run before any response
        // arrives.
        tabLayout = mainView.findViewById(R.id.tabLayout);
        viewpager = mainView.findViewById(R.id.viewpager);
        llNowifi = mainView.findViewById(R.id.ll_nowifi);
        llNothing = mainView.findViewById(R.id.ll_nothing);
    }

    @Override
    public void requestData() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getTopInfo(new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // A failed reload keeps the pages already shown.
                        if (roomInfo == null) {
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        roomInfo = new Gson().fromJson(data, TopRoomInfoBean.class);
                        llNowifi.setVisibility(View.GONE);
                        if (roomInfo.getCode() == 200 && roomInfo.getData() != null) {
                            llNothing.setVisibility(View.GONE);
                            // Cleared before refilling so a reload does not append a second set of
                            // pages. Both lists grow in the same loop, so they stay equal in
                            // length as getPageTitle needs.
                            fragments.clear();
                            titles.clear();
                            int selected = 0;
                            List<TopRoomInfoBean.Data.TopLiveList> liveList = roomInfo.getData().getTopLiveList();
                            for (int i = 0; i < liveList.size(); i++) {
                                // There is no break, so the last entry matching the current
                                // product wins, and with no match the first page opens. For
                                // products 5, 8 and 9 with current product 8, selected is 1.
                                if (liveList.get(i).getProductId() == roomInfo.getData().getCurrentProductId()) {
                                    selected = i;
                                }
                                titles.add(liveList.get(i).getProductName());
                                TopRoomFragment fragment = new TopRoomFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", liveList.get(i).getProductId());
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            tabLayout.setVisibility(roomInfo.getData().isShowTabTitle() ? View.VISIBLE : View.GONE);
                            // A new adapter on the child fragment manager makes the pager read the
                            // rebuilt lists. setupWithViewPager then builds one tab per page title
                            // before the chosen page is selected.
                            viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
                            tabLayout.setupWithViewPager(viewpager);
                            viewpager.setCurrentItem(selected);
                        } else if (roomInfo.getCode() == 911) {
                            llNothing.setVisibility(View.VISIBLE);
                        } else if (roomInfo.getCode() == 401) {
                            AppUtils.dealNet401();
                            AppUtils.checkTokenToLogin(activity, activity, roomInfo.getMsg());
                        } else {
                            // Any other code only shows the server message and leaves the pages as
                            // they are.
                            ToastUtils.showToast(roomInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * tv_jiejue opens WifiStateActivity only when AppUtils.isFastClick() returns true. tv_reload
     * repeats the whole request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(activity, WifiStateActivity.class));
                }
                break;
            case R.id.tv_reload:
                requestData();
                break;
        }
    }

    /**
     * Reads the outer fragments and titles lists directly, so those lists must only change
     * together with a new adapter being set. FragmentStatePagerAdapter keeps only the saved state
     * of pages outside the visible range.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
}
