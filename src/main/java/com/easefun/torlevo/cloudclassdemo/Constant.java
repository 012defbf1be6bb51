/*
 * Holds program-wide values as public static fields with no behaviour of their own: one final key
 * string, a debug flag, a long with no initializer, and many strings, most of which equal their
 * field name. Every field except PUBLICK_KEY is non-final, so any code can reassign it at runtime,
 * and every later reader then sees the new value rather than the literal shown here.
 */
package com.easefun.torlevo.cloudclassdemo;

public class Constant {
    /**
     * Being static final and set from a literal, this is a compile-time constant, so the compiler
     * may copy its value into each class that reads it.
     */
    public static final String PUBLICK_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTgqHe9gQdJ65uBmPPuvLuI7d7Y6Jkx8gwImcOBm4Pyjb7kS1Ev4KEbA2V/vnnXFvbmHV87OgfHiBLnqcyUTapXY6yVnzuQWTeSQjj2uPFIgmrhpg8igtYqutiit4NEKodRodFBJZ8DO7tN3OPux7IAuDvHs3Gerf8WkuHleMiOQIDAQAB";

    /**
     * Starts true; since it is not final, other code can switch it, and readers get whatever value
     * was assigned last.
     */
    public static boolean isDebug = true;
    public static String DEBUGMODE = "debugmode";
    public static String version = "version";
    public static String hasUpdate = "hasUpdate";
    public static String versionDesc = "versionDesc";
    public static String downloadUrl = "downloadUrl";
    public static String optional = "optional";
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
     * The field is userName but its value is the lowercase "username", so code matching on the
     * string itself must use the lowercase form.
     */
    public static String userName = "username";

    public static String IsPUshClick = "IsPUshClick";

    public static String HasHomePagePop = "HasHomePagePop";
    public static String HasPopUpdateToday = "HasPopUpdateToday";
    public static String HasNewPop = "HasNewPop";
    public static String HasPOPSecret = "HasPOPSecret";

    public static String RONGYUNUNREAD = "RONGYUNUNREAD";
    public static String PolyvuserId = "YOUR_TORLEVO_USER_ID";    // Polyv用户ID
    public static String PolyvappId = "YOUR_TORLEVO_APP_ID";       // Polyv应用ID
    public static String PolyvappSecret = "YOUR_TORLEVO_APP_SECRET"; // Polyv应用密钥
    public static String IsFirstInstall = "IsFirstInstall";
    public static String HasGuide = "HasGuide";
    public static String NetTime = "NetTime";
    /**
     * This and RecordDangerTime hold the same string, so either name refers to one and the same
     * entry.
     */
    public static String RecordDangerString = "RecordDangerTime";
    public static String RecordDangerTime="RecordDangerTime";

    public static String EncrypyionKey = "YOUR_AES_KEY_16B";
    public static String EncrypyionString = "sdY48eRzFyutn/xTFZDag7zSxQ7eKBooSRRVwuhipl6NQSzjlNlJDrKB7bhZrbHxw/OTGU2waPp+Lswhtx9VcUYOcibj7Rvby6utqIi+qoX69Nm7MwC4gqdNQuGC3by0CgHVt0lFqgB2uGWYHv4+NA==";
    public static String EncrypyionVector = "YOUR_AES_IV_16BY";

    /**
     * These map to the shorter values "orderId" and "productType" rather than to their field
     * names.
     */
    public static String CurrentOrderId = "orderId";
    public static String CurrentOrderProductType = "productType";
    public static String productId = "productId";
    public static String IsFirstLogin = "IsFirstLogin";
    public static String IsFirstQueryQYI = "IsFirstQueryQYI";
    public static String HASTIXING = "HASTIXING";

    public static String CurrentLastActicity = "CurrentLastActicity";//当前

    public static String ReviewAndAnswer = "ReviewAndAnswer";
    public static String ReviewBizName = "ReviewBizName";
    public static String ReviewMainTitle = "ReviewMainTitle";
    public static String ReviewQuestionTitle = "ReviewQuestionTitle";

    //是否进过六个包
    public static String HasenterSPackagepidZY = "HasenterSPackagepidZY";//专业知识包
    public static String HasenterSPackagepidZR = "HasenterSPackagepidZR";
    public static String HasenterSPackagepidJL = "HasenterSPackagepidJL";
    public static String HasenterSPackagepidHY = "HasenterSPackagepidHY";
    public static String HasenterSyatemPackage = "HasenterSyatemPackage";
    public static String HasenterLand = "HasenterLand";
    public static String IsPlaying = "IsPlaying";
    /**
     * The value "lishisousuo" differs from the field name, and that stored string is what has to
     * match when it is used.
     */
    public static String HistorySearch = "lishisousuo";
    /**
     * Has no initializer, so it holds 0 until some code assigns it.
     */
    public static long STARTPLAYTIME;
    public static String UpdateLoginTIME = "UpdateLoginTIME";

    public static String IsAlreadyLogin = "IsAlreadyLogin";
    public static String HasReloadDownLoadData = "HasReloadDownLoadData";

    public static String registrationID = "registrationID";

}
