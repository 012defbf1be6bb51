/*
 * Forwards each Cling registry event to every DLNARegistryListener in the manager's list. Each
 * callback logs the event on the thread that delivered it, then posts a Runnable to the manager's
 * handler, so listeners run on whatever thread that handler serves rather than on the registry's
 * thread. Inside each Runnable the list is walked while holding the DLNAManager class lock, which
 * serialises delivery with any other code that synchronises on that class.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

public final class RegistryListenerBridge implements RegistryListener {
    public final DLNAManager manager;

    /**
     * Has no registry argument, so listeners receive only the bare notification.
     */
    @Override
    public final void afterShutdown() {
        WXCastLog.d("f", "afterShutdown");
        // Delivery is posted, not inline, so by the time listeners run the registry may already
        // have moved on; posts to the same handler run in the order they were made.
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    // The lock excludes only code that also synchronises on DLNAManager.class;
                    // changes to the list made outside that lock are not held off.
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.afterShutdown();
                    }
                }
            }
        });
    }

    @Override
    public final void beforeShutdown(Registry registry) {
        WXCastLog.d("f", "beforeShutdown");
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.beforeShutdown(registry);
                    }
                }
            }
        });
    }

    @Override
    public final void localDeviceAdded(Registry registry, LocalDevice device) {
        // The friendly name is read on the registry's thread for the log line, before anything is
        // posted.
        WXCastLog.d("f", "localDeviceAdded:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.localDeviceAdded(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void localDeviceRemoved(Registry registry, LocalDevice device) {
        WXCastLog.d("f", "localDeviceRemoved:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.localDeviceRemoved(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        WXCastLog.d("f", "remoteDeviceAdded:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.remoteDeviceAdded(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception exception) {
        // Logged at error level with the device name only; the exception itself reaches the
        // listeners but is not logged here.
        WXCastLog.e("f", "remoteDeviceDiscoveryFailed:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.remoteDeviceDiscoveryFailed(registry, device, exception);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
        // Logged at info level, unlike the added and removed events, which log at debug.
        WXCastLog.i("f", "remoteDeviceDiscoveryStarted:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.remoteDeviceDiscoveryStarted(registry, device);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        WXCastLog.d("f", "remoteDeviceRemoved:" + device.getDetails().getFriendlyName());
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.remoteDeviceRemoved(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Updates are forwarded without any log line, unlike every other event in this class.
     */
    @Override
    public final void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
        this.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DLNAManager.class) {
                    for (DLNARegistryListener listener : manager.listeners) {
                        listener.remoteDeviceUpdated(registry, device);
                    }
                }
            }
        });
    }

    /**
     * Each callback dereferences manager.handler at once and each Runnable dereferences
     * manager.listeners, so both must be set before the first registry event arrives.
     */
    public RegistryListenerBridge(DLNAManager manager) {
        this.manager = manager;
    }
}
