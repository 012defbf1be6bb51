// Stand-in for the Polyv VOD SDK: IPolyvOnGestureClickListener, the player view's single tap callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean clickScreenHalf, boolean right);
}
