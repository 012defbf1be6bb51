// Stand-in for the Polyv foundation SDK's PolyvRxBus: an app-wide RxJava event bus.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static PolyvRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
