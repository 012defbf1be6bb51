// Stand-in for the DLNA cast SDK (sender): the GetTransportInfo action for the sender.
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public final class GetTransportInfoCallback extends GetTransportInfo {
    private final AvTransportController controller;
    private final DLNAControlCallback callback;

    public GetTransportInfoCallback(AvTransportController controller, Service service, DLNAControlCallback callback) {
        super(service);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        callback.onReceived(invocation, transportInfo);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AvTransportController.handleFailure(controller, invocation, operation, defaultMsg, callback);
    }
}
