// Stand-in for JVerification (JiGuang one-click login): one-click login is not available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean checkSmsEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /** No carrier token can be had: 6001 (fetch token failed), no auth page is shown. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        listener.onResult(6001, "one-click login not available", "", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
