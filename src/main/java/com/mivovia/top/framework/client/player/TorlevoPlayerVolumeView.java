/*
 * Shows the volume as a percentage while a gesture changes it, and hides itself one second after
 * the last update.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势调节音量时显示的百分比，一秒后隐藏。
 */
public class TorlevoPlayerVolumeView extends TextView {
    private final Runnable hideTask = () -> setVisibility(GONE);

    public TorlevoPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewVolumeValue(int volume, boolean slide) {
        // Cancelling the pending hide restarts the countdown, so continuous sliding keeps the text
        // visible until one second after the last change.
        removeCallbacks(hideTask);
        setText("音量 " + volume + "%");
        setVisibility(VISIBLE);
        postDelayed(hideTask, 1000);
    }
}
