// Stands in for the vendor foundation SDK's mutableStateLiveData (a LiveData holding a state).
package com.pelrinex.foundationsdk.component.livedata

import androidx.lifecycle.MutableLiveData

fun <T> mutableStateLiveData(): MutableLiveData<T> = MutableLiveData()
