/*
 * Reports scroll state changes (touch scroll, fling, idle) to a listener along with whether the
 * view is at its bottom, and forwards the raw scroll values. onTouchEvent and onScrollChanged set
 * shared flags and stamp times on two background polling threads. Each thread waits until 200 ms
 * after its latest stamp, then posts MyRunnable to the UI thread, which reports idle and clears
 * the flags so that a later stamp can post again. The threads are started in the constructor,
 * restarted on attach if they have ended, and stopped on detach through isDestory, and they hold
 * the view only weakly.
 */
package com.mivovia.top.framework.client.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class ScrollViewWithListener extends NestedScrollView {

    /**
     * May be null; every call site checks it before reporting.
     */
    private OnScrollListener mScrollListener;
    /**
     * True from the first ACTION_MOVE until ACTION_UP or ACTION_CANCEL, and it decides whether
     * onScrollChanged reports TOUCH_SCROLL or FLING.
     */
    private boolean inTouch = false;
    /**
     * Keeps MotionUpThread from posting MyRunnable a second time before MyRunnable has run and
     * cleared it.
     */
    private boolean isMotionUpRun = false;
    /**
     * Keeps FlingThread from posting MyRunnable a second time; ACTION_DOWN and MyRunnable clear
     * it.
     */
    private boolean isFlingRun = false;
    /**
     * Set while the finger drags or the content moves without touch, and it blocks the
     * MotionUpThread post so that a fling reports idle through FlingThread instead.
     */
    private boolean isScroll = false;
    /**
     * Set on detach to end both polling threads. It is cleared on attach, where the view starts
     * them again if they have ended.
     */
    private volatile boolean isDestory = false;
    static class FlingThread extends Thread {
        /**
         * Written from the UI thread and read by the polling loop, hence volatile; it starts at 0,
         * which equals the initial handledTime, so nothing fires before the first stamp.
         */
        private volatile long refreshTime;
        private WeakReference<ScrollViewWithListener>  scrollViewWithListenerWeakReference;
        public FlingThread(ScrollViewWithListener scrollView) {
            scrollViewWithListenerWeakReference = new WeakReference<>(scrollView);
        }

        @Override
        public void run() {
            // The view is read again on each pass, so this loop keeps no lasting strong reference
            // and ends once the view is collected or isDestory becomes true.
            long handledTime = 0;
            ScrollViewWithListener scrollViewWithListener;
            while ((scrollViewWithListener = scrollViewWithListenerWeakReference.get()) != null && !scrollViewWithListener.isDestory) {
                // Fires once per refreshTime, on the first poll at or after 200 ms past the last
                // fling scroll time. Example: refreshTime 1000 fires from clock 1000 + 200 = 1200.
                // isFlingRun stops a second post until MyRunnable resets it.
                long time = refreshTime;
                if (time != handledTime && System.currentTimeMillis() >= (time + 200)) {
                    handledTime = time;
                    if (!scrollViewWithListener.isFlingRun) {
                        scrollViewWithListener.isFlingRun = true;
                        // Removing any pending post first leaves at most one MyRunnable queued on
                        // the view.
                        scrollViewWithListener.removeCallbacks(scrollViewWithListener.mRunnable);
                        scrollViewWithListener.postDelayed(scrollViewWithListener.mRunnable,20);
                    }
                }
            }
        }

        /**
         * Stores the stamp only while the view is still reachable through the weak reference.
         */
        public void setRefreshTime(long refreshTime){
            ScrollViewWithListener scrollViewWithListener = scrollViewWithListenerWeakReference.get();
            if (scrollViewWithListener != null)
                this.refreshTime = refreshTime;
        }
    }

    /**
     * Built in the field initializer, which runs before the constructor body that starts it.
     */
    private FlingThread mFlingThread = new FlingThread(this);


    /**
     * Works like FlingThread, but it is stamped on finger lift and skips the post while isScroll
     * shows that the content is still moving.
     */
    static class MotionUpThread extends Thread {
        private volatile long refreshTime;
        private WeakReference<ScrollViewWithListener>  scrollViewWithListenerWeakReference;
        public MotionUpThread(ScrollViewWithListener scrollView) {
            scrollViewWithListenerWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            long handledTime = 0;
            ScrollViewWithListener scrollViewWithListener;
            while ((scrollViewWithListener = scrollViewWithListenerWeakReference.get()) != null && !scrollViewWithListener.isDestory) {
                long time = refreshTime;
                if (time != handledTime && System.currentTimeMillis() >= (time + 200)) {
                    handledTime = time;
                    if (!scrollViewWithListener.isMotionUpRun && !scrollViewWithListener.isScroll) {
                        scrollViewWithListener.isMotionUpRun = true;
                        scrollViewWithListener.removeCallbacks(scrollViewWithListener.mRunnable);
                        scrollViewWithListener.postDelayed(scrollViewWithListener.mRunnable,20);
                    }
                }
            }
        }
        public void setRefreshTime(long refreshTime){
            ScrollViewWithListener scrollViewWithListener = scrollViewWithListenerWeakReference.get();
            if (scrollViewWithListener != null)
                this.refreshTime = refreshTime;
        }
    }

    private MotionUpThread mMotionUpThread;
    private MyRunnable mRunnable;
    /**
     * Runs on the UI thread through postDelayed, reports SCROLL_STATE_IDLE with the current bottom
     * state, then resets the three flags that the pollers check.
     */
    static class MyRunnable implements Runnable {

        private WeakReference<ScrollViewWithListener> scrollViewWithListenerWeakReference;

        public MyRunnable(ScrollViewWithListener scrollViewWithListener) {
            scrollViewWithListenerWeakReference = new WeakReference<>(scrollViewWithListener);
        }

        @Override
        public void run() {
            ScrollViewWithListener scrollViewWithListener = scrollViewWithListenerWeakReference.get();
            if (scrollViewWithListener != null && scrollViewWithListener.mScrollListener != null) {
                scrollViewWithListener.mScrollListener.onScrollStateChanged(scrollViewWithListener,OnScrollListener.SCROLL_STATE_IDLE, scrollViewWithListener.isBottom());
                scrollViewWithListener.isFlingRun = false;
                scrollViewWithListener.isMotionUpRun = false;
                scrollViewWithListener.isScroll = false;
            }
        }

    }

    /**
     * A finished Thread cannot be started again, so a new instance replaces any poller that ended
     * on detach; isDestory is cleared first so that the new loops do not exit at once.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDestory = false;
        if (!mFlingThread.isAlive()) {
            mFlingThread = new FlingThread(this);
            mFlingThread.start();
        }
        if (!mMotionUpThread.isAlive()) {
            mMotionUpThread = new MotionUpThread(this);
            mMotionUpThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before the pending runnable is removed, so both pollers stop and post nothing
        // further.
        isDestory = true;
        removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch re-arms the fling poller, even if a fling idle report is still
                // pending.
                isFlingRun = false;
                break;
            case MotionEvent.ACTION_MOVE:
                inTouch = true;
                isScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                inTouch = false;
                isScroll = false;
                // The lift time starts the 200 ms wait after which MotionUpThread may report idle.
                mMotionUpThread.setRefreshTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                inTouch = false;
                isScroll = false;
                mMotionUpThread.setRefreshTime(System.currentTimeMillis());
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int scrollXDelta, int scrollYDelta,
                                             int scrollXCurrent, int scrollDeltaYCurrent) {
        // Every change reports a state first, then forwards the four values unchanged to onScroll.
        super.onScrollChanged(scrollXDelta, scrollYDelta, scrollXCurrent, scrollDeltaYCurrent);
        if (inTouch) {
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, isBottom());
            }
        } else {
            isScroll = true;
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_FLING, isBottom());
            }
            // Each fling scroll moves the stamp forward, so idle is reported only once scrolling
            // has paused for 200 ms.
            mFlingThread.setRefreshTime(System.currentTimeMillis());
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(scrollXDelta, scrollYDelta, scrollXCurrent, scrollDeltaYCurrent);
        }
    }

    /**
     * Example: scrollY 800 and height 400 against a scroll range of 1200 gives 1200 >= 1200, so
     * the view is at its bottom.
     */
    @SuppressLint("RestrictedApi")
    private boolean isBottom() {
        return (getScrollY() + getHeight()) >= computeVerticalScrollRange();
    }

    public ScrollViewWithListener(Context context) {
        this(context, null);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mFlingThread already exists from the field initializer, while the other poller and the
        // runnable are built here.
        mFlingThread.start();
        mMotionUpThread = new MotionUpThread(this);
        mMotionUpThread.start();
        mRunnable = new MyRunnable(this);
    }


    /**
     * Replaces any earlier listener, and null turns reporting off.
     */
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    /**
     * The state constants are passed as scrollState to onScrollStateChanged.
     */
    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(NestedScrollView view, int scrollState, boolean isBottom);
        void onScroll(int scrollXDelta, int scrollYDelta, int scrollXCurrent, int scrollYCurrent);
    }
}
