// Stand-in for the DLNA cast SDK (licence): the licence server cannot be reached here, so every check refuses.
package com.pelnemex.sdk.manager;

import android.content.Context;

import com.pelnemex.sdk.model.ActiveResult;

public class WxActiveManager {
    private static final WxActiveManager INSTANCE = new WxActiveManager();

    public static WxActiveManager getInstance(Context context) {
        return INSTANCE;
    }

    public void active(Context context, String accountId, String appKey, String product, String version) {
    }

    public ActiveResult isActive(String appKey, String product) {
        return new ActiveResult(false, 1002, "licence not active");
    }
}
