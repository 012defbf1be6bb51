/*
 * Holds a single manager that binds Cling's Android UPnP service, optionally publishes a local
 * media server and renderer, and tracks media servers and renderers in two lists through a
 * registry listener. The start methods store a listener before binding; the connection callback
 * then clears the lists, registers local devices according to SettingManager flags, reports known
 * MediaServer devices, attaches the listener and starts a search. It then picks the first list
 * entries as the application's default server and renderer if none is set. Renderer appearance or
 * removal matching the configured renderer name is reported through the server callback, and the
 * stop methods remove local devices and unbind.
 */
package com.pelnemex.dlnasdk.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasdk.application.DLNAApplication;
import com.pelnemex.dlnasdk.dmp.DeviceItem;
import com.pelnemex.dlnasdk.dmr.ZxtMediaRenderer;
import com.pelnemex.dlnasdk.dms.MediaServer;
import com.pelnemex.dlnasdk.inter.DLNAServerCallback;

import java.util.ArrayList;
import java.util.Set;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class DLNAServerManager {
    private static boolean initialized;
    private MediaServer mediaServer;
    private AndroidUpnpService upnpService;
    private final String tag = DLNAServerManager.class.getSimpleName();
    /**
     * Media servers found; every access in this class synchronizes on the list object, since
     * registry callbacks and the connection callback can run on different threads.
     */
    private ArrayList<DeviceItem> deviceItems = new ArrayList<DeviceItem>();
    /**
     * Media renderers found, guarded the same way as deviceItems.
     */
    private ArrayList<DeviceItem> dmrItems = new ArrayList<DeviceItem>();
    private DLNAServerCallback serverCallback;
    private DeviceListListener deviceListListener;
    /**
     * Set only by startUpnpService(listener), which binds through the application context; the
     * no-argument stop uses it to decide whether to unbind that context.
     */
    private boolean bound = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Cleared on every connection so a reconnect rebuilds both lists from the registry.
            synchronized (deviceItems) {
                deviceItems.clear();
            }
            synchronized (dmrItems) {
                dmrItems.clear();
            }
            upnpService = (AndroidUpnpService) service;
            // Published on the application object so other components can reach the same service.
            DLNAApplication.getInstance().upnpService = upnpService;
            if (SettingManager.getInstance().getDmsOn()) {
                try {
                    // Created once and reused by later connections; only registration in the
                    // registry repeats.
                    if (mediaServer == null) {
                        mediaServer = new MediaServer(DLNAApplication.getInstance().getContext());
                    }
                    upnpService.getRegistry().addDevice(mediaServer.getDevice());
                    DeviceItem di = new DeviceItem(mediaServer.getDevice());
                    // deviceListListener must already be set by a startUpnpService call, or these
                    // calls throw.
                    deviceListListener.deviceAdded(di);
                } catch (Exception ex) {
                    // If creating or registering the media server fails, the renderer, listener
                    // registration and search below still run for this connection.
                    ex.printStackTrace();
                }
            }

            if (SettingManager.getInstance().getRenderOn()) {
                // Unlike the media server, a new renderer is built on every connection.
                ZxtMediaRenderer mediaRenderer = new ZxtMediaRenderer(1, DLNAApplication.getInstance().getContext());
                upnpService.getRegistry().addDevice(mediaRenderer.getDevice());
                deviceListListener.dmrAdded(new DeviceItem(mediaRenderer.getDevice()));
            }

            // Reports MediaServer devices already in the registry, which includes the local server
            // just added; deviceAdded's contains check decides whether that is kept twice.
            for (Device localdevice : upnpService.getRegistry().getDevices()) {
                if (localdevice.getType().getNamespace().equals("schemas-upnp-org") && localdevice.getType().getType().equals("MediaServer")) {
                    DeviceItem di = new DeviceItem(localdevice, localdevice.getDetails().getFriendlyName(), localdevice.getDisplayString(), "(REMOTE) " + localdevice.getType().getDisplayString());
                    deviceListListener.deviceAdded(di);
                }

            }
            // Attached only after the local devices were added, so their additions above are
            // reported by direct calls rather than registry events.
            upnpService.getRegistry().addListener(deviceListListener);

            //Search asynchronously for all devices
            upnpService.getControlPoint().search();

            synchronized (deviceItems) {
                // Example: if the list holds only the local media server and no default is set,
                // that server becomes the default.
                if (deviceItems != null && deviceItems.size() > 0 && DLNAApplication.getInstance().deviceItem == null) {
                    DLNAApplication.getInstance().deviceItem = deviceItems.get(0);
                }
            }
            synchronized (dmrItems) {
                if (dmrItems != null && dmrItems.size() > 0 && DLNAApplication.getInstance().dmrDeviceItem == null) {
                    DLNAApplication.getInstance().dmrDeviceItem = dmrItems.get(0);
                }
            }
        }

        // Only drops the reference, which makes isServerStart false; the lists and registry
        // contents are left untouched.
        public void onServiceDisconnected(ComponentName className) {
            upnpService = null;
        }
    };

    /**
     * A null listener is replaced by a plain DeviceListListener, so the connection callback always
     * has one.
     */
    public void startUpnpService(DeviceListListener deviceListListener) {
        if (deviceListListener == null) {
            this.deviceListListener = new DeviceListListener();
        } else {
            this.deviceListListener = deviceListListener;
        }
        DLNAApplication.getInstance().getContext().bindService(new Intent(DLNAApplication.getInstance().getContext(), AndroidUpnpServiceImpl.class), serviceConnection, Context.BIND_AUTO_CREATE);
        bound = true;

    }

    /**
     * Inner class, so it writes straight into the manager's lists and uses its callback; discovery
     * start and failure events are ignored.
     */
    public class DeviceListListener extends DefaultRegistryListener {

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {

        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device, final Exception ex) {

        }

        public void deviceAdded(DeviceItem di) {
            synchronized (deviceItems) {
                if (!deviceItems.contains(di)) {
                    deviceItems.add(di);
                }
            }

        }

        /**
         * Leaves the server list as is and only checks whether the device's friendly name equals
         * the configured renderer name, then reports dmrStopSuc.
         */
        public void deviceRemoved(DeviceItem di) {
            if (SettingManager.getInstance().getRenderName().equals(di.getDevice().getDetails().getFriendlyName()) && serverCallback != null) {
                serverCallback.dmrStopSuc();
            }
        }


        /**
         * Besides recording the renderer, reports dmrStartSuc when its friendly name equals the
         * configured renderer name, for example the local renderer registered on connection.
         */
        public void dmrAdded(DeviceItem di) {
            synchronized (dmrItems) {
                if (!dmrItems.contains(di)) {
                    dmrItems.add(di);
                }
            }
            if (SettingManager.getInstance().getRenderName().equals(di.getDevice().getDetails().getFriendlyName()) && serverCallback != null) {
                serverCallback.dmrStartSuc();
            }

        }

        public void dmrRemoved(DeviceItem di) {
            synchronized (dmrItems) {
                if (dmrItems.contains(di)) {
                    dmrItems.remove(di);
                }
            }

        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {
            // Any local device added after the listener is attached goes to the server list,
            // without the type check used for remote devices.
            deviceAdded(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {
            deviceRemoved(new DeviceItem(device, device.getDisplayString()));
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {

            // Remote devices in the "schemas-upnp-org" namespace are sorted by type; types other
            // than MediaServer and MediaRenderer are ignored.
            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaServer")) {
                deviceAdded(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }

            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaRenderer")) {
                dmrAdded(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }

        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {

            // Every removed remote device goes through deviceRemoved; renderers are also taken off
            // the renderer list.
            deviceRemoved(new DeviceItem(device, device.getDisplayString()));
            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaRenderer")) {
                dmrRemoved(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }

        }
    }

    private void initOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

    /**
     * Counterpart of the Activity-based start: unbinds through the given activity and leaves bound
     * unchanged; local devices are removed only when the renderer setting is on.
     */
    public void stopUpnpService(final Activity activity) {
        if (SettingManager.getInstance().getRenderOn() && upnpService != null && upnpService.getRegistry() != null) {
            upnpService.getRegistry().removeAllLocalDevices();
        }
        activity.unbindService(serviceConnection);
    }

    public void stopUpnpService() {
        // Does nothing at all when rendering is off and the application context is not bound.
        if (SettingManager.getInstance().getRenderOn() || bound) {
            if (upnpService != null && upnpService.getRegistry() != null) {
                upnpService.getRegistry().removeAllLocalDevices();
            }
            // Cleanup runs on a separate thread: it clears the service reference, interrupts every
            // thread whose name starts with "cling", then unbinds the application context if it is
            // still bound.
            new Thread() {

                @Override
                public void run() {
                    // Cleared only when this thread runs, so isServerStart can still return true
                    // briefly after stopUpnpService returns.
                    upnpService = null;
                    Set<Thread> threads = Thread.getAllStackTraces().keySet();
                    for (Thread t : threads) {
                        if (t.getName().startsWith("cling")) {
                            t.interrupt();
                        }
                    }

                    if (bound && serviceConnection != null) {
                        try {
                            DLNAApplication.getInstance().getContext().unbindService(serviceConnection);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bound = false;
                    }
                }
            }.start();
        }

    }

    /**
     * Binds through the activity and does not set bound, so stopUpnpService(Activity) is the stop
     * that unbinds it.
     */
    public void startUpnpService(DeviceListListener deviceListListener, Activity activity) {
        if (deviceListListener == null) {
            this.deviceListListener = new DeviceListListener();
        } else {
            this.deviceListListener = deviceListListener;
        }
        activity.bindService(new Intent(DLNAApplication.getInstance().getContext(), AndroidUpnpServiceImpl.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void startUpnpService() {
        startUpnpService(null);
    }

    /**
     * The holder class is initialized on first call, which the JVM does once, giving one shared
     * instance.
     */
    public static DLNAServerManager getInstance() {
        return DLNAServerManager.Instance.instance;
    }

    public boolean isServerStart() {
        return this.upnpService != null;
    }

    private static class Instance {
        public static final DLNAServerManager instance = new DLNAServerManager();
    }

    private DLNAServerManager() {

    }

    /**
     * May be null; the listener checks for null before each notification.
     */
    public void setDLNAServerCallback(DLNAServerCallback serverCallback) {
        this.serverCallback = serverCallback;
    }
}
