// Stand-in for the Polyv VOD SDK: IPolyvOnGestureSwipeLeftListener, the player view's swipe left callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean slide, int length, boolean finish);
}
