/*
 * Marks that a mail offers unsubscribing, pairing its mail identifier with the unsubscribe token,
 * compared by both.
 */
package pl.wp.domain.data.model

import pl.wp.domain.data.model.listing.MailId

class UnsubscribeAvailable(val mailId: MailId, val token: UnsubscribeToken) : MailingUnsubscribeState {
    override fun equals(other: Any?): Boolean =
        other is UnsubscribeAvailable &&
        this.mailId == other.mailId &&
        this.token == other.token

    override fun hashCode(): Int {
        var result = mailId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    /**
     * The token is masked, so printing shows only the mail identifier.
     */
    override fun toString(): String =
        "UnsubscribeAvailable(mailId=$mailId, token='***')"
}
