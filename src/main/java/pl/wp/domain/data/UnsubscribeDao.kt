/*
 * Checks whether a mail's mailing can be unsubscribed from, and unsubscribes it with a token.
 */
package pl.wp.domain.data

import pl.wp.domain.data.model.MailingUnsubscribeState

interface UnsubscribeDao {
    suspend fun getMailingUnsubscribeState(mailId: String): MailingUnsubscribeState

    suspend fun unsubscribe(mailId: String, unsubscribeToken: String)
}
