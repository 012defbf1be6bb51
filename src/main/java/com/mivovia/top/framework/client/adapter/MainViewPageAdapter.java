/*
 * Serves a fixed list of fragments to a pager without titles. Page count and order come straight
 * from the list.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a pager, one per fragment of the list, in its order.
 */
public class MainViewPageAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept as given, so its size and order decide the pages.
     */
    private List<? extends Fragment> fragments;

    public MainViewPageAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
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
        return fragments.get(position);
    }
}
