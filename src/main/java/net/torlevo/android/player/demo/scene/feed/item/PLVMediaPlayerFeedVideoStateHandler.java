package net.torlevo.android.player.demo.scene.feed.item;

import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource;
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource;
import net.torlevo.android.player.common.ui.viewmodel.PLVMediaPlayerControlViewModel;
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry;
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource;
import net.torlevo.android.player.sdk.PLVVideoView;

/**
 * Plays one feed page's media resource while that page is the one shown and pauses it when the
 * page is left. The resource is loaded the first time the page is shown once its view exists, and
 * playback starts as soon as the player reports it prepared.
 */
public class PLVMediaPlayerFeedVideoStateHandler {

    PLVMediaResource mediaResource;
    private PLVVideoView videoView;
    private boolean visible;
    private boolean loaded;

    public void onCreateView(PLVVideoView videoView, PLVMediaPlayerControlViewModel controlViewModel) {
        this.videoView = videoView;
        loaded = false;
        ((PLVMediaPlayerEventListenerRegistry) videoView.getEventListenerRegistry()).getOnPrepared().observe(event -> {
            if (visible && this.videoView != null) {
                this.videoView.start();
            }
        });
    }

    public void onActivityCreated() {
        update();
    }

    public void setMediaResource(PLVMediaResource mediaResource) {
        this.mediaResource = mediaResource;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        visible = isVisibleToUser;
        update();
    }

    public void onDestroyView() {
        if (videoView != null) {
            videoView.destroy();
        }
        videoView = null;
    }

    private void update() {
        if (videoView == null || !(mediaResource instanceof PLVVodMediaResource)) {
            return;
        }
        if (!visible) {
            videoView.pause();
        } else if (loaded) {
            videoView.start();
        } else {
            loaded = true;
            videoView.setDataSource(new PLVMediaDataSource(((PLVVodMediaResource) mediaResource).getVideoId()));
        }
    }
}
