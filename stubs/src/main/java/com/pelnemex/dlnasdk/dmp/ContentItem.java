// Stand-in for the DLNA cast SDK (dlnasdk): one container or item of a media server, with the service it came from.
package com.pelnemex.dlnasdk.dmp;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class ContentItem {
    private final Container container;
    private final Item item;

    public ContentItem(Container container, Service service) {
        this.container = container;
        this.item = null;
    }

    public ContentItem(Item item, Service service) {
        this.container = null;
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    @Override
    public String toString() {
        return item != null ? item.getTitle() : container.getTitle();
    }
}
