package app.model;

/**
 * A String id as a value: Kotlin code builds it with Ppid(value) and reads value; of gives its
 * printed form.
 */
public final class Ppid {

    public final String value;

    public Ppid(String value) {
        this.value = value;
    }

    /**
     * Returns a formatted String, not a wrapper. A null value gives "PPID(value=null)".
     */
    public static String of(String value) {
        return "PPID(value=" + value + ")";
    }

    @Override
    public String toString() {
        return of(value);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Ppid && value.equals(((Ppid) obj).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
