/*
 * Wraps a TextureView as a render view and measures the same way as the surface variant: size,
 * sample aspect ratio and aspect-ratio mode feed a measure helper whose result onMeasure applies.
 * A listener installed at construction tracks the current SurfaceTexture and fans its events out
 * to renderCallbacks. It also replays the stored state to callbacks added later. On top of this,
 * the view applies rotation to itself and forwards window attach and detach events to a separate
 * listener list.
 */
package net.torlevo.android.player.core.api.render

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 基于 [TextureView] 的渲染视图实现,支持视频旋转与依附窗口事件监听。
 */
class PLVMediaPlayerTextureRenderView constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : TextureView(context, attributeSet, defStyleAttr), IPLVMediaPlayerRenderView {

    /**
     * TextureRenderViewListener iterates this list on each texture event; the list is not
     * deduplicated.
     */
    internal val renderCallbacks: MutableList<IPLVMediaPlayerTextureRenderCallback> = mutableListOf()

    internal val renderViewAttachListeners: MutableList<IPLVMediaPlayerTextureRenderViewAttachListener> = mutableListOf()

    private val measureHelper = PLVMediaPlayerMeasureHelper()

    private val surfaceListener = TextureRenderViewListener(this)

    init {
        // The assignment replaces any listener set earlier. If outside code later sets
        // surfaceTextureListener, the observers in renderCallbacks stop receiving events.
        surfaceTextureListener = surfaceListener
    }

    /**
     * 订阅 SurfaceTexture 生命周期回调,并补发当前已创建/已变更的 SurfaceTexture。
     */
    fun addRenderCallback(callback: IPLVMediaPlayerTextureRenderCallback) {
        renderCallbacks.add(callback)
        // 补发 surfaceCreated
        surfaceListener.surfaceTexture?.let {
            // The replay passes 0 by 0 because the listener stores no size when the texture
            // becomes available. A late observer learns the real size only through the changed
            // replay below, and only if a size change has happened.
            callback.onSurfaceCreated(it, 0, 0)
        }
        // 补发 surfaceChanged
        if (surfaceListener.surfaceChanged) {
            // surfaceChanged is true only after a size change has stored a texture, and destroy
            // clears both together; the non-null assertion depends on that.
            callback.onSurfaceChanged(surfaceListener.surfaceTexture!!, surfaceListener.width, surfaceListener.height)
        }
    }

    /**
     * 订阅 View 依附窗口事件。
     */
    fun addRenderViewAttachListener(listener: IPLVMediaPlayerTextureRenderViewAttachListener) {
        renderViewAttachListeners.add(listener)
    }

    /**
     * super runs first, so the view's own attach handling completes before the listeners react.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderViewAttachListeners.forEach {
            it.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderViewAttachListeners.forEach {
            it.onDetachedFromWindow()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量处理,适配宽高适配比例等
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        // 使用测量处理过的宽高进行设置
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }

    fun removeRenderCallback(callback: IPLVMediaPlayerTextureRenderCallback) {
        renderCallbacks.remove(callback)
    }

    fun removeRenderViewAttachListener(listener: IPLVMediaPlayerTextureRenderViewAttachListener) {
        renderViewAttachListeners.remove(listener)
    }

    override fun setVideoAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        measureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }

    /**
     * The degree goes both to the helper for measuring and to the View rotation property, which
     * turns the drawn view about its pivot; 90, for example, rotates it a quarter turn clockwise.
     * No requestLayout is issued, so the helper's degree takes effect on the next layout pass.
     */
    override fun setVideoRotation(degree: Int) {
        measureHelper.setVideoRotation(degree)
        rotation = degree.toFloat()
    }

    override fun setVideoSampleAspectRatio(sarNum: Int, sarDen: Int) {
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.setVideoSampleAspectRatio(sarNum, sarDen)
            requestLayout()
        }
    }

    /**
     * Unlike the surface variant, no buffer size is fixed here; non-positive sizes are ignored.
     */
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

}
