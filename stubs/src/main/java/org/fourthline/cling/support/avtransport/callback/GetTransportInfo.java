// Stand-in for Cling UPnP (support): the GetTransportInfo action; its answer goes to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetTransportInfo")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Reads only the state; unknown names throw here, while Cling maps them to CUSTOM.
        received(invocation, new TransportInfo(TransportState.valueOf((String) invocation.getOutput("CurrentTransportState"))));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
