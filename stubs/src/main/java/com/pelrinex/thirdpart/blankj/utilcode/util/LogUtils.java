// Stand-in for the blankj AndroidUtilCode (repackaged): logging joined contents to logcat.
package com.pelrinex.thirdpart.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, TextUtils.join(" ", contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", contents));
    }
}
