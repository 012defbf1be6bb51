// Stand-in for the vendor live-scenes SDK's PLVLiveChannelType: the channel types a login reports.
package com.pelrinex.livescenes.config;

public enum PLVLiveChannelType {
    /** 三分屏 */
    PPT,
    /** 纯视频 */
    ALONE
}
