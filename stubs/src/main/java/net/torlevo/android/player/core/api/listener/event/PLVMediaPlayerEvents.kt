// Stand-in for the media player SDK: the events a player core fires, each naming the player.
package net.torlevo.android.player.core.api.listener.event

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore

data class PLVMediaPlayerOnPreparedEvent(val mediaPlayer: IPLVMediaPlayerCore)

data class PLVMediaPlayerOnCompletedEvent(val mediaPlayer: IPLVMediaPlayerCore)

data class PLVMediaPlayerOnErrorEvent(val mediaPlayer: IPLVMediaPlayerCore, val what: Int, val extra: Int)

data class PLVMediaPlayerOnInfoEvent(val mediaPlayer: IPLVMediaPlayerCore, val what: Int, val extra: Int)

data class PLVMediaPlayerOnBufferingEvent(val mediaPlayer: IPLVMediaPlayerCore, val percent: Int)

data class PLVMediaPlayerOnSeiRefreshEvent(val mediaPlayer: IPLVMediaPlayerCore, val type: Int, val data: ByteArray)

data class PLVMediaPlayerOnSeekStartEvent(val mediaPlayer: IPLVMediaPlayerCore, val fromPosition: Long, val toPosition: Long)

data class PLVMediaPlayerOnSeekCompleteEvent(val mediaPlayer: IPLVMediaPlayerCore)

data class PLVMediaPlayerOnVideoSizeChangedEvent(
    val mediaPlayer: IPLVMediaPlayerCore,
    val width: Int,
    val height: Int,
    val sarNum: Int,
    val sarDen: Int,
)
