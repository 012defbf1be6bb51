/*
 * Linear layout manager whose smooth scrolling moves the target item to the center of the
 * RecyclerView, not just into view, at a fixed slower pace.
 */
package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {
    
    private static class CenterSmoothScroller extends LinearSmoothScroller {
        
        public CenterSmoothScroller(Context context) {
            super(context);
        }
        
        /**
         * Returns how far to move so the view's center meets the box's center, whatever the
         * snapPreference. Example: a box from 0 to 1000 and a view from 1200 to 1400 give 500
         * minus 1300, which is -800.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 计算目标位置到中心
            int dt = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            return dt;
        }
        
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 100 ms per inch of travel; at 400 dpi this is 0.25 ms per pixel.
            return 100f / displayMetrics.densityDpi;
        }
    }
    
    public CenterLinearLayoutManager(Context context) {
        super(context);
    }
    
    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    
    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call; the state argument is not used.
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
