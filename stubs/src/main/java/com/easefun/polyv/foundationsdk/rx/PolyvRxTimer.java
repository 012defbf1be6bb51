// Stand-in for the Polyv foundation SDK's PolyvRxTimer: a delayed call on the main thread.
package com.easefun.polyv.foundationsdk.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PolyvRxTimer {

    public static Disposable delay(long millis, Consumer<Long> consumer) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
