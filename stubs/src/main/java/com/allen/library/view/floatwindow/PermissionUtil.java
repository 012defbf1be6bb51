// Stand-in for RxHttpUtils (com.allen.library fork): whether the app may draw over other apps.
package com.allen.library.view.floatwindow;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtil {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
