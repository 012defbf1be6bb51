// Stand-in for the media player SDK: PLVMediaPlayerEventListenerRegistry, the events a player core fires.
package net.torlevo.android.player.core.api.listener

import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnBufferingEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnCompletedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekCompleteEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekStartEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeiRefreshEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnVideoSizeChangedEvent

class PLVMediaPlayerEventListenerRegistry : IPLVMediaPlayerEventListenerRegistry {
    val onPrepared = PLVMutableEvent<PLVMediaPlayerOnPreparedEvent>()
    val onCompleted = PLVMutableEvent<PLVMediaPlayerOnCompletedEvent>()
    val onError = PLVMutableEvent<PLVMediaPlayerOnErrorEvent>()
    val onInfo = PLVMutableEvent<PLVMediaPlayerOnInfoEvent>()
    val onBuffering = PLVMutableEvent<PLVMediaPlayerOnBufferingEvent>()
    val onSeiRefresh = PLVMutableEvent<PLVMediaPlayerOnSeiRefreshEvent>()
    val onSeekStartEvent = PLVMutableEvent<PLVMediaPlayerOnSeekStartEvent>()
    val onSeekCompleteEvent = PLVMutableEvent<PLVMediaPlayerOnSeekCompleteEvent>()
    val onVideoSizeChanged = PLVMutableEvent<PLVMediaPlayerOnVideoSizeChangedEvent>()
}
