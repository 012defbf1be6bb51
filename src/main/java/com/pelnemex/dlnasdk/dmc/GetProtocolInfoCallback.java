/*
 * Sends the ConnectionManager GetProtocolInfo action and reports only the outcome to a Handler. A
 * reply sends an empty message with what 1, and a failure sends what 0. Neither protocol list is
 * forwarded, so the receiver learns only whether the query succeeded.
 */
package com.pelnemex.dlnasdk.dmc;

import android.os.Handler;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetProtocolInfo;
import org.fourthline.cling.support.model.ProtocolInfos;

public class GetProtocolInfoCallback extends GetProtocolInfo {

    private String tag = "GetProtocolInfoCallback";
    private String sourceName;
    private boolean flag = false;
    private Handler handler;

    /**
     * The handler must be non-null, because both outcomes post to it.
     */
    public GetProtocolInfoCallback(Service paramService, ControlPoint controlPoint, String sourceName, Handler handler) {
        super(paramService,controlPoint);
        this.sourceName = sourceName;
        this.handler = handler;
    }


    @Override
    public void received(ActionInvocation invocation, ProtocolInfos sinkProtocolInfos,
                         ProtocolInfos sourceProtocolInfos) {
        // The sink and source lists are left unread here, and what=1 means only that a reply
        // arrived.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        handler.sendEmptyMessage(0);

    }






}
