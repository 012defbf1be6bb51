/*
 * A Cling callback for the ConnectionManager GetCurrentConnectionInfo action on a given service.
 * When the device replies, received turns the returned connection ID and connection status into
 * local strings.
 */
package com.pelnemex.dlnasdk.dmc;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetCurrentConnectionInfo;
import org.fourthline.cling.support.model.ConnectionInfo;

public class CurrentConnectionInfoCallback extends GetCurrentConnectionInfo {

    private String tag = "CurrentConnectionInfoCallback";

    /**
     * intValue goes to the base class as the ID of the connection to query, together with the
     * service and the control point that sends the action.
     */
    public CurrentConnectionInfoCallback(Service paramService,ControlPoint controlPoint,int intValue) {
        super(paramService,controlPoint,intValue);
    }

    @Override
    public void received(ActionInvocation invocation, ConnectionInfo connectionInfo) {
        // Concatenating with an empty string turns each value into text, and a null status becomes
        // the text "null".
        String infoId = connectionInfo.getConnectionID()+"";
        String status = connectionInfo.getConnectionStatus()+"";

    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
