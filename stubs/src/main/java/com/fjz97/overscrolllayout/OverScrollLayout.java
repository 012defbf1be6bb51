// Stand-in for OverScrollLayout (fjz97): lets its child be dragged left past its end and reports a long enough drag on release.
package com.fjz97.overscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class OverScrollLayout extends FrameLayout {
    private final int touchSlop;
    private final int releaseDistance;
    private float downX;
    private OnOverScrollReleaseListener listener;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setOnOverScrollReleaseListener(OnOverScrollReleaseListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && child != null
                && downX - ev.getX() > touchSlop && !child.canScrollHorizontally(1)) {
            downX = ev.getX();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationX(-Math.max(0, downX - ev.getX()) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-child.getTranslationX() >= releaseDistance && listener != null) listener.onRelease();
                child.animate().translationX(0).start();
                break;
        }
        return true;
    }

    public interface OnOverScrollReleaseListener {
        void onRelease();
    }
}
