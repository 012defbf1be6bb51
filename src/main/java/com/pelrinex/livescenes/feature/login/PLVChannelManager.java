/*
 * Holds one lazily created, process-wide instance that keeps the detail of the channel that is
 * currently logged in; callers store it with the setter, read it with the getter and drop it with
 * the clean method.
 */
package com.pelrinex.livescenes.feature.login;

import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;

public class PLVChannelManager {
    private static PLVChannelManager channelManager;

    /**
     * 可用来设置已登录频道的详情
     */
    private PLVLiveClassDetailVO classDetailVO;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from each creating one.
     */
    public static PLVChannelManager getInstance() {
        if (channelManager == null) {
            synchronized (PLVChannelManager.class) {
                if (channelManager == null) {
                    channelManager = new PLVChannelManager();
                }
            }
        }
        return channelManager;
    }

    private PLVChannelManager() {
    }

    public void cleanLiveClassDetail() {
        classDetailVO = null;
    }

    public PLVLiveClassDetailVO getLiveClassDetail() {
        return classDetailVO;
    }

    public void setLiveClassDetail(PLVLiveClassDetailVO classDetail) {
        this.classDetailVO = classDetail;
    }

}
