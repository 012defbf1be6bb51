// Stand-in for the media player SDK: PLVVideoView, the player view: a plain player (see PLVBaseMediaPlayerDelegate)
// that draws nothing.
package net.torlevo.android.player.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore

class PLVVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IPLVMediaPlayer, IPLVMediaPlayerCore by PLVBaseMediaPlayerDelegate() {

    override fun restart() {
        seek(0)
        start()
    }
}
