// Stand-in for the media player SDK: IPLVAuxiliaryMediaPlayerListenerRegistry, the advert player's hooks and events.
package net.torlevo.android.player.business.scene.auxiliary.listener

import androidx.lifecycle.LiveData
import com.pelrinex.foundationsdk.component.event.PLVEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.callback.IPLVAuxiliaryImageLoader
import net.torlevo.android.player.business.scene.auxiliary.listener.callback.IPLVAuxiliaryOnBeforeAdvertListener
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryAdvertTimeLeftCountDownEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryOnFinishAdvertEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryOnShowAdvertEvent

interface IPLVAuxiliaryMediaPlayerListenerRegistry {
    var onBeforeAdvertListener: IPLVAuxiliaryOnBeforeAdvertListener?
    var imageLoader: IPLVAuxiliaryImageLoader
    val onShowAdvertEvent: PLVEvent<PLVAuxiliaryOnShowAdvertEvent>
    val onTimeLeftCountDownEvent: PLVEvent<PLVAuxiliaryAdvertTimeLeftCountDownEvent>
    val onFinishAdvertEvent: PLVEvent<PLVAuxiliaryOnFinishAdvertEvent>
    val advertShowingState: LiveData<Boolean>
}
