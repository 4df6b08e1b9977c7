/*
 * SealedValue variant that carries an arbitrary Object, stored with no check.
 */
package app.model;

public final class AnyValue extends SealedValue {

    public final Object value;

    public AnyValue(Object value) {
        super(0);
        this.value = value;
    }
}
