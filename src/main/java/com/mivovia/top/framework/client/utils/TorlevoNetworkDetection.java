/*
 * Watches the connectivity broadcast and keeps the current network type in netType. A change
 * reaches the listener only when the type differs from the stored one. allowMobile is a flag kept
 * per instance: allowMobile() sets it and nothing here clears it. The constructor registers the
 * receiver, and destroy must be called to drop the listener and unregister it.
 */
package com.mivovia.top.framework.client.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection type for the player: reports each change and remembers whether the user
 * allowed playback on mobile data.
 */
public class TorlevoNetworkDetection {
    private final Context context;
    private final BroadcastReceiver receiver;
    private IOnNetworkChangedListener listener;
    private int netType;
    private boolean allowMobile;

    public TorlevoNetworkDetection(Context context) {
        // The application context is kept so the registered receiver does not hold on to the
        // screen that created this object.
        this.context = context.getApplicationContext();
        // netType is set before registering, so a broadcast that arrives right away with the same
        // type is not reported as a change.
        netType = currentType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = currentType();
                // Only real changes are reported. Going from Wi-Fi to mobile reports TYPE_MOBILE,
                // and losing the connection reports -1.
                if (type != netType) {
                    netType = type;
                    if (listener != null) {
                        listener.onChanged(type);
                    }
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * ConnectivityManager's type of the active network, or -1 with none.
     */
    private int currentType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is not yet connected also gives -1, the same as having no
        // network.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public boolean isMobileType() {
        return netType == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isWifiType() {
        return netType == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void allowMobile() {
        allowMobile = true;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the listener first means no callback runs while the receiver is being unregistered.
     */
    public void destroy() {
        listener = null;
        context.unregisterReceiver(receiver);
    }

    public interface IOnNetworkChangedListener {
        void onChanged(int netWorkTypeId);
    }
}
