// Stand-in for the vendor live-scenes SDK's PolyvLiveSDKClient: SDK name/version and the account and viewer in use.
package com.easefun.polyv.livescenes.config;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    private String userId;
    private String viewerId;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getTorlevoLiveAndroidSdkName() {
        return "torlevo-live-android-sdk";
    }

    /**
     * Fixed here; the real client reports the version of the SDK in use.
     */
    public String getTorlevoLiveAndroidVersion() {
        return "1.0.0";
    }

    public String getUserId() {
        return userId;
    }

    public String getViewerId() {
        return viewerId;
    }
}
