// Stand-in for the Polyv foundation SDK's PolyvCommonLog: debug lines to logcat.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
