/*
 * Reads a renderer's volume through the RenderingControl GetVolume action and forwards it to a
 * Handler. A reply becomes a message with what 7. Its bundle holds the volume under "getVolume"
 * and the caller's isSetVolume value under "isSetVolume", so the receiver can tell why the read
 * was made. A failure sends an empty message whose code comes from failureType.
 */
package com.pelnemex.dlnasdk.dmc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

public class GetVolumeCallback extends GetVolume {

    private Handler handler;
    private int isSetVolume;
    private Activity activity;
    private int failureType;

    public GetVolumeCallback(Activity activity,Handler handler,int isSetVolume,Service paramService,int failureType) {
        super(paramService);
        this.activity = activity;
        this.handler = handler;
        // isSetVolume is returned unchanged in the bundle of every reply message.
        this.isSetVolume = isSetVolume;
        this.failureType = failureType;

    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // Failure codes: failureType 1 sends 16, 2 sends 15 and 3 sends 17. Other values send
        // nothing.
        if(failureType == 1){
            handler.sendEmptyMessage(16);
        }else if(failureType == 2){
            handler.sendEmptyMessage(15);
        }else if(failureType == 3){
            handler.sendEmptyMessage(17);
        }
    }

    @Override
    public void received(ActionInvocation invocation, int currentVolume) {
        String volume = "";
        volume += currentVolume+"";
        Message msg = new Message();
        msg.what = 7;
        Bundle bundle = new Bundle();
        // The int volume is widened and stored with putLong, so the receiver must read it with
        // getLong; getInt on this key returns the default 0.
        bundle.putLong("getVolume",currentVolume);
        bundle.putInt("isSetVolume",isSetVolume);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
