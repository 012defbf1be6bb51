/*
 * Hosts two pages, a hot list and a new list, in a ViewPager, with two text labels above it acting
 * as tabs. init builds both fragments, puts them in the list that MyPagerAdapter reads, and
 * recolours the labels when a swipe selects a page. A tap on a label sets the page and recolours
 * the labels itself, and the selected label gets text1B6FDB while the other gets text111. onResume
 * also adjusts a floating window when one exists.
 */
package com.mivovia.top.framework.client.more_system_course_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

import java.util.ArrayList;

public class MoreSystemCourseActiviy extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    MyPagerAdapter pagerAdapter;
    /**
     * Shared with MyPagerAdapter, and the order of the list gives the page index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_xt;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Page 0 is the hot list and page 1 the new list, matching the two labels.
        fragments.add(new MoreXtHotFragment());
        fragments.add(new MoreXtNewFragment());
        // The adapter is created after both fragments are added, so getCount already returns 2
        // when the pager first asks.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Only onPageSelected acts; the other two callbacks are left empty.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the new page.
                if (position == 0) {
                    tvHot.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    tvNew.setTextColor(getResources().getColor(R.color.text111));
                } else {
                    tvHot.setTextColor(getResources().getColor(R.color.text111));
                    tvNew.setTextColor(getResources().getColor(R.color.text1B6FDB));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call to updateY(1, 0.9f) is skipped when FloatWindow.get() returns null.
        if (FloatWindow.get() != null) {
            FloatWindow.get().updateY(1,0.9f);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_hot, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hot:
                viewpager.setCurrentItem(0);
                // The labels are recoloured here as well, so they are right even when no
                // page-change callback follows the tap.
                tvHot.setTextColor(getResources().getColor(R.color.text1B6FDB));
                tvNew.setTextColor(getResources().getColor(R.color.text111));
                break;
            case R.id.tv_new:
                viewpager.setCurrentItem(1);
                tvHot.setTextColor(getResources().getColor(R.color.text111));
                tvNew.setTextColor(getResources().getColor(R.color.text1B6FDB));
                break;
        }
    }

    /**
     * Returns the fragments built in init rather than creating new ones, so each position always
     * maps to the same instance.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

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
    }
}
