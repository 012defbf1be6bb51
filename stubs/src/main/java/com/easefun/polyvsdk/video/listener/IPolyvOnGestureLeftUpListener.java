// Stand-in for the Polyv VOD SDK: IPolyvOnGestureLeftUpListener, the player view's left-side swipe up callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean slide, boolean moveUp);
}
