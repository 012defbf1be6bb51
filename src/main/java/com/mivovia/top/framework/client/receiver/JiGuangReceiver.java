/*
 * Dispatches JPush broadcast intents by their action string. The registration, message and
 * notification-received branches only read their extras into local variables. An opened
 * notification parses its extra JSON into a JushBean, posts a String event on the default EventBus
 * and opens MainActivity, passing the bean's link URL when one exists.
 */
package com.mivovia.top.framework.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.bean.JushBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class JiGuangReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        String extra = bundle.getString("cn.jpush.android.EXTRA");

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String mess = bundle.getString("cn.jpush.android.MESSAGE");
            String ex = bundle.getString("cn.jpush.android.EXTRA");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String notifName = bundle.getString("cn.jpush.android.intent.NOTIFICATION_RECEIVED");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String extraJson = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new Gson();
            // Gson returns null for a null or empty extra string, so a missing extra leaves the
            // link empty.
            JushBean pushBean = gson.fromJson(extraJson, JushBean.class);
            String url = pushBean == null ? null : pushBean.getLinkUrl();
            // The event is posted before the activity starts, so current EventBus subscribers for
            // String events get it even if the launch fails.
            EventBus.getDefault().post("刷新");
            Intent intentx = new Intent(context, MainActivity.class);
            intentx.putExtra("bool", true);
            // A null or empty link adds no URL extra, so MainActivity receives only the "bool"
            // flag.
            if (!TextUtils.isEmpty(url)) {
                intentx.putExtra("JPushInterface_EXTRA", url);

            }
            // A receiver's context has no activity task, so Android requires this flag to start an
            // activity from it.
            intentx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentx);
        }


    }
}
