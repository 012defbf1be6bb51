/*
 * Reports the outcome of a set-mute request to the DlnaSender under "SetMute", with failures
 * passed on with their code and message.
 */
package com.pelnemex.dlnasender;

import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;

public final class SetMuteCallback implements DLNAControlCallback {
    /**
     * The requested mute value is kept so that onSuccess can report it, because the action reply
     * carries no value and onReceived does nothing.
     */
    public final boolean mute;
    public final DlnaSender controller;
    public SetMuteCallback(DlnaSender controller, boolean m) {
        this.controller = controller;
        this.mute = m;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation actionInvocation) {
        controller.notifySuccess("SetMute", mute);
    }

    @Override
    public void onFailure(@Nullable ActionInvocation actionInvocation, int errorCode, @Nullable String errorMsg) {
        controller.notifyFailure("SetMute", errorCode, errorMsg);
    }

    @Override
    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object... objs) {

    }
}
