// Replacement for the Realm database (its native library runs only on Android): the objects a
// query found, in the Realm they belong to.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    final RealmQuery<E> query;
    private final List<E> items;

    RealmResults(RealmQuery<E> query, List<E> items) {
        this.query = query;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every object of these results from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        query.realm.store.checkInTransaction();
        for (E item : items) {
            query.realm.store.delete(item);
        }
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(this);
        sorted.sort(RealmStore.comparator(fieldName, sortOrder, query.realm.store));
        return new RealmResults<>(query, sorted);
    }

    /** The same query run again on the current content of the Realm. */
    RealmResults<E> refreshed() {
        return query.findAll();
    }
}
