// Stand-in for the Polyv cloud-class SDK's PolyvQuestionnaireSocketVO: questionnaire answers sent to the chat socket.
package com.easefun.polyv.cloudclass.model.answer;

public class PolyvQuestionnaireSocketVO {
    private String nick;
    private String roomId;
    private String userId;

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
