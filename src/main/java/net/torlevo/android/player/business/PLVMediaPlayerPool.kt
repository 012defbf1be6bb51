/*
 * Picks a playback core for a media resource: acquireMediaPlayer reuses the caller's old player
 * when it already fits the resource type, otherwise builds a new one. releaseMediaPlayer destroys
 * a player that is handed back.
 */
package net.torlevo.android.player.business

import net.torlevo.android.player.business.scene.common.model.vo.PLVLivePlaybackMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVLiveStreamMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVUrlMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.url.PLVUrlMediaPlayer
import net.torlevo.android.player.business.scene.vod.player.PLVVodMediaPlayer

/**
 * 播放内核池
 */
object PLVMediaPlayerPool {

    /**
     * Matching is by resource subtype: a VOD resource fits only a PLVVodMediaPlayer, a URL
     * resource only a PLVUrlMediaPlayer, and live stream or live playback resources never fit, so
     * no old player is reused for them.
     */
    private fun isPlayerCompatible(player: IPLVMediaPlayer, mediaResource: PLVMediaResource): Boolean {
        return when (mediaResource) {
            is PLVLiveStreamMediaResource, is PLVLivePlaybackMediaResource -> false
            is PLVVodMediaResource -> player is PLVVodMediaPlayer
            is PLVUrlMediaResource -> player is PLVUrlMediaPlayer
        }
    }

    fun acquireMediaPlayer(mediaResource: PLVMediaResource, oldPlayer: IPLVMediaPlayer? = null): IPLVMediaPlayer {
        // A fitting old player comes back as the same instance, with no reset; passing a
        // PLVVodMediaPlayer with a new VOD resource returns that player.
        if (oldPlayer != null && isPlayerCompatible(oldPlayer,mediaResource)) {
            return oldPlayer
        }

        return when (mediaResource) {
            is PLVLiveStreamMediaResource -> {
                throw NotImplementedError("mp not implement")
            }
            is PLVLivePlaybackMediaResource -> {
                throw NotImplementedError("mp not implement")
            }
            is PLVVodMediaResource -> {
                PLVVodMediaPlayer()
            }
            is PLVUrlMediaResource -> {
                PLVUrlMediaPlayer()
            }
        }
    }

    /**
     * The pool keeps no reference to the player, so it only destroys it.
     */
    fun releaseMediaPlayer(mediaPlayer: IPLVMediaPlayer) {
        mediaPlayer.destroy()
    }
}
