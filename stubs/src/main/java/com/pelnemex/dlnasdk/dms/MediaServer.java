// Stand-in for the DLNA cast SDK (dlnasdk): the local media server device; it shares no content here.
package com.pelnemex.dlnasdk.dms;

import android.content.Context;

import com.pelnemex.dlnasdk.manager.SettingManager;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.types.DeviceType;

public class MediaServer {
    private final LocalDevice device;

    public MediaServer(Context context) {
        device = new LocalDevice(new DeviceType("schemas-upnp-org", "MediaServer"),
                new DeviceDetails(SettingManager.getInstance().getDeviceName()));
    }

    public LocalDevice getDevice() {
        return device;
    }
}
