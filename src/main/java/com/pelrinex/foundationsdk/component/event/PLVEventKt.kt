/*
 * Kotlin helpers for PLVEvent: a cast to the mutable subtype, a factory that seeds the first value
 * through set or post depending on the calling thread, and an observe variant tied to a View's
 * attachment.
 */
@file:JvmName("PLVEventKt")

package com.pelrinex.foundationsdk.component.event

import android.view.View
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import kotlin.jvm.JvmOverloads

/**
 * 若当前事件是可变的，则转换为 [PLVMutableEvent]；若不可变则抛出 ClassCastException
 */
fun <T> PLVEvent<T>.asMutable() = this as PLVMutableEvent<T>

/**
 * 创建可变的事件，在主线程上直接设置初始值，否则通过 post 设置初始值
 */
@JvmOverloads
fun <T> mutableEvent(defaultValue: T? = null) = PLVMutableEvent<T>().also {
    if (PLVAppUtils.isMainThread()) {
        it.set(defaultValue)
    } else {
        it.post(defaultValue)
    }
}

/**
 * 在视图处于 Attached 状态时监听事件，一旦视图 Detached（比如销毁）就会自动 removeObserver
 */
fun <T> PLVEvent<T>.observeUntilViewDetached(view: View, observer: PLVSugarUtil.Consumer<T>) {
    observe(observer)
    // Observing starts at once, even before attach; removal happens only on the first detach
    // callback, after which this listener unregisters itself.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            removeObserver(observer)
            view.removeOnAttachStateChangeListener(this)
        }

    })
}
