// Replacement for the Realm database (its native library runs only on Android): the ordered
// collection of objects that a Realm hands out, such as a query's results.
package io.realm;

import java.util.AbstractList;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
    /** The first object; an empty collection has none and throws IndexOutOfBoundsException. */
    public E first() {
        return get(0);
    }
}
