/*
 * Scrolls single-line text leftward from just past the view's right edge until its end sits a
 * margin in from the left, repeating forever, but only when the text is wider than the view minus
 * that margin. Attaching posts startMarquee and detaching calls stopMarquee. The margin and speed
 * setters rebuild a running animation through restartMarquee, and isMarqueeRunning stops a second
 * start.
 */
package com.mivovia.top.framework.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class RightStartMarqueeTextView extends AppCompatTextView {
    private static final String TAG = "RightToLeftMarquee"; // 自定义日志标签
    /**
     * Set only while a scroll is set up; stopMarquee cancels it and drops it, so null means
     * nothing is animating.
     */
    private ValueAnimator animator;
    private float speed = 80f; // 滚动速度（像素/秒）
    /**
     * Set only once the animator starts and cleared by stopMarquee; startMarquee returns at once
     * while it is true, so new settings need restartMarquee to take effect.
     */
    private boolean isMarqueeRunning = false;

    // 左侧留白区域（像素），可以按 dp 单位动态设置
    private float leftMargin = 0f;

    public RightStartMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public RightStartMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RightStartMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Single line with no ellipsis keeps the text as one unclipped run, so measureText matches
     * what scrolls; the default margin is 40dp, e.g. 80px at a density of 2.
     */
    private void init() {
        setSingleLine(true);
        setEllipsize(null);
        this.leftMargin = dpToPx(40);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so it runs after the first layout pass, when getWidth can be non-zero.
        post(() -> startMarquee());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super cancels the repeating animator, so its listener no longer moves a
        // detached view.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    /**
     * 重启动画（可在内容变化后调用）
     */
    public void restartMarquee() {
        // Stopping first clears isMarqueeRunning, otherwise the posted startMarquee would return
        // at once; posting lets new text be laid out before it is measured.
        stopMarquee();
        post(() -> startMarquee());
    }

    /**
     * 设置左侧留白距离（dp）
     * @param marginInDp 留白距离
     */
    public void setLeftMargin(float marginInDp) {
        this.leftMargin = dpToPx(marginInDp);
        if (isMarqueeRunning) {
            restartMarquee(); // 重新计算动画
        }
    }

    /**
     * 设置滚动速度
     * @param speedValue 像素/秒
     */
    public void setMarqueeSpeed(float speedValue) {
        this.speed = speedValue;
        if (isMarqueeRunning) {
            restartMarquee(); // 重新计算动画
        }
    }

    public void startMarquee() {
        if (isMarqueeRunning) return;

        // Before layout the width is zero, so the method re-posts itself and tries again on a
        // later pass, as many times as it takes.
        if (getWidth() == 0 || getText() == null) {
            // 稍后重试
            post(this::startMarquee);
            return;
        }

        // 测量文本宽度 (px)
        Paint paint = getPaint();
        float textWidth = paint.measureText(getText().toString());
        float viewWidth = getWidth();

        // 文本较短的情况：不启动动画
        if (textWidth <= viewWidth - leftMargin) {
            setTranslationX(0); // 重置位置
            return;
        }

        // 创建从右到左的动画
        if (animator != null) animator.cancel();

        // 计算动画区间
        float startX = viewWidth; // 从右侧开始
        // With a 300px view, 500px of text and an 80px margin, the text moves from 300 to -420, so
        // its right end stops 80px from the left edge.
        float endX = leftMargin - textWidth; // 加上留白区域

        // 计算滚动时间 (基于速度)
        long duration = (long) ((Math.abs(startX - endX) / speed) * 1000);

        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        // No repeat mode is set, so each repeat restarts at startX and the text jumps back to the
        // right edge.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator()); // 匀速滚动

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setTranslationX(value);
        });

        animator.start();
        isMarqueeRunning = true;
    }

    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            animator = null; // 显式释放引用
        }
        // Puts the text back at its normal position after stopping.
        setTranslationX(0);
        isMarqueeRunning = false;
    }

    public boolean isMarqueeRunning() {
        return isMarqueeRunning;
    }
}
