// Stand-in for the Polyv VOD SDK: IPolyvOnVideoStatusListener, the player view's video status callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
