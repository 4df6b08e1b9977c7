package pl.wp.pocztao2.commons.eventmanager;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Kontener na dane przekazywane między metodami klasy EventManager.
 */
public class DataBundle {

    public Map values;
    public Object payload;

    public DataBundle() {
    }

    /**
     * Values are copied into a new map, so later puts on either bundle leave the other untouched.
     * The payload is shared by reference. A null source gives an empty bundle.
     */
    public DataBundle(DataBundle source) {
        this();
        if (source != null) {
            if (source.values != null) {
                values = new ArrayMap<>();
                values.putAll(source.values);
            }
            payload = source.payload;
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

        // A key mapped to null counts as absent.
        return get(key) != null;
    }

    public final void ensureValues() {
        if (values == null) {
            values = new ArrayMap();
        }
    }

    /**
     * Stores a non-null marker so that contains(key) becomes true; the key works as a flag.
     */
    public DataBundle putKey(Object key) {
        ensureValues();
        values.put(key, new Object());
        return this;
    }

    public DataBundle put(Object key, Object value) {
        ensureValues();
        values.put(key, value);
        return this;
    }
}
