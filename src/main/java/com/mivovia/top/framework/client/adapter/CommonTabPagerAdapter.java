/*
 * Backs a tab pager whose page count is fixed when it is built. Each page's fragment is requested
 * from a callback on demand, and each tab title is read from a list by position.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager with a fixed number of titled tabs; each tab's fragment comes from the TabPagerListener.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {
    private final int count;
    private final List<String> titles;
    /**
     * Must be set before the pager first asks for a page, because getItem calls it without a null
     * check.
     */
    private TabPagerListener listener;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        // The count does not come from titles, so titles needs at least count entries or
        // getPageTitle throws for the higher positions.
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
