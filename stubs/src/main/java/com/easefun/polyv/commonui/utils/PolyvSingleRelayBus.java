// Stand-in for the Polyv demo common-UI module's PolyvSingleRelayBus: a bus that keeps its last event for the next subscriber.
package com.easefun.polyv.commonui.utils;

import io.reactivex.subjects.BehaviorSubject;

public class PolyvSingleRelayBus {
    private static PolyvSingleRelayBus instance = new PolyvSingleRelayBus();

    private final BehaviorSubject<Object> relay = BehaviorSubject.create();

    public static PolyvSingleRelayBus get() {
        return instance;
    }

    public static void clear() {
        instance = new PolyvSingleRelayBus();
    }

    public void post(Object event) {
        relay.onNext(event);
    }
}
