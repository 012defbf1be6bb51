/*
 * Shows two pages, one for downloaded courses and one for unfinished downloads, in a ViewPager
 * under a strip of two text tabs. Tapping a tab or swiping the pager selects the page and restyles
 * both tabs: the active one gets blue text on the shaped background, and the other gets grey text
 * on white. Tab taps also send an analytics event through MobclickAgent. The tab strip is shown
 * only while the stored login flag is true, checked on resume and when the fragment becomes
 * visible to the user.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownLoadCourseFragment extends Fragment implements View.OnClickListener {
    private TextView alreadyDownloadTab, downloadingTab;
    private ViewPager viewPager;
    private LinearLayout tabLayout;
    /**
     * Held by the fragment rather than the view, so the same page instances survive a view
     * rebuild. Index 0 is the downloaded page and index 1 is the downloading page, which matches
     * the positions used in onClick and onPageSelected.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    private boolean viewCreated = false;
    private boolean loaded = false;

    private void initView(View view) {
        alreadyDownloadTab = view.findViewById(R.id.tv_already_download);
        downloadingTab = view.findViewById(R.id.tv_downloading);
        tabLayout = view.findViewById(R.id.lltab);
        alreadyDownloadTab.setOnClickListener(this);
        downloadingTab.setOnClickListener(this);
        viewPager = view.findViewById(R.id.viewpager);
        // One page per tab: the downloaded courses, then the downloads not finished yet.
        if (fragments.isEmpty()) {
            fragments.add(new DownLoadFragment());
            fragments.add(new DownLoadingFragment());
        }
        // The child fragment manager is used because the pages live inside this fragment. A new
        // adapter is built on every view creation, but it serves the instances already in
        // fragments.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps the tab styling in step with swipes. Any position other than 0 gets the second
        // tab's styling.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    alreadyDownloadTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    alreadyDownloadTab.setBackgroundResource(R.drawable.shape_14_ea);
                    downloadingTab.setTextColor(getResources().getColor(R.color.c89));
                    downloadingTab.setBackgroundResource(R.color.white);
                } else {
                    alreadyDownloadTab.setTextColor(getResources().getColor(R.color.c89));
                    alreadyDownloadTab.setBackgroundResource(R.color.white);
                    downloadingTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    downloadingTab.setBackgroundResource(R.drawable.shape_14_ea);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Repeats the styling from onPageSelected because setCurrentItem to the page already shown
     * does not select it again. Without this, a tap would leave the tabs unchanged in that case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_already_download://已下载
                viewPager.setCurrentItem(0);
                alreadyDownloadTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                alreadyDownloadTab.setBackgroundResource(R.drawable.shape_14_ea);
                downloadingTab.setTextColor(getResources().getColor(R.color.c89));
                downloadingTab.setBackgroundResource(R.color.white);
                // Each tap sends one event with a single "ChName" label. The event id and label
                // differ per tab.
                Map<String, Object> alreadyDownLoadMap=new HashMap<>();
                alreadyDownLoadMap.put("ChName","下载-已下载");
                MobclickAgent.onEventObject(getContext(),"Xueke_Xiazai_Yixiazai",alreadyDownLoadMap);
                break;
            case R.id.tv_downloading://下载中
                viewPager.setCurrentItem(1);
                alreadyDownloadTab.setTextColor(getResources().getColor(R.color.c89));
                alreadyDownloadTab.setBackgroundResource(R.color.white);
                downloadingTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                downloadingTab.setBackgroundResource(R.drawable.shape_14_ea);
                Map<String, Object> downLoadingMap=new HashMap<>();
                downLoadingMap.put("ChName","下载-下载中");
                MobclickAgent.onEventObject(getContext(),"Xueke_Xiazai_Xiazaizhong",downLoadingMap);
                break;
        }
    }

    /**
     * Inflates with attachToRoot false so the container only supplies layout params, and the
     * returned view is attached by the fragment framework.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_download_course, container, false);
        initView(view);
        return view;
    }

    /**
     * A missing login flag reads as false, so the tabs are hidden until a stored login says
     * otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This hint can arrive before onCreateView, while tabLayout is still null. In that case the
     * check is skipped and onResume applies the visibility later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && tabLayout != null) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the fragment's shared list, so the page count follows its size, 2 after initView.
     * getItem hands back the stored instances rather than creating new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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
