/*
 * Stores one invoice entry in Realm as a flat set of nullable fields. Entries are attached to
 * messages through the invoiceFlashcards list of MessageAttributesLocalDto, and Realm fills the
 * message backlink from that list. Equality, hashing and the log string use only the thirteen
 * constructor fields, so the backlink never affects them.
 */
package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

/**
 * Every property has a default, so Kotlin also generates the no-argument constructor Realm needs
 * to create instances. The class is open so Realm can subclass it.
 */
open class InvoiceFlashcardLocalDto(
    var id: String? = null,
    var email: String? = null,
    var account: String? = null,
    var address: String? = null,
    var amount: Float? = null,
    var attachment: String? = null,
    var buyer: String? = null,
    var name: String? = null,
    var paid: Boolean? = null,
    var paymentCost: Float? = null,
    var paymentDate: Long? = null,
    var paymentUrl: String? = null,
    var title: String? = null
) : RealmObject() {
    /**
     * The message attributes that list this invoice (Realm fills it).
     */
    @LinkingObjects("invoiceFlashcards")
    val message: RealmResults<MessageAttributesLocalDto>? = null

    /**
     * Two instances are equal when all thirteen stored fields match. The message backlink is left
     * out, so the same invoice linked from different messages still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceFlashcardLocalDto) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (account != other.account) return false
        if (address != other.address) return false
        if (amount != other.amount) return false
        if (attachment != other.attachment) return false
        if (buyer != other.buyer) return false
        if (name != other.name) return false
        if (paid != other.paid) return false
        if (paymentCost != other.paymentCost) return false
        if (paymentDate != other.paymentDate) return false
        if (paymentUrl != other.paymentUrl) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier in the same order as equals. Nullable fields
     * use Kotlin's Any?.hashCode(), which gives 0 for null, so an instance with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + attachment.hashCode()
        result = 31 * result + buyer.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + paid.hashCode()
        result = 31 * result + paymentCost.hashCode()
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + paymentUrl.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Email prints as *** to keep the address out of logs, while every other field prints as is.
     */
    override fun toString(): String {
        return "InvoiceFlashcardLocalDto(" +
            "id=$id, " +
            "email=***, " +
            "account=$account, " +
            "address=$address, " +
            "amount=$amount, " +
            "attachment=$attachment, " +
            "buyer=$buyer, " +
            "name=$name, " +
            "paid=$paid, " +
            "paymentCost=$paymentCost, " +
            "paymentDate=$paymentDate, " +
            "paymentUrl=$paymentUrl, " +
            "title=$title)"
    }
}
