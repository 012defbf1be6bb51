/*
 * Receives broadcasts and checks whether the action equals "MyNotification". The matching branch
 * is empty, so receiving one has no further effect.
 */
package com.mivovia.top.framework.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("MyNotification")) {

        }
    }
}
