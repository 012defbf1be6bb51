// Stand-in for the vendor live-scenes SDK's PLVChatroomManager: the chat room's login user, pending
// image sends and their listeners. No chat service runs here; socket events come only through the
// operations fed to it.
package com.pelrinex.livescenes.chatroom;

import com.pelrinex.livescenes.chatroom.send.img.PLVSendChatImageListener;
import com.pelrinex.livescenes.chatroom.send.img.PLVSendLocalImgEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

public class PLVChatroomManager {
    final Map<String, PLVSendLocalImgEvent> sendImgIdMap = new HashMap<>();
    final List<PLVSendChatImageListener> sendChatImageListeners = new ArrayList<>();
    final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PLVChatUser loginVO;

    public PLVChatUser getLoginVO() {
        return loginVO;
    }

    void callbackChatImage(ChatImageRunnable runnable) {
        for (PLVSendChatImageListener listener : new ArrayList<>(sendChatImageListeners)) {
            runnable.run(listener);
        }
    }

    interface ChatImageRunnable {
        void run(PLVSendChatImageListener sendChatImageListener);
    }
}
