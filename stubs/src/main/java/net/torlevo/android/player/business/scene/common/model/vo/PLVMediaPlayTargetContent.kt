// Stand-in for the media player SDK: PLVMediaPlayTargetContent, what a player is to play at a stage of a play
// (an advert or the content), with the options for its core.
package net.torlevo.android.player.business.scene.common.model.vo

import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption

class PLVMediaPlayTargetContent(
    val stage: PLVMediaPlayStage?,
    val dataSource: Any?,
    val playerOptions: List<PLVMediaPlayerOption>,
)

class PLVMediaPlayStage(private val auxiliary: Boolean) {
    fun isAuxiliaryStage() = auxiliary
}
