// Stand-in for the blankj AndroidUtilCode bundled in the Polyv SDK (repackaged): screen size.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
