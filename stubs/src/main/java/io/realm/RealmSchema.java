// Stand-in for Realm: the schema named by migrations and the generated proxies (none kept here).
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {
    public abstract boolean contains(String className);

    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);

    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);

    abstract ColumnInfo c(Class<? extends RealmModel> clazz);
}
