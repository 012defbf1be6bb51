/*
 * Supplies a fixed, caller-supplied list of fragments to a view pager and labels the tabs from
 * three built-in titles, one per position in the same order.
 */
package com.mivovia.top.framework.client.mainplayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LittlePlayerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Stays empty when the one-argument constructor is used, which gives a count of zero pages.
     */
    List<Fragment> fragments=new ArrayList<>();
    private final String[] titles = {"已购课程","下载课程","收藏课程"};

    public LittlePlayerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public LittlePlayerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;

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
        // Only positions 0 to 2 have a title, so a list of more than three fragments makes this
        // throw for the extra pages.
        return titles[position];
    }
}
