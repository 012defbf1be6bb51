// Stand-in for the Polyv cloud-class demo's live player item: the live video view. No stream plays.
package com.easefun.polyv.cloudclassdemo.watch.player.live;

import android.content.Context;
import android.widget.FrameLayout;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.cloudclassdemo.watch.player.live.widget.IPolyvLandscapeDanmuSender;

public class PolyvCloudClassVideoItem extends FrameLayout {
    private final PolyvCloudClassVideoView videoView;
    private IPolyvLandscapeDanmuSender.OnSendDanmuListener onSendDanmuListener;
    private String username;

    public PolyvCloudClassVideoItem(Context context) {
        super(context);
        videoView = new PolyvCloudClassVideoView(context);
        addView(videoView);
    }

    public PolyvCloudClassVideoView getVideoView() {
        return videoView;
    }

    public void setOnSendDanmuListener(IPolyvLandscapeDanmuSender.OnSendDanmuListener onSendDanmuListener) {
        this.onSendDanmuListener = onSendDanmuListener;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Does nothing here, so startTime is ignored and no countdown is shown.
     */
    public void startLiveTimeCountDown(String startTime) {
    }
}
