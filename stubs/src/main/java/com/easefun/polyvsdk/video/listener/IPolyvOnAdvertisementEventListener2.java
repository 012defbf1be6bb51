// Stand-in for the Polyv VOD SDK: IPolyvOnAdvertisementEventListener2, the player view's advert shown/clicked callback.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);
    void onClick(PolyvADMatterVO adMatter);
}
