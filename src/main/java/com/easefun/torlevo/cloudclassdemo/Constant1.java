/*
 * Repeats a subset of the fields in Constant with the same values, so a name shared by both
 * classes gives the same string from either one. The fields are still separate statics, so
 * reassigning a field in one class leaves the matching field in the other unchanged.
 */
package com.easefun.torlevo.cloudclassdemo;

public class Constant1 {
    /**
     * A compile-time constant like its twin in Constant, so the compiler may copy it into the
     * classes that read it.
     */
    public static final String PUBLICK_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTgqHe9gQdJ65uBmPPuvLuI7d7Y6Jkx8gwImcOBm4Pyjb7kS1Ev4KEbA2V/vnnXFvbmHV87OgfHiBLnqcyUTapXY6yVnzuQWTeSQjj2uPFIgmrhpg8igtYqutiit4NEKodRodFBJZ8DO7tN3OPux7IAuDvHs3Gerf8WkuHleMiOQIDAQAB";

    /**
     * A separate flag from Constant.isDebug; it starts true, and changing one of them does not
     * change the other.
     */
    public static boolean isDebug = true;
    
    public static String DEVICES_ID = "SP_DEVICES_ID";

    public static String LoginBladeAuth = "TOKEN";
    public static String userid = "userid";
    public static String rongyunToken = "rongyunToken";
    public static String rongyunavatar = "rongyunavatar";
    public static String rongyunserviceId = "rongyunserviceId";
    public static String qqNickname = "qqNickname";
    public static String wxNickname = "wxNickname";
    public static String LoginPhone = "LoginPhone";
    public static String realName = "realName";
    public static String Useravatar = "Useravatar";
    public static String userpicurl = "userpicurl";
    /**
     * Holds lowercase "username" despite the camel-case field name.
     */
    public static String userName = "username";

    public static String IsPUshClick = "IsPUshClick";

    public static String HasHomePagePop = "HasHomePagePop";
    public static String HasPopUpdateToday = "HasPopUpdateToday";
    public static String HasPOPSecret = "HasPOPSecret";

    public static String RONGYUNUNREAD = "RONGYUNUNREAD";
    public static String PolyvuserId = "YOUR_TORLEVO_USER_ID";    // Polyv用户ID
    public static String PolyvappId = "YOUR_TORLEVO_APP_ID";       // Polyv应用ID
    public static String PolyvappSecret = "YOUR_TORLEVO_APP_SECRET"; // Polyv应用密钥
    public static String IsFirstInstall = "IsFirstInstall";
    public static String HasGuide = "HasGuide";
    public static String NetTime = "NetTime";
    /**
     * Holds the same string as RecordDangerTime just below, so both names refer to one entry.
     */
    public static String RecordDangerString = "RecordDangerTime";
    public static String RecordDangerTime="RecordDangerTime";

    /**
     * These three fields are plain mutable strings with the same values as in Constant, and
     * nothing in this class reads them.
     */
    public static String EncrypyionKey = "YOUR_AES_KEY_16B";
    public static String EncrypyionString = "sdY48eRzFyutn/xTFZDag7zSxQ7eKBooSRRVwuhipl6NQSzjlNlJDrKB7bhZrbHxw/OTGU2waPp+Lswhtx9VcUYOcibj7Rvby6utqIi+qoX69Nm7MwC4gqdNQuGC3by0CgHVt0lFqgB2uGWYHv4+NA==";
    public static String EncrypyionVector = "YOUR_AES_IV_16BY";

    public static String CurrentOrderId = "orderId";
    public static String IsFirstLogin = "IsFirstLogin";
    public static String HASTIXING = "HASTIXING";
    public static String productId = "productId";
    //是否进过六个包
    public static String HasenterSPackagepidZY = "HasenterSPackagepidZY";//专业知识包
    public static String HasenterSPackagepidZR = "HasenterSPackagepidZR";
    public static String HasenterSPackagepidJL = "HasenterSPackagepidJL";
    public static String HasenterSPackagepidHY = "HasenterSPackagepidHY";
    public static String HasenterSyatemPackage = "HasenterSyatemPackage";
    public static String HasenterLand = "HasenterLand";
    public static String IsPlaying = "IsPlaying";
    /**
     * The value "lishisousuo" is what has to match, not the field name.
     */
    public static String HistorySearch = "lishisousuo";

    public static String IsAlreadyLogin = "IsAlreadyLogin";
    public static String HasReloadDownLoadData = "HasReloadDownLoadData";

    public static String registrationID = "registrationID";

}
