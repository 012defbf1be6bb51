// Stand-in for the Polyv cloud-class SDK's PolyvPlaybackVideoView: the playback video view; no stream plays.
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView {

    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
