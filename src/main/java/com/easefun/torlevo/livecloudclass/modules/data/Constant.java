/*
 * Adds string keys to the demo's Constant by inheritance, so code reaching this class sees both
 * sets. The fields are static but not final, so reads fetch the current value at run time instead
 * of being inlined as compile-time constants.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

/**
 * The demo's Constant plus the keys only the app reads. Each key's text is its field name.
 */
public class Constant extends com.easefun.torlevo.cloudclassdemo.Constant {
    /**
     * Each value equals its field's name, so renaming a field alone leaves the key text unchanged,
     * while editing the string changes the key every reader uses.
     */
    public static String DEBUGVersionName = "DEBUGVersionName";
    public static String wxerweima = "wxerweima";
    public static String isOpenPush = "isOpenPush";
    public static String LoginPrivacyisChecked = "LoginPrivacyisChecked";
    public static String LOGINTOKENLIST = "LOGINTOKENLIST";
    public static String LastGreetInfo = "LastGreetInfo";
    public static String liveSpaceKeys = "liveSpaceKeys";
    public static String TONGZHI = "TONGZHI";
    public static String ISShowNewWelfare = "ISShowNewWelfare";
    public static String IsFirstXFKQueryQYI = "IsFirstXFKQueryQYI";
    public static String KZKTGOODSId = "KZKTGOODSId";
    public static String KZKTProducutId = "KZKTProducutId";
    //开屏广告
    public static String GGmainImg = "GGmainImg";
    public static String GGRouteUrl = "GGRouteUrl";
    public static String GGJumpText = "GGJumpText";
    public static String GGDuration = "GGDuration";
    public static String isShowGuide = "isShowGuide";
    //是否进过
    public static String HasenterJPSP = "HasenterJPSP";
    public static String HasenterSCDC = "HasenterSCDC";
    public static String HasenterTopLive = "HasenterTopLive";
    public static String HasenterTopLiveList = "HasenterTopLiveList";
    public static String HasenterWoDe = "HasenterWoDe";
    public static String HasenterXuanke = "HasenterXuanke";
    public static String HasenterXueke = "HasenterXueke";
}
