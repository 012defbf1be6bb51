// Stand-in for the DLNA cast SDK (dlnasdk): a device with its labels, as listed to the user.
package com.pelnemex.dlnasdk.dmp;

import org.fourthline.cling.model.meta.Device;

import java.util.Arrays;

public class DeviceItem {
    private final Device device;
    private final String[] label;

    public DeviceItem(Device device, String... label) {
        this.device = device;
        this.label = label;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceItem && device.equals(((DeviceItem) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        return Arrays.toString(label);
    }
}
