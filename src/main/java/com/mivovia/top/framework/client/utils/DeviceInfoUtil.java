package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.os.Build;

/**
 * Device description for the feedback line of the mine page.
 */
public class DeviceInfoUtil {

    /**
     * The device's brand and model, e.g. "Xiaomi 2201123C".
     */
    public static String getMarketName(Context context) {
        return Build.BRAND + " " + Build.MODEL;
    }
}
