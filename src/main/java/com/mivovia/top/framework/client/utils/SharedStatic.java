/*
 * Holds process-wide mutable state in public static fields that any code can read and write, with
 * no locking. Only user, isOnline and isLogin are volatile, so only writes to them are guaranteed
 * visible across threads.
 */
package com.mivovia.top.framework.client.utils;

import android.os.Bundle;

public class SharedStatic {
    public static long lastRunBackTime = 0;
    public static volatile Bundle user;
    public static Bundle userBackup;
    public static Bundle netInfo;
    public static volatile boolean isOnline = false;
    public static volatile boolean isLogin = false;
    public static int wxType = 0;
    public static boolean isPayOK = false;
    public static boolean sdCardIsValid = true;
    public static boolean switchNetwork = true;
    public static boolean isGetBalance = false;
    public static boolean isGetUserInfo = false;
    public static int msgCount = 0;


    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_KEY = "YOUR_WX_APP_KEY";

}
