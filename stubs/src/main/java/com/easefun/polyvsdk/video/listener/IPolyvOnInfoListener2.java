// Stand-in for the Polyv VOD SDK: IPolyvOnInfoListener2, the player view's player info callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
