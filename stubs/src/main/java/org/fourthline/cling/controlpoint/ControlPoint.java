// Stand-in for Cling UPnP: the control point; actions run at once against the device's service.
package org.fourthline.cling.controlpoint;

public class ControlPoint {

    /** No LAN here: a search finds no device beyond those already in the registry. */
    public void search() {
    }

    public void execute(ActionCallback callback) {
        callback.run();
    }
}
