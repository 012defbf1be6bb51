/*
 * Subclass of the demo's PullToRefreshRecyclerView exposing only the Context-plus-AttributeSet
 * constructor, which XML layout inflation calls.
 */
package com.easefun.polyv.livecloudclass.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends com.easefun.polyv.cloudclassdemo.widget.PullToRefreshRecyclerView {
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
