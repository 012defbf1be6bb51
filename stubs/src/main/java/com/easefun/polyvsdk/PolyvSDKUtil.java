// Stand-in for the Polyv VOD SDK: PolyvSDKUtil, its exception formatting.
package com.easefun.polyvsdk;

import android.util.Log;

public class PolyvSDKUtil {

    public static String getExceptionFullMessage(Throwable e, int code) {
        return Log.getStackTraceString(e);
    }
}
