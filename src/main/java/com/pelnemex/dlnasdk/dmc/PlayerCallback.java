/*
 * Sends the AVTransport Play action and reports the outcome to a Handler: what 12 after a
 * successful reply and what 17 on failure.
 */
package com.pelnemex.dlnasdk.dmc;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Play;

public class PlayerCallback extends Play {

    private Handler handler;

    public PlayerCallback(Service paramService,Handler handler) {
        super(paramService);
        this.handler = handler;
    }

    @Override
    public void success(ActionInvocation invocation) {
        // The base success runs first and the handler is told afterwards, so the handler must be
        // non-null.
        super.success(invocation);
        handler.sendEmptyMessage(12);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        handler.sendEmptyMessage(17);
    }

    @Override
    public void run() {
        // Cling's run sends the action and then dispatches to success or failure; this override
        // only delegates.
        super.run();
    }

}
