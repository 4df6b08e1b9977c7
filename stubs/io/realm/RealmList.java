// Replacement for the Realm database (its native library runs only on Android): the list type of
// model fields (values or links to other models).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... items) {
        for (E item : items) {
            add(item);
        }
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }

    /** Deletes the list's stored objects from their Realm and empties it; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).store != null) {
                ((RealmObject) item).deleteFromRealm();
            }
        }
        clear();
        return deleted;
    }
}
