// Stands in for the vendor foundation SDK's PLVViewModels.
package com.pelrinex.foundationsdk.component.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

object PLVViewModels {
    @JvmStatic
    fun on(store: ViewModelStore): ViewModelProvider = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
}
