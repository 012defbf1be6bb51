// Stand-in for the vendor live-scenes SDK's PLVChatUser: the sender of a chat message.
package com.pelrinex.livescenes.chatroom;

public class PLVChatUser {
    private String userId;
    private String nick;

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "PLVChatUser{userId='" + userId + "', nick='" + nick + "'}";
    }
}
