/*
 * Shows the brightness as a percentage while a gesture changes it, and hides itself one second
 * after the last update.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势调节亮度时显示的百分比，一秒后隐藏。
 */
public class TorlevoPlayerLightView extends TextView {
    private final Runnable hideTask = () -> setVisibility(GONE);

    public TorlevoPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewLightValue(int brightness, boolean slide) {
        // Cancelling the pending hide restarts the countdown, so continuous sliding keeps the text
        // visible until one second after the last change.
        removeCallbacks(hideTask);
        setText("亮度 " + brightness + "%");
        setVisibility(VISIBLE);
        postDelayed(hideTask, 1000);
    }
}
