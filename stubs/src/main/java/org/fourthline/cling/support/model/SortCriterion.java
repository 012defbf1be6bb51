// Stand-in for Cling UPnP (support): one sort key of a Browse.
package org.fourthline.cling.support.model;

public class SortCriterion {

    public SortCriterion(boolean ascending, String propertyName) {
    }
}
