// Stand-in for Cling UPnP (support): a DIDL item with its resources.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

import java.util.Arrays;
import java.util.List;

public class Item {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final List<Res> resources;
    private final String upnpClass;

    /**
     * The UPnP class is a plain String here; Cling takes a DIDLObject.Class.
     */
    public Item(String id, String parentID, String title, String creator, String upnpClass, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.upnpClass = upnpClass;
        this.resources = Arrays.asList(resources);
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public String getUpnpClass() {
        return upnpClass;
    }

    public List<Res> getResources() {
        return resources;
    }
}
