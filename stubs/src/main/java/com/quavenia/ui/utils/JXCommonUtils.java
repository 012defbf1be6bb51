// Stand-in for the JiaXin customer-service IM SDK: window and preference-key helpers.
package com.quavenia.ui.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.quavenia.ui.JXUiHelper;

public class JXCommonUtils {

    public static void setStatusBarcolor(Activity activity) {
        int color = JXUiHelper.getInstance().getmTitleBgColorId();
        if (color != -1) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static String getSpKey(String key) {
        return key;
    }
}
