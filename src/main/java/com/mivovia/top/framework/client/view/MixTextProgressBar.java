/*
 * Horizontal progress bar with a range of 0 to 100 that draws a caller-set string, centred, over
 * the bar after the bar itself has drawn.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes a text (such as "42%") over its middle.
 */
public class MixTextProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public MixTextProgressBar(Context context) {
        this(context, null);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute makes this a bar rather than a spinner, even when
        // it is inflated from XML.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        // invalidate redraws at once; changing the progress alone does not change the text.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the glyph box vertically: with height 40, ascent -13 and descent 3, the baseline
        // is (40 - 3 + 13) / 2 = 25, so the glyphs span 12 to 28 around the middle at 20.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.descent() - paint.ascent()) / 2f, paint);
    }
}
