// Stand-in for the BAE audio engine base (ByteRTC): its log calls, written to Android's log.
package com.bytedance.bae.base;

import android.util.Log;

public class BaeLogging {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
