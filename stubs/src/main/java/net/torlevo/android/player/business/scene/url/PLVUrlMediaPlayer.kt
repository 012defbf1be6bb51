// Stand-in for the media player SDK: PLVUrlMediaPlayer, the player of URL resources (a plain player, see
// PLVBaseMediaPlayerDelegate).
package net.torlevo.android.player.business.scene.url

import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore

class PLVUrlMediaPlayer(
    private val delegate: PLVBaseMediaPlayerDelegate = PLVBaseMediaPlayerDelegate()
) : IPLVMediaPlayer, IPLVMediaPlayerCore by delegate {

    override fun restart() {
        seek(0)
        start()
    }
}
