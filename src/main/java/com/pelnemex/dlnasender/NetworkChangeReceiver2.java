/*
 * Reacts to connectivity broadcasts on behalf of a DLNA manager. When the active network is Wi-Fi,
 * it starts the manager's local service on a background executor. When there is no active network,
 * or it is not Wi-Fi, it clears remote devices from the UPnP registry and sends the remaining
 * device list to each registered listener. It reads the manager's upnpService and listeners fields
 * directly.
 */
package com.pelnemex.dlnasender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.manager.ExecutorManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

public final class NetworkChangeReceiver2 extends BroadcastReceiver {
    public final DLNAManager manager;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is handled the same as having no active network, so
            // both lead to the device-clearing branch.
            NetworkInfo netInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();

            if (netInfo == null) {
                if (manager.upnpService != null) {
                    manager.upnpService.getRegistry().removeAllRemoteDevices();
                    for (DLNARegistryListener listener : manager.listeners) {
                        // Each listener receives the registry's devices as they stand after the
                        // remote ones were removed.
                        listener.onDeviceChanged(manager.upnpService.getRegistry().getDevices());
                    }
                }
                return;
            }

            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // The local service starts on the named executor rather than on the thread that
                // delivers the broadcast.
                ExecutorManager.getExecutor("initLocalService").execute(
                        new Runnable() {
                            @Override
                            public final void run() {
                                manager.initLocalService();
                            }
                        }
                );
            } else {
                WXCastLog.e("f", "network not wifi");
                // With no service or registry there is nothing to clear, so listeners are not
                // notified.
                if (manager.upnpService == null || manager.upnpService.getRegistry() == null) {
                    return;
                }
                manager.upnpService.getRegistry().removeAllRemoteDevices();
                for (DLNARegistryListener listener : manager.listeners) {
                    listener.onDeviceChanged(manager.upnpService.getRegistry().getDevices());
                }
            }

        }
    }

    public NetworkChangeReceiver2(DLNAManager manager) {
        this.manager = manager;
    }
}
