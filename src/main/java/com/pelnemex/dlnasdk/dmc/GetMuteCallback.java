/*
 * Reads a renderer's mute state through the RenderingControl GetMute action and passes it to a
 * Handler. Each reply becomes a message with what 11 that carries the boolean under the key
 * "mute".
 */
package com.pelnemex.dlnasdk.dmc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;

public class GetMuteCallback extends GetMute {
    private Handler handler;
    public GetMuteCallback(Service service,Handler handler) {
        super(service);
        // The handler must be non-null, because received posts to it on every reply.
        this.handler = handler;
    }

    @Override
    public void received(ActionInvocation invocation, boolean currentMute) {
        String muteStr = "get mute status:"+Boolean.toString(currentMute);
        // The receiver tells this message apart by what=11 and reads the state with
        // getData().getBoolean("mute").
        Message msg = new Message();
        msg.what = 11;
        Bundle bundle = new Bundle();
        bundle.putBoolean("mute",currentMute);
        msg.setData(bundle);
        // sendMessage queues the message on the handler's Looper, so the receiver runs on that
        // thread and not on the thread that delivered the Cling callback.
        handler.sendMessage(msg);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
