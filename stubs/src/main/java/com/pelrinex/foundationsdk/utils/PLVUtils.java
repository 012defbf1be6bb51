// Stand-in for the vendor foundation SDK's PLVUtils: device id lookup.
package com.pelrinex.foundationsdk.utils;

import android.content.Context;
import android.provider.Settings;

public class PLVUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
