// Stand-in for the media player SDK: the dependency module of the advert player.
package net.torlevo.android.player.business.scene.auxiliary.di

import com.pelrinex.foundationsdk.component.di.PLVDependModule
import net.torlevo.android.player.business.scene.auxiliary.viewmodel.PLVAuxiliaryMediaPlayerViewModel

val auxiliaryMediaPlayerModule = PLVDependModule()
    .provide(PLVAuxiliaryMediaPlayerViewModel::class.java) { PLVAuxiliaryMediaPlayerViewModel() }
