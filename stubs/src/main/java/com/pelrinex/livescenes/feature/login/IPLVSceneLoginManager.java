// Stand-in for the vendor live-scenes SDK's IPLVSceneLoginManager: live and playback room login.
package com.pelrinex.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> loginListener);

    void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid, OnLoginListener<PLVPlaybackLoginResult> loginListener);

    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String msg, Throwable throwable);
    }
}
