/*
 * Realm object holding a draft's quoted text and whether to attach it. Equality and hashing
 * compare all three fields by value. toString masks the text.
 */
package pl.wp.data.draft.local

import io.realm.RealmObject

open class DraftQuoteLocalDto : RealmObject() {

    var shouldAttach: Boolean = false
    var title: String = ""
    var message: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftQuoteLocalDto) return false

        if (shouldAttach != other.shouldAttach) return false
        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with factor 31 in the same order equals checks them, so equal
        // objects hash alike.
        var result = shouldAttach.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only shouldAttach and hides the title and message, so logging the object does not
        // expose the quoted text.
        return "DraftQuoteLocalDto(shouldAttach=$shouldAttach, title='***', message='***')"
    }
}
