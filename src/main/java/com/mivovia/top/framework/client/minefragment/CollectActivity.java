/*
 * A screen with two tabs, courses and 晨语, each shown by its own fragment in a ViewPager. A
 * SlidingTabLayout draws the tab strip. init finds the views and sets the back button, and intData
 * fills the pager, so init must run before intData.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.studyfragment.ChenyuScFragment;
import com.mivovia.top.framework.client.studyfragment.CollectCourseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    private boolean tabsReady = false;
    private String commentLabel = "留言";
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void init(Bundle savedInstanceState) {
        // intData uses these two fields, so they must be set before it runs.
        tabLayout = findViewById(R.id.tl_4);
        viewPager = findViewById(R.id.vp);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    public void intData() {
        // Titles and fragments are matched by index, so both lists must be added to in the same
        // order.
        titles.add("课程");
        titles.add("晨语");

        fragments.clear();

        fragments.add(new CollectCourseFragment());
        fragments.add(new ChenyuScFragment());

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(viewPager);
        // This marks the first tab as selected so the strip matches page 0 at startup.
        tabLayout.onPageSelected(0);
        // A limit of 2 keeps pages up to two positions away alive, so neither tab's fragment is
        // destroyed when you switch between them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * getCount uses the size of the titles list while getItem indexes the fragments list, so the
     * two lists must be the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> tiles = new ArrayList<>();

        /**
         * With this constructor both lists stay empty, so the adapter reports zero pages.
         */
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, ArrayList<String> tiles) {
            super(fm);
            this.fragments = fragments;
            this.tiles = tiles;
        }

        @Override
        public int getCount() {
            return tiles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tiles.get(position);
        }
    }
}
