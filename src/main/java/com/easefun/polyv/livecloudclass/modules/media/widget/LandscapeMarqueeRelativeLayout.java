/*
 * Shows one single-line TextView inside a RelativeLayout and, when the measured text is wider than
 * the screen height minus a left margin, scrolls it right to left forever with a linear
 * ValueAnimator that drives its translationX; otherwise the text stays at x 0. init creates the
 * child and reads styled attributes, while onMeasure and onLayout give the child its full text
 * width and pin it to the left edge, vertically centred. Attaching posts startMarquee, which keeps
 * reposting itself until the view and child have a width and there is text. Detaching and
 * stopMarquee cancel the animator and reset the translation. The speed, margin and text setters
 * restart a running marquee through restartMarquee's stop-then-post order.
 */
package com.easefun.polyv.livecloudclass.modules.media.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.ScreenUtil;

/**
 * 包含一个跑马灯文本的布局视图
 * 当文本宽度不超过可用空间时静止显示，否则启动动画展示
 */
public class LandscapeMarqueeRelativeLayout extends RelativeLayout {

    /**
     * The only child, assigned in init alone, so the null checks in other methods only matter
     * before init has run.
     */
    private TextView textView;
    /**
     * Scroll speed in pixels per second, used as the divisor of the animation duration; inflation
     * from XML replaces it with the styled attribute or 100.
     */
    private float    speed             = 100f;
    /**
     * True only while an animator started by startMarquee is live; the setters read it to decide
     * whether to restart.
     */
    private boolean  isMarqueeRunning  = false;
    private ValueAnimator animator;
    /**
     * Stored in pixels: the default and setLeftMargin convert from dp, while the styled attribute
     * is read by getDimension, which already returns pixels.
     */
    private float leftMargin = 0f; // 左边距属性，初始化时默认设为30dp

    public LandscapeMarqueeRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LandscapeMarqueeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LandscapeMarqueeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 将dp转换为像素
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
                dp, getResources().getDisplayMetrics());
    }

    /**
     * 初始化跑马灯布局
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    private void init(Context context, AttributeSet attrs) {
        // 允许子视图绘制到父布局之外
        setClipChildren(false);
        setClipToPadding(false);
        
        textView = new TextView(getContext());
        textView.setSingleLine(true);
        // 取消默认的省略号，让跑马灯需要的动画不被影响
        textView.setEllipsize(null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);

        addView(textView);

        // 默认左边距为30dp
        leftMargin = dpToPx(30);

        // 解析自定义属性
        if (attrs != null) {
            // Attributes are read only when inflated from XML; an instance built in code keeps no
            // text, the TextView's own size and colour, speed 100 and a 30 dp margin.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LandscapeMarqueeRelativeLayout);
            String marqueeText = typedArray.getString(R.styleable.LandscapeMarqueeRelativeLayout_LandmarqueeText);
            if (marqueeText != null) {
                textView.setText(marqueeText);
            }
            float textSize = typedArray.getDimension(
                    R.styleable.LandscapeMarqueeRelativeLayout_LandmarqueeTextSize, spToPx(14));
            // COMPLEX_UNIT_PX because getDimension has already converted the value to pixels;
            // passing it as sp would scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int textColor = typedArray.getColor(R.styleable.LandscapeMarqueeRelativeLayout_LandmarqueeTextColor,
                    Color.BLACK);
            textView.setTextColor(textColor);
            speed = typedArray.getFloat(R.styleable.LandscapeMarqueeRelativeLayout_LandmarqueeSpeed, 100f);
            
            // 读取左边距属性
            leftMargin = typedArray.getDimension(
                    R.styleable.LandscapeMarqueeRelativeLayout_LandleftMargin, dpToPx(30));
            
            int backgroundColor = typedArray.getColor(
                    R.styleable.LandscapeMarqueeRelativeLayout_LandmarqueeBackgroundColor, Color.TRANSPARENT);
            setBackgroundColor(backgroundColor);
            // Returns the TypedArray to the system, so no attribute can be read after this line.
            typedArray.recycle();
        }
    }

    /**
     * 将sp转换为像素（px）
     */
    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    /**
     * 确保文本在任何情况下都不会被截断
     * 在不同分辨率下初始加载时调用此方法
     */
    public void ensureNoTextCutting() {
        // 触发重新测量布局
        requestLayout();
        // Posted so the check runs after the requested layout pass; restartMarquee posts its start
        // again, so the new animation begins one more message later.
        post(() -> {
            // 如果跑马灯正在运行，重启以应用新布局
            if (isMarqueeRunning) {
                restartMarquee();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 使用post延迟启动跑马灯，确保布局完成
        post(this::startMarquee);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinite animator so it stops moving the child once the view leaves the
        // window.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 将textView左对齐并垂直居中布局
        if (textView != null) {
            // Centres the child in the full height without regard to padding; e.g. height 60 and
            // child 40 gives a top of 10.
            int childTop = (getHeight() - textView.getMeasuredHeight()) / 2;
            // The child always starts at x 0, so its horizontal position comes from translationX
            // alone; its width is the one onMeasure widened to the full text width.
            textView.layout(0, childTop, textView.getMeasuredWidth(), childTop + textView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView != null) {
            // 确保文本宽度测量正确
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            if (textWidth > getMeasuredWidth()) {
                // 如果文本宽度超过父布局宽度，需要重新测量文本视图
                int textViewWidthSpec = MeasureSpec.makeMeasureSpec((int)textWidth, MeasureSpec.EXACTLY);
                // The child is re-measured with the parent's own height spec.
                textView.measure(textViewWidthSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * 重新启动跑马灯动画
     */
    public void restartMarquee() {
        // stopMarquee clears isMarqueeRunning first; without that, the posted startMarquee would
        // return at its first guard.
        stopMarquee();
        // 使用post延迟启动，确保布局完成后再启动
        post(this::startMarquee);
    }

    /**
     * 设置跑马灯区域的左边距
     * @param margin 左边距，单位dp
     */
    public void setLeftMargin(float margin) {
        // This setter takes dp, unlike the XML attribute, which arrives already in pixels.
        this.leftMargin = dpToPx(margin);
        
        // 如果跑马灯正在运行，重新启动以应用新的边距
        if (isMarqueeRunning) {
            restartMarquee();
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
            // 重置跑马灯以适应新文本
            if (isMarqueeRunning) {
                // Posted so the restart runs after the requested layout; restartMarquee then posts
                // the start once more.
                post(this::restartMarquee);
            } else if (textView.getText().length() > 0) {
                post(this::startMarquee);
            }
        }
    }

    /**
     * 获取跑马灯当前文本内容
     */
    public CharSequence getText() {
        if (textView != null) {
            return textView.getText();
        }
        // Reached only when textView is null, which in the shown code happens only before init.
        return "";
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
            // This overload treats size as sp; a running animation is not restarted here, so it
            // keeps the distance and duration it started with.
            textView.setTextSize(size);
            // 重新测量以适应新大小
            requestLayout();
        }
    }

    /**
     * 启动跑马灯动画：当文本宽度不超过可用宽度时只静止显示文本；
     * 否则文本从右侧进入并持续循环滚动
     */
    public void startMarquee() {
        // Makes repeated calls do nothing while a scroll is in progress.
        if (isMarqueeRunning) {
            return;
        }
        // 如果视图还没有完成布局，延迟启动
        if (getWidth() == 0 || textView == null || textView.getText().length() == 0) {
            // Reposts itself on each pass of the message queue until the view has a width and
            // text, so with empty text it keeps polling until setText supplies some.
            post(this::startMarquee);
            return;
        }
        // 确保TextView也已经完成布局
        if (textView.getWidth() == 0) {
            post(this::startMarquee);
            return;
        }
        
        // 获取文本宽度和视图宽度（横屏下取屏幕高度作为视图宽度）
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        // getWidth() is not used for the threshold or the start position; both come from
        // ScreenUtil's screen height.
        float viewWidth =  ScreenUtil.getScreenHeight(getContext());
        // 如果文本宽度小于可用宽度，不启动滚动
        if (textWidth <= viewWidth-leftMargin) {
            // 确保文本保持静止
            textView.setTranslationX(0f);
            return;
        }
        // 取消现有动画
        if (animator != null) {
            animator.cancel();
        }
        // 动画从视图宽度（进入屏幕时）开始，到 leftMargin - textWidth 结束
        float startX = viewWidth;
        // At endX the text's right edge, endX + textWidth, sits exactly at leftMargin.
        float endX = leftMargin - textWidth;
        // 计算动画时长：距离/速度，单位毫秒
        long duration = (long) (Math.abs(endX - startX) / speed * 1000);
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        // 设置动画重复次数为无限循环，连贯滚动，不暂停
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the pixel speed constant across each loop.
        animator.setInterpolator(new LinearInterpolator());
        // Each frame writes the value to translationX only, so no new layout pass is needed while
        // scrolling.
        animator.addUpdateListener(animation -> {
            float currentX = (float) animation.getAnimatedValue();
            textView.setTranslationX(currentX);
        });
        animator.start();
        // This is set only after the animator starts. The static path returns without setting it,
        // so only setText starts again a marquee that never scrolled.
        isMarqueeRunning = true;
    }
    /**
     * 停止跑马灯动画
     */
    public void stopMarquee() {
        if (animator != null) {
            animator.cancel();
            // Cleared so the next start builds a fresh animator.
            animator = null;
        }
        if (textView != null) {
            // Puts the text back at its laid-out x of 0.
            textView.setTranslationX(0f);
        }
        isMarqueeRunning = false;
    }

    /**
     * 检查跑马灯是否正在运行
     * @return 如果跑马灯正在运行返回true，否则返回false
     */
    public boolean isMarqueeRunning() {
        return isMarqueeRunning;
    }

    /**
     * 设置跑马灯布局的背景颜色
     * @param color 背景颜色值
     */
    public void setMarqueeBackgroundColor(int color) {
        // Only the view background changes; no colour is kept in a field.
        setBackgroundColor(color);
    }
}
