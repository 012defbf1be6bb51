// Stand-in for the Polyv business SDK's PolyvCloudClassVideoParams: what a live channel is opened with.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvCloudClassVideoParams extends PolyvBaseVideoParams {
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }
}
