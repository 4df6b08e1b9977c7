package app.model;

import app.network.HttpResponse;

/**
 * A SealedValue variant that holds an HttpResponse, exposed as Object.
 */
public final class XIdValue extends SealedValue {

    public final Object value;

    public XIdValue(HttpResponse value) {
        super(0);
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }
}
