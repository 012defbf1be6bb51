/*
 * Helpers to find child views of a given view. hold keeps a per-view SparseArray cache in the
 * view's tag, so repeated lookups of the same id skip findViewById; find always searches.
 */
package com.mivovia.top.framework.client.activity;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    //view持有者防止查询过多耗时
    public static <T extends View> T hold(View view, int id) {
        // The view's tag must be unused or already hold this cache; any other tag object makes
        // this cast throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // A null result is cached too, but get still returns null for it, so the next call
            // searches again.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    //查询view
    public static <T extends View> T find(View view, int id) {

        return (T) view.findViewById(id);
    }
}
