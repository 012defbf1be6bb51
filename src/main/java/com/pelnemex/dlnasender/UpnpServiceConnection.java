/*
 * Binds the manager to Cling's Android UPnP service. On connection it stores the binder as
 * manager.upnpService, attaches the registry listener, starts a device search and signals the init
 * listener. On disconnection it clears upnpService, so later checks in the manager see no service.
 */
package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.android.AndroidUpnpService;

public final class UpnpServiceConnection implements ServiceConnection {
    public final DLNAManager manager;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        WXCastLog.i("f", "mUpnpService init");
        // The binder is cast to AndroidUpnpService directly, so the bound service must hand one
        // back.
        this.manager.upnpService = (AndroidUpnpService) iBinder;
        // The listener is attached before search starts, so devices found by that search reach it.
        this.manager.upnpService.getRegistry().addListener(this.manager.registryListener);
        this.manager.upnpService.getControlPoint().search();
        // A non-null initListener must be a ServiceReadyCallback, or the cast below throws.
        if (this.manager.initListener != null) {
            ((ServiceReadyCallback) this.manager.initListener).onReady();
        }
        WXCastLog.d("f", "onServiceConnected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.manager.upnpService = null;
        // On disconnect the init listener is not called back; only an error is logged when one is
        // set.
        if (this.manager.initListener != null) {
            WXCastLog.e(DLNASender.TAG, "onDisconnected");
        }
        WXCastLog.d("f", "onServiceDisconnected");
    }

    public UpnpServiceConnection(DLNAManager manager) {
        this.manager = manager;
    }
}
