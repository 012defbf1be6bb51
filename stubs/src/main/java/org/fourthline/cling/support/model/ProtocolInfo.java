// Stand-in for Cling UPnP (support): protocol info of a resource (protocol:network:contentFormat:additionalInfo).
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class ProtocolInfo {
    private final String contentFormat;

    public ProtocolInfo(MimeType mimeType) {
        this.contentFormat = mimeType.toString();
    }

    public String getContentFormat() {
        return contentFormat;
    }

    @Override
    public String toString() {
        return "http-get:*:" + contentFormat + ":*";
    }
}
