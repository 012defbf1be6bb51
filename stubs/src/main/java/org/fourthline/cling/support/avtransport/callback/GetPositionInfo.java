// Stand-in for Cling UPnP (support): the GetPositionInfo action; its answer goes to received().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPositionInfo")));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Expects Track as a Long output, where Cling's holds an UnsignedIntegerFourBytes; null
        // fails on unboxing.
        received(invocation, new PositionInfo((Long) invocation.getOutput("Track"), (String) invocation.getOutput("TrackDuration"),
                (String) invocation.getOutput("TrackMetaData"), (String) invocation.getOutput("TrackURI"),
                (String) invocation.getOutput("RelTime"), (String) invocation.getOutput("AbsTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
