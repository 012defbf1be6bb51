package com.mivovia.top.framework.client.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh list used by the rank and browsing-history pages; works as PullToRefreshRecyclerView.
 */
public class PullToRefreshRecyclerView2 extends PullToRefreshRecyclerView {

    public PullToRefreshRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
