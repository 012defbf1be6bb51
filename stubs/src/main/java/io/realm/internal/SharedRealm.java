// Stand-in for Realm: the native shared realm, named by the generated proxies (none here).
package io.realm.internal;

public abstract class SharedRealm {
    public abstract String getPath();

    public abstract boolean hasTable(String name);

    public abstract Table getTable(String name);
}
