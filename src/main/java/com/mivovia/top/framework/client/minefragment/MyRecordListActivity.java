/*
 * Shows a record screen with a collapsing header and a two-tab pager; the header shows the stored
 * name, phone and avatar. init fills pageTitles and tabTitles in step with the fragments list,
 * hands that list to MyPagerAdapter, links the TabLayout to the pager, then gives each tab a
 * custom text view. A selection listener keeps each tab's style current: bold and blue when
 * selected, plain when not. The same fragments list also answers getFragment for
 * CommonTabPagerAdapter.TabPagerListener, so index i means the same page in the adapter, the tabs
 * and that lookup.
 */
package com.mivovia.top.framework.client.minefragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyRecordListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_userimg)
    ImageView iv_userimg;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    /**
     * Held by reference by MyPagerAdapter and read by getFragment; position 0 is MyTouPingFragment
     * and position 1 is MyUnTouPingFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles the adapter returns from getPageTitle; each index must match the fragment at the same
     * index.
     */
    private ArrayList<String> pageTitles = new ArrayList<>();
    public ImageView iv_rightrow;
    public TextView tv_global;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myrecordist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Tints the status bar a pale colour and asks for dark status icons so they stay readable
        // on it.
        activity.getWindow().setStatusBarColor(Color.parseColor("#DCECFD"));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        iv_rightrow = (ImageView) findViewById(R.id.iv_rightrow);
        tv_global = (TextView) findViewById(R.id.tv_global);

        // Both title lists get the same two entries at indexes 0 and 1: pageTitles feeds the
        // adapter, while tabTitles drives the loop that builds the custom tab views.
        pageTitles.add(0, "可投屏");
        tabTitles.add(0, "可投屏");
        pageTitles.add(1, "已过期");
        tabTitles.add(1, "已过期");
        fragments.add(new MyTouPingFragment());
        fragments.add(new MyUnTouPingFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, titled from getPageTitle, so the
        // tabs exist only after this line and the loop below must come after it.
        tabLayout.setupWithViewPager(viewpager);

        // Replaces each tab's default text with a top_tab_layout view. Tab 0 is styled as selected
        // by hand, because the listener is added only afterwards and never sees that first
        // selection.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View v = LayoutInflater.from(this).inflate(R.layout.top_tab_layout, null);
                ((TextView) v.findViewById(R.id.tv_title)).setTextSize(16);
                ((TextView) v.findViewById(R.id.tv_title)).setText(tabTitles.get(i));
                if (i == 0) {
                    ((TextView) v.findViewById(R.id.tv_title)).setTypeface(null, Typeface.BOLD);
                    ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                }
                tab.setCustomView(v);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView returns null for a tab that has no custom view; the catch turns
                // such a failure into a logged stack trace instead of a crash.
                if (tab != null) {
                    try {
                        View v = tab.getCustomView();
                        ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text1B6FDB));
                        ((TextView) v.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
                        tab.setCustomView(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected style, setting text111 colour and normal weight.
                if (tab != null) {
                    try {
                        View v = tab.getCustomView();
                        ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.text111));
                        ((TextView) v.findViewById(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
                        tab.setCustomView(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Header text comes from values SPUtils holds under these Constant keys, with the empty
        // string passed in as the fallback.
        tv_username.setText((String) SPUtils.get(Constant.realName, ""));
        tv_userphone.setText((String) SPUtils.get(Constant.userName, ""));
        String avatar = (String) SPUtils.get(Constant.Useravatar, "");
        // An empty stored avatar leaves the layout's own image in place; otherwise Glide loads it
        // through GlideCircleTransform and shows txmoren while loading and on failure.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this))).into(iv_userimg);
        }
    }

    /**
     * A field initialiser runs when the instance is built, so this list exists before init adds to
     * it, even though it is declared further down.
     */
    List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns, repositions the floating window, but only when
        // FloatWindow.get() returns one.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @Override
    public void intData() {
        // Fully opens the collapsing header.
        appbar.setExpanded(true);
    }

    /**
     * Stores the lists it is given rather than copies, so getCount and getItem follow whatever the
     * activity's fragments list holds at the time they are called.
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

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
