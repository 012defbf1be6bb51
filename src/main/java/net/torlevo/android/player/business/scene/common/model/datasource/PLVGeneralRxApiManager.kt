/*
 * Exposes the suspend API calls as RxJava Observables. Each method wraps its call in a suspend
 * block. subscribeScope runs that block in the global coroutine scope for every subscription.
 * emitResult turns the returned Result into either one onNext followed by onComplete, or one
 * error.
 */
package net.torlevo.android.player.business.scene.common.model.datasource

import androidx.annotation.IntRange
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoListResponseVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodAuthentication

/**
 * 通用 API 封装类的对应 Rx 类型方法
 */
object PLVGeneralRxApiManager {

    private fun <T> subscribeScope(
        block: suspend CoroutineScope.() -> Result<T>,
    ): Observable<T> {
        // The create body runs for each subscriber, so each subscription sends a separate request.
        return Observable.create<T> { emitter ->
            PLVMediaPlayerGlobalCoroutineScope.launch {
                this.block().emitResult(emitter)
            }
        }
    }

    // region vod
    /**
     * @see [PLVGeneralApiManager.getVodVideoList]
     */
    fun getVodVideoList(
        authentication: PLVVodAuthentication,
        @IntRange(from = 1) pageNum: Int,
        pageSize: Int,
    ): Observable<PLVVodVideoListResponseVO> {
        val block: suspend CoroutineScope.() -> Result<PLVVodVideoListResponseVO> = {
            PLVGeneralApiManager.getVodVideoList(authentication, pageNum, pageSize)
        }
        return subscribeScope(block)
    }
    // endregion

    internal fun <T> Result<T>.emitResult(emitter: ObservableEmitter<T>) {
        when {
            isSuccess -> {
                // A success value is sent as the only item, and the stream then completes.
                emitter.onNext(getOrNull()!!)
                emitter.onComplete()
            }
            else -> {
                val exception = exceptionOrNull()!!
                // tryOnError delivers the error only while the emitter is not disposed; otherwise
                // it just returns false.
                emitter.tryOnError(exception)
            }
        }
    }
}
