/*
 * Holds three optional debug flags with value semantics: two sections are equal only when each
 * flag matches, and a null flag counts as its own value.
 */
package app.bidrequest

class BidRequestDebugSection(
    val isKaflogEnabled: Boolean?,
    val isRekstagingEnabled: Boolean?,
    val isNoGAMEnabled: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BidRequestDebugSection) return false
        if (isKaflogEnabled != other.isKaflogEnabled) return false
        if (isRekstagingEnabled != other.isRekstagingEnabled) return false
        if (isNoGAMEnabled != other.isNoGAMEnabled) return false
        return true
    }
    override fun hashCode(): Int {
        // A null flag hashes as 0, and each step multiplies by 31, so the same value in a
        // different field usually gives a different hash.
        var result = isKaflogEnabled?.hashCode() ?: 0
        result = 31 * result + (isRekstagingEnabled?.hashCode() ?: 0)
        result = 31 * result + (isNoGAMEnabled?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String =
        "BidRequestDebugSection(isKaflogEnabled=$isKaflogEnabled, isRekstagingEnabled=$isRekstagingEnabled" +
                ", isNoGAMEnabled=$isNoGAMEnabled)"
}
