// Stand-in for the vendor foundation SDK's PLVCommonLog: debug/error lines to logcat.
package com.pelrinex.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
