/*
 * Realm model of one pending purchase for a user and token pair. The secondary constructor fills
 * every field and derives the primary key from email and token. The read accessors expose the
 * stored values, and equals and hashCode both cover all six fields, so they stay consistent with
 * each other.
 */
package pl.wp.data.purchase.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm requires an open class with a no-argument constructor so it can create instances itself.
 */
open class PremiumPurchaseLocalDto() : RealmObject() {
    @PrimaryKey
    var compositeKey: String = ""

    var userEmail: String = ""
    var purchaseToken: String = ""
    var purchaseTimeMillis: Long = 0L

    var criticalErrorOccurred = false
    var consumeAttempts = 0

    constructor(
        userEmail: String,
        purchaseToken: String,
        purchaseTimeMillis: Long,
        isCriticalErrorOccurred: Boolean,
        consumeAttempts: Int,
    ) : this() {
        // The key is a plain concatenation with no separator, so "user" and "tok1" give
        // "usertok1".
        this.compositeKey = userEmail + purchaseToken
        this.userEmail = userEmail
        this.purchaseToken = purchaseToken
        this.purchaseTimeMillis = purchaseTimeMillis
        this.criticalErrorOccurred = isCriticalErrorOccurred
        this.consumeAttempts = consumeAttempts
    }

    fun readConsumeAttempts() = consumeAttempts

    fun readPurchaseTimeMillis() = purchaseTimeMillis

    fun readPurchaseToken() = purchaseToken

    fun readCriticalErrorOccurred() = criticalErrorOccurred

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumPurchaseLocalDto) return false
        if (compositeKey != other.compositeKey) return false
        if (userEmail != other.userEmail) return false
        if (purchaseToken != other.purchaseToken) return false
        if (purchaseTimeMillis != other.purchaseTimeMillis) return false
        if (criticalErrorOccurred != other.criticalErrorOccurred) return false
        return consumeAttempts == other.consumeAttempts
    }

    override fun hashCode(): Int {
        var result = compositeKey.hashCode()
        result = 31 * result + userEmail.hashCode()
        result = 31 * result + purchaseToken.hashCode()
        result = 31 * result + purchaseTimeMillis.hashCode()
        result = 31 * result + criticalErrorOccurred.hashCode()
        // consumeAttempts is already an Int, so it is added directly without hashCode().
        result = 31 * result + consumeAttempts
        return result
    }
}
