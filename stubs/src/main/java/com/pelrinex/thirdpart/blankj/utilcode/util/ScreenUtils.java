// Stand-in for the blankj AndroidUtilCode (repackaged): screen size and orientation.
package com.pelrinex.thirdpart.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public final class ScreenUtils {

    /**
     * Width comes from the resources' display metrics, unlike AndroidUtilCode, which reads the
     * display's real size.
     */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLandscape() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
