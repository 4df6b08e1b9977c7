// Replacement for the Realm database (its native library runs only on Android): an open handle
// on the in-memory store of one configuration. Writes need a write transaction, as in Realm;
// objects found through a query are the stored ones, copyFromRealm gives detached copies.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Handles with the same name share one store held in memory for the life of the
            // process; Realm keeps the data in a file.
            store = STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new RealmStore());
        }
    }

    /**
     * The context is ignored and no default configuration is set, so getDefaultInstance throws
     * until setDefaultConfiguration runs; Realm.init sets a default one.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    static synchronized void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Realm.init has to run before a configuration is built");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default configuration is set");
        }
        // Each call opens a new handle; Realm hands a thread the same cached instance and counts
        // its closes.
        return new Realm(defaultConfiguration);
    }

    /**
     * Only closing is checked; Realm also throws when a handle is used on a thread other than its
     * own.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("The Realm is closed");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    /** Runs the transaction and commits it; cancels it and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private Object write(Object object, boolean update) {
        checkOpen();
        store.checkInTransaction();
        return store.store(object, update, new IdentityHashMap<>(), this);
    }

    public void insert(RealmModel object) {
        write(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            write(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        write(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            write(object, true);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) write(object, true);
    }

    public <E extends RealmModel> E createObject(Class<E> type) {
        return copyToRealmOrUpdate(RealmStore.newInstance(type));
    }

    /** A new stored object with the given primary key; a stored one with that key is an error. */
    public <E extends RealmModel> E createObject(Class<E> type, Object primaryKeyValue) {
        E object = RealmStore.newInstance(type);
        RealmStore.set(RealmStore.primaryKey(type), object, primaryKeyValue);
        return copyToRealm(object);
    }

    /** A new stored object set as the given property of its (stored) parent. */
    public <E extends RealmModel> E createEmbeddedObject(Class<E> type, RealmModel parentObject, String parentProperty) {
        E object = copyToRealm(RealmStore.newInstance(type));
        RealmStore.set(RealmStore.field(parentObject.getClass(), parentProperty), parentObject, object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) write(object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return (E) RealmStore.detach(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add((E) RealmStore.detach(object, done));
        }
        return copies;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing cancels a write transaction that was left open. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
    }
}
