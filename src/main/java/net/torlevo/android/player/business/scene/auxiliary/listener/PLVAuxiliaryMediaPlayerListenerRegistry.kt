/*
 * Gathers the hooks through which advert playback talks to its callers: settable callbacks the
 * player consults, events it can emit, and a state LiveData that observers can watch. The events
 * and state are created as mutable instances but exposed through the read-only PLVEvent and
 * LiveData types.
 */
package net.torlevo.android.player.business.scene.auxiliary.listener

import androidx.lifecycle.LiveData
import com.pelrinex.foundationsdk.component.event.PLVEvent
import com.pelrinex.foundationsdk.component.event.PLVMutableEvent
import com.pelrinex.foundationsdk.component.livedata.mutableStateLiveData
import net.torlevo.android.player.business.scene.auxiliary.listener.callback.IPLVAuxiliaryImageLoader
import net.torlevo.android.player.business.scene.auxiliary.listener.callback.IPLVAuxiliaryOnBeforeAdvertListener
import net.torlevo.android.player.business.scene.auxiliary.listener.callback.PLVAuxiliaryDefaultImageLoaderFactory
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryAdvertTimeLeftCountDownEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryOnFinishAdvertEvent
import net.torlevo.android.player.business.scene.auxiliary.listener.event.PLVAuxiliaryOnShowAdvertEvent

/**
 * 广告播放器监听器注册实现类
 */
internal class PLVAuxiliaryMediaPlayerListenerRegistry(): IPLVAuxiliaryMediaPlayerListenerRegistry {
    /**
     * Null by default, so no before-advert hook runs until one is assigned.
     */
    override var onBeforeAdvertListener: IPLVAuxiliaryOnBeforeAdvertListener? = null

    /**
     * Starts as the Glide loader when Glide can be loaded, otherwise the Bitmap loader, and
     * callers may assign their own.
     */
    override var imageLoader: IPLVAuxiliaryImageLoader = PLVAuxiliaryDefaultImageLoaderFactory.createDefault()

    override val onShowAdvertEvent: PLVEvent<PLVAuxiliaryOnShowAdvertEvent> = PLVMutableEvent()

    override val onTimeLeftCountDownEvent: PLVEvent<PLVAuxiliaryAdvertTimeLeftCountDownEvent> = PLVMutableEvent()

    override val onFinishAdvertEvent: PLVEvent<PLVAuxiliaryOnFinishAdvertEvent> = PLVMutableEvent()

    override val advertShowingState: LiveData<Boolean> = mutableStateLiveData<Boolean>()

}
