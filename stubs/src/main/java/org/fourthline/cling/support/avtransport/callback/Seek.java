// Stand-in for Cling UPnP (support): the Seek action; success does nothing more, callers override it.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {

    public Seek(Service service, String relTime) {
        super(new ActionInvocation(service.getAction("Seek")));
        actionInvocation.setInput("Target", relTime);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
