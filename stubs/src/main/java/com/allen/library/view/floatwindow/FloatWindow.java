// Stand-in for RxHttpUtils (com.allen.library fork): the one floating view (the mini player), kept in the WindowManager.
package com.allen.library.view.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow {
    private static FloatWindow window;
    private final View view;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;

    /** Adds view as the floating window, shown, replacing none: get() returns it until destroy(). */
    public FloatWindow(View view) {
        this.view = view;
        windowManager = (WindowManager) view.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        windowManager.addView(view, params);
        window = this;
    }

    /** The floating window, or null when none was created. */
    public static FloatWindow get() {
        return window;
    }

    public static void destroy() {
        if (window != null) {
            window.windowManager.removeView(window.view);
            window = null;
        }
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Moves the window to ratio of the screen's width (screenType 0) or height (1) from the top. */
    public void updateY(int screenType, float ratio) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        params.y = (int) ((screenType == 0 ? metrics.widthPixels : metrics.heightPixels) * ratio);
        windowManager.updateViewLayout(view, params);
    }
}
