/*
 * A LinearLayoutManager whose smooth scrolls bring the target item's centre to the centre of the
 * RecyclerView rather than aligning one of its edges, at a speed scaled by screen density.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());//CenterSmoothScroller是关键
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }



    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the gap between the box centre and the view centre and ignores
            // snapPreference. Example: a box from 0 to 1000 and a view from 1200 to 1400 give 500
            // - 1300 = -800, which moves the view 800 pixels back so its centre lands on 500.
            return (boxStart +  (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel. At 480 dpi this is about 0.21 ms, so a 1000-pixel scroll
            // takes roughly 208 ms.
            return  100f / (float) displayMetrics.densityDpi;
        }
    }


}
