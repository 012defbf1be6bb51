// Stand-in for Cling UPnP (support): the GetMediaInfo action; its answer goes to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.MediaInfo;

public abstract class GetMediaInfo extends ActionCallback {

    public GetMediaInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetMediaInfo")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Outputs are ignored here; Cling builds MediaInfo from them.
        received(invocation, new MediaInfo());
    }

    public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);
}
