// Stand-in for the media player SDK: PLVMediaPlayerStateListenerRegistry, the state a player core keeps.
package net.torlevo.android.player.core.api.listener

import androidx.lifecycle.MutableLiveData

class PLVMediaPlayerStateListenerRegistry : IPLVMediaPlayerStateListenerRegistry {
    internal val speed = MutableLiveData(1f)
    internal val progressState = MutableLiveData(0L)

    override fun getSpeed() = speed

    override fun getProgressState() = progressState
}
