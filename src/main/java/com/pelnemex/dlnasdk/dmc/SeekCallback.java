/*
 * Sends the AVTransport Seek action to the given service and posts what 13 to a Handler once the
 * renderer accepts it. sendBroadcast is a separate public helper that sends an Intent with the
 * action "com.continue.display" through the held Activity. Neither callback method calls it.
 */
package com.pelnemex.dlnasdk.dmc;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;

public class SeekCallback extends Seek {

    private Activity activity;
    private Handler handler;
    private String tag = "seekcallback";

    public SeekCallback(Activity activity, Service paramService, String relTime,
                        Handler handler)
    {
        // The base Seek constructor treats relTime as a REL_TIME target on instance 0, so a value
        // such as "00:01:30" seeks to one and a half minutes.
        super(paramService,relTime);
        this.activity = activity;
        this.handler = handler;
    }

    public void sendBroadcast(){
        Intent intent = new Intent("com.continue.display");
        // The activity must be non-null here, because the broadcast is sent through it.
        activity.sendBroadcast(intent);
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        handler.sendEmptyMessage(13);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
