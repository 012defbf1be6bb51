/*
 * Handles the position query that comes before a seek. When position info arrives it is passed,
 * together with the stored enabled flag and target, to the owner's seekByOffset. Any failure,
 * including a null result array, is reported to the owner under the name SeekTo.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

public final class SeekCallback implements DLNAControlCallback {
    public final DlnaSender owner;
    public final boolean enabled;
    public final int target;

    @Override
    public final void onFailure(@Nullable ActionInvocation invocation, int code, @Nullable String msg) {
        owner.notifyFailure("SeekTo", code, msg);
    }

    @Override
    public final void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... objects) {
        if (objects == null) {
            owner.notifyFailure("SeekTo", 3103, "obj is null!!!");
        } else {
            // Only the first result object is used, and it is cast to PositionInfo without a
            // check.
            PositionInfo positionInfo = (PositionInfo) objects[0];
            this.owner.seekByOffset(this.enabled, this.target, positionInfo);
        }
    }

    /**
     * Success carries no data, so nothing happens here; the seek is driven only from onReceived.
     */
    @Override
    public final void onSuccess(@Nullable ActionInvocation invocation) {

    }

    public SeekCallback(DlnaSender owner, boolean enabled, int target) {
        this.owner = owner;
        this.enabled = enabled;
        this.target = target;
    }
}
