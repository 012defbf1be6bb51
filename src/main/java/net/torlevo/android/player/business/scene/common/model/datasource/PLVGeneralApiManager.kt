package net.torlevo.android.player.business.scene.common.model.datasource

import android.annotation.SuppressLint
import androidx.annotation.IntRange
import com.pelrinex.foundationsdk.net.security.RequestSignatureHandler
import net.torlevo.android.player.business.scene.common.model.api.getApiApiTorlevoNet
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoListResponseVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodAuthentication

/**
 * 通用 API 封装类
 */
object PLVGeneralApiManager {

    /**
     * 获取vod视频列表
     */
    @SuppressLint("RestrictedApi")
    suspend fun getVodVideoList(
        authentication: PLVVodAuthentication,
        @IntRange(from = 1) pageNum: Int,
        pageSize: Int,
    ): Result<PLVVodVideoListResponseVO> = getApiApiTorlevoNet().getVideoList(
        RequestSignatureHandler.signVod(authentication.secretKey),
        authentication.userIdOrAppId,
        authentication.userIdOrAppId,
        pageNum,
        pageSize,
        System.currentTimeMillis(),
    )

}
