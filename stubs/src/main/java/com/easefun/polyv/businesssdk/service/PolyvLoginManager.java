// Stand-in for the Polyv business SDK's PolyvLoginManager. There is no Polyv service here: a token
// check with the ids given succeeds on the main thread with no chat server, and a playback is
// reported as a normal (not PPT) live playback.
package com.easefun.polyv.businesssdk.service;

import android.text.TextUtils;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        String error = TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) ? "账号信息不能为空"
                : TextUtils.isEmpty(channelId) ? "频道号不能为空" : null;
        return answer(error, new PolyvChatDomain(), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return answer(TextUtils.isEmpty(vid) ? "视频id不能为空" : null, new PolyvPlayBackVO(), callback);
    }

    private static <T> Disposable answer(final String error, final T result, final PolyvrResponseCallback<T> callback) {
        return Observable.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (error == null) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailure(new PolyvResponseBean<T>(400, "error", error));
                    }
                });
    }
}
