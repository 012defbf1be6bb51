/*
 * Listens to a SurfaceHolder for one SurfaceView render view and forwards each event to that
 * view's renderCallbacks. It keeps the latest holder, format and size so the view can replay them
 * to late observers. Created resets the stored size, changed records it, and destroyed clears
 * everything.
 */
package net.torlevo.android.player.core.api.render

import android.view.SurfaceHolder
import java.lang.ref.WeakReference

/**
 * 默认[SurfaceHolder.Callback] 实现
 */
internal class SurfaceRenderViewCallback(renderView: PLVMediaPlayerSurfaceRenderView) : SurfaceHolder.Callback {

    var surfaceChanged = false
    var format: Int = 0
    var width: Int = 0
    var height: Int = 0
    var holder: SurfaceHolder? = null

    /**
     * The reference is weak so this callback does not keep the view reachable. Once the view is
     * collected, events still update the fields but reach no observer.
     */
    private val renderViewRef: WeakReference<PLVMediaPlayerSurfaceRenderView>

    init {
        this.renderViewRef = WeakReference(renderView)
    }

    /**
     * Fields are stored before observers run, so the view's replay state already matches what
     * observers are being told.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        this.holder = holder
        this.surfaceChanged = true
        this.format = format
        this.width = width
        this.height = height

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceChanged(holder, format, width, height)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        // A new surface has no known format or size until the first surfaceChanged, so a late
        // observer gets only the created replay.
        this.surfaceChanged = false
        this.format = 0
        this.width = 0
        this.height = 0

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceCreated(holder)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The stored holder is cleared before notifying, but observers still receive the destroyed
        // holder as the argument.
        this.holder = null
        this.surfaceChanged = false
        this.format = 0
        this.width = 0
        this.height = 0

        val renderView = renderViewRef.get()
        if (renderView != null) {
            for (renderCallback in renderView.renderCallbacks) {
                renderCallback.onSurfaceDestroyed(holder)
            }
        }
    }
}
