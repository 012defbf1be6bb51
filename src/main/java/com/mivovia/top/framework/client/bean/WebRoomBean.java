/*
 * Read-only pair of strings, a channel id and a nick name, both null until filled.
 */
package com.mivovia.top.framework.client.bean;

public class WebRoomBean {
    private String channelId;
    private String nickName;

    public String getChannelId() {
        return channelId;
    }

    public String getNickName() {
        return nickName;
    }
}
