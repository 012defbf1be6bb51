// Stand-in for the vendor live-scenes SDK's PLVELogSender: error logs. There is no log service
// here, so they go to logcat.
package com.pelrinex.livescenes.log;

import android.util.Log;

public class PLVELogSender {

    public static void send(Class<?> logCodeClass, int code, Throwable throwable) {
        Log.e("PLVELogSender", logCodeClass.getSimpleName() + " " + code, throwable);
    }
}
