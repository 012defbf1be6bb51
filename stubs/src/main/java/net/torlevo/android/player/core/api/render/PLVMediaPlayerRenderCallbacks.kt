// Stand-in for the media player SDK: the render view types of a player core and the callbacks of their surfaces.
package net.torlevo.android.player.core.api.render

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder

interface IPLVMediaPlayerSurfaceRenderCallback {
    fun onSurfaceCreated(holder: SurfaceHolder)

    fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int)

    fun onSurfaceDestroyed(holder: SurfaceHolder)
}

interface IPLVMediaPlayerTextureRenderCallback {
    fun onSurfaceCreated(surfaceTexture: SurfaceTexture, width: Int, height: Int)

    fun onSurfaceChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int)

    fun onSurfaceDestroyed(surfaceTexture: SurfaceTexture)
}

interface IPLVMediaPlayerTextureRenderViewAttachListener {
    fun onAttachedToWindow()

    fun onDetachedFromWindow()
}

enum class PLVMediaPlayerRenderType {
    RENDER_TYPE_NONE, RENDER_TYPE_SURFACE_VIEW, RENDER_TYPE_TEXTURE_VIEW
}
