/*
 * Shows one non-wrapping line of text inside a horizontal scroll view. When the laid-out text is
 * wider than the view width less a left margin, it animates the scroll position from the text's
 * start to where the text's end meets the right edge, looping forever at a constant pixel speed.
 * init builds the child text view and reads the styled attributes. Attaching, resizing and the
 * setters all lead into startMarquee, which reposts itself until sizes are known. stopMarquee
 * cancels the animator and returns to scroll position 0, and the isMarqueeRunning flag gates both
 * repeated starts and restarts.
 */
package com.mivovia.top.framework.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;

public class MarqueeHorizontalScrollView extends HorizontalScrollView {

    private static final String TAG = "MarqueeScrollView";
    /**
     * Created by startMarquee and set back to null by stopMarquee; only one animator is kept, and
     * a previous one is cancelled before it is replaced.
     */
    private ValueAnimator animator;
    private TextView textView;
    /**
     * Stored in pixels while the public getter and setter work in dp; it only decides whether
     * scrolling is needed and does not change the scroll range.
     */
    private float leftMargin = 0;
    /**
     * Pixels per second, turned into the animation duration in startMarquee.
     */
    private float speed = 80; // 默认速度
    /**
     * Becomes true only once an animator starts, so it stays false when the text fits and later
     * size, speed and margin changes then skip the restart.
     */
    private boolean isMarqueeRunning = false;
    /**
     * Last color given through attributes or setMarqueeBackgroundColor; getMarqueeBackgroundColor
     * falls back to it when the background is not a plain color.
     */
    private int backgroundColor = 0;

    public MarqueeHorizontalScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public MarqueeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MarqueeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs) {
        // 禁用滚动条
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // 创建TextView并添加到ScrollView中
        textView = new TextView(getContext());
        // Single line with no ellipsis lets the text view measure to its full text width, which
        // startMarquee compares with the view width.
        textView.setSingleLine(true);
        textView.setEllipsize(null);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        addView(textView, textParams);

        // The 40dp default is set before the attributes are read, so it also holds for views built
        // in code without attrs.
        leftMargin = dpToPx(40);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeHorizontalScrollView);
            backgroundColor = a.getColor(1, 0);
            // Applied even when the attribute is absent, in which case the background becomes
            // color 0.
            setBackgroundColor(backgroundColor);

            String text = a.getString(3);
            if (text != null) {
                textView.setText(text);
            }
            // The fallback is 16sp, converted to pixels because the size is applied with
            // COMPLEX_UNIT_PX.
            float textSize = a.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int textColor = a.getColor(4, 0xFF000000);
            textView.setTextColor(textColor);
            speed = a.getFloat(2, 80);
            leftMargin = a.getDimension(0, dpToPx(40));
            // The typed array must be recycled once it has been read.
            a.recycle();
        }
    }

    /**
     * 调试信息
     */
    public void debugInfo() {
        // Gathers the widths, text, margin in px and dp, background color as hex, running flag and
        // scroll offset into a local builder.
        StringBuilder debug = new StringBuilder();
        debug.append("View Width: ").append(getWidth()).append("\n");
        debug.append("Text: ").append(textView != null ? textView.getText() : "null").append("\n");
        debug.append("Text View Width: ").append(textView != null ? textView.getWidth() : 0).append("\n");
        debug.append("Left Margin: ").append(leftMargin).append("px (").append(pxToDp(leftMargin)).append("dp)").append("\n");
        debug.append("Background Color: ").append(Integer.toHexString(getMarqueeBackgroundColor())).append("\n");
        debug.append("Is Marquee Running: ").append(isMarqueeRunning).append("\n");
        debug.append("Scroll X: ").append(getScrollX()).append("\n");
    }

    /**
     * 获取背景颜色
     */
    public int getMarqueeBackgroundColor() {
        int color = backgroundColor;
        // A ColorDrawable reports its current color, so a color set by any means is returned; any
        // other background, or none, falls back to the stored field.
        if (getBackground() instanceof ColorDrawable) {
            color = ((ColorDrawable) getBackground()).getColor();
        }
        return color;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 使用post确保在布局完成后启动
        post(() -> {
            // Checked again inside the posted task because a start triggered elsewhere may already
            // have run by then.
            if (!isMarqueeRunning) {
                startMarquee();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super ends the endlessly repeating animator so it does not keep
        // scrolling a detached view.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化时重新开始跑马灯
        if (isMarqueeRunning) {
            restartMarquee();
        }
    }

    /**
     * 重新开始跑马灯效果
     */
    public void restartMarquee() {
        stopMarquee();
        // Posted so new sizes and text are in place first; if the check fails, nothing is retried
        // from here.
        post(() -> {
            if (getWidth() > 0 && textView != null && textView.getText().length() > 0) {
                startMarquee();
            }
        });
    }

    /**
     * 设置左边距
     *
     * @param marginDp 左边距，单位dp
     */
    public void setLeftMargin(float marginDp) {
        float newLeftMargin = dpToPx(marginDp);
        // Changes under 0.1 px are ignored, so setting the same dp value again does not restart
        // the scroll.
        if (Math.abs(leftMargin - newLeftMargin) > 0.1f) {
            leftMargin = newLeftMargin;
            if (isMarqueeRunning) {
                restartMarquee();
            }
        }
    }

    /**
     * 设置背景颜色
     */
    public void setMarqueeBackgroundColor(int color) {
        backgroundColor = color;
        setBackgroundColor(color);
    }

    /**
     * 设置背景drawable
     */
    public void setMarqueeBackground(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * 设置背景资源
     */
    public void setMarqueeBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * 设置滚动速度
     *
     * @param speed 速度，单位px/s
     */
    public void setMarqueeSpeed(float speed) {
        // A speed of 0 makes the duration quotient infinite, which casts to Long.MAX_VALUE; a
        // negative speed gives a negative duration, which ValueAnimator.setDuration rejects with
        // an exception.
        this.speed = speed;
        if (isMarqueeRunning) {
            restartMarquee();
        }
    }

    /**
     * 设置文本
     */
    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            // Restarted whether or not it runs, so a text that no longer fits starts to scroll.
            restartMarquee();
        }
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color) {
        if (textView != null) {
            // Color does not change the text width, so no restart follows.
            textView.setTextColor(color);
        }
    }

    /**
     * 设置文本大小（单位：sp）
     */
    public void setTextSize(float size) {
        if (textView != null) {
            // TextView.setTextSize(float) takes sp, while init applies pixel sizes; unlike setText
            // this does not restart, so the scroll range is recomputed only on a later restart.
            textView.setTextSize(size);
        }
    }

    /**
     * 开始跑马灯效果
     */
    public void startMarquee() {
        if (isMarqueeRunning) {
            return;
        }

        // Until the view has a width and non-empty text, the method reposts itself on each turn of
        // the UI message loop.
        if (getWidth() == 0 || textView == null || textView.getText().length() == 0) {
            post(() -> startMarquee());
            return;
        }

        // 确保TextView已经测量完成
        if (textView.getWidth() == 0) {
            // Same repost while the text view has not been laid out yet, since its width is the
            // scroll distance source.
            post(() -> startMarquee());
            return;
        }

        int textViewWidth = textView.getWidth();
        int viewWidth = getWidth();

        // Example: view 400px, margin 120px, text 300px gives 300 <= 280 false, so it scrolls; a
        // 250px text fits, stays at scroll 0 and leaves the flag false.
        if (textViewWidth <= viewWidth - leftMargin) {
            // 内容不足时不需要滚动，并且重置位置
            scrollTo(0, 0);
            return;
        }

        if (animator != null) {
            animator.cancel();
        }

        // 计算滚动范围：从文字开头滚动到文字末尾，末尾与视图右边对齐
        int startX = 0;
        // Example: text 1000px in a 400px view gives endX 600, and at 80 px/s the duration is 600
        // / 80 * 1000 = 7500 ms.
        int endX = textViewWidth - viewWidth;

        // 根据距离和速度计算动画时长
        long duration = (long) (Math.abs(startX - endX) / speed * 1000);

        animator = ValueAnimator.ofInt(startX, endX);
        animator.setDuration(duration);
        // Infinite repeats in the default restart mode jump back to scroll 0 after each pass.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int x = (int) animation.getAnimatedValue();
            scrollTo(x, 0);
        });

        animator.start();
        isMarqueeRunning = true;
    }

    /**
     * 停止跑马灯效果
     */
    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Returning to 0 leaves the start of the text visible after stopping.
        scrollTo(0, 0);
        isMarqueeRunning = false;
    }

    /**
     * 获取左边距
     *
     * @return 左边距，单位dp
     */
    public float getLeftMargin() {
        // Converts back from the stored pixels, so the result can differ from the value set by
        // float rounding.
        return pxToDp(leftMargin);
    }

    /**
     * 获取文本
     */
    public CharSequence getText() {
        return textView != null ? textView.getText() : "";
    }

    /**
     * 获取跑马灯是否正在运行
     */
    public boolean isMarqueeRunning() {
        return isMarqueeRunning;
    }

    /**
     * 将像素转换为dp
     */
    private float pxToDp(float px) {
        final float scale = getResources().getDisplayMetrics().density;
        return px / scale;
    }
}
