// Stand-in for Umeng U-Link: reads path and query of the link itself; no install parameters are known here.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        HashMap<String, String> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            params.put(key, uri.getQueryParameter(key));
        }
        String path = uri.getPath();
        listener.onLink(path == null ? "" : path, params);
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onInstall(new HashMap<String, String>(), Uri.EMPTY);
    }
}
