/*
 * Chooses the default advert image loader: the Glide one if Glide classes load, otherwise the
 * Bitmap stream loader.
 */
package net.torlevo.android.player.business.scene.auxiliary.listener.callback

/**
 * 默认图片加载器构造工厂
 */
internal object PLVAuxiliaryDefaultImageLoaderFactory {

    fun createDefault(): IPLVAuxiliaryImageLoader {
        return PLVAuxiliaryDefaultGlideImageLoader.takeIf { it.available() }
            ?: PLVAuxiliaryDefaultBitmapImageLoader
    }
}
