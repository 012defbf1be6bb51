// Stand-in for the DLNA cast SDK (common lib): holds the application.
package com.pelnemex.wxcastcommonlib;

import android.app.Application;

public class WxCastCommonApplication {
    private static final WxCastCommonApplication INSTANCE = new WxCastCommonApplication();
    public Application application;

    public static WxCastCommonApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
