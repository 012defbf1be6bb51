// Stand-in for the vendor live-scenes SDK's PLVSceneLoginManager. There is no live service here:
// a login with all ids given succeeds on the main thread as a PPT channel with no stream running;
// a missing id fails the way the SDK reports bad input.
package com.pelrinex.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.config.PLVLiveStatusType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, final OnLoginListener<PLVLiveLoginResult> loginListener) {
        final String error = check(appId, appSecret, userId, channelId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    loginListener.onLoginFailed(error, new IllegalArgumentException(error));
                } else {
                    loginListener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.PPT, PLVLiveStatusType.STOP));
                }
            }
        });
    }

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid, final OnLoginListener<PLVPlaybackLoginResult> loginListener) {
        final String error = check(appId, appSecret, userId, channelId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    loginListener.onLoginFailed(error, new IllegalArgumentException(error));
                } else {
                    loginListener.onLoginSuccess(new PLVPlaybackLoginResult(PLVLiveChannelType.PPT));
                }
            }
        });
    }

    private static String check(String appId, String appSecret, String userId, String channelId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)) {
            return "账号信息不能为空";
        }
        if (TextUtils.isEmpty(channelId)) {
            return "频道号不能为空";
        }
        return null;
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
