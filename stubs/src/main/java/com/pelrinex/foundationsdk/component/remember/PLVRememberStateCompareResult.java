// Stands in for the vendor foundation SDK's PLVRememberStateCompareResult: whether a value equals the last remembered one.
package com.pelrinex.foundationsdk.component.remember;

import com.pelrinex.foundationsdk.utils.PLVSugarUtil;

public class PLVRememberStateCompareResult {
    private final boolean equals;

    PLVRememberStateCompareResult(boolean equals) {
        this.equals = equals;
    }

    public void ifNotEquals(PLVSugarUtil.Consumer<PLVRememberStateCompareResult> action) {
        if (!equals) {
            action.accept(this);
        }
    }
}
