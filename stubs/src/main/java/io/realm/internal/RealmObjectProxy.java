// Stand-in for Realm: what generated proxies implement (the in-memory store makes none).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {
    /** The proxies here fetch their context themselves on first use. */
    default void realm$injectObjectContext() {
    }

    ProxyState realmGet$proxyState();

    /** A detached copy made at some depth of an object graph. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
