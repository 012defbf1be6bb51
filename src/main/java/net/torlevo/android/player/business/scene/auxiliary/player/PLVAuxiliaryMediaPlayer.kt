/*
 * Plays auxiliary-stage adverts while forwarding every IPLVMediaPlayerCore call to a shared base
 * delegate. bind() resolves a view model from the dependency scope into viewModelHolder. Each time
 * the holder changes, observers are attached to that view model's play-target and finish-advert
 * events, and they are removed at the next change. A new play target destroys the current internal
 * player. Image adverts then go to the view model, and video adverts get a fresh internal player
 * built from the advert URL and the target's player options.
 */
package net.torlevo.android.player.business.scene.auxiliary.player

import android.widget.ImageView
import com.pelrinex.foundationsdk.component.di.IPLVDependScope
import com.pelrinex.foundationsdk.component.di.PLVDependManager
import com.pelrinex.foundationsdk.component.event.PLVEvent
import com.pelrinex.foundationsdk.component.exts.MutableValue
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import net.torlevo.android.player.business.scene.auxiliary.di.auxiliaryMediaPlayerModule
import net.torlevo.android.player.business.scene.auxiliary.listener.IPLVAuxiliaryMediaPlayerListenerRegistry
import net.torlevo.android.player.business.scene.auxiliary.listener.PLVAuxiliaryMediaPlayerListenerRegistry
import net.torlevo.android.player.business.scene.auxiliary.listener.state.PLVAuxiliaryMediaPlayerStateAdapter
import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource
import net.torlevo.android.player.business.scene.auxiliary.viewmodel.PLVAuxiliaryMediaPlayerViewModel
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaPlayTargetContent
import net.torlevo.android.player.business.scene.common.player.PLVBaseMediaPlayerDelegate
import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.PLVMediaPlayerFactory

class PLVAuxiliaryMediaPlayer(
    private val delegate: PLVBaseMediaPlayerDelegate = PLVBaseMediaPlayerDelegate()
) : IPLVAuxiliaryMediaPlayer,
    IPLVAuxiliaryMediaPlayerBindingHandler,
    IPLVMediaPlayerCore by delegate {

    /**
     * Reads and writes the delegate's property, so replacing it here changes which player the
     * delegated core calls act on.
     */
    private var internalPlayer: IPLVMediaPlayerCore?
        by delegate::internalPlayer

    private val listenerRegistry = PLVAuxiliaryMediaPlayerListenerRegistry()

    private val stateAdapter = PLVAuxiliaryMediaPlayerStateAdapter().apply {
        adapt(this@PLVAuxiliaryMediaPlayer)
    }

    private var renderImageView: ImageView? = null

    private val viewModelHolder = MutableValue<PLVAuxiliaryMediaPlayerViewModel>().apply {
        // Runs on every set, including set(null) from unbind, where the safe calls skip all
        // wiring.
        onMutate { viewModel ->
            viewModel?.mediaPlayTargetContent?.observeUntilMutableChanged(this@apply) { target ->
                onPlayTargetContentChanged(target)
            }
            viewModel?.mediator?.onFinishAdvertEvent?.observeUntilMutableChanged(this@apply) { advert ->
                onFinishAdvert(advert)
            }
            // The provider reads renderImageView when called, so a view set after bind is still
            // used.
            viewModel?.mediator?.setRenderImageViewProvider { renderImageView }
            viewModel?.mediator?.setAuxiliaryListenerRegistry(listenerRegistry)
            viewModel?.mediator?.setMediaPlayerStateListenerRegistry(stateListenerRegistry)
        }
    }

    /**
     * Releases and clears the player so later delegated calls find none.
     */
    private fun onFinishAdvert(stage: PLVAdvertMediaDataSource?) {
        internalPlayer?.destroy()
        internalPlayer = null
    }

    private fun onPlayTargetContentChanged(playTargetContent: PLVMediaPlayTargetContent?) {
        // Teardown comes first, so a null or non-auxiliary target leaves no player running.
        internalPlayer?.destroy()
        internalPlayer = null
        playTargetContent ?: return
        // A null stage counts as non-auxiliary here.
        if (playTargetContent.stage?.isAuxiliaryStage() != true) {
            return
        }
        val advertMediaDataSource = playTargetContent.dataSource as? PLVAdvertMediaDataSource
            ?: return
        // Image adverts never create an internal player; the view model loads them instead.
        if (advertMediaDataSource.isImage()) {
            viewModelHolder.getCurrent()?.loadImageAdvert(advertMediaDataSource)
            return
        }
        val dataSource = advertMediaDataSource.toUrlDataSource()
        val optionList = playTargetContent.playerOptions
        // Cleared before refilling so options from a previous advert do not carry over; a repeated
        // option key keeps its last entry.
        delegate.configStorage.internalPlayerOptionStorage.clean()
        optionList.forEach {
            delegate.configStorage.internalPlayerOptionStorage[it.option] = it
        }
        internalPlayer = PLVMediaPlayerFactory.create(dataSource, null)
        internalPlayer?.setDataSource(dataSource)
    }

    /**
     * Observes this event until the given value mutates next time, then removes the observer.
     */
    private fun <T> PLVEvent<T>.observeUntilMutableChanged(
        mutableValue: MutableValue<*>,
        observer: (value: T) -> Unit
    ) {
        // One Consumer instance is kept so the exact reference that was observed can later be
        // removed.
        val consumer = PLVSugarUtil.Consumer<T> { observer(it) }
        observe(consumer)
        // Fires on the next set, for example set(null) in unbind, so the old view model's events
        // stop driving this player.
        mutableValue.onMutateOnce {
            removeObserver(consumer)
        }
    }

    override fun bind(scope: IPLVDependScope) {
        PLVDependManager.onScope(scope).apply {
            addModule(auxiliaryMediaPlayerModule, true)
            // set() runs the onMutate wiring before onBind, so observers exist before the view
            // model's bind work starts.
            viewModelHolder.set(get(PLVAuxiliaryMediaPlayerViewModel::class.java))
            viewModelHolder.getCurrent()?.onBind()
        }
    }

    override fun unbind() {
        // onUnbind runs while the holder still holds the view model, and only then does set(null)
        // detach its observers.
        viewModelHolder.getCurrent()?.onUnbind()
        viewModelHolder.set(null)
    }

    override fun getBindingHandler(): IPLVAuxiliaryMediaPlayerBindingHandler {
        return this
    }

    override fun getAuxiliaryListenerRegistry(): IPLVAuxiliaryMediaPlayerListenerRegistry {
        return listenerRegistry
    }

    override fun setRenderImageView(renderImageView: ImageView) {
        this.renderImageView = renderImageView
    }

    override fun skip() {
        // Does nothing when no view model is bound.
        viewModelHolder.getCurrent()?.skip()
    }

    override fun destroy() {
        delegate.destroy()
    }
}
