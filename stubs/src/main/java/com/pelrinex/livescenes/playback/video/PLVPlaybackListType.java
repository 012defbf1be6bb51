// Stand-in for the vendor live-scenes SDK's PLVPlaybackListType: where a playback vid is listed.
package com.pelrinex.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK,
    VOD
}
