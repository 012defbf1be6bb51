/*
 * Wraps Kotlin's synchronized lazy so onLazyInit runs on the first get.
 */
package com.pelrinex.foundationsdk.component.exts

@Suppress("unused")
abstract class Lazy<T>{
    private val value = lazy { onLazyInit() }

    fun get(): T {
        return value.value
    }

    fun isInitialized(): Boolean {
        return value.isInitialized()
    }

    abstract fun onLazyInit(): T
}
