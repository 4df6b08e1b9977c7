// Replacement for the Realm database (its native library runs only on Android): the in-memory
// content of one Realm file (one configuration name), shared by all its Realm instances.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

final class RealmStore {
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Object, Object[]> snapshot;
    private Map<Class<?>, List<Object>> tablesSnapshot;
    private Thread writer;
    /** Counts committed transactions; observers re-run their queries when it moves. */
    final MutableStateFlow<Long> version = StateFlowKt.MutableStateFlow(0L);

    static synchronized List<Field> fields(Class<?> type) {
        List<Field> result = FIELDS.get(type);
        if (result != null) {
            return result;
        }
        result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        FIELDS.put(type, result);
        return result;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no field " + name);
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor without parameters", e);
        }
    }

    synchronized void begin() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("This thread has a write transaction open already");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        writer = Thread.currentThread();
        tablesSnapshot = new LinkedHashMap<>();
        snapshot = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            tablesSnapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (Object row : table.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(fields.get(i), row);
                    values[i] = value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value;
                }
                snapshot.put(row, values);
            }
        }
    }

    synchronized boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    synchronized void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Writes need a write transaction");
        }
    }

    synchronized void commit() {
        checkInTransaction();
        end();
        version.setValue(version.getValue() + 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized void cancel() {
        checkInTransaction();
        // Objects first stored in the cancelled transaction are left with no store, so isValid()
        // gives true and they act as unmanaged objects; in Realm such objects become invalid once
        // the transaction is cancelled.
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                ((RealmObject) row).store = null;
            }
        }
        tables.clear();
        tables.putAll(tablesSnapshot);
        for (Map.Entry<Object, Object[]> entry : snapshot.entrySet()) {
            Object row = entry.getKey();
            ((RealmObject) row).store = this;
            List<Field> fields = fields(row.getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object old = entry.getValue()[i];
                set(fields.get(i), row, old != null && old.getClass() == ArrayList.class ? new RealmList((List) old) : old);
            }
        }
        end();
    }

    private void end() {
        writer = null;
        snapshot = null;
        tablesSnapshot = null;
        notifyAll();
    }

    /**
     * Reads take the live tables without waiting for an open write, so other threads see a
     * transaction's rows before it commits and lose them again if it is cancelled; Realm shows
     * another thread only committed data.
     */
    synchronized List<Object> rows(Class<?> type) {
        List<Object> rows = tables.get(type);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized boolean contains(Object row) {
        List<Object> rows = tables.get(row.getClass());
        if (rows == null) {
            return false;
        }
        for (Object stored : rows) {
            if (stored == row) {
                return true;
            }
        }
        return false;
    }

    synchronized void delete(Object row) {
        List<Object> rows = tables.get(row.getClass());
        if (rows != null) {
            // Links and lists of other stored objects that point at the row keep it, so it can
            // still be reached through them; Realm sets such links to null and drops the object
            // from such lists.
            rows.removeIf(stored -> stored == row);
        }
    }

    synchronized void deleteAll(Class<?> type) {
        for (Object row : rows(type)) {
            delete(row);
        }
    }

    /**
     * Stores a managed copy of the object and of the models it links to. With update, an object
     * with the primary key of a stored one overwrites it; without, that is an error.
     */
    synchronized Object store(Object object, boolean update, IdentityHashMap<Object, Object> done, Realm realm) {
        // The returned target is the very object kept in the table, and its fields are plain Java
        // fields, so setting one changes the stored data at once, in or out of a transaction;
        // Realm throws IllegalStateException for a write to a managed object outside a write
        // transaction.
        if (object instanceof RealmObject && ((RealmObject) object).store == this) {
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            return already;
        }
        Class<?> type = object.getClass();
        Field key = primaryKey(type);
        Object target = null;
        // A class without @PrimaryKey always gets a new row, even with update; Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        if (key != null) {
            Object keyValue = get(key, object);
            for (Object row : rows(type)) {
                if (Objects.equals(get(key, row), keyValue)) {
                    target = row;
                }
            }
            if (target != null && !update) {
                // Realm reports a duplicate key with RealmPrimaryKeyConstraintException rather
                // than IllegalArgumentException.
                throw new IllegalArgumentException("A " + type.getSimpleName() + " with the key " + keyValue + " is stored already");
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(type);
        }
        done.put(object, target);
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(LinkingObjects.class)) {
                if (!(get(field, target) instanceof LinkingObjectsResults)) {
                    set(field, target, new LinkingObjectsResults<>(realm, target, field));
                }
                continue;
            }
            set(field, target, storedValue(get(field, object), update, done, realm));
        }
        if (created) {
            ((RealmObject) target).store = this;
            tables.computeIfAbsent(type, t -> new ArrayList<>()).add(target);
        }
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object storedValue(Object value, boolean update, IdentityHashMap<Object, Object> done, Realm realm) {
        if (value instanceof RealmModel) {
            return store(value, update, done, realm);
        }
        if (value instanceof RealmList) {
            RealmList copy = new RealmList();
            for (Object item : (RealmList<?>) value) {
                copy.add(storedValue(item, update, done, realm));
            }
            return copy;
        }
        return value;
    }

    /** A detached deep copy: no links to the stored objects remain. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object detach(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            Object already = done.get(value);
            if (already != null) {
                return already;
            }
            Object copy = newInstance(value.getClass());
            done.put(value, copy);
            for (Field field : fields(value.getClass())) {
                if (!field.isAnnotationPresent(LinkingObjects.class)) {
                    set(field, copy, detach(get(field, value), done));
                }
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList copy = new RealmList();
            for (Object item : (RealmList<?>) value) {
                copy.add(detach(item, done));
            }
            return copy;
        }
        return value;
    }

    /** Every value reached through a dotted field path; lists and back-links on the way fan out. */
    List<Object> values(Object row, String path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    continue;
                }
                Field field = field(item.getClass(), names[i]);
                Object value = field.isAnnotationPresent(LinkingObjects.class) ? backlinks(item, field) : get(field, item);
                if (i < names.length - 1 && value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** The values of a path with list fields expanded into their items. */
    List<Object> items(Object row, String path) {
        List<Object> result = new ArrayList<>();
        for (Object value : values(row, path)) {
            if (value instanceof Collection) {
                result.addAll((Collection<?>) value);
            } else {
                result.add(value);
            }
        }
        return result;
    }

    /** The objects whose link field named by @LinkingObjects points at the target. */
    synchronized List<Object> backlinks(Object target, Field linkingField) {
        String origin = linkingField.getAnnotation(LinkingObjects.class).value();
        Class<?> originType = (Class<?>) ((ParameterizedType) linkingField.getGenericType()).getActualTypeArguments()[0];
        List<Object> result = new ArrayList<>();
        for (Object row : rows(originType)) {
            Object link = get(field(originType, origin), row);
            if (link == target || (link instanceof Collection && ((Collection<?>) link).stream().anyMatch(it -> it == target))) {
                result.add(row);
            }
        }
        return result;
    }

    static boolean same(Object stored, Object wanted, Case casing) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        if (stored instanceof String && wanted instanceof String && casing == Case.INSENSITIVE) {
            return ((String) stored).equalsIgnoreCase((String) wanted);
        }
        if (stored instanceof Number || wanted instanceof Number) {
            return stored.toString().equals(wanted.toString());
        }
        return stored.equals(wanted);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    static boolean containsText(Object stored, String part, Case casing) {
        if (!(stored instanceof String)) {
            return false;
        }
        // Here, as in same(), case folding covers every Unicode letter; Realm ignores case only
        // for Latin-1 letters, so words in other scripts can match here and not there.
        return casing == Case.INSENSITIVE
                ? ((String) stored).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT))
                : ((String) stored).contains(part);
    }

    static <E> Comparator<E> comparator(String path, Sort order, RealmStore store) {
        Comparator<E> comparator = (a, b) -> {
            List<Object> va = store.values(a, path);
            List<Object> vb = store.values(b, path);
            return compare(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
        };
        return order == Sort.DESCENDING ? comparator.reversed() : comparator;
    }
}
