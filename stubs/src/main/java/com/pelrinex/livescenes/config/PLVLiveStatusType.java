// Stand-in for the vendor live-scenes SDK's PLVLiveStatusType: a channel's live status.
package com.pelrinex.livescenes.config;

public enum PLVLiveStatusType {
    LIVE,
    STOP
}
