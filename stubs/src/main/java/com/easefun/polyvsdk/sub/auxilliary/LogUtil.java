// Stand-in for the Polyv VOD SDK: LogUtil, its logger.
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
