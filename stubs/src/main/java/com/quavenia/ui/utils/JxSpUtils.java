// Stand-in for the JiaXin customer-service IM SDK: the SDK's preferences.
package com.quavenia.ui.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class JxSpUtils {
    private static JxSpUtils instance;
    private final SharedPreferences sp;

    private JxSpUtils() {
        sp = ActivityThread.currentApplication().getSharedPreferences("jx_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized JxSpUtils getInstance() {
        if (instance == null) {
            instance = new JxSpUtils();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }
}
