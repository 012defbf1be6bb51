/*
 * Feeds a pager from two lists matched by index, one of fragments and one of tab titles.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the given fragments, each titled by the string at the same position.
 */
public class TitleViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because getPageTitle indexes it with the
     * same position.
     */
    private final List<String> titles;

    public TitleViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
