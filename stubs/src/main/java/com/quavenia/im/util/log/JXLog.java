// Stand-in for the JiaXin customer-service IM SDK: the SDK's log, written to Android's log.
package com.quavenia.im.util.log;

import android.util.Log;

public class JXLog {
    public enum Module { mcs }

    public static void d(Module module, String tag, String method, String msg) {
        Log.d(tag, module + " " + method + ": " + msg);
    }

    public static void e(String msg) {
        Log.e("JXLog", msg);
    }
}
