package com.mivovia.top.framework.client.widget;

import android.widget.Toast;

import com.mivovia.top.framework.client.base.MyApplication;

/**
 * Short toast shown through the application context, so it can be called from any screen.
 */
public class CustomToast {

    public static void show(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
