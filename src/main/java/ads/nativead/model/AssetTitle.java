/*
 * Holds a title asset's required length as an immutable value that kotlinx.serialization can read
 * and write, with equality and hashing based only on that length.
 */
package ads.nativead.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AssetTitle {
    public static final AssetTitleCompanion Companion = new AssetTitleCompanion();
    public final int length;

    public AssetTitle(int length) {
        this.length = length;
    }

    // Used by the generated serializer; the single field is required.
    public AssetTitle(int seenMask, int length) {
        // Bit 0 of seenMask records whether length was read; when it is clear (for example, a mask
        // of 0), a missing-field exception is thrown before any assignment.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, AssetTitleSerializer.INSTANCE.getDescriptor());
        }
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetTitle)) {
            return false;
        }
        return this.length == ((AssetTitle) other).length;
    }

    @Override
    public final int hashCode() {
        // Equal lengths give equal hashes, as equals requires.
        return Integer.hashCode(this.length);
    }

    @Override
    public final String toString() {
        return "AssetTitle(len=" + this.length + ")";
    }
}
