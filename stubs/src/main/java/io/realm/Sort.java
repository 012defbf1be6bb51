// Stand-in for Realm: sort orders.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
