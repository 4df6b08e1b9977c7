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
}
