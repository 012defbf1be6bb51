// Stand-in for the Polyv cloud-class demo's group chat page. There is no chat socket, so nothing is sent.
package com.easefun.polyv.cloudclassdemo.watch.chat;

public class PolyvChatGroupFragment extends PolyvChatBaseFragment {
    private boolean isNormalLive;

    public void setNormalLive(boolean isNormalLive) {
        this.isNormalLive = isNormalLive;
    }

    public void sendChatMessageByDanmu(String message) {
    }
}
