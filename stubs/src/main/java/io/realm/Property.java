// Stand-in for Realm: a schema property built by the generated proxies (no schema is kept).
package io.realm;

public class Property {
    public Property(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
    }
}
