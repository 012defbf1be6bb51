// Stand-in for the vendor live-scenes SDK's PLVSendLocalImgEvent: a local image being sent to the chat room.
package com.pelrinex.livescenes.chatroom.send.img;

public class PLVSendLocalImgEvent {
    private String id;
    private String imageFilePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }
}
