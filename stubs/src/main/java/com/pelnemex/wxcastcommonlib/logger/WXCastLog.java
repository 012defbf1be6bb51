// Stand-in for the DLNA cast SDK (common lib): its log, written to Android's log.
package com.pelnemex.wxcastcommonlib.logger;

import android.util.Log;

public class WXCastLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Throwable t, String msg) {
        Log.e("WXCastLog", msg, t);
    }
}
