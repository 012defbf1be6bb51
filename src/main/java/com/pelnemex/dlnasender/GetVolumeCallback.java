/*
 * Forwards the outcome of a renderer's volume query to the DlnaSender under "GetVolume". A failure
 * goes to notifyFailure with its code and message, and a received reply goes to notifySuccess.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class GetVolumeCallback implements DLNAControlCallback {
    public final DlnaSender controller;
    public GetVolumeCallback(DlnaSender controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String errorMsg) {
        controller.notifyFailure("GetVolume", errorCode, errorMsg);
    }

    @Override
    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object... objs) {
        if (objs != null) {
            // The first element is passed on as a plain Object, with no cast or range check here.
            controller.notifySuccess("GetVolume", objs[0]);
        } else {
            // A null result array is still reported as a success, carrying null as the volume.
            controller.notifySuccess("GetVolume", null);
        }
    }
}
