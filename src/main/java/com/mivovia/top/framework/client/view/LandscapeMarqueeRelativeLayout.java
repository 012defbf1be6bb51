/*
 * Hosts one single-line TextView inside a RelativeLayout and scrolls it leftward in an endless
 * loop by driving its translationX with a linear ValueAnimator. Attaching to a window starts the
 * scroll and detaching stops it. startMarquee keeps re-posting itself until the layout has a
 * width, the TextView has a width and the text is non-empty, so it can be called at any time. The
 * animator and the isMarqueeRunning flag are the shared state: setters that change geometry or
 * speed stop and restart the scroll so that its range and duration are computed again.
 */
package com.mivovia.top.framework.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivovia.top.framework.client.R;

public class LandscapeMarqueeRelativeLayout extends RelativeLayout {
    private TextView textView;
    /**
     * Pixels per second, used only to derive the animation duration; a value of zero makes that
     * division give infinity, which the long cast turns into Long.MAX_VALUE.
     */
    private float speed = 100f; // 默认速度 100px/s
    private ValueAnimator animator;
    private boolean isMarqueeRunning = false;
    /**
     * Set to 30dp in pixels during init before any attribute is read, so the 0 here never reaches
     * the animation.
     */
    private float leftMargin = 0; // 左侧间距，单位px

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

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * Clipping is turned off so that a text translated past the layout's edges is still drawn
     * instead of being cut at its bounds.
     */
    private void init(Context context, AttributeSet attrs) {
        // 设置允许子View超出RelativeLayout的边界
        setClipChildren(false);
        setClipToPadding(false);

        textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(null); // 横向跑马灯不需要省略号

        // 设置TextView的布局参数，确保居中显示
        LayoutParams textParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.addRule(CENTER_VERTICAL);
        textView.setLayoutParams(textParams);

        addView(textView);

        // 设置默认间距为30dp，确保与属性解析逻辑一致
        leftMargin = dpToPx(30);

        if (attrs != null) {
            // Values are read by position in the styleable array: 0 left margin, 1 background, 2
            // speed, 3 text, 4 text color, 5 text size.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LandscapeMarqueeRelativeLayout);
            // 设置跑马灯文字
            String text = typedArray.getString(3);
            if (text != null) {
                textView.setText(text);
            }

            // 设置跑马灯文字大小(使用px单位)
            float textSize = typedArray.getDimension(5,
                    spToPx(14)); // 默认14sp转换为px
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // 设置跑马灯文字颜色
            int textColor = typedArray.getColor(4, Color.BLACK);
            textView.setTextColor(textColor);

            // 设置跑马灯滚动速度
            speed = typedArray.getFloat(2, 100f);

            // 设置左侧间距(使用px单位)，直接使用px值
            leftMargin = typedArray.getDimension(0,
                    dpToPx(30)); // 默认30dp

            // 设置跑马灯背景颜色
            int bgColor = typedArray.getColor(1, Color.TRANSPARENT);
            // The background is replaced only when the attribute is set, so any background from
            // the base constructor is otherwise kept.
            if (typedArray.hasValue(1)) {
                setBackgroundColor(bgColor);
            }

            typedArray.recycle();
        }
    }

    /**
     * sp转px的工具方法
     */
    private float spToPx(float sp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * 针对左侧裁剪问题进行特殊处理
     */
    public void ensureNoTextCutting() {
        // 强制重新布局，确保文本不被裁剪
        requestLayout();
        // Posted so the check runs after the requested layout pass has been queued.
        post(() -> {
            if (isMarqueeRunning) {
                restartMarquee();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // startMarquee re-posts itself until widths are known, so posting here is enough even
        // before the first layout.
        post(this::startMarquee);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super cancels the infinitely repeating animator, which would otherwise
        // keep updating a detached view.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // 确保TextView在RelativeLayout中正确居中
        if (textView != null) {
            int parentHeight = getHeight();
            int textHeight = textView.getMeasuredHeight();
            int textWidth = textView.getMeasuredWidth();

            // 垂直居中，水平位置由动画控制
            int top = (parentHeight - textHeight) / 2;
            // The text is always placed at x=0 with its full measured width; only translationX
            // moves it sideways. For a 60px parent and 40px text, top is 10.
            textView.layout(0, top, textWidth, top + textHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 确保TextView能够测量完整宽度，避免左侧裁剪
        if (textView != null) {
            // 获取文本内容的实际宽度
            float textWidth = textView.getPaint().measureText(textView.getText().toString());

            // 如果文本宽度超过当前测量的宽度，重新测量
            if (textWidth > getMeasuredWidth()) {
                // RelativeLayout would otherwise measure the child no wider than the parent;
                // remeasuring at the exact text width (for example 1500px inside a 1000px layout)
                // keeps the whole line laid out so it can scroll in.
                int finalWidthSpec = MeasureSpec.makeMeasureSpec((int) textWidth, MeasureSpec.EXACTLY);
                textView.measure(finalWidthSpec, heightMeasureSpec);
            }
        }
    }

    public void restartMarquee() {
        // stopMarquee clears the flag and resets the offset, so the posted startMarquee does not
        // exit early on isMarqueeRunning.
        stopMarquee();
        post(this::startMarquee);
    }

    /**
     * 设置左侧间距
     * @param margin 间距值，单位dp，将转换为px
     */
    public void setLeftMargin(float margin) {
        // 将dp转换为px
        leftMargin = dpToPx(margin);
        if (isMarqueeRunning) {
            restartMarquee();
        }
    }

    /**
     * 设置跑马灯背景颜色
     * @param color 背景颜色值，格式为ARGB
     */
    public void setMarqueeBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * 设置跑马灯速度
     * @param speed 速度值，单位px/s
     */
    public void setMarqueeSpeed(float speed) {
        this.speed = speed;
        if (isMarqueeRunning) {
            restartMarquee();
        }
    }

    /**
     * 设置跑马灯文字内容
     * @param text 要显示的文字内容
     */
    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);

            // 文字变化后重新测量并强制重新布局，避免裁剪问题
            requestLayout();

            // 如果跑马灯正在运行，重新启动以适应新文字宽度
            if (isMarqueeRunning) {
                // Posted so the requestLayout above can run first and startMarquee reads the new
                // text width.
                post(this::restartMarquee);
            } else if (textView.getText().length() > 0) {
                post(this::startMarquee);
            }
        }
    }

    /**
     * 设置跑马灯文字颜色
     * @param color 颜色值
     */
    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * 设置跑马灯文本大小
     * @param size 大小值，单位sp
     */
    public void setTextSize(float size) {
        if (textView != null) {
            // TextView.setTextSize(float) takes sp, unlike the pixel unit used when the size comes
            // from attributes in init.
            textView.setTextSize(size);

            // 文字大小变化可能影响宽度计算，强制重新布局
            requestLayout();
            if (isMarqueeRunning) {
                post(this::restartMarquee);
            } else if (textView.getText().length() > 0) {
                post(this::startMarquee);
            }
        }
    }

    public void startMarquee() {
        if (isMarqueeRunning) return;

        // 确保RelativeLayout自身的宽度已正确测量
        if (getWidth() == 0) {
            post(this::startMarquee);
            return;
        }

        if (textView == null || textView.getText().length() == 0) {
            // 文本为空或未初始化，延迟重试
            post(this::startMarquee);
            return;
        }

        // 确保TextView宽度已计算，未计算时延迟重试
        if (textView.getWidth() == 0) {
            post(this::startMarquee);
            return;
        }

        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        // The scroll starts with the text just beyond the right edge and ends with its right end
        // leftMargin pixels from the left edge.
        float fromX = getWidth();
        float toX = leftMargin - textWidth; // 使用设置的左侧留白距离

        // 如果文本宽度不超过可用宽度，不需要滚动
        if (textWidth <= getWidth() - leftMargin) {
            // 文本完全可见，不需要动画，复位位置
            textView.setTranslationX(0);
            return;
        }

        if (animator != null) {
            animator.cancel(); // 确保旧动画被取消
        }

        // Example: width 1000, margin 90, text 1500 gives fromX 1000 and toX -1410, a distance of
        // 2410px, which at 100px/s takes 24100ms.
        long duration = (long) (Math.abs(toX - fromX) / speed * 1000);

        animator = ValueAnimator.ofFloat(fromX, toX);
        // 使用普通的ValueAnimator并自己处理文本动画，以避免裁剪
        animator.setDuration(duration);
        // Each repeat jumps back to fromX, since the default repeat mode is restart.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            textView.setTranslationX(value);
        });
        animator.start();
        // The flag is set only once an animator runs, and the setters use it to decide between
        // restarting and a fresh start.
        isMarqueeRunning = true;
    }

    public void stopMarquee() {
        // Safe to call repeatedly: the animator reference is dropped, and the offset and flag are
        // reset even when nothing was running.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (textView != null) {
            textView.setTranslationX(0); // 重置位置
        }
        isMarqueeRunning = false;
    }
    
    /**
     * 获取当前显示的文本内容
     * @return 当前显示的文本
     */
    public CharSequence getText() {
        return textView != null ? textView.getText() : "";
    }
    
    /**
     * 检查跑马灯是否正在运行
     * @return 是否正在运行
     */
    public boolean isMarqueeRunning() {
        return isMarqueeRunning;
    }
}
