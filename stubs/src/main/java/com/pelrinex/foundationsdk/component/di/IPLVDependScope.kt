// Stands in for the vendor foundation SDK's dependency scopes (the scope type, a manual scope and one held by a ViewModelStore).
package com.pelrinex.foundationsdk.component.di

import androidx.lifecycle.ViewModel

interface IPLVDependScope

class ManualScope : IPLVDependScope

class ViewModelScope : ViewModel(), IPLVDependScope {
    override fun onCleared() {
        // The scope's instances live as long as the ViewModelStore that holds it.
        PLVDependManager.destroyScope(this)
    }
}
