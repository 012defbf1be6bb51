/*
 * Holds process-wide settings and session state as public static fields that any class can read or
 * change, with volatile only on isLogin, isOnline and user.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.os.Bundle;

public class SharedStatic {
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_KEY = "YOUR_WX_APP_KEY";
    public static int wxType;
    public static long lastRunBackTime;
    public static volatile boolean isLogin;
    public static boolean isPayOK = false;
    public static boolean isGetUserInfo;
    public static boolean isGetBalance;
    public static volatile boolean isOnline;
    public static int msgCount = 0;
    public static boolean sdCardIsValid = true;//手机内存是否有效
    public static boolean switchNetwork = true;//连接网络是否成功
    public static Bundle netInfo;
    public static volatile Bundle user;

    public static Bundle userBackup;
}
