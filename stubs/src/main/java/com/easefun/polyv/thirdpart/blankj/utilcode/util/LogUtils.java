// Stand-in for the blankj AndroidUtilCode bundled in the Polyv SDK (repackaged): logging joined contents to logcat.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(Object... contents) {
        Log.d(TAG, TextUtils.join(" ", contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", contents));
    }
}
