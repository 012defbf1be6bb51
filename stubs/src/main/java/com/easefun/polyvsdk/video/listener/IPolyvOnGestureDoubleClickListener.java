// Stand-in for the Polyv VOD SDK: IPolyvOnGestureDoubleClickListener, the player view's double tap callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
