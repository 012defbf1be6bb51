// Stand-in for the vendor live-scenes SDK's PLVSendChatImageListener: outcome of a chat image send.
package com.pelrinex.livescenes.chatroom.send.img;

public interface PLVSendChatImageListener {
    void onSuccess(PLVSendLocalImgEvent localImgEvent, String uploadImgUrl, String imgId);

    void onCheckFail(PLVSendLocalImgEvent localImgEvent, Throwable t);
}
