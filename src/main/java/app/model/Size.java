/*
 * Immutable height and width pair, compared, hashed and printed field by field.
 */
package app.model;

public final class Size {
    public final int height;
    public final int width;

    /**
     * Argument order is height first, then width.
     */
    public Size(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.height == size.height && this.width == size.width;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so Size(2, 3) hashes to 2*31+3 = 65 while
        // Size(3, 2) gives 95, keeping swapped pairs apart.
        return Integer.hashCode(this.height) * 31 + Integer.hashCode(this.width);
    }

    @Override
    public final String toString() {
        return "Size(height=" + this.height + ", width=" + this.width + ")";
    }
}
