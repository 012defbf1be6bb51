// Stand-in for Cling UPnP (support): the GetVolume action; its answer goes to received().
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
        // Sends no InstanceID or Channel input; Cling sends instance 0 and Master.
        super(new ActionInvocation(service.getAction("GetVolume")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, ((Long) invocation.getOutput("CurrentVolume")).intValue());
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
