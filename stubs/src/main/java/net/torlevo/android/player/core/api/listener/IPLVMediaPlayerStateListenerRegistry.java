// Stand-in for the media player SDK: IPLVMediaPlayerStateListenerRegistry, a player's state to observe.
package net.torlevo.android.player.core.api.listener;

import androidx.lifecycle.LiveData;

public interface IPLVMediaPlayerStateListenerRegistry {
    LiveData<Float> getSpeed();

    /** The position in ms, each second while playing. */
    LiveData<Long> getProgressState();
}
