/*
 * Holds the server base URLs and the addresses of the app's web pages as static strings.
 */
package com.mivovia.top.framework.client.api;

public class UrlConfig {

    /**
     * The page URLs below are built from BaseUrl once, when the class initialises, so reassigning
     * BaseUrl later does not change them.
     */
    public static String BaseUrl = "https://app.example";
    public static String APPBaseUrl = "https://app.example/app-api/";
    public static String AuditCriteria = "https://app.example/web/prod/review_rules.html";

    //收费说明
    public static String ChargePath = BaseUrl + "/h5/charge_protocol.html";
    //新人攻略
    public static String NewerIntro = BaseUrl + "/h5/newer_intro.html";
    //帮助中心
    public static String HelperCenter = BaseUrl + "/h5/help/index.html";

    //用户协议
    public static String UserAgreement = BaseUrl + "/web/h5/user/intro.html";

    //用户隐私
    public static String UserSecret =  "http://app.example/web/prod/privacy.html";

    //关于我们
    public static String AboutUs = BaseUrl + "/h5/about.html";

}
