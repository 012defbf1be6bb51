package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Send-code countdown of the code and password pages; works as CountDownHelper.
 */
public class CountDownHelper1 extends CountDownHelper {

    public CountDownHelper1(TextView view, Drawable countDownDrawable, String defaultString, int max, int interval, Context context) {
        super(view, countDownDrawable, defaultString, max, interval, context);
    }
}
