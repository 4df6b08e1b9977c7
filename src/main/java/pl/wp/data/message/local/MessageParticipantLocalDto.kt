/*
 * Stores one participant, an address and a name seen from one account, as a Realm object whose
 * primary key joins the three fields with hash signs. Realm fills the read-only back-link results
 * with the message attributes and drafts that point to it in each role. Equality and hashing cover
 * the fields and the key, and the text form hides them all.
 */
package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import pl.wp.data.draft.local.DraftLocalDto

open class MessageParticipantLocalDto(
    userEmail: String? = null,
    email: String? = null,
    name: String? = null
) : RealmObject() {
    /**
     * Realm refuses to store this as null, so a participant needs a userEmail before it is saved.
     */
    @Required
    var userEmail: String? = userEmail
    var email: String? = email
    /**
     * The key is built from these values once, at construction: userEmail u@x, email a@y and no
     * name give u@x#a@y#null, and later changes here leave it unchanged.
     */
    var name: String? = name

    // Composite key built from the participant fields
    @PrimaryKey
    @Required
    var id = "${this.userEmail}#${this.email}#${this.name}"

    // The messages and drafts that name this participant; Realm fills them from their links.
    @LinkingObjects("from") val from: RealmResults<MessageAttributesLocalDto>? = null
    @LinkingObjects("to") val to: RealmResults<MessageAttributesLocalDto>? = null
    @LinkingObjects("cc") val cc: RealmResults<MessageAttributesLocalDto>? = null
    @LinkingObjects("bcc") val bcc: RealmResults<MessageAttributesLocalDto>? = null
    @LinkingObjects("replyTo") val replyTo: RealmResults<MessageAttributesLocalDto>? = null
    @LinkingObjects("sender") val sender: RealmResults<DraftLocalDto>? = null
    @LinkingObjects("recipients") val recipients: RealmResults<DraftLocalDto>? = null
    @LinkingObjects("ccRecipients") val ccRecipients: RealmResults<DraftLocalDto>? = null
    @LinkingObjects("bccRecipients") val bccRecipients: RealmResults<DraftLocalDto>? = null
    /**
     * Uses the same replyTo field name as above but on drafts, so it needs its own property name.
     */
    @LinkingObjects("replyTo") val replyToDraft: RealmResults<DraftLocalDto>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageParticipantLocalDto) return false

        if (userEmail != other.userEmail) return false
        if (email != other.email) return false
        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userEmail?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageParticipantLocalDto(userEmail=***, email=***," +
            " name=***, id=***)"
    }
}
