// Stand-in for the Polyv VOD SDK: IPolyvOnPreparedListener2, the player view's prepared callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
