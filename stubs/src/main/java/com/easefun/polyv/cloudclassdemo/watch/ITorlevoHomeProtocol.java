// Stand-in for the Polyv cloud-class demo's home protocol: what the watch screen offers its chat and player parts.
package com.easefun.polyv.cloudclassdemo.watch;

import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

public interface ITorlevoHomeProtocol {
    String getSessionId();

    PolyvCommonVideoView getVideoView();

    void sendDanmu(CharSequence danmu);

    void addUnreadQuiz(int count);

    boolean isSelectedQuiz();

    void addUnreadChat(int count);

    boolean isSelectedChat();

    ViewGroup getImageViewerContainer();

    ViewGroup getChatEditContainer();

    PolyvChatManager getChatManager();

    void moveChatLocation(boolean isTextMode);

    void updatePaintStatus(boolean canDraw);
}
