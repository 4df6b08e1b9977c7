// Replacement for the Realm database (its native library runs only on Android): in-memory
// storage of model objects. Only the members the code calls. Base class of stored models; an
// object found in a Realm is the stored one (managed), a copy or a new object is unmanaged.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return store == null || store.contains(this);
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("This object is not managed by Realm");
        store.checkInTransaction();
        store.delete(this);
    }
}
