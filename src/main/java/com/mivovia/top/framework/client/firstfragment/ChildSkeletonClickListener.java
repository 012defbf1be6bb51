/*
 * Click handler that holds one skeleton entry together with the adapter, a data map, a ViewPager
 * and two text views, all fixed at construction. On each click it hands them, with the clicked
 * view, to the adapter's static bindPagerItem method.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;

import java.util.Map;

public final class ChildSkeletonClickListener implements View.OnClickListener {

    public final FirstFragmentChildMultipleItemQuickAdapter adapter;

    public final Map dataMap;

    public final FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton;

    public final ViewPager viewPager;

    public final TextView titleView;

    public final TextView moreView;

    public ChildSkeletonClickListener(
            FirstFragmentChildMultipleItemQuickAdapter adapter,
            Map dataMap,
            FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton,
            ViewPager viewPager,
            TextView titleView,
            TextView moreView
    ) {
        this.adapter = adapter;
        this.dataMap = dataMap;
        this.skeleton = skeleton;
        this.viewPager = viewPager;
        this.titleView = titleView;
        this.moreView = moreView;
    }

    @Override
    public final void onClick(View v) {
        // Argument order must match bindPagerItem exactly. The two TextViews share a type, so
        // swapping titleView and moreView would still compile.
        FirstFragmentChildMultipleItemQuickAdapter.bindPagerItem(
                adapter,
                dataMap,
                skeleton,
                viewPager,
                titleView,
                moreView,
                v
        );
    }
}
