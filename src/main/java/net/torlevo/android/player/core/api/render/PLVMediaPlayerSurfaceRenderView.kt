/*
 * Wraps a SurfaceView as a render view. Video size, sample aspect ratio and aspect-ratio mode go
 * into a measure helper, and onMeasure sets whatever dimensions that helper computes. Surface
 * lifecycle events arrive through a callback registered on the holder at construction. That
 * callback records the latest surface state and forwards each event to the observers in
 * renderCallbacks. Observers added later get the recorded state replayed, created first and then
 * changed.
 */
package net.torlevo.android.player.core.api.render

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * 基于 [SurfaceView] 的渲染视图实现。
 */
class PLVMediaPlayerSurfaceRenderView constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): SurfaceView(context, attributeSet, defStyleAttr), IPLVMediaPlayerRenderView {

    /**
     * SurfaceRenderViewCallback reads this list directly and iterates it on every holder event.
     * Duplicates are not filtered, so adding one callback twice delivers each event twice.
     */
    internal val renderCallbacks: MutableList<IPLVMediaPlayerSurfaceRenderCallback> = mutableListOf()

    private val measureHelper = PLVMediaPlayerMeasureHelper()

    private val surfaceCallback = SurfaceRenderViewCallback(this)

    /**
     * Registering in init means the callback sees every holder event from the moment the view is
     * constructed.
     */
    init {
        holder.addCallback(surfaceCallback)
    }

    /**
     * 订阅 Surface 生命周期回调,并补发当前已创建/已变更的 Surface,方便后加入的观察者获取最新状态。
     */
    fun addRenderCallback(callback: IPLVMediaPlayerSurfaceRenderCallback) {
        renderCallbacks.add(callback)
        // 补发 surfaceCreated
        surfaceCallback.holder?.let {
            callback.onSurfaceCreated(it)
        }
        // 补发 surfaceChanged
        if (surfaceCallback.surfaceChanged) {
            // The changed flag is set only after surfaceChanged has stored a holder, and destroy
            // clears both together; the non-null assertion relies on that pairing.
            callback.onSurfaceChanged(surfaceCallback.holder!!, surfaceCallback.format, surfaceCallback.width, surfaceCallback.height)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量处理,适配宽高适配比例等
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        // 使用测量处理过的宽高进行设置
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight)
    }

    fun removeRenderCallback(callback: IPLVMediaPlayerSurfaceRenderCallback) {
        renderCallbacks.remove(callback)
    }

    override fun setVideoAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        measureHelper.setAspectRatio(aspectRatio)
        requestLayout()
    }


    /**
     * Rotation is ignored on this view; only the texture variant applies it.
     */
    override fun setVideoRotation(degree: Int) {
        // Not support
    }

    /**
     * A non-positive numerator or denominator is ignored, e.g. 0/1 leaves the helper's previous
     * value in place and triggers no layout.
     */
    override fun setVideoSampleAspectRatio(sarNum: Int, sarDen: Int) {
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.setVideoSampleAspectRatio(sarNum, sarDen)
            requestLayout()
        }
    }

    /**
     * Zero or negative sizes are dropped entirely, so neither the helper nor the holder buffer
     * changes. setFixedSize sets the surface buffer to the video's pixel size, while the view's
     * on-screen size still comes from onMeasure.
     */
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight)
            // 设置SurfaceHolder的固定大小。
            holder.setFixedSize(videoWidth, videoHeight)
            requestLayout()
        }
    }

}
