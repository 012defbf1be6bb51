// Stand-in for the Polyv demo common-UI module's PolyvTouchContainerView: the small draggable pane
// (PPT or video) with a home position it can be moved back to (it is not dragged by touch here).
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PolyvTouchContainerView extends FrameLayout {
    private int originLeft;
    private int originTop;
    private boolean containerMove;

    public PolyvTouchContainerView(Context context) {
        this(context, null);
    }

    public PolyvTouchContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginLeft(int originLeft) {
        this.originLeft = originLeft;
    }

    public void setOriginTop(int originTop) {
        this.originTop = originTop;
    }

    public void setContainerMove(boolean containerMove) {
        this.containerMove = containerMove;
    }

    /** Back to the home position. */
    public void resetSoftTo() {
        moveTo(originLeft, originTop);
    }

    /** Up so that the pane ends above the given top. */
    public void topSubviewTo(int top) {
        MarginLayoutParams params = margins();
        if (params != null && params.topMargin + getHeight() > top) {
            moveTo(params.leftMargin, Math.max(0, top - getHeight()));
        }
    }

    private MarginLayoutParams margins() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params instanceof MarginLayoutParams ? (MarginLayoutParams) params : null;
    }

    private void moveTo(int left, int top) {
        MarginLayoutParams params = margins();
        if (params != null) {
            params.leftMargin = left;
            params.topMargin = top;
            setLayoutParams(params);
        }
    }
}
