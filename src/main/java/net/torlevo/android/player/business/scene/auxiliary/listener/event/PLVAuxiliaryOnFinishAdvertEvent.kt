package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 广告结束事件载体
 */
data class PLVAuxiliaryOnFinishAdvertEvent(
    /** 广告信息 */
    val dataSource: PLVAdvertMediaDataSource,
)
