// Stand-in for Cling UPnP (support): a DIDL container (folder).
package org.fourthline.cling.support.model.container;

public class Container {
    private final String id;
    private final String title;

    public Container(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
