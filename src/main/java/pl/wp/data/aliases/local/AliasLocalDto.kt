/*
 * Realm row for one alias, keyed by the alias address joined to its owner's address, with equality
 * over all fields and a toString that hides personal data.
 */
package pl.wp.data.aliases.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * @param email identifier
 * @param userEmail owner
 * @param isDefault mark alias as default
 */
open class AliasLocalDto(
    var email: String? = null,
    var userEmail: String? = null,
    var name: String? = null,
    var isDefault: Boolean? = null
) : RealmObject() {

    @PrimaryKey
    private var id: String = "${this.email}#${this.userEmail}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AliasLocalDto) return false
        if (email != other.email) return false
        if (userEmail != other.userEmail) return false
        if (name != other.name) return false
        if (isDefault != other.isDefault) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Mixes the same five fields that equals compares, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = email?.hashCode() ?: 0
        result = 31 * result + (userEmail?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    // Personal data is masked
    override fun toString(): String =
        "AliasLocalDto(email=***, userEmail=***, name=***, isDefault=$isDefault, id=***)"
}
