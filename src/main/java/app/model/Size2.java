package app.model;

public final class Size2 {
    public final int height;
    public final int width;

    /**
     * Height comes first, then width; the order is easy to swap by mistake.
     */
    public Size2(int i, int i2) {
        this.height = i;
        this.width = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        return this.height == size2.height && this.width == size2.width;
    }

    @Override
    public final int hashCode() {
        // Uses both fields, so the hash matches equals. Height 2 and width 3 give 2*31+3 = 65.
        return Integer.hashCode(this.height) * 31 + Integer.hashCode(this.width);
    }

    @Override
    public final String toString() {
        return "Size(height=" + this.height + ", width=" + this.width + ")";
    }
}
