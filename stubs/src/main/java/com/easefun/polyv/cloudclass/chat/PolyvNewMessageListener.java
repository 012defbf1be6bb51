// Stand-in for the Polyv cloud-class SDK's PolyvNewMessageListener: chat socket messages.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
