package com.mivovia.top.framework.client.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout for lists inside the home page's header: the list does not scroll vertically
 * itself, so the page scrolls as one.
 */
public class MyLineLayoutManager extends LinearLayoutManager {

    public MyLineLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
