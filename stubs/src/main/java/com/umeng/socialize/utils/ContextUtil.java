// Stand-in for Umeng U-Share: the app's package name.
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public class ContextUtil {

    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
