// Stand-in for Cling UPnP (support): answer of GetTransportInfo.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;

    public TransportInfo(TransportState currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    /**
     * Always OK here; Cling returns the reported status.
     */
    public TransportStatus getCurrentTransportStatus() {
        return TransportStatus.OK;
    }

    @Override
    public String toString() {
        return "TransportInfo " + currentTransportState;
    }
}
