// Stand-in for the vendor foundation SDK's PLVViewGroupExt: a view group's children as a list.
package com.pelrinex.foundationsdk.ext;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PLVViewGroupExt {

    public static List<View> children(ViewGroup viewGroup) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            children.add(viewGroup.getChildAt(i));
        }
        return children;
    }
}
