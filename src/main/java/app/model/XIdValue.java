package app.model;

import app.network.HttpResponse;

/**
 * A SealedValue variant that holds an HttpResponse.
 */
public final class XIdValue extends SealedValue {

    public final HttpResponse value;

    public XIdValue(HttpResponse value) {
        super(0);
        this.value = value;
    }

    public final HttpResponse getValue() {
        return this.value;
    }
}
