// Stand-in for the vendor live-scenes SDK's legacy PolyvLiveChannelType and its mapping from PLVLiveChannelType.
package com.easefun.polyv.livescenes.config;

import com.pelrinex.livescenes.config.PLVLiveChannelType;

public enum PolyvLiveChannelType {
    PPT,
    ALONE;

    public static PolyvLiveChannelType mapFromNewType(PLVLiveChannelType channelType) {
        return channelType == null ? null : valueOf(channelType.name());
    }
}
