// Stand-in for Realm: the realm a migration gets (a new in-memory store never migrates).
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
