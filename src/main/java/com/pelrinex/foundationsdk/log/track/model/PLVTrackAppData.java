/*
 * Gathers app and device details once and shares them as a single process-wide instance for Track
 * logs. The constructor reads every value at creation, and nothing changes them afterwards.
 * Creation happens on the first getInstance call through a holder class, and the getters then
 * return the stored strings.
 */
package com.pelrinex.foundationsdk.log.track.model;

import android.os.Build;

import com.pelrinex.foundationsdk.utils.PLVUtils;
import com.pelrinex.thirdpart.blankj.utilcode.util.AppUtils;
import com.pelrinex.thirdpart.blankj.utilcode.util.Utils;

/**
 * Track日志-app数据
 */
public class PLVTrackAppData {

    // <editor-fold defaultstate="collapsed" desc="常量">

    private final String appName;
    private final String appVersionName;
    private final String androidId;
    private final String deviceBrand;
    private final String deviceModel;
    private final String osVersion;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">

    private PLVTrackAppData() {
        appName = AppUtils.getAppName();
        appVersionName = AppUtils.getAppVersionName();
        androidId = PLVUtils.getAndroidId(Utils.getApp());
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        // SDK_INT is an int, and concatenating it with "" turns it into its decimal text; for
        // example, API level 33 is stored as "33".
        osVersion = Build.VERSION.SDK_INT + "";
    }

    /**
     * The JVM initialises this nested class only when getInstance first reads INSTANCE, so the
     * constructor runs lazily and just once, even under concurrent first calls.
     */
    private static class PLVTrackAppDataHolder {
        private final static PLVTrackAppData INSTANCE = new PLVTrackAppData();
    }

    public static PLVTrackAppData getInstance() {
        return PLVTrackAppDataHolder.INSTANCE;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public方法">
    public String getAndroidId() {
        return androidId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }
    // </editor-fold>

}
