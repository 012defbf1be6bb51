// Stands in for the vendor foundation SDK's IPLVLifecycleAwareDependComponent.
package com.pelrinex.foundationsdk.component.di

interface IPLVLifecycleAwareDependComponent {
    fun onCleared()
}
