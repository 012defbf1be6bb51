// Stand-in for the BAE audio engine base (ByteRTC): the application context.
package com.bytedance.bae.base;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtils {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
