// Stand-in for the live demo common module's PLVLiveChannelConfigFiller: puts the watch account into the SDK client.
package com.easefun.polyv.livecommon.module.config;

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;

public class PLVLiveChannelConfigFiller {

    public static void setupAccount(String userId, String appId, String appSecret) {
        PolyvLiveSDKClient.getInstance().setUserId(userId);
    }
}
