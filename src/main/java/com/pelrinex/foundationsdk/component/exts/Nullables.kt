/*
 * Runs the supplier once, turning a null result or any thrown exception into null, which
 * getOrDefault replaces with the fallback.
 */
package com.pelrinex.foundationsdk.component.exts

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import kotlin.jvm.JvmStatic

/**
 * 可空装饰器，避免写一些丑陋的 if-else
 */
class Nullables<T> private constructor(
    private val value: T?,
) {
    companion object {
        @JvmStatic
        fun <T> of(supplier: PLVSugarUtil.Supplier<T>): Nullables<T> {
            return Nullables(kotlin.runCatching { supplier.get() }.getOrNull())
        }

    }

    fun getOrDefault(defaultValue: T): T {
        return value ?: defaultValue
    }

    fun getOrNull(): T? = value

}
