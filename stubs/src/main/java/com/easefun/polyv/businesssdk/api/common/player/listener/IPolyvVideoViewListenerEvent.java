// Stand-in for the Polyv business SDK's IPolyvVideoViewListenerEvent: video view callbacks.
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface IPolyvVideoViewListenerEvent {

    interface OnPreparedListener {
        void onPrepared();

        void onPreparing();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }

    interface OnVideoPauseListener {
        void onPause();
    }
}
