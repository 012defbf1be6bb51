// Stand-in for Cling UPnP (support): answer of GetDeviceCapabilities.
package org.fourthline.cling.support.model;

public class DeviceCapabilities {
    private final String playMedia;

    public DeviceCapabilities(String playMedia) {
        this.playMedia = playMedia;
    }

    public String getPlayMediaString() {
        return playMedia;
    }
}
