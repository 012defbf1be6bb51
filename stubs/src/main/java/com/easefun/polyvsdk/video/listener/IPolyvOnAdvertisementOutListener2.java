// Stand-in for the Polyv VOD SDK: IPolyvOnAdvertisementOutListener2, the player view's advert out callback.
package com.easefun.polyvsdk.video.listener;

import androidx.annotation.NonNull;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(@NonNull PolyvADMatterVO adMatter);
}
