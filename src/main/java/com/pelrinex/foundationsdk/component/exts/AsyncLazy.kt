/*
 * Caches a value that a subclass produces asynchronously: while unset, getAsync starts onLazyInit
 * and stores what it delivers, later calls get the stored value directly, and asSingle wraps that
 * path for RxJava.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter

@Suppress("unused")
abstract class AsyncLazy<T>{
    /**
     * Compared by identity against UNINITIALIZED_VALUE, so any delivered result, even null, counts
     * as initialized.
     */
    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    /**
     * 异步地获得延迟值，首次调用 [getAsync] 时通过 [onLazyInit] 初始化，之后直接返回已保存的值
     */
    fun getAsync(consumer: PLVSugarUtil.Consumer<T>) {
        if (value === UNINITIALIZED_VALUE) {
            onLazyInit(object : PLVSugarUtil.Consumer<T> {
                override fun accept(result: T) {
                    // Stored before forwarding, so a consumer that calls getAsync again gets the
                    // cached value.
                    value = result
                    consumer.accept(result)
                }
            })
        } else {
            @Suppress("UNCHECKED_CAST")
            consumer.accept(value as T)
        }
    }
    fun asSingle(): Single<T> {
        return Single.create { emitter: SingleEmitter<T> ->
            getAsync(object : PLVSugarUtil.Consumer<T> {
                override fun accept(result: T) {
                    emitter.onSuccess(result!!)
                }
            })
        }
    }

    fun isInitialized(): Boolean {
        return value !== UNINITIALIZED_VALUE
    }

    abstract fun onLazyInit(initializer: PLVSugarUtil.Consumer<T>)

    /**
     * 无阻塞地查看当前值，未初始化时返回 null
     */
    fun peek(): T? {
        return if (value === UNINITIALIZED_VALUE) null else value as T
    }

}
