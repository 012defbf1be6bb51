/*
 * Listens to a TextureView's SurfaceTexture for one texture render view and forwards each event to
 * that view's renderCallbacks. It stores the current texture and the last changed size for replay.
 * Availability resets the stored size, a size change records it, and destruction clears
 * everything.
 */
package net.torlevo.android.player.core.api.render

import android.graphics.SurfaceTexture
import android.view.TextureView
import java.lang.ref.WeakReference

/**
 * 默认 [TextureView.SurfaceTextureListener] 实现
 */
internal class TextureRenderViewListener(renderView: PLVMediaPlayerTextureRenderView) :
    TextureView.SurfaceTextureListener {

    /**
     * The reference is weak so the listener does not keep the view reachable. After the view is
     * collected, events update these fields only.
     */
    private val renderViewRef: WeakReference<PLVMediaPlayerTextureRenderView>
    var surfaceTexture: SurfaceTexture? = null
    var surfaceChanged = false
    var width = 0
    var height = 0

    init {
        this.renderViewRef = WeakReference(renderView)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surfaceTexture = surface
        this.surfaceChanged = false
        // The initial size goes to observers but is not stored, so replays through
        // addRenderCallback report 0 by 0 until a size change arrives.
        this.width = 0
        this.height = 0

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceCreated(surface, width, height)
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        this.surfaceTexture = surface
        this.surfaceChanged = true
        this.width = width
        this.height = height

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceChanged(surface, width, height)
            }
        }
    }

    /**
     * Returning true tells the TextureView to release the SurfaceTexture itself once this returns,
     * so observers must stop using it within onSurfaceDestroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surfaceTexture = null
        this.surfaceChanged = false
        this.width = 0
        this.height = 0

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceDestroyed(surface)
            }
        }
        return true
    }

    /**
     * Per-frame updates are neither tracked nor forwarded.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
