package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Collapsible post text of the ZS lists; works as ExpandTextView2.
 */
public class ExpandTextView extends ExpandTextView2 {

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
