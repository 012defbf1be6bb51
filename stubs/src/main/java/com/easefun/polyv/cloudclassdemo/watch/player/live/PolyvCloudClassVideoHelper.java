// Stand-in for the Polyv cloud-class demo's live player helper. No stream plays and there is no
// RTC engine, so the viewer never joins link-mic.
package com.easefun.polyv.cloudclassdemo.watch.player.live;

import android.content.Intent;
import android.content.res.Configuration;

import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.cloudclassdemo.watch.ITorlevoHomeProtocol;
import com.easefun.polyv.cloudclassdemo.watch.linkMic.widget.PolyvLinkMicParent;
import com.easefun.polyv.commonui.PolyvCommonVideoHelper;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;

public class PolyvCloudClassVideoHelper extends PolyvCommonVideoHelper {
    private final PolyvCloudClassVideoItem item;

    /**
     * The chat manager and channelId are ignored; startPlay and joinLink do nothing here, where
     * the Polyv helper plays the channel and joins link-mic.
     */
    public PolyvCloudClassVideoHelper(PolyvCloudClassVideoItem videoItem, PolyvPPTItem<?> pptItem, PolyvChatManager chatManager, String channelId) {
        super(videoItem, pptItem);
        this.item = videoItem;
    }

    @Override
    public PolyvCloudClassVideoView getVideoView() {
        return item.getVideoView();
    }

    public void addLinkMicLayout(PolyvLinkMicParent linkMicParent) {
    }

    public void addHomeProtocol(ITorlevoHomeProtocol homeProtocol) {
    }

    public void startPlay(PolyvCloudClassVideoParams params) {
    }

    public void joinLink(boolean isParticipant) {
    }

    public boolean isJoinLinkMick() {
        return false;
    }

    public void updateMainScreenStatus(String message, String event) {
    }

    public void sendDanmuMessage(CharSequence danmu) {
    }

    public void notifyOnConfigChangedListener(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
