// Stand-in for the Polyv VOD SDK: IPolyvOnGestureLeftDownListener, the player view's left-side swipe down callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean slide, boolean moveDown);
}
