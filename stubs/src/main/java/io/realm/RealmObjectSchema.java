// Stand-in for Realm: the schema of one class, named by migrations and the generated proxies.
package io.realm;

import java.util.Set;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema add(Property property);

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract Set<String> getFieldNames();
}
