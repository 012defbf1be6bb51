// Stand-in for Realm: the base of Realm instances, with the members the generated proxies read.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    /** Set only while Realm's native core builds a proxy; the in-memory store builds none. */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();
    final long threadId = Thread.currentThread().getId();
    final long a = threadId;
    /** The proxies' view of the native schema; the in-memory store has none. */
    RealmSchema schema;
    RealmSchema b;

    public abstract String getPath();

    /** Throws once the realm is closed. */
    public abstract void checkIfValid();

    public abstract static class RealmObjectContext {
        public abstract void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

        public abstract BaseRealm getRealm();

        public abstract Row getRow();

        public abstract ColumnInfo getColumnInfo();

        public abstract boolean getAcceptDefaultValue();

        public abstract List<String> getExcludeFields();

        public abstract void clear();
    }
}
