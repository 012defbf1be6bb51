// Stand-in for the media player SDK: PLVMediaPlayerControlViewModel, the view state of a player screen's controls,
// changed by the actions asked of it.
package net.torlevo.android.player.common.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import net.torlevo.android.player.common.ui.viewmodel.action.PLVMediaPlayerControlAction;
import net.torlevo.android.player.common.ui.viewmodel.viewstate.PLVMediaPlayerControlViewState;

public class PLVMediaPlayerControlViewModel {
    private final MutableLiveData<PLVMediaPlayerControlViewState> controlViewState =
            new MutableLiveData<>(new PLVMediaPlayerControlViewState(false, false, false));

    public LiveData<PLVMediaPlayerControlViewState> getControlViewStateLiveData() {
        return controlViewState;
    }

    public void requestControl(PLVMediaPlayerControlAction action) {
        controlViewState.setValue(action.reduce(controlViewState.getValue()));
    }
}
