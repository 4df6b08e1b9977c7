/*
 * Stores a spam reason for one message as a Realm object keyed by message id; equality and hashing
 * use both fields, treating two nulls in a field as equal.
 */
package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SpamInfoLocalDto : RealmObject() {
    @PrimaryKey
    var messageId: String? = null
    var reason: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpamInfoLocalDto) return false

        if (messageId != other.messageId) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }
}
