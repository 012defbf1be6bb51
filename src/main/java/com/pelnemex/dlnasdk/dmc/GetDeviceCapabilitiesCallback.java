/*
 * A Cling callback for the AVTransport GetDeviceCapabilities action on the given service. When the
 * renderer replies, received builds a line of text from the play media it reports.
 */
package com.pelnemex.dlnasdk.dmc;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetDeviceCapabilities;
import org.fourthline.cling.support.model.DeviceCapabilities;

public class GetDeviceCapabilitiesCallback extends GetDeviceCapabilities {
    public GetDeviceCapabilitiesCallback(Service service) {
        super(service);
    }

    @Override
    public void received(ActionInvocation actionInvocation, DeviceCapabilities deviceCapabilities) {
        // The reported play media string is appended after a fixed prefix, and a null value
        // appears as the text "null".
        String cap = "cap receive" + deviceCapabilities.getPlayMediaString();
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String defaultMsg) {

    }
}
