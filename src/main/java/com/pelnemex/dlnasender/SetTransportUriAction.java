/*
 * Sends a media URL and its metadata to an AVTransport service through Cling's SetAVTransportURI.
 * Failures are routed through AvTransportController.handleFailure. On success the base class
 * handling runs first, then the controller's notifyStarted is called with the caller's callback.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public final class SetTransportUriAction extends SetAVTransportURI {
    public final AvTransportController controller;
    public final DLNAControlCallback callback;

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AvTransportController.handleFailure(this.controller, invocation, operation, defaultMsg, this.callback);
    }

    @Override
    public final void success(ActionInvocation invocation) {
        WXCastLog.i("i", "start success");
        // super.success runs before notifyStarted, so the library's own success handling is done
        // before the controller reacts.
        super.success(invocation);
        this.controller.notifyStarted(this.callback);
    }

    /**
     * finalUrl and metadata go straight to the superclass, which builds the action from them.
     */
    public SetTransportUriAction(AvTransportController controller, Service service, String finalUrl, String metadata, DLNAControlCallback callback) {
        super(service, finalUrl, metadata);
        this.controller = controller;
        this.callback = callback;
    }
}
