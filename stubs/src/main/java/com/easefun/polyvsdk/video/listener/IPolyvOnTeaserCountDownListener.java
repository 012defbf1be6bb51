// Stand-in for the Polyv VOD SDK: IPolyvOnTeaserCountDownListener, the player view's teaser countdown end callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserCountDownListener {
    void onEnd();
}
