/*
 * A Cling callback that sends the AVTransport Pause action to the given service. Success defers to
 * the base class, and neither outcome posts anything back to the caller.
 */
package com.pelnemex.dlnasdk.dmc;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

public class PauseCallback extends Pause {
    public PauseCallback(Service service) {
        super(service);
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
