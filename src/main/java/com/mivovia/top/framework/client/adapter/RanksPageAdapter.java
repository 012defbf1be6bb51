/*
 * Pages a given list of RankFragment instances. The page count is the list size, and each position
 * returns the fragment at that index of the list.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivovia.top.framework.client.activity.RankFragment;

import java.util.List;

public class RanksPageAdapter extends FragmentPagerAdapter {

    private List<RankFragment> fragments;

    public RanksPageAdapter(@NonNull FragmentManager fm, List<RankFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        return fragments.get(position);
    }
}
