// Stand-in for Cling UPnP: the known devices; listeners hear of each one added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    /**
     * Listeners run synchronously here, before this returns; Cling notifies them through its
     * listener executor.
     */
    public void addDevice(LocalDevice device) {
        devices.add(device);
        for (RegistryListener l : listeners) {
            l.localDeviceAdded(this, device);
        }
    }

    /**
     * Returns nothing here, while Cling's removeDevice reports whether a device was removed.
     */
    public void removeDevice(LocalDevice device) {
        if (devices.remove(device)) {
            for (RegistryListener l : listeners) {
                l.localDeviceRemoved(this, device);
            }
        }
    }

    public void removeDevice(RemoteDevice device) {
        if (devices.remove(device)) {
            for (RegistryListener l : listeners) {
                l.remoteDeviceRemoved(this, device);
            }
        }
    }

    public void removeAllLocalDevices() {
        for (Device d : devices) {
            if (d instanceof LocalDevice) {
                removeDevice((LocalDevice) d);
            }
        }
    }

    public void removeAllRemoteDevices() {
        for (Device d : devices) {
            if (d instanceof RemoteDevice) {
                removeDevice((RemoteDevice) d);
            }
        }
    }
}
