// Stand-in for the Polyv cloud-class demo's playback player helper. No stream plays.
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.commonui.PolyvCommonVideoHelper;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;

public class PolyvPlaybackVideoHelper extends PolyvCommonVideoHelper {
    private final PolyvPlaybackVideoItem item;

    public PolyvPlaybackVideoHelper(PolyvPlaybackVideoItem videoItem, PolyvPPTItem<?> pptItem) {
        super(videoItem, pptItem);
        this.item = videoItem;
    }

    @Override
    public PolyvPlaybackVideoView getVideoView() {
        return item.getVideoView();
    }

    public void resetView(boolean isNormalLivePlayBack) {
        initConfig(isNormalLivePlayBack);
    }

    public void startPlay(PolyvPlaybackVideoParams params) {
    }
}
