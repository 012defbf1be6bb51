package com.mivovia.top.framework.client.utils;

import android.content.Context;

/**
 * dp-to-pixel conversion, rounded to the nearest pixel.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
