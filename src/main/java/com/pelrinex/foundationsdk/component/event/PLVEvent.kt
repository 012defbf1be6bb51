package com.pelrinex.foundationsdk.component.event

import com.pelrinex.foundationsdk.utils.PLVSugarUtil

/**
 * 只读的事件，可当成一个内含数据的发射器，可订阅它发出的数据变化，无法改变它本身的值。
 * @param T 数据类型
 * @constructor private，请以 [mutableEvent] 创建可变的 [PLVMutableEvent]。
 * @see mutableEvent
 * @see PLVMutableEvent
 */
sealed class PLVEvent<T> constructor() {

    /**
     * A set, so registering the same consumer twice still delivers each value only once.
     */
    private val observer: MutableSet<PLVSugarUtil.Consumer<T>> = mutableSetOf()
    private var value: T? = null

    fun observe(observer: PLVSugarUtil.Consumer<T>) {
        this.observer.add(observer)
    }

    fun removeObserver(observer: PLVSugarUtil.Consumer<T>) {
        this.observer.remove(observer)
    }

    /**
     * 只允许 PLVMutableEvent 设置值
     */
    protected fun setValue(value: T?) {
        this.value = value
        // Iterates a copy so an observer may add or remove observers from inside accept without a
        // concurrent modification error.
        this.observer.toMutableList().forEach {
            it.accept(value)
        }
    }

    fun clearObserver() {
        observer.clear()
    }

    /**
     * 只允许保存值的 PLVEvent 子类获取值
     */
    protected fun getValue() = value

}
