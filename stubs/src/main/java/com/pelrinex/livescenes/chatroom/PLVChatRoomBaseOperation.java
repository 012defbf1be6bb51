// Stand-in for the vendor live-scenes SDK's PLVChatRoomBaseOperation: handler of one chat socket event.
package com.pelrinex.livescenes.chatroom;

abstract class PLVChatRoomBaseOperation {
    final PLVChatroomManager chatroomManager;
    final String event;

    PLVChatRoomBaseOperation(PLVChatroomManager chatroomManager, String event) {
        this.chatroomManager = chatroomManager;
        this.event = event;
    }

    abstract void operate(String message, String eventType);
}
