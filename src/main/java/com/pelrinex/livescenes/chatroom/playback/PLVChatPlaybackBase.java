/*
 * Plain data holder for one chat message in a playback room: each field has a matching getter and
 * setter, and toString lists every field for logging. It extends PLVBaseHolder and satisfies
 * IPLVQuoteEvent through getQuote, so quoted replies can be read the same way as in other
 * quote-aware events.
 */
package com.pelrinex.livescenes.chatroom.playback;

import com.pelrinex.livescenes.chatroom.PLVBaseHolder;
import com.pelrinex.livescenes.chatroom.PLVChatUser;
import com.pelrinex.socket.event.chat.IPLVQuoteEvent;
import com.pelrinex.socket.event.chat.PLVChatQuoteVO;

/**
 * 回放房间-消息bean
 */
public class PLVChatPlaybackBase extends PLVBaseHolder implements IPLVQuoteEvent {

    /**
     * The fields are package-private, so classes in this package can fill them directly as well as
     * through the setters; id is a primitive and defaults to 0 when unset.
     */
    int id;
    String msg;
    String time;
    String fontSize;
    String fontMode;
    String fontColor;
    String timestamp;
    /**
     * sessionId and param2 are typed Object, so callers must check the runtime type before using
     * them.
     */
    Object sessionId;
    Object param2;
    String msgType;
    PLVChatUser user;
    String origin;
    PLVChatQuoteVO quote;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while id, sessionId, param2, user and quote are
        // printed bare, so a null string shows as 'null' in quotes.
        return "PLVChatPlaybackBase{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", fontMode='" + fontMode + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sessionId=" + sessionId +
                ", param2=" + param2 +
                ", msgType='" + msgType + '\'' +
                ", user=" + user +
                ", origin='" + origin + '\'' +
                ", quote=" + quote +
                '}';
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontMode() {
        return fontMode;
    }

    public String getFontSize() {
        return fontSize;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrigin() {
        return origin;
    }

    public Object getParam2() {
        return param2;
    }

    /**
     * Implements the IPLVQuoteEvent contract and returns null when no quote was set.
     */
    @Override
    public PLVChatQuoteVO getQuote() {
        return quote;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public PLVChatUser getUser() {
        return user;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontMode(String fontMode) {
        this.fontMode = fontMode;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Setters store values as given, with no checks, so null or empty strings are kept.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setParam2(Object param2) {
        this.param2 = param2;
    }

    public void setQuote(PLVChatQuoteVO quote) {
        this.quote = quote;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(PLVChatUser user) {
        this.user = user;
    }

}
