// Stand-in for the Polyv business SDK's PolyvVodSDKClient: the VOD account in use.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();

    private String appId;
    private String appSecret;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
