// Stand-in for the media player SDK: the VOD server's API. The stand-in has no server, so each request fails.
package net.torlevo.android.player.business.scene.common.model.api

import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoListResponseVO
import java.io.IOException

object PLVApiTorlevoNet {
    suspend fun getVideoList(
        sign: String,
        userId: String,
        appId: String,
        pageNum: Int,
        pageSize: Int,
        timestamp: Long,
    ): Result<PLVVodVideoListResponseVO> = Result.failure(IOException("no VOD server"))
}

fun getApiApiTorlevoNet() = PLVApiTorlevoNet
