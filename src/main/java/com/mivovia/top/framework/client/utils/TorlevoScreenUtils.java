package com.mivovia.top.framework.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Orientation and 16:9 player size of the playback page.
 */
public class TorlevoScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Height of a 16:9 area as wide as the screen's shorter side.
     */
    public static int generateHeight16_9(Activity activity) {
        int width = Math.min(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
        return width * 9 / 16;
    }
}
