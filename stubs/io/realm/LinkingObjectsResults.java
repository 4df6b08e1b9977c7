// Replacement for the Realm database (its native library runs only on Android): the back-links of
// a stored object (its @LinkingObjects field), read again from the store on each access, as
// Realm keeps them live.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;

class LinkingObjectsResults<E> extends RealmResults<E> {
    private final Object target;
    private final Field linkingField;

    @SuppressWarnings("unchecked")
    LinkingObjectsResults(Realm realm, Object target, Field linkingField) {
        super(new RealmQuery<>(realm, (Class<E>) ((ParameterizedType) linkingField.getGenericType()).getActualTypeArguments()[0]),
                java.util.Collections.emptyList());
        this.target = target;
        this.linkingField = linkingField;
    }

    @SuppressWarnings("unchecked")
    private List<E> current() {
        return (List<E>) query.realm.store.backlinks(target, linkingField);
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }
}
