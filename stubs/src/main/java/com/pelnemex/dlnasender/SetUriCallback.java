// Stand-in for the DLNA cast SDK (sender): the SetAVTransportURI action for the sender; once the URI is set, playing starts.
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public final class SetUriCallback extends SetAVTransportURI {
    private final AvTransportController controller;
    private final DLNAControlCallback callback;

    public SetUriCallback(AvTransportController controller, Service service, String uri, String metadata, DLNAControlCallback callback) {
        super(service, uri, metadata);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        controller.notifyStarted(callback);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AvTransportController.handleFailure(controller, invocation, operation, defaultMsg, callback);
    }
}
