/*
 * Realm model for one contact stored under a signed-in account. The second constructor fills every
 * field and derives the composite primaryKey. equals and hashCode compare all six fields, and
 * toString masks the personal ones.
 */
package pl.wp.data.contacts.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the empty primary constructor and an open class so it can create and subclass
 * instances.
 */
open class ContactLocalDto() : RealmObject() {

    // Composite key built as "$userEmail#$uid"
    @PrimaryKey
    var primaryKey: String = ""
    var uid: String = ""
    var userEmail: String = ""
    var email: String = ""

    var name: String? = null

    var eTag: String? = null

    /**
     * Only this constructor sets primaryKey. Code that uses the empty constructor must set
     * primaryKey itself.
     */
    constructor(uid: String, userEmail: String, email: String, name: String?, eTag: String?) : this() {
        this.primaryKey = "$userEmail#$uid"
        this.uid = uid
        this.userEmail = userEmail
        this.email = email
        this.name = name
        this.eTag = eTag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactLocalDto) return false
        if (primaryKey != other.primaryKey) return false
        if (uid != other.uid) return false
        if (userEmail != other.userEmail) return false
        if (email != other.email) return false
        if (eTag != other.eTag) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryKey.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + userEmail.hashCode()
        result = 31 * result + email.hashCode()
        // Kotlin's nullable hashCode gives 0 for a null name or eTag, so this line and the next
        // can't throw.
        result = 31 * result + name.hashCode()
        result = 31 * result + eTag.hashCode()
        return result
    }

    override fun toString(): String {
        // uid and eTag appear in clear text, and userEmail, email and name are masked.
        return "ContactLocalDto(uid=$uid, userEmail=****, email=****, name=****, eTag=$eTag)"
    }
}
