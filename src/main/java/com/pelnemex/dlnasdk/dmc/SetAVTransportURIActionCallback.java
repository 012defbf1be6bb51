/*
 * Sets a media URI and its metadata on a renderer through the AVTransport SetAVTransportURI
 * action, then signals a Handler. Success sends what 3 about two seconds after the reply. Failure
 * sends a code chosen by failureType.
 */
package com.pelnemex.dlnasdk.dmc;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class SetAVTransportURIActionCallback extends SetAVTransportURI {

    private Handler handler;
    private int failureType;

    public SetAVTransportURIActionCallback(Service service, String uri, String metaData,
                                           Handler handler,int failureType)
    {
        super(service,uri,metaData);
        this.handler = handler;
        this.failureType = failureType;

    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        // Thread.sleep blocks the thread that delivers the callback for 2000 ms before what=3 is
        // sent. If the sleep is interrupted, the catch block skips the message entirely.
        try {
            Thread.sleep(2000);
            handler.sendEmptyMessage(3);
        }catch (Exception exc){
            exc.printStackTrace();
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // The checks are separate ifs, but failureType holds one value, so at most one code is
        // sent: 1 sends 16, 2 sends 15 and 3 sends 17.
        if(failureType == 1){
            handler.sendEmptyMessage(16);
        }
        if(failureType == 2){
            handler.sendEmptyMessage(15);
        }
        if(failureType == 3){
            handler.sendEmptyMessage(17);
        }
    }
}
