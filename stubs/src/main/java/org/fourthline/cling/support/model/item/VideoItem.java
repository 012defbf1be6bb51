// Stand-in for Cling UPnP (support): a DIDL videoItem; the sender's fork also carries decrypt key, IV and request headers.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

import java.util.Map;

public class VideoItem extends Item {
    private String decryptKey;
    private String decryptIV;
    private Map<String, String> headers;

    public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, "object.item.videoItem", resources);
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public void setDecryptIV(String decryptIV) {
        this.decryptIV = decryptIV;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
