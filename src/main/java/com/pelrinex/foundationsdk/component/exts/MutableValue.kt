/*
 * Holds one value; each set stores it, then notifies listeners in registration order, and
 * onMutateOnce listeners drop themselves after one call.
 */
package com.pelrinex.foundationsdk.component.exts

/**
 * 可改变的值，和 [PLVMutableEvent] 一样，所有监听者都会收到来自 [set] 的更改。
 *
 * @see PLVMutableEvent
 */
class MutableValue<T>(

) {
    private var current: T? = null
    private val onMutateListeners: MutableList<OnMutateListener<T>> = mutableListOf()

    private fun setCurrent(value: T?) {
        this.current = value
        // Iterates a copy so a once-listener can remove itself mid-dispatch without a
        // ConcurrentModificationException.
        this.onMutateListeners.toMutableList().forEach { it.onMutate(value) }
    }

    fun onMutate(block: (value: T?) -> Unit) {
        this.onMutateListeners += OnMutateListener { block(it) }
    }

    fun onMutateOnce(block: (value: T?) -> Unit) {
        this.onMutateListeners += OnMutateOnceListener(block)
    }

    fun getCurrent(): T? = current

    fun set(value: T?) {
        setCurrent(value)
    }

    fun interface OnMutateListener<T> {
        fun onMutate(value: T?)
    }

    inner class OnMutateOnceListener(private val block: (value: T?) -> Unit) : OnMutateListener<T> {
        override fun onMutate(value: T?) {
            block(value)
            onMutateListeners -= this
        }
    }
}
