/*
 * Builds scope objects in two ways: from a ViewModelStore, obtained as a ViewModelScope through
 * PLVViewModels, or as a fresh ManualScope on each create call.
 */
package com.pelrinex.foundationsdk.component.di

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.pelrinex.foundationsdk.component.viewmodel.PLVViewModels

import kotlin.jvm.JvmStatic

/**
 * 依赖对象范围工具类
 */
object PLVDependScope {

    @JvmStatic
    fun byViewModelStore(viewModelStoreOwner: ViewModelStoreOwner): IPLVDependScope {
        return byViewModelStore(viewModelStoreOwner.viewModelStore)
    }

    @JvmStatic
    fun byViewModelStore(viewModelStore: ViewModelStore): IPLVDependScope {
        return PLVViewModels.on(viewModelStore).get(ViewModelScope::class.java)
    }

    @JvmStatic
    fun create(): IPLVDependScope {
        return ManualScope()
    }
}
