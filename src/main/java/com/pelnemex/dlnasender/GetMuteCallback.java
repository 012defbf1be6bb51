/*
 * Relays a renderer's mute query result to the DlnaSender under "GetMute". Failures go to
 * notifyFailure with their code and message, the received value goes to notifySuccess, and the
 * bare onSuccess hook does nothing.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class GetMuteCallback implements DLNAControlCallback {
    public final DlnaSender controller;

    public GetMuteCallback(DlnaSender controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {

    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String errorMsg) {
        controller.notifyFailure("GetMute", errorCode, errorMsg);
    }

    @Override
    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object... objs) {
        // A null result array reports unmuted; otherwise the first element is unboxed as a Boolean
        // and reported.
        boolean mute = objs != null ? (boolean) objs[0] : false;
        controller.notifySuccess("GetMute", mute);
    }
}
