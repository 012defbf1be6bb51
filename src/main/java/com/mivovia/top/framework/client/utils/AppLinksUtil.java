package com.mivovia.top.framework.client.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;

/**
 * 处理格式化链接的响应: opens the screen a toppps:// link names, with the link's query values as
 * the screen's extras; http(s) links open in the web page screen.
 */
public class AppLinksUtil {
    /**
     * The trailing dot lets callers pass names relative to the app package:
     * "activity.NewWebViewActivity" becomes
     * "com.mivovia.top.framework.client.activity.NewWebViewActivity".
     */
    private static final String PKG = "com.mivovia.top.framework.client.";

    /**
     * Empty links and links the app has no screen for do nothing.
     */
    public static void getlinkport(String link, Context context) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http")) {
            open(context, "activity.NewWebViewActivity", "WedUrl", link);
            return;
        }
        if (!link.startsWith("toppps://")) {
            return;
        }
        Uri uri = Uri.parse(link);
        // A toppps link with no host yields null from getHost. Switching on a null String throws
        // NullPointerException, so it is mapped to "", which matches no case and opens nothing.
        String host = uri.getHost() == null ? "" : uri.getHost();
        switch (host) {
            case "goods":
                // Extra names are case-sensitive keys, so "ProductId" here and "productId" in
                // other cases are different extras.
                open(context, "mainplayer.MainPlayerActivity", "ProductId", intParam(uri, "productId"), "GoodsId", intParam(uri, "goodsId"));
                break;
            case "dynamicRoute":
                // Product pages by type, as the web pages' goProductDetails opens them.
                int productType = intParam(uri, "productType");
                // A missing productType reads as 0 and falls to the else branch, the main player.
                // Type 4 opens face-to-face, and type 3 opens XiTongKeCheng with productId only,
                // dropping goodsId.
                if (productType == 4) {
                    open(context, "facetoface.FaceToFacePlayerActivity", "ProductId", intParam(uri, "productId"), "GoodsId", intParam(uri, "goodsId"));
                } else if (productType == 3) {
                    open(context, "systempackage.XiTongKeChengActivity", "productId", intParam(uri, "productId"));
                } else {
                    open(context, "mainplayer.MainPlayerActivity", "ProductId", intParam(uri, "productId"), "GoodsId", intParam(uri, "goodsId"));
                }
                break;
            case "reviewDetails":
                // The query value is named reviewId, but it goes out under the extra name noteId.
                open(context, "findfragment.ReplyDetailsActivity", "noteId", intParam(uri, "reviewId"));
                break;
            case "replyCommite":
                open(context, "findfragment.CommitReplyActivity", "noteId", intParam(uri, "noteId"), "replyUserId", intParam(uri, "replyUserId"));
                break;
            case "reviewCommite":
                open(context, "mainplayer.CommitNoteActivity", "goodsId", intParam(uri, "goodsId"), "productId", intParam(uri, "productId"));
                break;
            case "confirmOrder":
                // goodsIds is passed as the raw query string rather than parsed, so a value
                // intParam could not read still gets through. An absent value gives null, which
                // open stores as a null String extra.
                open(context, "toplivepackage.LivePayOrderActivity", "productId", intParam(uri, "productId"), "goodsIds", uri.getQueryParameter("goodsIds"),
                        "priceId", intParam(uri, "priceId"), "orderType", intParam(uri, "orderType"));
                break;
            case "systemPackage":
                open(context, "systempackage.SystemPackageListActivity", "productId", intParam(uri, "productId"), "tabId", intParam(uri, "tabId"));
                break;
            case "topLiveStage":
                open(context, "toplivepackage.TopLivePackageActivity", "stageId", uri.getQueryParameter("stageId"));
                break;
            case "topLivePackage":
                // The query name currentProductId is sent under the extra name productId.
                open(context, "toplivepackage.TopLiveListActivity1", "productId", intParam(uri, "currentProductId"), "tabId", intParam(uri, "tabId"));
                break;
            case "gotoDownPdfActivity":
                // getBooleanQueryParameter gives false when the flag is absent, and also for
                // "false" or "0" in any case. Any other value gives true.
                open(context, "minefragment.DownPdfActivity", "goodsId", intParam(uri, "goodsId"), "productId", intParam(uri, "productId"),
                        "pdfUrl", uri.getQueryParameter("pdfUrl"), "emailDownload", uri.getBooleanQueryParameter("emailDownload", false),
                        "wxDownload", uri.getBooleanQueryParameter("wxDownload", false), "copyrightInfo", uri.getQueryParameter("copyrightInfo"),
                        "copyrightTitle", uri.getQueryParameter("copyrightTitle"), "wxDownloadDesc", uri.getQueryParameter("wxDownloadDesc"),
                        "emailDownloadDesc", uri.getQueryParameter("emailDownloadDesc"));
                break;
            case "newWelfare":
                open(context, "homefragment.NewWelfareActivity", "welfareId", intParam(uri, "welfareId"));
                break;
            case "liveH5":
                // The page address is everything after "url=", so its own query is kept whole.
                open(context, "activity.NewWebViewActivity", "WedUrl", link.substring(link.indexOf("url=") + 4));
                break;
            case "login":
                // A non-Activity context, such as the Application, is passed to goToOneLogin as a
                // null activity.
                AppUtils.goToOneLogin(context, context instanceof Activity ? (Activity) context : null);
                break;
            case "ReEditInfoActivity":
                open(context, "invitement.ReEditInfoActivity");
                break;
            case "myReportIndex":
                open(context, "minefragment.MyStudyDataActivity");
                break;
            case "myAccount":
                open(context, "minefragment.MyAccountActivity");
                break;
            case "myOrder":
                open(context, "minefragment.MyOrderActivity");
                break;
            case "myCoupon":
                open(context, "minefragment.MyCouponActivity");
                break;
            case "newGuide":
                open(context, "minefragment.NewerIntroActivity");
                break;
            case "personalPreference":
                open(context, "settinguserinterest.SettingUserInterestActivity");
                break;
            case "feedback":
                open(context, "minefragment.FanKuiActivity");
                break;
            case "helpCenter":
                open(context, "minefragment.HelpCenterActivity");
                break;
            case "devTools":
                open(context, "minefragment.DebugPageActivity");
                break;
            case "myNews":
                open(context, "minefragment.MyNewsActivity");
                break;
            case "setting":
                // The update the mine tab last loaded, as the mine tab's own settings row passes it.
                open(context, "minefragment.SettingActivity", "newVersionDownload", SPUtils.get(Constant.downloadUrl, ""),
                        "hasUpdate", SPUtils.get(Constant.hasUpdate, 0), "optional", SPUtils.get(Constant.optional, 0),
                        "version", SPUtils.get(Constant.version, ""), "versionDesc", SPUtils.get(Constant.versionDesc, ""));
                break;
        }
    }

    /**
     * A missing or empty query value gives 0.
     */
    private static int intParam(Uri uri, String name) {
        // getQueryParameter decodes the value and returns null when the name is absent.
        String value = uri.getQueryParameter(name);
        // "productId=12" gives 12, and "productId=" or no productId gives 0. Non-numeric or
        // out-of-int-range text throws NumberFormatException, which is not caught in getlinkport.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Starts the screen with the given name/value extras; int, boolean and String values keep
     * their type.
     */
    private static void open(Context context, String screen, Object... extras) {
        Intent intent = new Intent();
        // The component is resolved in the context's own package. A name with no declared activity
        // makes startActivity throw ActivityNotFoundException.
        intent.setClassName(context, PKG + screen);
        // extras holds name/value pairs: even slots are String names and odd slots are values. An
        // odd count would index past the end.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Integer and Boolean are unboxed so the screen receives int and boolean extras. Any
            // other value is cast to String, so another type such as Long would throw
            // ClassCastException.
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (boolean) value);
            } else {
                intent.putExtra((String) extras[i], (String) value);
            }
        }
        // An Application context has no task of its own, so the screen needs a new one.
        if (context instanceof Application) {
            // setFlags replaces every flag, which is harmless here because the new intent has
            // none.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
