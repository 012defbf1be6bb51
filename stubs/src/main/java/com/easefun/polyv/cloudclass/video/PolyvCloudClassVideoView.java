// Stand-in for the Polyv cloud-class SDK's PolyvCloudClassVideoView: the live video view; no stream
// plays, so the channel is never online.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView {

    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOnline() {
        return false;
    }
}
