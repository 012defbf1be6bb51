/*
 * Holds a red-packet result message: the nickname, status, type, red packet id, room id and a
 * run-out flag, with plain getters and setters for each. getEVENT reports the fixed name
 * RED_PAPER_RESULT.
 */
package com.pelrinex.socket.event.redpack;

import com.pelrinex.socket.event.PLVMessageBaseEvent;

public class PLVRedPaperResultEvent extends PLVMessageBaseEvent {
    public static final String EVENT = "RED_PAPER_RESULT";

    private String nick;
    private String status;
    /** 是否抢光了，"Y" 表示已抢光 */
    private String isOver;

    private String type;

    private String redpackId;
    private String roomId;

    /**
     * Only the exact string "Y" counts as run out; null, "y" or "N" all give false. Calling equals
     * on the literal means an unset isOver returns false instead of throwing.
     */
    public boolean isRedPaperRunOut() {
        return "Y".equals(isOver);
    }

    @Override
    public String getEVENT() {
        return EVENT;
    }

    public String getIsOver() {
        return isOver;
    }

    public String getNick() {
        return nick;
    }

    public String getRedpackId() {
        return redpackId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRedpackId(String redpackId) {
        this.redpackId = redpackId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
