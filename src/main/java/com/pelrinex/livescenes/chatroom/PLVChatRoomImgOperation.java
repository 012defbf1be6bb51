/*
 * Handles chat image messages that echo the logged-in user's own uploads back from the server. The
 * first image value is matched to a pending local send in the manager's sendImgIdMap. When one is
 * found and listeners exist, a main-thread task logs a failed review and tells each listener
 * through callbackChatImage whether the image passed.
 */
package com.pelrinex.livescenes.chatroom;

import com.pelrinex.foundationsdk.log.elog.logcode.chat.PLVErrorCodeChatroomImage;
import com.pelrinex.livescenes.chatroom.send.img.PLVSendChatImageListener;
import com.pelrinex.livescenes.chatroom.send.img.PLVSendLocalImgEvent;
import com.pelrinex.livescenes.log.PLVELogSender;
import com.pelrinex.socket.event.PLVEventHelper;
import com.pelrinex.socket.event.chat.PLVChatImgContent;
import com.pelrinex.socket.event.chat.PLVChatImgEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

class PLVChatRoomImgOperation extends PLVChatRoomBaseOperation {


    /**
     * Passes the manager and the "CHAT_IMG" tag to the base operation; operate reads the manager
     * and the inherited event field from there.
     */
    PLVChatRoomImgOperation(PLVChatroomManager chatroomManager) {
        super(chatroomManager, "CHAT_IMG");
    }

    @Override
    void operate(String message, String eventType) {
        // Without a manager there is nowhere to look up sends or deliver callbacks, so the message
        // is dropped.
        if (chatroomManager == null) {return;}

        final PLVChatImgEvent chatImgEvent = PLVEventHelper.toEventModel(message, event, eventType, PLVChatImgEvent.class);

        // Images from other users, and events with no image values, fall through and are ignored.
        if (chatImgEvent != null
                && chatImgEvent.getUser() != null
                && chatroomManager.getLoginVO().getUserId().equals(chatImgEvent.getUser().getUserId())
                && chatImgEvent.getValues() != null
                && !chatImgEvent.getValues().isEmpty()) {

            // Only the first image value is used; its id is the key the pending local send was
            // stored under.
            final PLVChatImgContent valuesBean = chatImgEvent.getValues().get(0);
            String localImageFilePath = null;
            // A matching send is given the server event id, so listeners receive the same object
            // with that id filled in.
            final PLVSendLocalImgEvent sendLocalImgEvent = chatroomManager.sendImgIdMap.get(valuesBean.getId());
            if (sendLocalImgEvent != null) {
                sendLocalImgEvent.setId(chatImgEvent.getId());
                localImageFilePath = sendLocalImgEvent.getImageFilePath();
            }
            // A null path means no pending send matched, so no callback is made; listeners and the
            // disposable container must also be present.
            if (localImageFilePath != null
                    && chatroomManager.sendChatImageListeners != null
                    && !chatroomManager.sendChatImageListeners.isEmpty()
                    && chatroomManager.compositeDisposable != null) {

                // callback on the main thread
                Disposable disposable = AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
                    @Override
                    public void run() {
                        // report fail event
                        if (!chatImgEvent.isResult()) {
                            PLVELogSender.send(PLVErrorCodeChatroomImage.class, 5, new Exception("chat image review failed, event is " + chatImgEvent.toString()));
                        }
                        // callback chat image
                        chatroomManager.callbackChatImage(new PLVChatroomManager.ChatImageRunnable() {
                            @Override
                            public void run(PLVSendChatImageListener sendChatImageListener) {
                                // isResult decides the outcome: true passes the uploaded URL and
                                // image id to onSuccess, false reports a check failure.
                                if (chatImgEvent.isResult()) {
                                    sendChatImageListener.onSuccess(sendLocalImgEvent, valuesBean.getUploadImgUrl(), valuesBean.getId());
                                } else {
                                    sendChatImageListener.onCheckFail(sendLocalImgEvent, new Exception("chat image is illegal"));
                                }
                            }
                        });
                    }
                });
                // Registering the task lets the manager cancel it by disposing the container
                // before it runs.
                chatroomManager.compositeDisposable.add(disposable);
            }
        }
    }

}
