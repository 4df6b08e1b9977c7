/*
 * Realm-stored record that pairs an e-mail address with its signature text. The secondary
 * constructor derives the id from both values. Equality and hashing compare all three fields, so
 * two records built from the same pair are equal.
 */
package pl.wp.data.signature.local

import io.realm.RealmObject

internal open class SignatureLocalDto() : RealmObject() {
    open var id: String = ""
    open var email: String = ""
    open var signature: String = ""

    constructor(email: String, signature: String) : this() {
        // The id joins the signature and the e-mail address
        this.id = signature + "#" + email
        this.email = email
        this.signature = signature
    }

    fun getSignatureText(): String = signature

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignatureLocalDto) return false
        if (email != other.email) return false
        if (signature != other.signature) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = (id.hashCode() * 31 + email.hashCode()) * 31 + signature.hashCode()

    /**
     * Masks every field so logs never show the address or signature.
     */
    override fun toString(): String = "SignatureLocalDto(email=***, signature=***, id=***)"
}
