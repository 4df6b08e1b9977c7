/*
 * Contract for fetching the unsubscribe state of a mailing by mail id.
 */
package pl.wp.domain.feature.unsubscribe

import pl.wp.domain.data.model.MailingUnsubscribeState

interface GetMailingUnsubscribeState {
    suspend fun getMailingUnsubscribeState(mailId: String): MailingUnsubscribeState
}
