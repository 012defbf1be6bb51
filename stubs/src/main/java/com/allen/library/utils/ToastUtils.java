// Stand-in for RxHttpUtils (com.allen.library fork): short toasts over the application context.
package com.allen.library.utils;

import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(msg);
    }
}
