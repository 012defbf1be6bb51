// Stand-in for Realm: the base class of models; a stored one knows the Realm that handed it out.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(this);
    }

    /** Unmanaged objects are valid; managed ones until deleted or their Realm is closed. */
    public static <E extends RealmModel> boolean isValid(E object) {
        Realm realm = object instanceof RealmObject ? ((RealmObject) object).realm : null;
        return realm == null || !realm.isClosed() && realm.table(object.getClass()).contains(object);
    }
}
