/*
 * Carries data between EventManager calls as a lazily created map of values, a single payload
 * object and an int key. Flags are stored as map entries whose value is a fresh Object, so
 * presence checks such as contains and getBoolean treat them as set. The owner and the listener
 * ids live in the same map under private string keys. Most methods are alternative names that
 * delegate to a few core ones, and the setters return this so calls can be chained.
 */
package pl.wp.pocztao2.commons.eventmanager;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Kontener na dane przekazywane między metodami klasy EventManager.
 */
public class DataBundle {

    /**
     * Stays null until a put-like call runs ensureValues; every reader handles the null case.
     */
    public Map values;
    public Object payload;
    /** The kind of request the bundle carries, which a sync manager switches on. */
    public int key;

    public DataBundle() {
    }

    /**
     * Builds a new ArrayMap for the copy, so later puts on the copy do not change the source map,
     * but the stored values and the payload are the same objects. A null source gives an empty
     * bundle.
     */
    public DataBundle(DataBundle source) {
        this();
        if (source != null) {
            if (source.values != null) {
                values = new ArrayMap<>();
                values.putAll(source.values);
            }
            payload = source.payload;
            key = source.key;
        }
    }

    public Object getPayload() {
        return payload;
    }

    public DataBundle setPayload(Object v) {
        payload = v;
        return this;
    }

    public Object get(Object key) {

        if (values == null) {
            return null;
        }
        return values.get(key);
    }

    public boolean contains(Object key) {

        // A key that maps to null counts as absent here, unlike containsKey, which checks only for
        // the key.
        return get(key) != null;
    }

    public final void ensureValues() {
        if (values == null) {
            values = new ArrayMap();
        }
    }

    public DataBundle putKey(Object key) {
        ensureValues();
        // Each flag gets its own new Object; only its non-null presence matters.
        values.put(key, new Object());
        return this;
    }

    public DataBundle put(Object key, Object value) {
        ensureValues();
        values.put(key, value);
        return this;
    }

    // The names under which the older requests and listeners use the payload, flags, values, the
    // owner and the listener ids; each is one of the members above.

    private static final String OWNER_KEY = "OWNER$DataBundle";
    private static final String LISTENER_IDS_KEY = "LISTENER_IDS$DataBundle";

    public Object getData() {
        return getPayload();
    }

    public DataBundle setData(Object data) {
        return setPayload(data);
    }

    public DataBundle putPair(Object pair) {
        return setPayload(pair);
    }

    public DataBundle addFlag(Object key) {
        return putKey(key);
    }

    public DataBundle putFlag(Object key) {
        return putKey(key);
    }

    public DataBundle setDataOrigin(Object origin) {
        return putKey(origin);
    }

    public boolean has(Object key) {
        return contains(key);
    }

    public boolean hasParam(Object key) {
        return contains(key);
    }

    /**
     * True even when the key maps to null.
     */
    public boolean containsKey(Object key) {
        return values != null && values.containsKey(key);
    }

    public Object getParam(Object key) {
        return get(key);
    }

    public Object getValue(Object key) {
        return get(key);
    }

    public Object getExtra(Object key) {
        return get(key);
    }

    public DataBundle putExtra(Object key, Object value) {
        return put(key, value);
    }

    /**
     * A flag set by putKey counts as true; a Boolean value is read as it is.
     */
    public boolean getBoolean(Object key) {
        Object value = get(key);
        // Example: after putKey("x"), get returns a plain Object, so the result is true; after
        // put("x", false) it is false; a missing key gives false.
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    public DataBundle setOwner(String owner) {
        return put(OWNER_KEY, owner);
    }

    public boolean isFor(String owner) {
        // A null owner, or a bundle with no owner set, never matches.
        return owner != null && owner.equals(get(OWNER_KEY));
    }

    @SuppressWarnings("unchecked")
    public DataBundle addListenerId(String listenerId) {
        ensureValues();
        // The set is created on first use and stored in the map, so later calls add to that same
        // set; a repeated id is stored once.
        java.util.Set<String> ids = (java.util.Set<String>) values.get(LISTENER_IDS_KEY);
        if (ids == null) {
            ids = new java.util.HashSet<>();
            values.put(LISTENER_IDS_KEY, ids);
        }
        ids.add(listenerId);
        return this;
    }

    public boolean hasListenerId(String listenerId) {
        Object ids = get(LISTENER_IDS_KEY);
        // False when no id was ever added or when the entry is not a Set.
        return ids instanceof java.util.Set && ((java.util.Set<?>) ids).contains(listenerId);
    }

    public DataBundle setListener(Object listener) {
        // The listener's toString becomes the id, so hasListenerId must be asked with that same
        // string; a null listener throws NullPointerException.
        return addListenerId(listener.toString());
    }
}
