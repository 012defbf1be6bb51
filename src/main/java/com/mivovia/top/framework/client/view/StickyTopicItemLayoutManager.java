/*
 * Linear layout manager whose smoothScrollToPosition runs a StickyTopicScroller, so the target
 * item ends with its start edge aligned to the list's start.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyTopicItemLayoutManager extends LinearLayoutManager {

    /**
     * Kept because smoothScrollToPosition builds a new scroller from it on every call.
     */
    private Context mContext;

    public StickyTopicItemLayoutManager(Context context) {
        super(context);
        this.mContext = context;
    }

    public StickyTopicItemLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mContext = context;
    }

    public StickyTopicItemLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    //这里重写滚动至指定位置时所使用的SmoothScroller
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, given the target position and handed to
        // startSmoothScroll.
        RecyclerView.SmoothScroller smoothScroller = new StickyTopicScroller(mContext);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
