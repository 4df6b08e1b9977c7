/*
 * An immutable set of four debug flags. It offers Kotlin-style getters and a copy that changes
 * only chosen flags, and it compares by value through equals, hashCode and toString, which all
 * cover the same four fields in the same order.
 */
package app.debug;

public final class DebugSettings {
    /**
     * Shared default with every flag false; the final fields keep it from changing.
     */
    public static final DebugSettings EMPTY = new DebugSettings(false, false, false, false);
    public final boolean isWebViewDebugEnabled;
    public final boolean isKaflogEnabled;
    public final boolean isRekstagingEnabled;
    public final boolean isNoGAMEnabled;

    public DebugSettings(boolean isWebViewDebugEnabled, boolean isKaflogEnabled, boolean isRekstagingEnabled,
            boolean isNoGAMEnabled) {
        this.isWebViewDebugEnabled = isWebViewDebugEnabled;
        this.isKaflogEnabled = isKaflogEnabled;
        this.isRekstagingEnabled = isRekstagingEnabled;
        this.isNoGAMEnabled = isNoGAMEnabled;
    }

    // The flag names that the Kotlin callers read.
    public boolean getWebViewDebugEnabled() {
        return isWebViewDebugEnabled;
    }

    public boolean getKaflogEnabled() {
        return isKaflogEnabled;
    }

    public boolean getRekstagingEnabled() {
        return isRekstagingEnabled;
    }

    public boolean getNoGameEnabled() {
        return isNoGAMEnabled;
    }

    /**
     * Copies {@code settings}; each bit of {@code mask} that is set keeps the matching value of {@code settings}.
     */
    public static DebugSettings copy(DebugSettings settings, boolean isWebViewDebugEnabled, boolean isKaflogEnabled,
            boolean isRekstagingEnabled, boolean isNoGAMEnabled, int mask) {
        // Bit values 1, 2, 4 and 8 map to the four flags in declaration order. For example, mask 5
        // keeps the web view and rekstaging flags from settings and takes kaflog and noGAM from
        // the arguments. Each ternary reads only its chosen branch, so settings may be null when
        // mask has none of these bits set.
        boolean webViewDebugEnabled = (mask & 1) != 0 ? settings.isWebViewDebugEnabled : isWebViewDebugEnabled;
        boolean kaflogEnabled = (mask & 2) != 0 ? settings.isKaflogEnabled : isKaflogEnabled;
        boolean rekstagingEnabled = (mask & 4) != 0 ? settings.isRekstagingEnabled : isRekstagingEnabled;
        boolean noGAMEnabled = (mask & 8) != 0 ? settings.isNoGAMEnabled : isNoGAMEnabled;
        return new DebugSettings(webViewDebugEnabled, kaflogEnabled, rekstagingEnabled, noGAMEnabled);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof DebugSettings)) {
            return false;
        }
        DebugSettings other = (DebugSettings) o;
        if (isWebViewDebugEnabled != other.isWebViewDebugEnabled) {
            return false;
        }
        if (isKaflogEnabled != other.isKaflogEnabled) {
            return false;
        }
        if (isRekstagingEnabled != other.isRekstagingEnabled) {
            return false;
        }
        return isNoGAMEnabled == other.isNoGAMEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order with multiplier 31, so equal objects get equal hashes.
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(isWebViewDebugEnabled) * 31;
        result = (Boolean.hashCode(isKaflogEnabled) + result) * 31;
        result = (Boolean.hashCode(isRekstagingEnabled) + result) * 31;
        return Boolean.hashCode(isNoGAMEnabled) + result;
    }

    @Override
    public final String toString() {
        return "DebugSettings(isWebViewDebugEnabled=" + isWebViewDebugEnabled + ", isKaflogEnabled=" + isKaflogEnabled
                + ", isRekstagingEnabled=" + isRekstagingEnabled + ", isNoGAMEnabled=" + isNoGAMEnabled + ")";
    }
}
