/*
 * Converts a playback-position reply into the sender's own PositionInfo bean and hands it to the
 * DlnaSender under the "GetPosition" key. Errors from the control call are forwarded unchanged,
 * and a null result becomes a failure with code 3103.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

public final class GetPositionCallback implements DLNAControlCallback {
    private static final String TAG = "s";

    public final DlnaSender controller;
    public GetPositionCallback(DlnaSender controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String errorMsg) {
        controller.notifyFailure("GetPosition", errorCode, errorMsg);
    }

    @Override
    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object... objs) {
        // Without this guard the cast below would throw on a null array; reporting a failure keeps
        // the listener informed instead.
        if (objs == null) {
            controller.notifyFailure("GetPosition", 3103, "obj is null!!!");
            return;
        }
        PositionInfo positionInfo = (PositionInfo) objs[0];
        // The bean copies the library object's fields and keeps its own defaults when given null.
        com.pelnemex.dlnasender.api.bean.PositionInfo convertObj =
                new com.pelnemex.dlnasender.api.bean.PositionInfo(positionInfo);
        WXCastLog.d(TAG, LogBuilder.newBuilder("getPositionInfo onReceived:").append(convertObj.getRelTime()).toString());
        controller.notifySuccess("GetPosition", convertObj);
    }
}
