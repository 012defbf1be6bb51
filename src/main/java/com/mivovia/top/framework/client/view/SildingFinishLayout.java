/*
 * Swipe-to-close layout: the view passed to setTouchView gets this layout as its touch listener,
 * and each drag moves this layout's content to the right by scrolling to a negative x. Releasing
 * past a third of the width calls the listener; otherwise the content snaps back. Swipes do
 * nothing until setTouchView is called.
 */
package com.mivovia.top.framework.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Layout that follows a rightward swipe on the touch view and reports the swipe as finished when
 * released past a third of its width; a shorter swipe springs back.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    private OnSildingFinishListener onSildingFinishListener;
    /**
     * Raw x of the finger at touch-down, in screen coordinates, so scrolling this layout does not
     * shift it.
     */
    private float downX;

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    public void setOnSildingFinishListener(OnSildingFinishListener onSildingFinishListener) {
        this.onSildingFinishListener = onSildingFinishListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Math.max ignores leftward drags; a 150 px drag to the right gives
                // scrollTo(-150), which moves the content right.
                scrollTo(-(int) Math.max(0, event.getRawX() - downX), 0);
                break;
            case MotionEvent.ACTION_UP:
                // With width 900 the threshold is 300, so a release at scroll -350 finishes; after
                // finishing the content stays where it is, and without a listener it always
                // springs back.
                if (-getScrollX() > getWidth() / 3 && onSildingFinishListener != null) {
                    onSildingFinishListener.onSildingFinish();
                } else {
                    scrollTo(0, 0);
                }
                break;
        }
        // Returning true consumes every event, so the touch view's own onTouchEvent, clicks
        // included, never runs.
        return true;
    }

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }
}
