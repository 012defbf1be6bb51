// Stand-in for the Polyv VOD SDK: IPolyvOnGestureSwipeRightListener, the player view's swipe right callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean slide, int length, boolean finish);
}
