// Stand-in for the Polyv VOD SDK: PolyvDownloaderVideoVO, one downloaded video.
package com.easefun.polyvsdk.download.vo;

public class PolyvDownloaderVideoVO {
    private final String videoId;

    public PolyvDownloaderVideoVO(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
