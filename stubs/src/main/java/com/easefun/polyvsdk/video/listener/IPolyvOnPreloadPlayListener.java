// Stand-in for the Polyv VOD SDK: IPolyvOnPreloadPlayListener, the player view's preload play callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
