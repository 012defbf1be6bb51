/*
 * A Material TabLayout with only the (Context, AttributeSet) constructor, the one that layout
 * inflation calls.
 */
package com.easefun.polyv.cloudclassdemo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyTabLayout extends com.google.android.material.tabs.TabLayout {
    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
