// Stand-in for the DLNA cast SDK (sender): the Seek action for the sender (named like the tree's SetTransportUriAction, as the tree's SeekCallback is another class).
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

public final class SeekAction extends Seek {
    private final AvTransportController controller;
    private final DLNAControlCallback callback;

    public SeekAction(AvTransportController controller, Service service, String relTime, DLNAControlCallback callback) {
        super(service, relTime);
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
