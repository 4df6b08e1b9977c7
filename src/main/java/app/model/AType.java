/*
 * Wraps one int as a value type whose equality, hash and printed form all come from that int
 * alone.
 */
package app.model;

public final class AType {
    public final int value;

    public AType(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal exactly when the ints match, so AType(3) equals another AType(3) but not AType(4).
        return this == obj || ((obj instanceof AType) && this.value == ((AType) obj).value);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AType(value=" + this.value + ")";
    }
}
