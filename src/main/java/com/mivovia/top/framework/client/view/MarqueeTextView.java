/*
 * Runs the platform TextView marquee without user focus: init sets a single line, MARQUEE
 * ellipsizing and a repeat limit of -1, which repeats the marquee indefinitely.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private float speed = 1.0f;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * TextView animates its marquee only while focused or selected, so always reporting focus
     * keeps the text scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
