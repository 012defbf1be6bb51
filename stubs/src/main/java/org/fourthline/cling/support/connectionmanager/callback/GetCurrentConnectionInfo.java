// Stand-in for Cling UPnP (support): the GetCurrentConnectionInfo action; its answer goes to received().
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.support.model.ConnectionInfo;

public abstract class GetCurrentConnectionInfo extends ActionCallback {
    private final int connectionID;

    /**
     * The control point argument is ignored.
     */
    public GetCurrentConnectionInfo(Service service, ControlPoint controlPoint, int connectionID) {
        super(new ActionInvocation(service.getAction("GetCurrentConnectionInfo")));
        this.connectionID = connectionID;
        actionInvocation.setInput("ConnectionID", connectionID);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Only Status is read; Cling also reads peer, direction and protocol outputs.
        received(invocation, new ConnectionInfo(connectionID, (String) invocation.getOutput("Status")));
    }

    public abstract void received(ActionInvocation invocation, ConnectionInfo connectionInfo);
}
