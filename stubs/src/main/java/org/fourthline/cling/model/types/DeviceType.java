// Stand-in for Cling UPnP: a device type (namespace and type, e.g. schemas-upnp-org / MediaRenderer).
package org.fourthline.cling.model.types;

public class DeviceType {
    private final String namespace;
    private final String type;

    public DeviceType(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public String getDisplayString() {
        return type;
    }
}
