// Stand-in for the Polyv cloud-class SDK's PolyvQuestionSocketVO: an answer sent to the chat socket.
package com.easefun.polyv.cloudclass.model.answer;

public class PolyvQuestionSocketVO {
    private final String option;
    private final String nick;
    private final String questionId;
    private final String roomId;
    private final String userId;

    public PolyvQuestionSocketVO(String option, String nick, String questionId, String roomId, String userId) {
        this.option = option;
        this.nick = nick;
        this.questionId = questionId;
        this.roomId = roomId;
        this.userId = userId;
    }
}
