/*
 * An image view that clips its drawing to a rounded rectangle. The corner radius comes from the
 * `corner` XML attribute or from `setCorner`. `onLayout` caches the view size, and `onDraw` uses
 * it to build the clip path before the image is painted.
 */
package net.torlevo.android.player.demo.scene.feed.item.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import net.torlevo.android.player.demo.R;

public class RoundedCornersImageView extends AppCompatImageView {


    /**
     * Read by `onDraw` to build the clip path; zero until the first layout pass.
     */
    private int thisWidth = 0;
    private int thisHeight = 0;

    /**
     * Corner radius in pixels; zero or less skips clipping entirely.
     */
    private float mCorner = 0;

    public RoundedCornersImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoundedCornersImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
     init(context,attrs);
    }

    public RoundedCornersImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init(context,attrs);
    }

    private void init(Context context,AttributeSet attributeSet){
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundedCornersImageView);
            // `getDimension` converts the XML dimension to pixels and returns 0 when the attribute
            // is absent.
            mCorner =  typedArray.getDimension(R.styleable.RoundedCornersImageView_corner,0);
            typedArray.recycle();

        }
    }

    /**
     * 设置圆角
     */
    public void setCorner(Float corner) {
        mCorner = corner;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (mCorner > 0) {
            // 按圆角裁剪绘制区域
            Path path = new Path();
            // For a 200x100 view with radius 20, the path runs from (20,0) to (180,0), then curves
            // via control point (200,0) to (200,20), and so on around. The corners are quadratic
            // curves, not true circular arcs.
            path.moveTo(mCorner, 0);
            path.lineTo(thisWidth - mCorner, 0);
            path.quadTo(thisWidth, 0, thisWidth, mCorner);
            path.lineTo(thisWidth, thisHeight - mCorner);
            path.quadTo(thisWidth, thisHeight, thisWidth - mCorner, thisHeight);
            path.lineTo(mCorner, thisHeight);
            path.quadTo(0, thisHeight, 0, thisHeight - mCorner);
            path.lineTo(0, mCorner);
            path.quadTo(0, 0, mCorner, 0);
            // The clip is set before `super.onDraw`, so the image is painted only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed,int left,int top,int right,int bottom){
        super.onLayout(changed, left, top, right,bottom);
        thisWidth = getWidth();
        thisHeight = getHeight();
    }

}
