// Stand-in for the JiaXin customer-service IM SDK: one customer-service conversation.
package com.quavenia.im.chat.common.message;

public class JXConversation {
    private final String subject;
    private final String pid;
    private final String logoUrl;
    private final String suborgId;

    public JXConversation(String subject, String pid, String logoUrl, String suborgId) {
        this.subject = subject;
        this.pid = pid;
        this.logoUrl = logoUrl;
        this.suborgId = suborgId;
    }

    public JXMessage.ChatType getChatType() {
        return JXMessage.ChatType.CUSTOMER_SERVICE;
    }

    public String getSubject() {
        return subject;
    }

    public String getPid() {
        return pid;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSuborgId() {
        return suborgId;
    }
}
