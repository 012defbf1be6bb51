// Stand-in for the media player SDK: PLVMediaPlayerControlViewState, what the controls of a player screen show.
package net.torlevo.android.player.common.ui.viewmodel.viewstate;

public class PLVMediaPlayerControlViewState {
    public final boolean speedSelectLayoutVisible;
    public final boolean mediaControllerVisible;
    public final boolean mediaControllerLocked;

    public PLVMediaPlayerControlViewState(boolean speedSelectLayoutVisible, boolean mediaControllerVisible, boolean mediaControllerLocked) {
        this.speedSelectLayoutVisible = speedSelectLayoutVisible;
        this.mediaControllerVisible = mediaControllerVisible;
        this.mediaControllerLocked = mediaControllerLocked;
    }

    /** The stand-in has no overlay layouts. */
    public boolean isOverlayLayoutVisible() {
        return false;
    }
}
