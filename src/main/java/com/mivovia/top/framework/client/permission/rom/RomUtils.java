package com.mivovia.top.framework.client.permission.rom;

import android.os.Build;

/**
 * Tells which vendor system the phone runs, for the vendor-specific permission pages.
 */
public class RomUtils {

    public static boolean checkIsMeizuRom() {
        return Build.MANUFACTURER.toLowerCase().contains("meizu") || Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
