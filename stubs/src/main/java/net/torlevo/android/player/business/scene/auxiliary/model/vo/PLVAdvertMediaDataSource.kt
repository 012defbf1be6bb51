// Stand-in for the media player SDK: PLVAdvertMediaDataSource, an advert: an image, or a video played from its URL.
package net.torlevo.android.player.business.scene.auxiliary.model.vo

import net.torlevo.android.player.core.api.vo.PLVMediaDataSource

class PLVAdvertMediaDataSource(private val url: String, private val image: Boolean) {
    fun isImage() = image

    fun toUrlDataSource() = PLVMediaDataSource(url)
}
