/*
 * Shows one line of text in a relative layout. When the painted text width exceeds the layout
 * width less a left margin, it slides the text view by translationX from the right edge leftwards
 * until the text's end sits at the margin, repeating forever at a constant speed. A
 * layout-complete flag is set by a task posted on attach and cleared on detach, and it gates every
 * start. checkAndStartMarquee and startMarquee recompute shouldMarquee and keep posting a start
 * task until width and text are ready. onMeasure and onLayout fit the height to the text and give
 * the text view its full text width when it must scroll.
 */
package com.mivovia.top.framework.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;

public class MarqueeRelativeLayout extends RelativeLayout {

    private static final String TAG = "MarqueeRelativeLayout";
    /**
     * Drives the text view's translationX; cancelled and set to null by stopMarquee.
     */
    private ValueAnimator animator;
    private TextView textView;
    private float leftMargin = 0;
    /**
     * Pixels per second; views inflated with attributes default to 300, while views built in code
     * keep 80.
     */
    private float speed = 80; // 默认速度
    private boolean isMarqueeRunning = false;
    private int backgroundColor = 0;

    /**
     * Set only by the task posted from onAttachedToWindow and cleared on detach; while false, the
     * start paths do nothing but post a start task.
     */
    private boolean isLayoutCompleted = false;
    /**
     * Recomputed from the painted text width in checkAndStartMarquee, startMarquee and onLayout;
     * the public getter reports whichever ran last.
     */
    private boolean shouldMarquee = false;

    // 可在分离时移除的待执行任务
    private final Runnable startMarqueeRunnable = new Runnable() {
        // The start and delayed-start tasks both call startMarquee, and the two restart tasks both
        // call restartMarquee.
        @Override
        public void run() {
            startMarquee();
        }
    };
    private final Runnable delayedStartMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            startMarquee();
        }
    };
    private final Runnable restartMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            restartMarquee();
        }
    };
    private final Runnable delayedRestartMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            restartMarquee();
        }
    };

    public MarqueeRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MarqueeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MarqueeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs) {
        // 禁用裁剪
        setClipChildren(false);
        // With clipping off, the translated text view is not cut to its own bounds or to this
        // layout's padding.
        setClipToPadding(false);

        // 创建TextView并添加到RelativeLayout中
        textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(null);
        textView.setIncludeFontPadding(true);

        LayoutParams textParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Vertical centering rule; onLayout also computes the vertical position itself.
        textParams.addRule(CENTER_VERTICAL);
        textView.setLayoutParams(textParams);
        addView(textView);

        // The 40dp default is set before the attributes are read, so code-built views keep it.
        leftMargin = dpToPx(40);

        if (attrs != null) {
            // Reads the same styleable as the scroll-view marquee, so both accept the same XML
            // attributes.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeHorizontalScrollView);
            backgroundColor = a.getColor(1, 0);
            // Applied only when present, so a background from the layout's other attributes is
            // kept when this one is absent.
            if (a.hasValue(1)) {
                setBackgroundColor(backgroundColor);
            }

            String text = a.getString(3);
            if (text != null) {
                textView.setText(text);
            }
            // The defaults here (13sp text, 300 px/s) differ from those of the scroll-view
            // version.
            float textSize = a.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int textColor = a.getColor(4, 0xFF000000);
            textView.setTextColor(textColor);
            speed = a.getFloat(2, 300);
            leftMargin = a.getDimension(0, dpToPx(40));
            // The typed array must be recycled once it has been read.
            a.recycle();
        }
    }

    /**
     * 调试信息
     */
    public void debugInfo() {
        StringBuilder debug = new StringBuilder();
        debug.append("View Width: ").append(getWidth()).append("\n");
        debug.append("View Height: ").append(getHeight()).append("\n");
        debug.append("Text: ").append(textView != null ? textView.getText() : "null").append("\n");
        debug.append("Text Width: ").append(getTextWidth()).append("\n");
        debug.append("Text View Width: ").append(textView != null ? textView.getWidth() : 0).append("\n");
        debug.append("Text View Measured: ").append(textView != null ? textView.getMeasuredWidth() : 0)
                .append("x").append(textView != null ? textView.getMeasuredHeight() : 0).append("\n");
        debug.append("Left Margin: ").append(leftMargin).append("px (").append(pxToDp(leftMargin)).append("dp)").append("\n");
        debug.append("Background Color: ").append(Integer.toHexString(getMarqueeBackgroundColor())).append("\n");
        debug.append("Is Marquee Running: ").append(isMarqueeRunning).append("\n");
        debug.append("Should Marquee: ").append(shouldMarquee).append("\n");
        debug.append("Translation X: ").append(textView != null ? textView.getTranslationX() : 0).append("\n");
        debug.append("Is Layout Completed: ").append(isLayoutCompleted).append("\n");
    }

    /**
     * 获取背景颜色
     */
    public int getMarqueeBackgroundColor() {
        int color = backgroundColor;
        // A ColorDrawable reports its current color; any other background, or none, falls back to
        // the stored field.
        if (getBackground() instanceof ColorDrawable) {
            color = ((ColorDrawable) getBackground()).getColor();
        }
        return color;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 使用post确保在布局完成后启动
        post(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after the view was detached again; a missing window
                // token means detached, so the flag stays unset.
                if (getWindowToken() == null) {
                    return;
                }
                isLayoutCompleted = true;
                checkAndStartMarquee();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first ends the animator and resets translation before the flag falls and queued
        // tasks are removed.
        stopMarquee();
        isLayoutCompleted = false;

        // 清理所有待处理的 Runnable
        removeCallbacks(startMarqueeRunnable);
        removeCallbacks(delayedStartMarqueeRunnable);
        removeCallbacks(restartMarqueeRunnable);
        removeCallbacks(delayedRestartMarqueeRunnable);

        super.onDetachedFromWindow();
    }

    /**
     * 检查是否需要滚动并决定是否开始滚动
     */
    private void checkAndStartMarquee() {
        // 确保布局已完成
        if (!isLayoutCompleted || getWidth() == 0 || textView == null || TextUtils.isEmpty(textView.getText())) {
            // Posts the start task rather than this check; startMarquee repeats the same gates and
            // recomputes shouldMarquee.
            post(delayedStartMarqueeRunnable);
            return;
        }

        // 获取文本宽度
        float textWidth = getTextWidth();
        float viewWidth = getWidth();

        // 判断是否需要滚动
        shouldMarquee = textWidth > (viewWidth - leftMargin);

        // Example: view 400px, margin 120px, text painted at 350px gives 350 > 280, so scrolling
        // starts; at 250px any running animation stops and translation resets.
        if (shouldMarquee) {
            if (!isMarqueeRunning) {
                startMarquee();
            }
        } else {
            // 如果不需要滚动，确保文本可见
            if (isMarqueeRunning) {
                stopMarquee();
            }
            // Reset even when nothing was running, so a text view left shifted returns to the
            // start.
            textView.setTranslationX(0);
        }
    }

    /**
     * 获取文本宽度
     */
    private float getTextWidth() {
        // Measured with the text view's paint over the full string instead of its laid-out width,
        // so it works before layout and is not limited by the width the text view was measured to;
        // empty or null text gives 0.
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return 0;
        }

        // 使用 Paint 获取文本宽度
        return textView.getPaint().measureText(textView.getText().toString());
    }

    /**
     * Skips the RelativeLayout measure pass: children are measured with this layout's own specs
     * and the size is set directly.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先测量子 View
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 获取父容器的宽度和高度限制
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec size in every mode, so under UNSPECIFIED it is taken as given, often
        // 0.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 如果有文本，确保高度足够
        if (textView != null) {
            // Example: AT_MOST 200 with a 50px text and 10px top and bottom padding gives 70;
            // EXACTLY 40 also becomes 70 because the text is taller.
            int textHeight = textView.getMeasuredHeight();
            // Padding is added when the text is taller than the given height or the height is not
            // exact; otherwise the spec height is used as it is.
            if (textHeight > heightSize || heightMode != MeasureSpec.EXACTLY) {
                heightSize = textHeight + getPaddingTop() + getPaddingBottom();
            }
        }

        // 设置自己的测量尺寸
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The RelativeLayout pass runs first, and the text view's frame is then replaced below.
        super.onLayout(changed, l, t, r, b);

        if (textView != null) {
            int viewWidth = getWidth();
            // Truncated to whole pixels for the layout bounds.
            int textWidth = (int) getTextWidth();

            // 根据文本宽度决定布局策略
            if (textWidth > (viewWidth - leftMargin)) {
                // 需要滚动时，让 TextView 完整显示文本
                shouldMarquee = true;

                // 布局 TextView 完整显示文本
                int textLeft = 0;
                // Centers the text inside the padded height; example: height 70, padding 10 and
                // 10, text 50 gives top = 10 + (70 - 10 - 10 - 50) / 2 = 10.
                int textTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textView.getMeasuredHeight()) / 2;
                // The frame spans at least the full text width so the single line is drawn whole
                // while it slides.
                int textRight = Math.max(viewWidth, textWidth);
                int textBottom = textTop + textView.getMeasuredHeight();

                textView.layout(textLeft, textTop, textRight, textBottom);
            } else {
                shouldMarquee = false;

                // 不需要滚动时，正常布局
                int textLeft = 0;
                int textTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textView.getMeasuredHeight()) / 2;
                // A fitting text gets a frame exactly as wide as its painted width, starting at
                // the left edge.
                int textRight = textWidth;
                int textBottom = textTop + textView.getMeasuredHeight();

                textView.layout(textLeft, textTop, textRight, textBottom);
            }
        }
    }

    /**
     * 重新开始跑马灯效果
     */
    public void restartMarquee() {
        // The stop resets translation at once; the check is posted so pending size changes land
        // first, and nothing is retried if the conditions fail.
        stopMarquee();
        post(new Runnable() {
            @Override
            public void run() {
                if (isLayoutCompleted && getWidth() > 0 && textView != null && !TextUtils.isEmpty(textView.getText())) {
                    checkAndStartMarquee();
                }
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
        // Changes under 0.1 px are ignored, so the same dp value does not trigger a restart.
        if (Math.abs(leftMargin - newLeftMargin) > 0.1f) {
            leftMargin = newLeftMargin;
            if (isMarqueeRunning) {
                restartMarquee();
            } else if (isLayoutCompleted) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        checkAndStartMarquee();
                    }
                });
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
            // requestLayout lets onLayout resize the text view's frame; the posted check measures
            // with the paint, so it sees the new width even before that layout runs.
            requestLayout();
            // 文本变化后重新检查是否需要滚动
            if (isMarqueeRunning) {
                post(restartMarqueeRunnable);
            } else if (isLayoutCompleted) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        checkAndStartMarquee();
                    }
                });
            }
        }
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color) {
        if (textView != null) {
            // Color does not affect the text width, so no layout or restart follows.
            textView.setTextColor(color);
        }
    }

    /**
     * 设置文本大小（单位：sp）
     */
    public void setTextSize(float size) {
        if (textView != null) {
            // Size changes the painted width, so the same restart-or-start choice as setText
            // follows.
            textView.setTextSize(size);
            requestLayout();
            if (isMarqueeRunning) {
                post(restartMarqueeRunnable);
            } else if (isLayoutCompleted) {
                post(startMarqueeRunnable);
            }
        }
    }

    /**
     * 开始跑马灯效果
     */
    public void startMarquee() {
        if (isMarqueeRunning) {
            return;
        }

        // Same gates as checkAndStartMarquee, reposting the start task until layout, width and
        // text are ready.
        if (!isLayoutCompleted || getWidth() == 0 || textView == null || TextUtils.isEmpty(textView.getText())) {
            post(delayedStartMarqueeRunnable);
            return;
        }

        // 获取文本宽度
        float textWidth = getTextWidth();
        float viewWidth = getWidth();

        // 检查是否需要滚动
        shouldMarquee = textWidth > (viewWidth - leftMargin);

        // When scrolling is not needed it returns with the running flag still false, so setters
        // later take the start path again.
        if (!shouldMarquee) {
            // 确保文本显示在起始位置
            textView.setTranslationX(0);
            return;
        }

        if (animator != null) {
            animator.cancel();
        }

        // 计算滚动范围 - 使用 translationX
        float startX = viewWidth;
        // The text enters with its left edge at the right border and moves until its right edge is
        // leftMargin px from the left; example: view 400, text 1000, margin 120 runs 400 to -880,
        // 1280 px, about 4266 ms at 300 px/s.
        float endX = leftMargin - textWidth;

        // 根据距离和速度计算动画时长
        long duration = (long) (Math.abs(endX - startX) / speed * 1000);

        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        // Each repeat starts again with the text just off the right edge.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                textView.setTranslationX(x);
            }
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
        // 重置 translationX
        if (textView != null) {
            // Puts the text back at its laid-out position once the animation is gone.
            textView.setTranslationX(0);
        }
        isMarqueeRunning = false;
    }

    /**
     * 获取左边距
     *
     * @return 左边距，单位dp
     */
    public float getLeftMargin() {
        // Converts the stored pixels back to dp, so float rounding can make it differ slightly
        // from the value set.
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
     * 获取是否需要滚动
     */
    public boolean shouldMarquee() {
        return shouldMarquee;
    }

    /**
     * 将像素转换为dp
     */
    private float pxToDp(float px) {
        final float scale = getResources().getDisplayMetrics().density;
        return px / scale;
    }
}
