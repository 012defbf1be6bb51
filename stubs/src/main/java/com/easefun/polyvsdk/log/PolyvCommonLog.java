// Stand-in for the Polyv VOD SDK: PolyvCommonLog, its logger.
package com.easefun.polyvsdk.log;

import android.util.Log;

public class PolyvCommonLog {

    public static void exception(Throwable e) {
        Log.e("PolyvCommonLog", Log.getStackTraceString(e));
    }
}
