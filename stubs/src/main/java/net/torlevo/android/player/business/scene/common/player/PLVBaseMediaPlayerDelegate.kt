// Stand-in for the media player SDK: PLVBaseMediaPlayerDelegate, the base of its players. It hands every call to
// the internal player core: one the owner sets, or else a plain one of its own, made on first use, that reports
// to this delegate's registries and gets the stored options.
package net.torlevo.android.player.business.scene.common.player

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.PLVPlainMediaPlayerCore
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

open class PLVBaseMediaPlayerDelegate : IPLVMediaPlayerCore {
    var internalPlayer: IPLVMediaPlayerCore? = null
    val configStorage = ConfigStorage()
    private val eventListenerRegistry = PLVMediaPlayerEventListenerRegistry()
    private val stateListenerRegistry = PLVMediaPlayerStateListenerRegistry()

    class ConfigStorage {
        val internalPlayerOptionStorage = OptionStorage()
    }

    class OptionStorage : HashMap<String, PLVMediaPlayerOption>() {
        fun clean() = clear()
    }

    private fun player() = internalPlayer
        ?: PLVPlainMediaPlayerCore(eventListenerRegistry, stateListenerRegistry).also {
            it.setPlayerOption(configStorage.internalPlayerOptionStorage.values.toList())
            internalPlayer = it
        }

    override fun identifier(): String = player().identifier()

    override fun getEventListenerRegistry() = eventListenerRegistry

    override fun getStateListenerRegistry() = stateListenerRegistry

    override fun getTrafficStatisticByteCount() = player().trafficStatisticByteCount

    override fun getCurrentPosition() = player().currentPosition

    override fun setRenderView(renderView: IPLVMediaPlayerRenderView?) = player().setRenderView(renderView)

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) = player().setPlayerOption(options)

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) = player().setAspectRatio(aspectRatio)

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) = player().setLogLevel(logLevel)

    override fun setDataSource(dataSource: PLVMediaDataSource) = player().setDataSource(dataSource)

    override fun setLoopCount(loopCount: Int) = player().setLoopCount(loopCount)

    override fun getStartTraceContent(): String? = player().startTraceContent

    override fun getTrackInfo(): List<PLVMediaTrackInfo> = player().trackInfo

    override fun start() = player().start()

    override fun pause() = player().pause()

    override fun seek(position: Long) = player().seek(position)

    override fun screenShot() = player().screenShot()

    override fun setSpeed(speed: Float) = player().setSpeed(speed)

    override fun setVolume(volume: Int) = player().setVolume(volume)

    override fun destroy() {
        internalPlayer?.destroy()
        internalPlayer = null
    }
}
