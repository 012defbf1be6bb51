/*
 * Wraps either a container or an item of a content tree under a node id; the constructor used
 * decides which, and only item nodes carry a URL base path.
 */
package com.pelnemex.dlnasdk.dms;

import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class ContentNode {

    private String nodeId;
    private Container container;
    private Item item;
    private String fullPath;
    private boolean itemNode;

    public ContentNode(String nodeId, Container container) {
        this.nodeId = nodeId;
        this.container = container;
        this.fullPath = null;
        this.itemNode = false;

    }

    public ContentNode(String nodeId, Item item, String urlBase) {
        this.nodeId = nodeId;
        this.item = item;
        this.fullPath = urlBase;
        this.itemNode = true;

    }

    public Container getContainer() {
        return container;
    }

    /**
     * Returns the URL base only for item nodes; container nodes always give null, as does an item
     * built with a null urlBase.
     */
    public String getFullPath() {
        if (itemNode && fullPath != null) {
            return fullPath;
        } else {
            return null;
        }
    }

    public String getId() {
        return nodeId;
    }

    public Item getItem() {
        return item;
    }

    public boolean isItem() {
        return itemNode;
    }

}
