// Stand-in for the media player SDK: IPLVAuxiliaryMediaPlayer, the player of adverts before and after the content,
// and its binding to a screen's scope.
package net.torlevo.android.player.business.scene.auxiliary.player

import android.widget.ImageView
import com.pelrinex.foundationsdk.component.di.IPLVDependScope
import net.torlevo.android.player.business.scene.auxiliary.listener.IPLVAuxiliaryMediaPlayerListenerRegistry

interface IPLVAuxiliaryMediaPlayer {
    fun getBindingHandler(): IPLVAuxiliaryMediaPlayerBindingHandler

    fun getAuxiliaryListenerRegistry(): IPLVAuxiliaryMediaPlayerListenerRegistry

    fun setRenderImageView(renderImageView: ImageView)

    fun skip()
}

interface IPLVAuxiliaryMediaPlayerBindingHandler {
    fun bind(scope: IPLVDependScope)

    fun unbind()
}
