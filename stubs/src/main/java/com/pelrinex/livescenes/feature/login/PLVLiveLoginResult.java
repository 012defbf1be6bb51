// Stand-in for the vendor live-scenes SDK's PLVLiveLoginResult: channel type and status of a live login.
package com.pelrinex.livescenes.feature.login;

import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.config.PLVLiveStatusType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelType;
    private final PLVLiveStatusType liveStatus;

    public PLVLiveLoginResult(PLVLiveChannelType channelType, PLVLiveStatusType liveStatus) {
        this.channelType = channelType;
        this.liveStatus = liveStatus;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public PLVLiveStatusType getLiveStatus() {
        return liveStatus;
    }
}
