/*
 * A Cling callback for the AVTransport GetMediaInfo action. Its success override defers fully to
 * the base class, which builds the MediaInfo from the reply and passes it to received.
 */
package com.pelnemex.dlnasdk.dmc;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.model.MediaInfo;

public class GetMediaInfoCallback extends GetMediaInfo {
    public GetMediaInfoCallback(Service service) {
        super(service);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // This super call has to stay, because without it received would never be invoked.
        super.success(invocation);
    }

    @Override
    public void received(ActionInvocation invocation, MediaInfo mediaInfo) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
