// Stand-in for the DLNA cast SDK (sender): told when the UPnP service is bound.
package com.pelnemex.dlnasender;

public interface ServiceReadyCallback {
    void onReady();
}
