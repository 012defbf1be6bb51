// Stand-in for Cling UPnP (support): the Stop action; success does nothing more, callers override it.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {

    public Stop(Service service) {
        super(new ActionInvocation(service.getAction("Stop")));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
