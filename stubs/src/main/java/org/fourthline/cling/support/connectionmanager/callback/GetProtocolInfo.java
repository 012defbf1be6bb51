// Stand-in for Cling UPnP (support): the GetProtocolInfo action; its answer goes to received().
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.support.model.ProtocolInfos;

public abstract class GetProtocolInfo extends ActionCallback {

    public GetProtocolInfo(Service service, ControlPoint controlPoint) {
        super(new ActionInvocation(service.getAction("GetProtocolInfo")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Outputs must already be ProtocolInfos; Cling parses the Sink and Source strings into
        // them.
        received(invocation, (ProtocolInfos) invocation.getOutput("Sink"), (ProtocolInfos) invocation.getOutput("Source"));
    }

    public abstract void received(ActionInvocation invocation, ProtocolInfos sinkProtocolInfos, ProtocolInfos sourceProtocolInfos);
}
