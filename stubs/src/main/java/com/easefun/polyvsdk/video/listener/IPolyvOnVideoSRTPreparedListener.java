// Stand-in for the Polyv VOD SDK: IPolyvOnVideoSRTPreparedListener, the player view's subtitles prepared callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoSRTPreparedListener {
    void onVideoSRTPrepared();
}
