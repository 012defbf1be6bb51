/*
 * Builds a two-page tabbed pager whose two fragments both receive the launching intent's extras as
 * their arguments, then picks the starting page and wires the back button.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.view.floatwindow.FloatWindow;
import com.google.android.material.tabs.TabLayout;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;

/**
 * 选择要下载的课时：视频、音频两页，课程的 id 原样交给两页。"type" 为 "audio" 或
 * "CurrentPosition" 为 1 时先显示音频页；"tag" 为 "hide" 时不显示悬浮窗。
 */
public class ChooseDownActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_down;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Fragments and titles are index-aligned: page 0 is titled 视频 and page 1 is titled 音频.
        Fragment[] fragments = {new ShiPinFragment(), new YinPinFragment()};
        String[] titles = {"视频", "音频"};
        for (Fragment fragment : fragments) {
            fragment.setArguments(getIntent().getExtras());
        }
        ViewPager viewPager = findViewById(R.id.vp);
        // With this behaviour only the visible page is resumed; the other page stays at most
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Either condition selects page 1; a missing CurrentPosition defaults to 0 and keeps page
        // 0.
        if ("audio".equals(getIntent().getStringExtra("type")) || getIntent().getIntExtra("CurrentPosition", 0) == 1) {
            viewPager.setCurrentItem(1);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void intData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so the float window is hidden again each time the
        // screen returns; a null get() is skipped.
        if ("hide".equals(getIntent().getStringExtra("tag")) && FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }
}
