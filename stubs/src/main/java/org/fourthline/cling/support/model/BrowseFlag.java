// Stand-in for Cling UPnP (support): what a ContentDirectory Browse returns.
package org.fourthline.cling.support.model;

public enum BrowseFlag {
    METADATA, DIRECT_CHILDREN
}
