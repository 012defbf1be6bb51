// Stand-in for the Polyv VOD SDK: IPolyvOnVideoTimeoutListener, the player view's buffer timeout callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoTimeoutListener {
    void onBufferTimeout(int timeoutType, int losePackageNum);
}
