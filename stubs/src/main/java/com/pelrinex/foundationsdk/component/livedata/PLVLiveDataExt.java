// Stands in for the vendor foundation SDK's PLVLiveDataExt (LiveData helpers for views).
package com.pelrinex.foundationsdk.component.livedata;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class PLVLiveDataExt {

    /** Observes forever and removes the observer when the view is next detached. */
    public static <T> void observeUntilViewDetached(final LiveData<T> liveData, View view, final Observer<? super T> observer) {
        liveData.observeForever(observer);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                liveData.removeObserver(observer);
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
