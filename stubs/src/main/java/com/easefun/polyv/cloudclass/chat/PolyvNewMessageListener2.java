// Stand-in for the Polyv cloud-class SDK's PolyvNewMessageListener2: chat socket messages with the socket event they came on.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener2 {
    void onNewMessage(String message, String event, String socketListen);

    void onDestroy();
}
