/*
 * Image loader that fetches the URL as a plain stream on the IO dispatcher, decodes it to a Bitmap
 * and sets it on the ImageView from the main dispatcher.
 */
package net.torlevo.android.player.business.scene.auxiliary.listener.callback

import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import java.net.URL

/**
 * 最终回退：用 Bitmap 方式加载图片
 */
internal object PLVAuxiliaryDefaultBitmapImageLoader : IPLVAuxiliaryImageLoader {

    override fun onLoadImage(imageView: ImageView, url: String) {
        PLVMediaPlayerGlobalCoroutineScope.launch(Dispatchers.IO) {
            // decode off the main thread, then show the result on the main thread
            val bitmap = runCatching {
                // If opening or decoding fails, or the decode returns null, the load stops
                // silently and the ImageView stays unchanged.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
