// Stand-in for the media player SDK: the advert player's callbacks: the loader of image adverts, and the hook run
// before an advert.
package net.torlevo.android.player.business.scene.auxiliary.listener.callback

import android.widget.ImageView

interface IPLVAuxiliaryImageLoader {
    fun onLoadImage(imageView: ImageView, url: String)
}

interface IPLVAuxiliaryOnBeforeAdvertListener
