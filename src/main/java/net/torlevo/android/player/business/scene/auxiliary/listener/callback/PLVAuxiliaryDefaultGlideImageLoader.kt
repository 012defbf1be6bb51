/*
 * Glide-backed image loader for advert images.
 */
package net.torlevo.android.player.business.scene.auxiliary.listener.callback

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 优先回退：使用 Glide 加载图像
 *
 * 依赖 Glide 环境
 */
internal object PLVAuxiliaryDefaultGlideImageLoader : IPLVAuxiliaryImageLoader {

    override fun onLoadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * True only if Glide's class loads, which lets the factory fall back without crashing.
     */
    fun available() = runCatching { Glide::class.java }.isSuccess
}
