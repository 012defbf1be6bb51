// Stand-in for the Polyv VOD SDK: IPolyvOnGetCurrentPositionListener, the player view's position tick while playing callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGetCurrentPositionListener {
    void onGet(String totalTime, int currentPosition);
}
