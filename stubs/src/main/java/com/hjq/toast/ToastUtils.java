// Stand-in for Toaster: short toasts over the application context.
package com.hjq.toast;

import android.app.ActivityThread;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
