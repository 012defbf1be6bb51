// Stand-in for the media player SDK: PLVAuxiliaryMediaPlayerViewModel, which would fetch a video's adverts and run
// them; the stand-in has no advert server, so no advert ever comes and its events never fire.
package net.torlevo.android.player.business.scene.auxiliary.viewmodel

import android.widget.ImageView
import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.IPLVAuxiliaryMediaPlayerListenerRegistry
import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayTargetContent
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry

class PLVAuxiliaryMediaPlayerViewModel {
    val mediaPlayTargetContent = PLVMutableEvent<PLVMediaPlayTargetContent>()
    val mediator = Mediator()

    fun onBind() {}

    fun onUnbind() {}

    fun loadImageAdvert(advert: PLVAdvertMediaDataSource) {}

    fun skip() {}

    class Mediator {
        val onFinishAdvertEvent = PLVMutableEvent<PLVAdvertMediaDataSource>()

        fun setRenderImageViewProvider(provider: () -> ImageView?) {}

        fun setAuxiliaryListenerRegistry(registry: IPLVAuxiliaryMediaPlayerListenerRegistry) {}

        fun setMediaPlayerStateListenerRegistry(registry: IPLVMediaPlayerStateListenerRegistry) {}
    }
}
