// Stand-in for the Polyv VOD SDK: IPolyvOnAdvertisementCountDownListener, the player view's advert countdown callback.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {
    void onCountDown(int seconds);
    void advertText(String text);
    void onSkipButtonShow(boolean isPlayShowFinished, String text);
    void onEnd();
}
