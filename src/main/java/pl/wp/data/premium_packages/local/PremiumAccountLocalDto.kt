/*
 * Realm-stored record linking a user email, which is the primary key, to an account id string. The
 * no-argument constructor lets Realm create instances, and the secondary constructor sets both
 * fields.
 */
package pl.wp.data.premium_packages.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PremiumAccountLocalDto() : RealmObject() {
    @PrimaryKey
    var userEmail: String = ""
    var obfuscatedAccountId: String = ""

    constructor(
        userEmail: String,
        obfuscatedAccountId: String
    ) : this() {
        this.userEmail = userEmail
        this.obfuscatedAccountId = obfuscatedAccountId
    }

    /**
     * Equality compares both fields by value, and hashCode combines the same two fields, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumAccountLocalDto) return false

        if (userEmail != other.userEmail) return false
        if (obfuscatedAccountId != other.obfuscatedAccountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = obfuscatedAccountId.hashCode()
        result = 31 * result + userEmail.hashCode()
        return result
    }

    fun getObfuscatedId(): String = obfuscatedAccountId
}
