// Stands in for the vendor foundation SDK's PLVRememberState: the last value remembered per (owner, key).
package com.pelrinex.foundationsdk.component.remember;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class PLVRememberState {
    private static final Object UNSET = new Object();
    private static final Map<Object, Map<String, PLVRememberState>> STATES = new WeakHashMap<>();

    private Object last = UNSET;

    public static PLVRememberState rememberStateOf(Object owner, String key) {
        Map<String, PLVRememberState> states = STATES.get(owner);
        if (states == null) {
            states = new HashMap<>();
            STATES.put(owner, states);
        }
        PLVRememberState state = states.get(key);
        if (state == null) {
            state = new PLVRememberState();
            states.put(key, state);
        }
        return state;
    }

    /** Compares the value with the last one (none before the first call) and remembers it. */
    public PLVRememberStateCompareResult compareLastAndSet(Object value) {
        boolean equals = last != UNSET && Objects.equals(last, value);
        last = value;
        return new PLVRememberStateCompareResult(equals);
    }
}
