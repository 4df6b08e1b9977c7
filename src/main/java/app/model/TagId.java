package app.model;

/**
 * A String id as a value: Kotlin code builds it with TagId(value) and reads value; of gives its
 * printed form.
 */
public final class TagId {

    public final String value;

    public TagId(String value) {
        this.value = value;
    }

    /**
     * Returns a formatted String, not a wrapper. No validation is applied to value.
     */
    public static String of(String value) {
        return "TagId(value=" + value + ")";
    }

    @Override
    public String toString() {
        return of(value);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TagId && value.equals(((TagId) obj).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
