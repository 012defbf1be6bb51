/*
 * Item decoration that leaves mSpace pixels below and to the right of every RecyclerView item; a
 * space of 10 gives each item a 10 px bottom and right gap.
 */
package com.mivovia.top.framework.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewSLDSpaceItemDecoration1 extends RecyclerView.ItemDecoration {
    int mSpace;


    public NewSLDSpaceItemDecoration1(int space){
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = outRect.right = mSpace;

    }
}
