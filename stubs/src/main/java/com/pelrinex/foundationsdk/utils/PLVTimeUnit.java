// Stand-in for the vendor foundation SDK's PLVTimeUnit: a length of time.
package com.pelrinex.foundationsdk.utils;

import java.util.concurrent.TimeUnit;

public class PLVTimeUnit {
    private final long millis;

    private PLVTimeUnit(long millis) {
        this.millis = millis;
    }

    public static PLVTimeUnit days(long days) {
        return new PLVTimeUnit(TimeUnit.DAYS.toMillis(days));
    }

    public long toMillis() {
        return millis;
    }
}
