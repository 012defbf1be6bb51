/*
 * Smooth scroller that aligns the target view's start with the parent's start whatever the snap
 * preference, at the base scrolling speed.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class StickyTopicScroller extends LinearSmoothScroller {

    public StickyTopicScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        //让子项的起始位置与父控件的起始位置对齐
        return boxStart - viewStart;
    }
}
