/*
 * Hosts two pages, LearnFragment at index 0 and BoughtFragment at index 1, in a NoScrollViewPager
 * switched by two tab labels. A tap on a label, a page selection and a SetBoughtEvent all move the
 * pager and give the active label the text1B6FDB color and the other label text111. The fragment
 * registers with the default EventBus in onStart and unregisters in onDestroy, so it keeps
 * receiving events while stopped. initView must run from onCreateView before any event arrives,
 * because refreshEvent uses the views it sets up.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.SetBoughtEvent;
import com.mivovia.top.framework.client.view.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//已购课程
public class AlreadyBoughtFragment extends Fragment implements View.OnClickListener {
    private TextView learnTab;
    private TextView boughtTab;
    private NoScrollViewPager viewPager;
    /**
     * The pager adapter reads this list directly, so the order in which pages are added sets the
     * tab indexes used by onClick and refreshEvent.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;

    private void initView(View view) {
        learnTab = (TextView) view.findViewById(R.id.tv_learn);
        boughtTab = (TextView) view.findViewById(R.id.tv_bought);
        learnTab.setOnClickListener(this);
        boughtTab.setOnClickListener(this);
        viewPager = view.findViewById(R.id.viewpager);
        LearnFragment learnFragment = new LearnFragment();//学习中fragment
        BoughtFragment boughtFragment = new BoughtFragment();
        fragments.add(learnFragment);
        fragments.add(boughtFragment);
        // Uses the child fragment manager, so the two pages are nested under this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps the label colors in step with the page shown, however the page was changed.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only two pages exist, so any position other than 0 means the bought tab.
                if (position == 0) {
                    learnTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                    boughtTab.setTextColor(getResources().getColor(R.color.text111));
                } else {
                    learnTab.setTextColor(getResources().getColor(R.color.text111));
                    boughtTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the two tab labels are registered with this listener; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_learn:
                viewPager.setCurrentItem(0);
                learnTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                boughtTab.setTextColor(getResources().getColor(R.color.text111));
                break;
            case R.id.tv_bought:
                viewPager.setCurrentItem(1);
                learnTab.setTextColor(getResources().getColor(R.color.text111));
                boughtTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 2 after initView, the learning and bought pages.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_alr, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check stops unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so registering only when not yet registered avoids
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void refreshEvent(SetBoughtEvent setBoughtEvent) {
        // Moves to index 1, the BoughtFragment page, and highlights its label.
        viewPager.setCurrentItem(1);
        learnTab.setTextColor(getResources().getColor(R.color.text111));
        boughtTab.setTextColor(getResources().getColor(R.color.text1B6FDB));
    }
}
