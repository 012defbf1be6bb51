// Stand-in for the Polyv VOD SDK: IPolyvOnGestureRightDownListener, the player view's right-side swipe down callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean slide, boolean moveDown);
}
