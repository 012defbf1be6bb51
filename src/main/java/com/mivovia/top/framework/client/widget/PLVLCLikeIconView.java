/*
 * Frame layout that, for each unit of count, adds a red heart text view at the bottom centre and
 * animates it up the view's full height while fading it out, then removes it.
 */
package com.mivovia.top.framework.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Like area: each added icon is a heart that rises from the bottom and fades out, then goes away.
 */
public class PLVLCLikeIconView extends FrameLayout {

    public PLVLCLikeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLoveIcon(int count) {
        // All hearts from one call start together and overlap exactly; a count of 0 or less adds
        // none.
        for (int i = 0; i < count; i++) {
            final TextView icon = new TextView(getContext());
            icon.setText("\u2665");
            icon.setTextColor(Color.RED);
            icon.setTextSize(20);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // getHeight is read when the heart is added; before the first layout it is 0, so the
            // hearts only fade in place.
            icon.animate().translationY(-getHeight()).alpha(0).setDuration(1500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing each heart when it ends keeps finished icons from piling up as
                    // children.
                    removeView(icon);
                }
            });
        }
    }
}
