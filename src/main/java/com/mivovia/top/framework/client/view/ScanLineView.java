/*
 * A custom view draws a thin horizontal gradient bar that sweeps up and down through the middle
 * third of its height. startScan builds a repeating animator whose updates store the bar's centre
 * in currentPosition and request a redraw. onDraw paints a rectangle around that centre, inset
 * from both sides, with the gradient shader that onSizeChanged installs. stopScan, also run on
 * detach, cancels the animator. startScan does nothing until the view has a height, so call it
 * after layout.
 */
package com.mivovia.top.framework.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ScanLineView extends View {
    private Paint scanPaint;
    private ValueAnimator animator;
    private int lineHeight; // px
    private int sideMargin; // px
    /**
     * Vertical centre of the bar in view pixels; zero or less means no bar is drawn.
     */
    private int currentPosition = 0; // 当前位置

    public ScanLineView(Context context) {
        super(context);
        init(context);
    }

    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scanPaint = new Paint();
        scanPaint.setAntiAlias(true);
        scanPaint.setDither(true);
        // 定义扫描线的高度
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        // 定义扫描线左右两侧的留白距离
        sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScan();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first animation update sets a position.
        if (currentPosition <= 0) return;

        // 计算扫描线的上下边界位置
        int top = currentPosition - lineHeight / 2;
        // Integer halving: a 5 px line at position 300 gives top 298 and bottom 302, so the bar is
        // 4 px tall.
        int bottom = currentPosition + lineHeight / 2;

        // 绘制矩形
        canvas.save();
        // Translating lets the shader, defined from y=0 to lineHeight, line up with the bar
        // wherever it moves.
        canvas.translate(0, top);
        canvas.drawRect(sideMargin, 0, getWidth() - sideMargin, bottom - top, scanPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 设置梯度色+透明度：从透明渐变到不透明的激光绿色
        LinearGradient gradientShader = new LinearGradient(
                0, 0, 0, lineHeight,
                new int[]{0x0000E676, 0x3300E676, 0x9900E676, 0xFF00E676},
                new float[]{0f, 0.3f, 0.7f, 1f},
                Shader.TileMode.CLAMP
        );
        // Clamped vertical gradient: the bar fades from transparent at its top edge to opaque at
        // its bottom edge.
        scanPaint.setShader(gradientShader);
    }

    public void startScan() {
        // Stops a second animator from running alongside the current one.
        if (animator != null && animator.isRunning()) return;

        // 防止视图未测量时启动动画
        if (getHeight() == 0) return;

        // 计算扫描区域（中间三分之一）
        int startY = getHeight() / 3;
        // For a height of 900 px the bar moves between 300 and 600.
        int endY = getHeight() * 2 / 3;

        // 创建动画
        animator = ValueAnimator.ofInt(startY, endY);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Each pass takes 2 s, then the next pass runs back the other way.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPosition = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        animator.start();
    }

    public void stopScan() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets the next startScan build a new animator from the current
            // height.
            animator = null;
        }
    }
}
