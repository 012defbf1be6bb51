// Stand-in for Realm: field attributes of a schema migration.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY
}
