// Stand-in for the Polyv foundation SDK's PolyvScreenUtils: screen sizes, dp/px and the player height.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class PolyvScreenUtils {
    private static int height;

    /** Player height: the portrait width times the given height/width ratio. */
    public static void generateHeightByRatio(Activity activity, float ratio) {
        height = (int) (getNormalWH(activity)[0] * ratio);
    }

    public static int getHeight() {
        return height;
    }

    /** Width and height of the screen as held in portrait. */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int min = Math.min(metrics.widthPixels, metrics.heightPixels);
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        return new int[]{min, max};
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
