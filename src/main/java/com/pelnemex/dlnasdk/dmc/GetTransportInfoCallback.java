/*
 * Asks a renderer's AVTransport service for its transport info and signals the result to a Handler
 * as empty messages. A reply always sends what 2. A failure sends a code chosen by the failureType
 * the caller gave. The current state and status are turned into text but are not attached to any
 * message.
 */
package com.pelnemex.dlnasdk.dmc;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

public class GetTransportInfoCallback extends GetTransportInfo {

    private Handler handler;
    private boolean debugFlag;
    private int failureType ;

    /**
     * failureType picks the failure code: 1 sends 16, 2 sends 15 and 3 sends 17. Any other value
     * sends nothing.
     */
    public GetTransportInfoCallback(Service paramService,Handler handler,boolean debugFlag,int failureType) {
        super(paramService);
        this.handler = handler;
        this.debugFlag = debugFlag;
        this.failureType = failureType;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // For example, a callback built with failureType 2 that gets an error response posts
        // what=15, while one built with 0 posts nothing.
        if(failureType == 1){
            handler.sendEmptyMessage(16);
        }else if(failureType == 2){
            handler.sendEmptyMessage(15);
        }else if(failureType == 3){
            handler.sendEmptyMessage(17);
        }

    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        String transInfo = transportInfo.getCurrentTransportState()+"";
        String tranInfoStr = transportInfo.getCurrentTransportStatus()+"";
        // what=2 reports only that a reply arrived, and the state strings above are not sent.
        handler.sendEmptyMessage(2);
    }
}
