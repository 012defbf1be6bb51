// Stand-in for the Polyv VOD SDK: IPolyvOnPlayPauseListener, the player view's play, pause and completion callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onCompletion();
    void onPause();
    void onPlay();
}
