/*
 * One-call checks of the download pages: whether any network is connected, and opening the system
 * wireless settings.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Network state checks of the download pages.
 */
public class TorlevoNetworkUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return info != null && info.isConnected();
    }

    public static void openWirelessSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this call start the settings screen from an application or
        // other non-Activity context.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
