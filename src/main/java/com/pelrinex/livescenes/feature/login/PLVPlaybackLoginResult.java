/*
 * Carries the result of a playback login: the channel type, which is fixed at construction, plus
 * mutable playback origin, playback type and language strings. Callers read the raw fields through
 * getters, or use isVodAndListType to test one combination of origin and type.
 */
package com.pelrinex.livescenes.feature.login;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.pelrinex.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {
    private PLVLiveChannelType channelType;
    private String playbackOrigin;
    private String playbackType;
    private String langType;

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType) {
        // The one-argument form leaves origin and type null, so isVodAndListType returns false,
        // and it sets the language to follow_browser.
        this(channelType, null, null, "follow_browser");
    }

    /**
     * 判断是否为点播-列表类型
     * @return 判断结果
     */
    public boolean isVodAndListType() {
        // The constant comes first in each equals call, so a null origin or type gives false
        // instead of throwing.
        return "vod".equals(playbackOrigin) && "list".equals(playbackType);
    }

    public PLVPlaybackLoginResult(PLVLiveChannelType channelType, String playbackOrigin, String playbackType, String langType) {
        this.channelType = channelType;
        this.playbackOrigin = playbackOrigin;
        this.playbackType = playbackType;
        this.langType = langType;
    }

    public PolyvLiveChannelType getChannelType() {
        // Converts the stored type to the PolyvLiveChannelType form through mapFromNewType, so
        // callers using either enum read the same channel type.
        return PolyvLiveChannelType.mapFromNewType(getChannelTypeNew());
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }

    public String getLangType() {
        return langType;
    }

    public String getPlaybackOrigin() {
        return playbackOrigin;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setPlaybackOrigin(String playbackOrigin) {
        this.playbackOrigin = playbackOrigin;
    }

    public void setPlaybackType(String playbackType) {
        this.playbackType = playbackType;
    }
}
