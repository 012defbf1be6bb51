/*
 * Maps each render type to a render view built on the given context. The surface and texture types
 * get a fresh view on every call, and the none type yields no view, so callers must handle null.
 */
package net.torlevo.android.player.core.api.render

import android.content.Context

/**
 * 视频渲染视图工厂:根据 [PLVMediaPlayerRenderType] 创建对应的 [IPLVMediaPlayerRenderView] 实现。
 */
object PLVMediaPlayerRenderViewFactory {
    /**
     * 按类型创建渲染视图;[PLVMediaPlayerRenderType.RENDER_TYPE_NONE] 返回 `null`。
     */
    @JvmStatic
    fun create(context: Context, type: PLVMediaPlayerRenderType): IPLVMediaPlayerRenderView? {
        // The when is an expression, so it must cover every render type constant; adding a
        // constant will not compile until a branch is added here.
        return when (type) {
            PLVMediaPlayerRenderType.RENDER_TYPE_NONE -> null
            PLVMediaPlayerRenderType.RENDER_TYPE_SURFACE_VIEW -> {
                PLVMediaPlayerSurfaceRenderView(context)
            }
            PLVMediaPlayerRenderType.RENDER_TYPE_TEXTURE_VIEW -> {
                PLVMediaPlayerTextureRenderView(context)
            }
        }
    }
}
