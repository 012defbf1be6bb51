// Stands in for the vendor foundation SDK's PLVAppUtils (application and thread helpers).
package com.pelrinex.foundationsdk.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Looper;

public class PLVAppUtils {

    public static Application getApp() {
        return ActivityThread.currentApplication();
    }

    public static String getString(int id) {
        return getApp().getString(id);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
