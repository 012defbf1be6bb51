/*
 * Screen size in pixels, and dp converted to pixels with the current display density.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;

/**
 * Screen size in pixels and dp-to-pixel conversion.
 */
public class ScreenUtil {

    public static int dp2Px(float dp, Context context) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
