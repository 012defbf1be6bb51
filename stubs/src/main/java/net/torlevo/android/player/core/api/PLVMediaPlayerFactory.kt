// Stand-in for the media player SDK: PLVMediaPlayerFactory, which makes player cores. The stand-in's core decodes
// and draws nothing: it plays any data source as a clip of DURATION ms on a main-looper clock, firing prepared,
// seek and completed events and putting speed and position into its state registry.
package net.torlevo.android.player.core.api

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnCompletedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnPreparedEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekCompleteEvent
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnSeekStartEvent
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

object PLVMediaPlayerFactory {
    /** One core plays every kind of source here. */
    fun create(dataSource: PLVMediaDataSource, options: List<PLVMediaPlayerOption>?): IPLVMediaPlayerCore =
        PLVPlainMediaPlayerCore()
}

internal class PLVPlainMediaPlayerCore(
    private val events: PLVMediaPlayerEventListenerRegistry = PLVMediaPlayerEventListenerRegistry(),
    private val states: PLVMediaPlayerStateListenerRegistry = PLVMediaPlayerStateListenerRegistry(),
) : IPLVMediaPlayerCore {
    private val handler = Handler(Looper.getMainLooper())
    private var prepared = false
    private var playing = false

    /** While playing, the position at [playSince]. */
    private var position = 0L
    private var playSince = 0L
    private var speed = 1f
    private val tick = object : Runnable {
        override fun run() {
            val current = getCurrentPosition()
            states.progressState.value = current
            if (current < DURATION) {
                handler.postDelayed(this, 1000)
                return
            }
            position = DURATION
            playing = false
            events.onCompleted.set(PLVMediaPlayerOnCompletedEvent(this@PLVPlainMediaPlayerCore))
        }
    }

    override fun identifier() = Integer.toHexString(hashCode())

    override fun getEventListenerRegistry() = events

    override fun getStateListenerRegistry() = states

    override fun getTrafficStatisticByteCount() = 0L

    override fun getCurrentPosition() =
        if (playing) minOf(DURATION, position + ((SystemClock.uptimeMillis() - playSince) * speed).toLong()) else position

    override fun setRenderView(renderView: IPLVMediaPlayerRenderView?) {}

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {}

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {}

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {}

    override fun setDataSource(dataSource: PLVMediaDataSource) {
        destroy()
        position = 0
        handler.post {
            prepared = true
            events.onPrepared.set(PLVMediaPlayerOnPreparedEvent(this))
        }
    }

    override fun setLoopCount(loopCount: Int) {}

    override fun getStartTraceContent(): String? = null

    override fun getTrackInfo(): List<PLVMediaTrackInfo> = emptyList()

    override fun start() {
        if (!prepared || playing) return
        if (position >= DURATION) position = 0
        playSince = SystemClock.uptimeMillis()
        playing = true
        handler.postDelayed(tick, 1000)
    }

    override fun pause() {
        if (!playing) return
        position = getCurrentPosition()
        playing = false
        handler.removeCallbacks(tick)
    }

    override fun seek(position: Long) {
        events.onSeekStartEvent.set(PLVMediaPlayerOnSeekStartEvent(this, getCurrentPosition(), position))
        this.position = position.coerceIn(0, DURATION)
        playSince = SystemClock.uptimeMillis()
        events.onSeekCompleteEvent.set(PLVMediaPlayerOnSeekCompleteEvent(this))
    }

    override fun screenShot(): Bitmap? = null

    override fun setSpeed(speed: Float) {
        position = getCurrentPosition()
        playSince = SystemClock.uptimeMillis()
        this.speed = speed
        states.speed.value = speed
    }

    override fun setVolume(volume: Int) {}

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        prepared = false
        playing = false
    }

    private companion object {
        /** Length of every clip: nothing is decoded to learn the real one. */
        const val DURATION = 60 * 1000L
    }
}
