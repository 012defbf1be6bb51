// Stand-in for the vendor socket SDK's PLVChatImgEvent: the CHAT_IMG socket event (image review result).
package com.pelrinex.socket.event.chat;

import com.pelrinex.livescenes.chatroom.PLVChatUser;
import com.pelrinex.socket.event.PLVMessageBaseEvent;

import java.util.List;

public class PLVChatImgEvent extends PLVMessageBaseEvent {
    public static final String EVENT = "CHAT_IMG";

    private String id;
    private boolean result;
    private PLVChatUser user;
    private List<PLVChatImgContent> values;

    @Override
    public String getEVENT() {
        return EVENT;
    }

    public String getId() {
        return id;
    }

    public boolean isResult() {
        return result;
    }

    public PLVChatUser getUser() {
        return user;
    }

    public List<PLVChatImgContent> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "PLVChatImgEvent{id='" + id + "', result=" + result + ", user=" + user + ", values=" + values + "}";
    }
}
