// Stand-in for pager2banner (zguop): shrinks the pages beside the current one.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int width = view.getWidth();
        view.setPivotY(view.getHeight() / 2f);
        float scale = MIN_SCALE;
        if (position < -1) {
            view.setPivotX(width);
        } else if (position < 0) {
            scale = (1 + position) * (1 - MIN_SCALE) + MIN_SCALE;
            view.setPivotX(width * (0.5f + 0.5f * -position));
        } else if (position <= 1) {
            scale = (1 - position) * (1 - MIN_SCALE) + MIN_SCALE;
            view.setPivotX(width * (1 - position) * 0.5f);
        } else {
            view.setPivotX(0);
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
