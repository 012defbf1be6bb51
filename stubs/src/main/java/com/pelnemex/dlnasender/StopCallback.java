// Stand-in for the DLNA cast SDK (sender): the Stop action for the sender.
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public final class StopCallback extends Stop {
    private final AvTransportController controller;
    private final DLNAControlCallback callback;

    public StopCallback(AvTransportController controller, Service service, DLNAControlCallback callback) {
        super(service);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        callback.onSuccess(invocation);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AvTransportController.handleFailure(controller, invocation, operation, defaultMsg, callback);
    }
}
