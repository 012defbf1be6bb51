// Stand-in for the Polyv cloud-class demo's chat pager adapter: pages over a list of fragments.
package com.easefun.polyv.cloudclassdemo.watch.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PolyvChatFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public PolyvChatFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
