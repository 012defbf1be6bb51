/*
 * Replaces the height spec handed to RecyclerView's measuring with an AT_MOST spec, and passes the
 * width spec through unchanged.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在外层滚动容器中使用时，用一个极大的 AT_MOST 高度测量，使列表按内容完全展开，不在内部滚动
 */
public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by two keeps the size inside the 30 bits MeasureSpec keeps for the size,
        // since the top two bits hold the mode; Integer.MAX_VALUE itself would overflow into them.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
