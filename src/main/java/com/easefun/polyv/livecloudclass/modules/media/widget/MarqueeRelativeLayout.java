/*
 * Shows one single-line TextView in a RelativeLayout and scrolls it right to left forever with a
 * linear ValueAnimator on translationX when the text is wider than the view's own width minus a
 * left margin; otherwise the text stays at x 0. Attaching posts a task that sets isLayoutCompleted
 * and calls checkAndStartMarquee, which decides shouldMarquee and then starts or stops the
 * animation. startMarquee and checkAndStartMarquee post delayedStartMarqueeRunnable until the view
 * is laid out and has text. onMeasure takes the width straight from the spec and sizes the height
 * to the text, and onLayout pins the child left and centres it between the paddings. The text,
 * size, margin and speed setters re-run the decision or restart; detaching stops the animation,
 * clears isLayoutCompleted and removes the posted Runnable fields.
 */
package com.easefun.polyv.livecloudclass.modules.media.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.R;

/**
 * 包含一个跑马灯文本的水平布局视图
 * 当文本宽度不超过可用空间时静止显示，否则启动动画展示
 */
public class MarqueeRelativeLayout extends RelativeLayout {

    private static final String TAG = "MarqueeRelativeLayout";
    private              TextView    textView;
    /**
     * Pixels per second; 80 holds for instances built in code, while inflation from XML replaces
     * it with the attribute or 300.
     */
    private              float       speed             = 80f;
    private              boolean     isMarqueeRunning  = false;
    private              ValueAnimator animator;
    private              float       leftMargin        = 0f;
    /**
     * Last colour set through this class; getMarqueeBackgroundColor falls back to it when the
     * current background is not a ColorDrawable.
     */
    private              int         backgroundColor   = Color.TRANSPARENT;
    /**
     * Set only by the attach task once a window token exists and cleared on detach; the start and
     * restart paths wait for it.
     */
    private              boolean     isLayoutCompleted = false;
    /**
     * Recomputed with the same rule by checkAndStartMarquee, startMarquee and onLayout, so it
     * holds the result of whichever ran last.
     */
    private              boolean     shouldMarquee     = false;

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

    /**
     * 检查文本宽度并决定是否应该滚动
     */
    private void checkAndStartMarquee() {
        // When not ready, the decision is handed to startMarquee through the posted Runnable, and
        // startMarquee keeps reposting until the view is ready.
        if (!isLayoutCompleted || getWidth() == 0 || textView == null || TextUtils.isEmpty(textView.getText())) {
            post(delayedStartMarqueeRunnable);
            return;
        }

        // 测量文本宽度
        float textWidth = getTextWidth();
        float viewWidth = getWidth();
        
        // 判断是否需要滚动 - 只有文本宽度大于可用宽度时才滚动
        shouldMarquee = textWidth > (viewWidth - leftMargin);

        if (shouldMarquee) {
            if (!isMarqueeRunning) {
                // An animation already running is left as it is, even if the text width has
                // changed since it started.
                startMarquee();
            }
        } else {
            if (isMarqueeRunning) {
                stopMarquee();
            }
            textView.setTranslationX(0f);
        }
    }

    /**
     * 将dp转换为像素
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * 获取文本实际宽度
     */
    private float getTextWidth() {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            // Missing or empty text counts as zero width, so it can never exceed the limit and
            // scroll.
            return 0;
        }
        return textView.getPaint().measureText(textView.getText().toString());
    }

    /**
     * 初始化跑马灯布局
     */
    private void init(Context context, AttributeSet attrs) {
        // 允许子视图绘制到父布局之外
        setClipChildren(false);
        setClipToPadding(false);

        textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(null); // 取消省略号
        textView.setIncludeFontPadding(true); // 包含字体内边距，确保文本显示完整

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);

        addView(textView);

        // 默认左边距为40dp
        leftMargin = dpToPx(40);

        // 解析自定义属性
        if (attrs != null) {
            // Attributes come from the MarqueeHorizontalScrollView styleable, and only for
            // instances inflated from XML.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeHorizontalScrollView);
            backgroundColor = typedArray.getColor(R.styleable.MarqueeHorizontalScrollView_marqueeBackgroundColor, Color.TRANSPARENT);
            // The background is replaced only when the attribute is present; otherwise whatever
            // background the view already has stays, and the field remains transparent.
            if (typedArray.hasValue(R.styleable.MarqueeHorizontalScrollView_marqueeBackgroundColor)) {
                setBackgroundColor(backgroundColor);
            }

            String marqueeText = typedArray.getString(R.styleable.MarqueeHorizontalScrollView_marqueeText);
            if (marqueeText != null) {
                textView.setText(marqueeText);
            }

            // The default is 13 sp converted to pixels, and the size is applied as PX because
            // getDimension already returns pixels.
            float textSize = typedArray.getDimension(R.styleable.MarqueeHorizontalScrollView_marqueeTextSize, 
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, getResources().getDisplayMetrics()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int textColor = typedArray.getColor(R.styleable.MarqueeHorizontalScrollView_marqueeTextColor, Color.BLACK);
            textView.setTextColor(textColor);

            // The XML default of 300 differs from the field default of 80, so inflated and
            // code-built instances scroll at different speeds unless set.
            speed = typedArray.getFloat(R.styleable.MarqueeHorizontalScrollView_marqueeSpeed, 300f);
            // Read in pixels, whereas setLeftMargin takes dp.
            leftMargin = typedArray.getDimension(R.styleable.MarqueeHorizontalScrollView_leftMargin, 
                    dpToPx(40));

            typedArray.recycle();
        }
    }

    /**
     * 生成调试信息
     */
    public void debugInfo() {
        new StringBuilder().append("View Width: ").append(getWidth());
        new StringBuilder().append("View Height: ").append(getHeight());
        new StringBuilder().append("Text: ").append(textView != null ? (Object) textView.getText() : "null");
        new StringBuilder().append("Text Width: ").append(getTextWidth());
        new StringBuilder().append("Text View Width: ").append(textView != null ? textView.getWidth() : 0);
        new StringBuilder().append("Text View Measured: ").append(textView != null ? textView.getMeasuredWidth() : 0)
                .append("x").append(textView != null ? textView.getMeasuredHeight() : 0);
        new StringBuilder().append("Left Margin: ").append(leftMargin).append("px (").append(pxToDp(leftMargin))
                .append("dp)");
        new StringBuilder().append("Background Color: ").append(Integer.toHexString(getMarqueeBackgroundColor()));
        new StringBuilder().append("Is Marquee Running: ").append(isMarqueeRunning);
        new StringBuilder().append("Should Marquee: ").append(shouldMarquee);
        new StringBuilder().append("Translation X: ").append(textView != null ? textView.getTranslationX() : 0.0F);
        new StringBuilder().append("Is Layout Completed: ").append(isLayoutCompleted);
    }

    /**
     * 获取当前设置的背景颜色
     *
     * @return 背景颜色整型值
     */
    public int getMarqueeBackgroundColor() {
        // The background's real colour is returned when it is a plain colour; after
        // setMarqueeBackground or setMarqueeBackgroundResource with another drawable type, the
        // stored field is returned instead.
        if (getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) getBackground()).getColor();
        }
        return backgroundColor;
    }

    /**
     * 获取当前设置的左边距（单位：dp）
     *
     * @return 左边距（dp）
     */
    public float getLeftMargin() {
        // leftMargin is kept in pixels; e.g. 120 px at density 3 gives 40 dp.
        return pxToDp(leftMargin);
    }

    /**
     * 获取跑马灯当前文本内容
     */
    public CharSequence getText() {
        return textView != null ? textView.getText() : "";
    }

    /**
     * 检查跑马灯是否正在运行
     *
     * @return 如果跑马灯正在运行返回true，否则返回false
     */
    public boolean isMarqueeRunning() {
        return isMarqueeRunning;
    }

    /**
     * 将px转换为dp
     */
    private float pxToDp(float px) {
        return px / getResources().getDisplayMetrics().density;
    }

    /**
     * 重新启动跑马灯的运行（public方法，供外部调用）
     * 会进行最新的测量和检查
     */
    public void restartMarquee() {
        // Clearing isMarqueeRunning first lets startMarquee, reached through checkAndStartMarquee,
        // get past its guard.
        stopMarquee();
        post(new Runnable() {
            @Override
            public void run() {
                // If the view is not ready when this runs, nothing is posted again, so the marquee
                // stays stopped until another trigger such as attach or setText.
                if (isLayoutCompleted && getWidth() > 0 && textView != null && !TextUtils.isEmpty(textView.getText())) {
                    checkAndStartMarquee();
                }
            }
        });
    }

    /**
     * 启动跑马灯动画：只有当文本宽度超过可用空间时才启动动画
     */
    public void startMarquee() {
        if (isMarqueeRunning) {
            return;
        }

        // 如果视图还没有完成布局，延迟启动
        if (!isLayoutCompleted || getWidth() == 0 || textView == null || TextUtils.isEmpty(textView.getText())) {
            post(delayedStartMarqueeRunnable);
            return;
        }

        // 获取文本宽度和视图宽度
        float textWidth = getTextWidth();
        float viewWidth = getWidth();

        // 检查文本是否需要滚动 - 只有文本宽度大于可用宽度时才滚动
        shouldMarquee = textWidth > (viewWidth - leftMargin);
        
        if (!shouldMarquee) {
            // 如果文本宽度不超过可用宽度，不启动滚动
            // 确保文本保持静止
            textView.setTranslationX(0f);
            return;
        }

        // 取消现有动画
        if (animator != null) {
            animator.cancel();
        }

        // 动画从视图宽度（进入屏幕时）开始，到leftMargin - textWidth结束
        float startX = viewWidth;
        // Example: width 1080, margin 120 px, text 1500 px gives start 1080 and end -1380, 2460
        // px, which at 300 px/s takes about 8200 ms per loop.
        float endX = leftMargin - textWidth;
        
        // 计算动画时长：距离/速度，单位毫秒
        long duration = (long) (Math.abs(endX - startX) / speed * 1000);
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        // 设置动画重复次数为无限循环，连贯滚动，不暂停
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentX = (float) animation.getAnimatedValue();
                textView.setTranslationX(currentX);
            }
        });
        animator.start();
        // Set only after the animator starts; the static return above leaves the flag false.
        isMarqueeRunning = true;
    }

    /**
     * 停止跑马灯动画
     */
    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later start builds a new animator.
            animator = null;
        }
        if (textView != null) {
            textView.setTranslationX(0f);
        }

        isMarqueeRunning = false;
    }

    /**
     * 设置跑马灯布局的背景颜色
     *
     * @param color 背景颜色值
     */
    public void setMarqueeBackgroundColor(int color) {
        this.backgroundColor = color;
        // Kept in the field so the getter can still report it if a non-colour background replaces
        // it later.
        setBackgroundColor(color);
    }

    /**
     * 设置跑马灯布局的背景Drawable
     *
     * @param drawable 背景Drawable
     */
    public void setMarqueeBackground(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * 设置跑马灯布局的背景资源
     *
     * @param resId 背景资源ID
     */
    public void setMarqueeBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * 设置跑马灯区域的左边距
     *
     * @param marginDp 左边距，单位dp
     */
    public void setLeftMargin(float marginDp) {
        float newLeftMargin = dpToPx(marginDp);
        
        // 只有当边距值发生变化时才重新应用
        if (Math.abs(leftMargin - newLeftMargin) > 0.1F) {
            leftMargin = newLeftMargin;
            
            // 如果跑马灯正在运行，重新启动以应用新的边距
            if (isMarqueeRunning) {
                restartMarquee();
            } else if (isLayoutCompleted) {
                // 如果跑马灯未运行但布局已完成，检查是否需要启动
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the decision uses a width from a finished layout pass.
                        checkAndStartMarquee();
                    }
                });
            }
        }
    }

    /**
     * 更新跑马灯速度（像素/秒）
     */
    public void setMarqueeSpeed(float speed) {
        this.speed = speed;
        if (isMarqueeRunning) {
            restartMarquee();
        }
    }

    /**
     * 更新跑马灯的文本内容
     */
    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            // 强制重新测量以确保正确宽度
            requestLayout();

            // 如果跑马灯正在运行，重新检查并应用动画
            if (isMarqueeRunning) {
                // The restart is posted after the requested layout; restartMarquee posts its own
                // check again before measuring.
                post(restartMarqueeRunnable);
            } else if (isLayoutCompleted) {
                // 如果跑马灯未运行但布局已完成，检查是否需要启动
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
     * 更新跑马灯的文本颜色
     */
    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * 更新跑马灯的文本大小（单位：sp）
     */
    public void setTextSize(float size) {
        if (textView != null) {
            textView.setTextSize(size);
            // 重新测量以适应新大小
            requestLayout();
            // A running marquee is restarted so its distance and duration follow the new text
            // width; otherwise startMarqueeRunnable decides whether to start.
            if (isMarqueeRunning) {
                post(restartMarqueeRunnable);
            } else if (isLayoutCompleted) {
                post(startMarqueeRunnable);
            }
        }
    }

    /**
     * 返回文本是否适合滚动的标志
     *
     * @return 如果文本需要滚动返回true，否则返回false
     */
    public boolean shouldMarquee() {
        return shouldMarquee;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 延迟启动以确保布局已完成
        post(new Runnable() {
            @Override
            public void run() {
                // The posted task can run after the view has been detached again; with no window
                // token the flag stays false and nothing starts.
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
        stopMarquee();
        // Cleared so every start path waits for the next attach task before measuring.
        isLayoutCompleted = false;
        // 清除所有可能的回调
        removeCallbacks(startMarqueeRunnable);
        removeCallbacks(delayedStartMarqueeRunnable);
        removeCallbacks(restartMarqueeRunnable);
        removeCallbacks(delayedRestartMarqueeRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (textView != null) {
            int viewWidth = getWidth();
            // Truncated to int; e.g. 990.7 px becomes 990 before the comparison.
            int textWidth = (int) getTextWidth();
            
            // 检查是否需要启动跑马灯
            shouldMarquee = textWidth > (viewWidth - leftMargin);
            
            // 如果需要滚动，允许TextView布局到视图外的位置
            if (shouldMarquee) {
                // Example: height 60, padding 8 and 8, text 40 gives 8 + (60 - 16 - 40) / 2 = 10.
                int paddingTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textView.getMeasuredHeight()) / 2;
                // The child is at least as wide as the view, or the full text width when that is
                // wider; e.g. view 1080 and text 1500 gives 1500.
                int right_pos = Math.max(viewWidth, textWidth);
                int textBottom = paddingTop + textView.getMeasuredHeight();
                
                // The child is centred vertically between the paddings, as the CENTER_VERTICAL rule
                // set in init asks.
                textView.layout(0, paddingTop, right_pos, textBottom);
            } else {
                // 静态显示时，按文本宽度左对齐布局
                int paddingTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textView.getMeasuredHeight()) / 2;
                int textBottom = paddingTop + textView.getMeasuredHeight();
                
                // When static, the child is exactly the text width and starts at x 0.
                textView.layout(0, paddingTop, textWidth, textBottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 首先让所有子视图完成测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        
        // 取测量规格中的宽度和高度
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        
        if (textView != null) {
            int textHeight = textView.getMeasuredHeight();
            
            // 如果TextView高度大于可用高度，调整高度
            if (textHeight > maxHeight || heightMode != MeasureSpec.EXACTLY) {
                // The height follows the text when it does not fit or the height is not exact.
                // Otherwise the full spec height is used and padding is not added.
                maxHeight = textHeight + getPaddingTop() + getPaddingBottom();
            }
        }
        
        // 设置本视图的测量宽度和高度，宽度不受文本宽度影响
        setMeasuredDimension(maxWidth, maxHeight);
    }

    // 定义所有Runnable实例
    private final Runnable startMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            // Field initialisers run after the superclass constructor and before the constructor
            // body, so these exist by the time init and later methods post them.
            startMarquee();
        }
    };
    
    private final Runnable delayedStartMarqueeRunnable = new Runnable() {
        @Override
        public void run() {
            // Same body as startMarqueeRunnable; it is a separate instance used by the polling in
            // startMarquee and checkAndStartMarquee.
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
}
