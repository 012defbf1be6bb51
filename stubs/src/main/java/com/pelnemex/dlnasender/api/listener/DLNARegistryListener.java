// Stand-in for the DLNA cast SDK (sender): registry events passed on to the app, plus the whole device list when it changes.
package com.pelnemex.dlnasender.api.listener;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;

import java.util.Collection;

public abstract class DLNARegistryListener extends DefaultRegistryListener {
    public abstract void onDeviceChanged(Collection<Device> devices);
}
