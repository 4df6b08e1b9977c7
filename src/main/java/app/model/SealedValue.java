/*
 * Closed base type with exactly two subclasses, AnyValue and XIdValue.
 */
package app.model;

public abstract sealed class SealedValue permits AnyValue, XIdValue {
    public SealedValue() {
    }

    /**
     * The int argument is ignored and only selects this overload.
     */
    public SealedValue(int marker) {
        this();
    }
}
