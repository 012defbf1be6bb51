/*
 * Subclass of the framework's pull-to-refresh list offering only the (Context, AttributeSet)
 * constructor, which is the one layout inflation uses.
 */
package com.easefun.polyv.cloudclassdemo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView {
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
