/*
 * Supplies a ViewPager with a caller-built list of VideoRankFragment pages; the page count and
 * each page come straight from that list.
 */
package com.mivovia.top.framework.client.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivovia.top.framework.client.market_insight.VideoRankFragment;

import java.util.List;

public class VideoRanksPageAdapter extends FragmentPagerAdapter {
    private List<VideoRankFragment> fragments;
    public VideoRanksPageAdapter(@NonNull FragmentManager fm , List<VideoRankFragment> list) {
        super(fm);
        this.fragments=list;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks for it only when the
        // FragmentManager has no fragment for that position yet.
        return fragments.get(position);
    }
}
