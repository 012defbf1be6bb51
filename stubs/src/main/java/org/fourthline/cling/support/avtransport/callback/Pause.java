// Stand-in for Cling UPnP (support): the Pause action; success does nothing more, callers override it.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(new ActionInvocation(service.getAction("Pause")));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
