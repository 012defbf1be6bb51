/*
 * Flow layout filled from a FlowAdapter: setAdapter builds one child per item and rebuilds every
 * child whenever the adapter reports a change. onMeasure and onLayout run the same wrapping walk
 * over the children, so the rows measured are the rows laid out, and the two must be changed
 * together. Children carry margin layout params, which the generate and check overrides supply.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.yxlh.lib_search_history.FlowAdapter;

/**
 * Tag layout: the adapter's item views are placed left to right and wrap to a new row when the
 * width is used up.
 */
public class JDFoldLayout extends ViewGroup {

    public JDFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final FlowAdapter adapter) {
        // The change listener is registered before the first fill; each change discards all
        // children and builds them again, with no view reuse.
        adapter.setOnDataChangedListener(new FlowAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                addItems(adapter);
            }
        });
        addItems(adapter);
    }

    private void addItems(FlowAdapter adapter) {
        // Clearing first keeps repeated fills from stacking duplicate children.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.getView(this, adapter.getItem(i), i);
            // initView runs on the view that getView returned, before it is added.
            adapter.initView(view, adapter.getItem(i), i);
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Margin params are required because both the measuring and the layout pass read each
        // child's margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width inside the padding; if the spec size is 0, each child after the first wraps,
        // so every child gets its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 lets a child wider than the row sit alone on a row instead of wrapping to an
            // empty one; with maxWidth 300 and slot widths of 120, the third child gives 360 > 300
            // and starts row two.
            if (x + w > maxWidth && x > 0) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The loop adds a row's height only when wrapping, so the last row is added here; the
        // width always takes the full spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must match onMeasure's width so that children wrap at the same points; here it comes
        // from the actual bounds.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth && x > 0) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            // Each slot's width includes both margins, while the child itself starts after its
            // left margin.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
