// Stand-in for Cling UPnP (support): transport status of an AVTransport.
package org.fourthline.cling.support.model;

public enum TransportStatus {
    OK, ERROR_OCCURRED
}
