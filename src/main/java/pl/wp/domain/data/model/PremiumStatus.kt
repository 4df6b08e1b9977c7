/*
 * Models premium status as a sealed choice: Active carries an expiration timestamp and compares by
 * it alone, while Inactive is a single object.
 */
package pl.wp.domain.data.model

sealed class PremiumStatus {

    class Active(val expirationTimestamp: TimestampMillis) : PremiumStatus() {
        override fun equals(other: Any?) = other is Active &&
            this.expirationTimestamp == other.expirationTimestamp

        override fun hashCode(): Int = expirationTimestamp.hashCode()

        override fun toString(): String =
            "Active(expirationTimestamp=$expirationTimestamp)"
    }

    data object Inactive : PremiumStatus()

}
