/*
 * Holds one user's cached premium expiry as a Realm object keyed by email. Equality covers both
 * fields, and the string form hides the email.
 */
package pl.wp.data.premium_status.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PremiumStatusLocalDto : RealmObject {
    /**
     * Primary key, so saving another object with the same email replaces the stored row instead of
     * adding a second one.
     */
    @PrimaryKey
    var userEmail: String = ""
    var expirationTimestampMillis: Long = 0

    constructor()

    constructor(userEmail: String, expirationTimestampMillis: Long) {
        this.userEmail = userEmail
        this.expirationTimestampMillis = expirationTimestampMillis
    }

    fun getExpiryMillis(): Long = expirationTimestampMillis

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumStatusLocalDto) return false

        return userEmail == other.userEmail &&
                expirationTimestampMillis == other.expirationTimestampMillis
    }

    override fun hashCode(): Int {
        var result = userEmail.hashCode()
        result = 31 * result + expirationTimestampMillis.hashCode()
        return result
    }

    /**
     * Masks the email, so only the expiry appears in the text.
     */
    override fun toString(): String =
        "PremiumStatusLocalDto(userEmail=***, expirationTimestampMillis=$expirationTimestampMillis)"
}
