// Stand-in for the Polyv cloud-class SDK's PolyvChatApiRequestHelper. There is no Polyv live service
// here: a channel's detail comes back as a channel with no live stream and no menus.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        return Observable.just(new PolyvLiveClassDetailVO(channelId))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
