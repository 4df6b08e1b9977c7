/*
 * Models one mail folder row in Realm, tagged with its mailbox email. The class is open because
 * Realm subclasses RealmObject models, and the default constructor arguments give it the
 * no-argument constructor. Equality, hashing and toString all use the same five fields.
 */
package pl.wp.data.folders.local

import io.realm.RealmObject

/**
 * Realm reprezentacja folderu pocztowego należącego do jednej skrzynki.
 * Klucz lokalnie to `email + id`.
 */
open class FolderLocalDto(
    email: String? = null,
    id: Int? = null,
    name: String? = null,
    parentId: Int? = null,
    isExternalFolder: Boolean = false,
) : RealmObject() {
    var email: String? = email
    /**
     * id and parentId take their Int? type from the constructor parameters.
     */
    var id = id
    var name: String? = name
    var parentId = parentId
    /**
     * The stored field is externalFolder, while the constructor argument and toString label use
     * isExternalFolder.
     */
    var externalFolder: Boolean = isExternalFolder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderLocalDto) return false
        return email == other.email &&
            id == other.id &&
            name == other.name &&
            parentId == other.parentId &&
            externalFolder == other.externalFolder
    }

    /**
     * Folds the fields in equals order with multiplier 31 and 0 for nulls, so equal objects hash
     * alike; for example, a null email and id 5 give 31*0+5 = 5 before name is added.
     */
    override fun hashCode(): Int {
        var result = email?.hashCode() ?: 0
        result = 31 * result + (id ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (parentId ?: 0)
        result = 31 * result + externalFolder.hashCode()
        return result
    }

    /**
     * The email is printed as **** so that logs never show the mailbox address.
     */
    override fun toString() =
        "FolderLocalDto(" +
            "email=****, " +
            "id=$id, " +
            "name=$name, " +
            "parentId=$parentId, " +
            "isExternalFolder=$externalFolder, " +
            ")"
}
