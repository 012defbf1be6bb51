/*
 * Shows the target time and total length while a seek gesture runs, and hides when the gesture
 * ends. A maxValue above 0 replaces the duration as the upper bound. resetMaxValue sets it back to
 * 0, so the passed duration is used again.
 */
package com.mivovia.top.framework.client.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手势拖动进度时显示的目标时间和总时长，松手后隐藏。
 */
public class TorlevoPlayerProgressView extends TextView {
    private int maxValue;

    public TorlevoPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        if (end) {
            setVisibility(GONE);
            return;
        }
        // A maxValue of 0 falls back to the duration. For example, maxValue 0 with duration 120000
        // gives a bound of 120000.
        int max = maxValue > 0 ? maxValue : duration;
        // The position is clamped to the range 0 to max, so -500 shows 00:00 and 130000 with a max
        // of 120000 shows 02:00.
        int pos = Math.max(0, Math.min(position, max));
        // A forward seek to 65000 ms of 120000 ms reads ">> 01:05/02:00".
        setText((forward ? ">> " : "<< ") + time(pos) + "/" + time(max));
        setVisibility(VISIBLE);
    }

    private static String time(int ms) {
        // Minutes are not wrapped at 60, so 3725000 ms reads 62:05.
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
