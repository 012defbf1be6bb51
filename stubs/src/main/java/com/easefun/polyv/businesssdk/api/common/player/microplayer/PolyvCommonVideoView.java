// Stand-in for the Polyv business SDK's PolyvCommonVideoView: the video view base. No stream plays
// here: nothing is loaded, the position stays at 0 and no callback fires.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;

public class PolyvCommonVideoView extends FrameLayout {

    public PolyvCommonVideoView(Context context) {
        this(context, null);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The channel info of what is playing; null while nothing is loaded. */
    public ModleVO getModleVO() {
        return null;
    }

    public void setOnPreparedListener(IPolyvVideoViewListenerEvent.OnPreparedListener listener) {
    }

    public void setOnCompletionListener(IPolyvVideoViewListenerEvent.OnCompletionListener listener) {
    }

    public void setOnVideoPlayListener(IPolyvVideoViewListenerEvent.OnVideoPlayListener listener) {
    }

    public void setOnVideoPauseListener(IPolyvVideoViewListenerEvent.OnVideoPauseListener listener) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void seekTo(int millis) {
    }

    public void pause() {
    }

    public static class ModleVO {
        private String channelSessionId;

        public String getChannelSessionId() {
            return channelSessionId;
        }
    }
}
