// Stand-in for the Polyv VOD SDK: IPolyvOnChangeModeListener, the player view's display mode changed callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String mode);
}
