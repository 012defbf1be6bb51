// Stand-in for Cling UPnP: one action invocation; run() invokes it on the service and reports success or failure.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.types.ErrorCode;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    @Override
    public void run() {
        try {
            if (actionInvocation.getAction() == null) {
                throw new ActionException(ErrorCode.ACTION_FAILED, "action not supported by the device");
            }
            // Invokes the service in-process, unlike Cling, which sends a remote service's action
            // over the network through its control point.
            actionInvocation.getAction().getService().invoke(actionInvocation);
        } catch (ActionException e) {
            actionInvocation.setFailure(e);
            failure(actionInvocation, null);
            return;
        }
        success(actionInvocation);
    }

    protected void failure(ActionInvocation invocation, UpnpResponse operation) {
        failure(invocation, operation, "Error: " + invocation.getFailure().getMessage());
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
