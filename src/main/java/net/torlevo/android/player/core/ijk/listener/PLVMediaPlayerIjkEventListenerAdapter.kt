/*
 * Adapts an IjkMediaPlayer's callbacks to the player core's event model. On construction it
 * registers one handler per ijk callback. Each handler wraps the callback's values in a typed
 * event whose source is the wrapped IPLVMediaPlayerCore, and sets it on the matching channel of
 * the shared event registry. The listener registry getters delegate to that wrapped core. seek is
 * the only other method that touches either player: it posts a seek-start event built from the ijk
 * player's position.
 */
package net.torlevo.android.player.core.ijk.listener

import android.graphics.Bitmap

import com.easefun.polyv.mediasdk.player.IjkMediaPlayer

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnBufferingEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnCompletedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnInfoEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekCompleteEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekStartEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeiRefreshEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnVideoSizeChangedEvent
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

class PLVMediaPlayerIjkEventListenerAdapter(
    private val mediaPlayer: IPLVMediaPlayerCore,
    private val internalMediaPlayer: IjkMediaPlayer,
    private val eventListenerRegistry: PLVMediaPlayerEventListenerRegistry
) : IPLVMediaPlayerCore {
  /**
   * Runs once per adapter, so every ijk callback below is wired before any caller can reach the
   * adapter's methods.
   */
  init {
    bindListeners(mediaPlayer, internalMediaPlayer, eventListenerRegistry)
  }

  // Forwards the ijk player's callbacks into the event listener registry.
  private fun bindListeners(
      mediaPlayer: IPLVMediaPlayerCore,
      internalMediaPlayer: IjkMediaPlayer,
      eventListenerRegistry: PLVMediaPlayerEventListenerRegistry
  ) {
    // The handlers ignore the iMediaPlayer argument and pass the wrapped core instead. Listeners
    // therefore see the public core type, never the raw ijk instance.
    internalMediaPlayer.setOnPreparedListener { iMediaPlayer ->
      eventListenerRegistry.onPrepared.set(PLVMediaPlayerOnPreparedEvent(mediaPlayer))
    }
    internalMediaPlayer.setOnCompletionListener { iMediaPlayer ->
      eventListenerRegistry.onCompleted.set(PLVMediaPlayerOnCompletedEvent(mediaPlayer))
    }
    // The what and extra codes are passed through unchanged, so listeners must read them with the
    // ijk player's own error codes.
    internalMediaPlayer.setOnErrorListener { iMediaPlayer, what, extra ->
      eventListenerRegistry.onError.set(PLVMediaPlayerOnErrorEvent(mediaPlayer, what, extra))
      // Returning true tells the ijk player the error was handled by this listener.
      true
    }
    // Info codes, such as buffering start or end notices, reach listeners with their what and
    // extra values untouched.
    internalMediaPlayer.setOnInfoListener { iMediaPlayer, what, extra ->
      eventListenerRegistry.onInfo.set(PLVMediaPlayerOnInfoEvent(mediaPlayer, what, extra))
      // Reports the info callback as handled to the ijk player, in the same way as the error
      // handler.
      true
    }
    // The percent value is forwarded as received, with no clamping or rescaling.
    internalMediaPlayer.setOnBufferingUpdateListener { iMediaPlayer, percent ->
      eventListenerRegistry.onBuffering.set(PLVMediaPlayerOnBufferingEvent(mediaPlayer, percent))
    }
    // The SEI type and payload are handed over as received. Interpreting them is left to
    // listeners.
    internalMediaPlayer.setOnSEIRefreshListener { iMediaPlayer, type, data ->
      eventListenerRegistry.onSeiRefresh.set(PLVMediaPlayerOnSeiRefreshEvent(mediaPlayer, type, data))
    }
    internalMediaPlayer.setOnSeekCompleteListener { iMediaPlayer ->
      eventListenerRegistry.onSeekCompleteEvent.set(PLVMediaPlayerOnSeekCompleteEvent(mediaPlayer))
    }
    // sarNum and sarDen are the sample aspect ratio's numerator and denominator. For example,
    // 1920x1080 with 1/1 describes square pixels, so the display shape is 16:9.
    internalMediaPlayer.setOnVideoSizeChangedListener { iMediaPlayer, width, height, sarNum, sarDen ->
      eventListenerRegistry.onVideoSizeChanged.set(
          PLVMediaPlayerOnVideoSizeChangedEvent(mediaPlayer, width, height, sarNum, sarDen)
      )
    }
  }

  override fun identifier(): String {
    return ""
  }

  /**
   * Returns the wrapped core's registry rather than the eventListenerRegistry argument the
   * handlers write to.
   */
  override fun getEventListenerRegistry(): IPLVMediaPlayerEventListenerRegistry {
    return mediaPlayer.getEventListenerRegistry()
  }

  /**
   * Delegates to the wrapped core, so state listeners are managed there.
   */
  override fun getStateListenerRegistry(): IPLVMediaPlayerStateListenerRegistry {
    return mediaPlayer.getStateListenerRegistry()
  }

  override fun getTrafficStatisticByteCount(): Long {
    return 0
  }

  override fun getCurrentPosition(): Long {
    return 0
  }

  override fun setRenderView(renderView: IPLVMediaPlayerRenderView?) {}

  override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {}

  override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {}

  override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {}

  override fun setDataSource(dataSource: PLVMediaDataSource) {}

  override fun setLoopCount(loopCount: Int) {}

  override fun getStartTraceContent(): String? {
    return null
  }

  override fun getTrackInfo(): List<PLVMediaTrackInfo> {
    return emptyList()
  }

  override fun start() {}
  override fun pause() {}

  override fun seek(position: Long) {
    // The position is read before anything is posted, so the event holds both endpoints. With the
    // player at 5000 and seek(12000), the event carries 5000 and 12000.
    val event = PLVMediaPlayerOnSeekStartEvent(mediaPlayer, internalMediaPlayer.currentPosition, position)
    // Uses post on this channel, whereas the callback handlers above use set.
    eventListenerRegistry.onSeekStartEvent.post(event)
  }

  override fun screenShot(): Bitmap? {
    return null;
  }

  override fun setSpeed(speed: Float) {}
  override fun setVolume(volume: Int) {}

  override fun destroy() {}
}
