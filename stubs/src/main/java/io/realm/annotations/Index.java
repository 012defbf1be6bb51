// Stand-in for Realm: marks an indexed field (the in-memory store scans lists, it keeps no index).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Index {
}
