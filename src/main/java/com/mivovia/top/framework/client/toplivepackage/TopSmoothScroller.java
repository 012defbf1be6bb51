/*
 * Smooth scroller for RecyclerView that ends with the target item aligned to the start edge, top
 * for vertical lists and left for horizontal ones. To use it, set a target position and pass it to
 * the layout manager's startSmoothScroll.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // 返回 SNAP_TO_START 表示滚动到顶部处于完全显示状态
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        // 返回 SNAP_TO_START 表示滚动到顶部处于完全显示状态
        return SNAP_TO_START;
    }
}
