/*
 * Wraps the Cling GetTransportInfo query for one AVTransport service and routes its outcome to a
 * DLNAControlCallback. Failures go through AvTransportController.handleFailure together with the
 * controller and callback, while a received TransportInfo is handed to the callback's onReceived.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public final class GetTransportInfoAction extends GetTransportInfo {
    public final AvTransportController controller;
    public final DLNAControlCallback callback;

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AvTransportController.handleFailure(this.controller, invocation, operation, defaultMsg, this.callback);
    }

    @Override
    public final void received(ActionInvocation invocation, TransportInfo transportInfo) {
        this.callback.onReceived(actionInvocation, transportInfo);
    }

    /**
     * The service passed to super is the one the query runs against; controller and callback are
     * kept only to route the result.
     */
    public GetTransportInfoAction(AvTransportController controller, Service service, DLNAControlCallback callback) {
        super(service);
        this.controller = controller;
        this.callback = callback;
    }
}
