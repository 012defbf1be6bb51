// Stand-in for the media player SDK: PLVMediaPlayerControlAction, a change asked of the controls' view state.
package net.torlevo.android.player.common.ui.viewmodel.action;

import net.torlevo.android.player.common.ui.viewmodel.viewstate.PLVMediaPlayerControlViewState;

import java.util.function.UnaryOperator;

public class PLVMediaPlayerControlAction {
    private final UnaryOperator<PLVMediaPlayerControlViewState> reducer;

    private PLVMediaPlayerControlAction(UnaryOperator<PLVMediaPlayerControlViewState> reducer) {
        this.reducer = reducer;
    }

    public static PLVMediaPlayerControlAction closeFloatMenuLayout() {
        return new PLVMediaPlayerControlAction(s -> new PLVMediaPlayerControlViewState(false, s.mediaControllerVisible, s.mediaControllerLocked));
    }

    public static PLVMediaPlayerControlAction lockMediaController(boolean lock) {
        return new PLVMediaPlayerControlAction(s -> new PLVMediaPlayerControlViewState(s.speedSelectLayoutVisible, s.mediaControllerVisible, lock));
    }

    public static PLVMediaPlayerControlAction showMediaController() {
        return new PLVMediaPlayerControlAction(s -> new PLVMediaPlayerControlViewState(s.speedSelectLayoutVisible, true, s.mediaControllerLocked));
    }

    /** The view state after this action. */
    public PLVMediaPlayerControlViewState reduce(PLVMediaPlayerControlViewState state) {
        return reducer.apply(state);
    }
}
