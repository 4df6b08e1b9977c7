/*
 * Wraps an int year as a value type; the static toString lets callers print a raw int exactly as
 * an instance prints.
 */
package app.model;

public final class YearOfBirth {
    public final int value;

    public YearOfBirth(int i) {
        this.value = i;
    }

    public static String toString(int value) {
        return "YearOfBirth(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof YearOfBirth) && this.value == ((YearOfBirth) obj).value);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Delegates to the static form, so new YearOfBirth(7).toString() and toString(7) both give
        // "YearOfBirth(value=7)".
        return toString(this.value);
    }
}
