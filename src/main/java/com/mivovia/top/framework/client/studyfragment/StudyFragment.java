/*
 * Hosts three child pages (bought, downloaded and collected courses) in a ViewPager driven by a
 * sliding tab strip, and reports tab picks and page start and end to Umeng analytics. It uses
 * EventBus, registered in onCreateView and released in onDestroyView. It posts a DownPositionEvent
 * carrying the current page index when it becomes visible, or 1 when the download tab is picked.
 * It moves to page 1 on SixEvent and to page 0 on SetBoughtEvent.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.LazyLoadFragment;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.SetBoughtEvent;
import com.mivovia.top.framework.client.bean.SixEvent;
import com.mivovia.top.framework.client.down.DownLoadCourseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc ：学课
 * Fragment负责承载界面
 */
public class StudyFragment extends LazyLoadFragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with the order in which initView fills fragments; getPageTitle reads it by
     * position, so the two must stay the same length.
     */
    private final String[] titles = {"已购课程", "下载课程", "收藏课程"};

    private boolean viewCreated = false;

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events that move viewPager arrive
        // only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        //初始化相关控件
        initView(view);
        return view;
    }

    MyPagerAdapter pagerAdapter;

    private void initView(View view) {


        //获取View关联的id
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_4);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        // The list field outlives the view. Clearing it first keeps a recreated view at three
        // pages rather than six.
        fragments.clear();
        fragments.add(new AlreadyBoughtFragment());
        fragments.add(new DownLoadCourseFragment());
        fragments.add(new CollectCourseFragment());
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages at most two are ever off-screen, so a limit of 3 keeps every child page
        // alive.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (position == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "已购tab");
                    MobclickAgent.onEventObject(getContext(), "Xueke_Yigou", map);
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("ChName", "已购-最近学习");
                    MobclickAgent.onEventObject(getContext(), "Xueke_Yigou_Xuexi", map1);
                } else if (position == 1) {
                    // Posts index 1, which LearnFragment ignores because it acts only on message
                    // 0.
                    EventBus.getDefault().post(new DownPositionEvent(1));

                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "下载tab");
                    MobclickAgent.onEventObject(getContext(), "Xueke_Xiazai", map);
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("ChName", "下载-已下载");
                    MobclickAgent.onEventObject(getContext(), "Xueke_Xiazai_Yixiazai", map1);
                } else {

                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "收藏tab");
                    MobclickAgent.onEventObject(getContext(), "Xueke_Shoucang", map);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Returns the prebuilt instances from fragments, so getCount and getItem follow that list
     * exactly.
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Nothing to load here; each child page loads its own content.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Xueke_Page");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Xueke_Page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The viewCreated guard prevents the post before onCreateView has set viewPager. For
        // example, on first page 0 it posts DownPositionEvent(0), which triggers LearnFragment's
        // refresh.
        if (getUserVisibleHint() && viewCreated) {
            //可见状态
            EventBus.getDefault().post(new DownPositionEvent(viewPager.getCurrentItem()));

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SixEvent event) {
        // Page 1 is DownLoadCourseFragment, given the order used in initView.
        viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(SetBoughtEvent event) {
        viewPager.setCurrentItem(0);
    }
}
