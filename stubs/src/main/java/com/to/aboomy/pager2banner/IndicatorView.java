// Stand-in for pager2banner (zguop): a row of dots, the current page's dot in the selector colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selected;
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 10 * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : (int) (count * 2 * radius + (count - 1) * spacing) + 1;
        setMeasuredDimension(width, (int) (2 * radius) + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectorColor : indicatorColor);
            canvas.drawCircle(radius + i * (2 * radius + spacing), radius, radius, paint);
        }
    }
}
