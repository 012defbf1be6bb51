/*
 * A horizontal pull-to-load-more footer that grows a container's layout width as the user drags,
 * reports state changes through a listener, and animates the width back on release or completion.
 * Subclasses build the view in initView, which must set mContainer and mMeasuredWidth. Callers
 * feed drag deltas to onMove, then call dealReleaseAction on release and loadComplete once data
 * arrives. The class never writes mState itself, so the state only advances if the listener
 * updates it.
 */
package com.mivovia.top.framework.client.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseHorizontalLoadMoreView extends LinearLayout
{
    public static final int STATE_PULL_LEFT = 0; // 左拉
    public static final int STATE_RELEASE_LOAD = 1; // 释放加载
    public static final int STATE_LOADING = 2; // 正在加载
    public static final int STATE_DONE = 3; // 加载结束

    /**
     * Compared numerically, so the order of the state constants matters.
     */
    public int mState = STATE_PULL_LEFT;

    public View mContainer;
    /**
     * Width threshold: a drag past it means a release will start loading.
     */
    public int  mMeasuredWidth;
    public OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener
    {
        void onStateChange(int state);
    }

    public abstract void initView(Context context);

    public BaseHorizontalLoadMoreView(Context context)
    {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(context);

    }

    // 处理松开的动作
    // return 是否触发可加载更多
    public boolean dealReleaseAction() {
        if (getVisibleWidth() == 0)
        {
            return false;
        }
        boolean load = false;
        // Example: visible width 150, threshold 100 and state 0 give a loading report and a return
        // of true.
        if (getVisibleWidth() > mMeasuredWidth && mState < STATE_LOADING) // 可以显示
        {
            onStateChangeListener.onStateChange(STATE_LOADING);
            load = true;
        }

        // 界面回归
        if (mState != STATE_LOADING)
        {
            scrollTo(0);
        }
        else
        { // 界面到达头部
            scrollTo(mMeasuredWidth);
        }
        return load;

    }

    // 获取当前控件真实的宽度
    public int getVisibleWidth()
    {
        return ((LayoutParams) mContainer.getLayoutParams()).width;
    }

    /*
     * 获取数据完成，状态做出相应改变
     */
    public void loadComplete()
    {
        onStateChangeListener.onStateChange(STATE_DONE);
        // A Handler made without arguments binds to the calling thread's looper, so this must run
        // on a looper thread such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    /*
     * 状态重置
     */
    public void reset()
    {
        scrollTo(0);
        // The 500 ms delay outlasts the 300 ms collapse animation, so the reset is reported after
        // the view has closed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onStateChangeListener.onStateChange(STATE_PULL_LEFT);
            }
        }, 500);
    }

    /*
     * 水平滑动X轴触发
     * @param distance 偏移宽度
     */
    public void onMove(float distance)
    {
        // At width 0 only a positive drag opens the view. Once it is open, negative deltas shrink
        // it, e.g. 40 plus -60 clamps to 0.
        if (getVisibleWidth() > 0 || (distance > 0))
        {
            setVisibleWidth((int) distance + getVisibleWidth());
            // States at or past loading are left alone while dragging.
            if (mState <= STATE_RELEASE_LOAD)
            {
                if (getVisibleWidth() > mMeasuredWidth) {
                    onStateChangeListener.onStateChange(STATE_RELEASE_LOAD);
                } else {
                    onStateChangeListener.onStateChange(STATE_PULL_LEFT);
                }
            }
        }
    }
    /*
     * 修改真实宽度
     * @param width 显示宽度，小于0时按0处理
     */
    public void setVisibleWidth(int width)
    {
        if (width < 0)
        {
            width = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.width = width;
        mContainer.setLayoutParams(lp);
    }
    /**
     * 以动画滑动到目标宽度
     *
     * @param destWidth 目标宽度
     */
    public void scrollTo(int destWidth)
    {
        // Animates over 300 ms from the current width, writing each frame through setVisibleWidth
        // so the clamp at 0 applies.
        ValueAnimator anim = ValueAnimator.ofInt(getVisibleWidth(), destWidth);
        anim.setDuration(300).start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedWidth = (Integer) animation.getAnimatedValue();
                setVisibleWidth(animatedWidth);
            }
        });

    }

    public abstract void destroy();
}
