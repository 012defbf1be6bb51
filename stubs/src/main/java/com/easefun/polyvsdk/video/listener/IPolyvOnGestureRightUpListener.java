// Stand-in for the Polyv VOD SDK: IPolyvOnGestureRightUpListener, the player view's right-side swipe up callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean slide, boolean moveUp);
}
