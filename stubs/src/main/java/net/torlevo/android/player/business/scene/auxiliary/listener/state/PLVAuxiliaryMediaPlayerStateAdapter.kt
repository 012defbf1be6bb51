// Stand-in for the media player SDK: PLVAuxiliaryMediaPlayerStateAdapter, which would turn an advert player's core
// events into its state; the stand-in's cores keep their state themselves.
package net.torlevo.android.player.business.scene.auxiliary.listener.state

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore

class PLVAuxiliaryMediaPlayerStateAdapter {
    fun adapt(mediaPlayer: IPLVMediaPlayerCore) {}
}
