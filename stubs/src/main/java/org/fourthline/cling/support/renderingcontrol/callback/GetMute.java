// Stand-in for Cling UPnP (support): the GetMute action; its answer goes to received().
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetMute extends ActionCallback {

    public GetMute(Service service) {
        // Sends no InstanceID or Channel input; Cling sends instance 0 and Master.
        super(new ActionInvocation(service.getAction("GetMute")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, (Boolean) invocation.getOutput("CurrentMute"));
    }

    public abstract void received(ActionInvocation invocation, boolean currentMute);
}
