package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 广告显示事件载体
 */
data class PLVAuxiliaryOnShowAdvertEvent(
    /** 广告信息 */
    val dataSource: PLVAdvertMediaDataSource,
)
