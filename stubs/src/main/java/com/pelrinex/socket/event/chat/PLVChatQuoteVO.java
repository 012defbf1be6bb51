// Stand-in for the vendor socket SDK's PLVChatQuoteVO: the message a chat message quotes.
package com.pelrinex.socket.event.chat;

public class PLVChatQuoteVO {
    private String userId;
    private String nick;
    private String content;

    @Override
    public String toString() {
        return "PLVChatQuoteVO{userId='" + userId + "', nick='" + nick + "', content='" + content + "'}";
    }
}
