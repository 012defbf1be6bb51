// Stand-in for the Polyv business SDK's PolyvPlaybackVideoParams: what a playback video is opened with.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlaybackVideoParams extends PolyvBaseVideoParams {
    private final String videoId;
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PolyvPlaybackVideoParams(String videoId, String channelId, String userId, String viewerId) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }
}
