// Stands in for the vendor foundation SDK's PLVMutableEvent.
package com.pelrinex.foundationsdk.component.event

import android.os.Handler
import android.os.Looper

class PLVMutableEvent<T> : PLVEvent<T>() {

    fun set(value: T?) {
        setValue(value)
    }

    fun post(value: T?) {
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }
}
