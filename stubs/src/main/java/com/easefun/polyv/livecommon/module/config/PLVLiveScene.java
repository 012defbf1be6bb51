// Stand-in for the live demo common module's PLVLiveScene: the watch scenes and the channel types each takes.
package com.easefun.polyv.livecommon.module.config;

import com.pelrinex.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    /** 云课堂 */
    CLOUDCLASS;

    /** 云课堂场景仅支持三分屏和纯视频频道类型 */
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }
}
