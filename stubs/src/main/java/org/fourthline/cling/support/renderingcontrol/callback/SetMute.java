// Stand-in for Cling UPnP (support): the SetMute action; success does nothing more, callers override it.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetMute extends ActionCallback {

    public SetMute(Service service, boolean desiredMute) {
        super(new ActionInvocation(service.getAction("SetMute")));
        actionInvocation.setInput("DesiredMute", desiredMute);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
