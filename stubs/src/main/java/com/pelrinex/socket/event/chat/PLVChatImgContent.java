// Stand-in for the vendor socket SDK's PLVChatImgContent: one image of a CHAT_IMG event.
package com.pelrinex.socket.event.chat;

public class PLVChatImgContent {
    private String id;
    private String uploadImgUrl;

    public String getId() {
        return id;
    }

    public String getUploadImgUrl() {
        return uploadImgUrl;
    }
}
