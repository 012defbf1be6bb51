/*
 * Item decoration that leaves mSpace pixels of empty space below every item of a RecyclerView,
 * with no offset on the other sides.
 */
package com.mivovia.top.framework.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewSLDSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;


    public NewSLDSpaceItemDecoration(int space){
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = mSpace;

    }
}
