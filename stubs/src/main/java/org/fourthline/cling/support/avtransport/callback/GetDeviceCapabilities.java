// Stand-in for Cling UPnP (support): the GetDeviceCapabilities action; its answer goes to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.DeviceCapabilities;

public abstract class GetDeviceCapabilities extends ActionCallback {

    public GetDeviceCapabilities(Service service) {
        super(new ActionInvocation(service.getAction("GetDeviceCapabilities")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Only PlayMedia is read; Cling also reads the recording media and quality modes.
        received(invocation, new DeviceCapabilities((String) invocation.getOutput("PlayMedia")));
    }

    public abstract void received(ActionInvocation invocation, DeviceCapabilities deviceCapabilities);
}
