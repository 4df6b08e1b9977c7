package app.model;

/**
 * A String id as a value: Kotlin code builds it with XId(value) and reads value; of gives its
 * printed form.
 */
public final class XId {

    public final String value;

    public XId(String value) {
        this.value = value;
    }

    /**
     * Returns a formatted String, not a wrapper. No validation is applied to value.
     */
    public static String of(String value) {
        return "XId(value=" + value + ")";
    }

    @Override
    public String toString() {
        return of(value);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof XId && value.equals(((XId) obj).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
