// Replacement for the Realm database (its native library runs only on Android): in-memory
// storage of model objects. Base class of stored models; an object found in a Realm is the stored
// one, a copy or a new object is not stored.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    public final boolean isValid() {
        return store == null || store.contains(this);
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only a stored object can be deleted");
        }
        store.checkInTransaction();
        store.delete(this);
    }
}
