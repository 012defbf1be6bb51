// Stand-in for Cling UPnP (support): answer of GetCurrentConnectionInfo.
package org.fourthline.cling.support.model;

public class ConnectionInfo {
    private final int connectionID;
    private final String connectionStatus;

    public ConnectionInfo(int connectionID, String connectionStatus) {
        this.connectionID = connectionID;
        this.connectionStatus = connectionStatus;
    }

    public int getConnectionID() {
        return connectionID;
    }

    /**
     * Returns a String; Cling returns a Status enum.
     */
    public String getConnectionStatus() {
        return connectionStatus;
    }
}
