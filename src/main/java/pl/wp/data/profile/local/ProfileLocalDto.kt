/*
 * Realm-stored copy of a user's profile, keyed by email, so a later write with the same email
 * replaces the stored row. Realm builds instances through the no-argument constructor with
 * empty-string defaults, while the four-argument one fills them from remote data. Equality and
 * hashing both cover all four fields.
 */
package pl.wp.data.profile.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProfileLocalDto() : RealmObject() {
    /**
     * The primary key is what lets insertOrUpdate in the repository overwrite rather than
     * duplicate.
     */
    @PrimaryKey
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var advUuid: String = ""

    constructor(email: String, firstName: String, lastName: String, advUuid: String) : this() {
        this.email = email
        this.firstName = firstName
        this.lastName = lastName
        this.advUuid = advUuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileLocalDto) return false

        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (advUuid != other.advUuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + advUuid.hashCode()
        return result
    }

}
