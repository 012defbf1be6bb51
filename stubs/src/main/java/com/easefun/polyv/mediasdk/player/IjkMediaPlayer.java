// Stand-in for the Polyv media SDK's IjkMediaPlayer (native ijk decoder). It plays nothing, so none
// of the callbacks it is given ever fires and the position stays at 0.
package com.easefun.polyv.mediasdk.player;

public class IjkMediaPlayer implements IMediaPlayer {

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSEIRefreshListener(OnSEIRefreshListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public long getCurrentPosition() {
        return 0;
    }
}
