package net.torlevo.android.player.business.scene.auxiliary.listener.event

import net.torlevo.android.player.business.scene.auxiliary.model.vo.PLVAdvertMediaDataSource

/**
 * 广告剩余时间事件载体
 */
data class PLVAuxiliaryAdvertTimeLeftCountDownEvent(
    /** 广告剩余时长（秒） */
    val timeLeftInSeconds: Int,
    /** 广告信息 */
    val dataSource: PLVAdvertMediaDataSource,
)
