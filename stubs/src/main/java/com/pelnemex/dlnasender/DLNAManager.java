// Stand-in for the DLNA cast SDK (sender): binds the UPnP service and passes registry events to the app's listeners.
package com.pelnemex.dlnasender;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.listener.InitOverListener;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DLNAManager {
    public final List<DLNARegistryListener> listeners = new CopyOnWriteArrayList<>();
    public final List<DLNARegistryListener> deviceListeners = listeners;
    public final RegistryListenerBridge registryListener = new RegistryListenerBridge(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AndroidUpnpService upnpService;
    public ServiceReadyCallback initListener;

    public static class Holder {
        public static final DLNAManager INSTANCE = new DLNAManager();
    }

    public static DLNAManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Local files would go through the SDK's proxy server, which does not run here: the URI is used as it is. */
    public static String buildProxyUri(String serverAddress, String uri) {
        return uri;
    }

    public void init(Context context, InitOverListener listener) {
        initListener = listener::onInitOver;
        context.bindService(new Intent(context, AndroidUpnpServiceImpl.class), new UpnpServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    public void initLocalService() {
        if (upnpService != null) {
            upnpService.getControlPoint().search();
        }
    }

    public boolean isUpnpServiceExist() {
        return upnpService != null;
    }

    /** Searching is started again by each refresh pass. */
    public boolean isBrowserStarted() {
        return false;
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean isSupportLocal() {
        return false;
    }
}
