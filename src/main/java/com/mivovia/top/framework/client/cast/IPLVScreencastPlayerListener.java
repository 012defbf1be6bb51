package com.mivovia.top.framework.client.cast;

import androidx.annotation.Nullable;

/**
 * 基础播放器播放事件监听接口。
 */
public interface IPLVScreencastPlayerListener {
    // 播放开始
    void onStart();

    // 播放暂停
    void onPause();

    // 停止播放
    void onStop();

    // 播放完成
    void onComplete();

    // 播放位置变化
    void onPositionUpdate(long position);

    /**
     * 播放错误。
     *
     * @param errBusiness error business
     * @param errCode     error code
     * @param errMsg      error message
     */
    void onError(String errBusiness, int errCode, @Nullable String errMsg);
}
