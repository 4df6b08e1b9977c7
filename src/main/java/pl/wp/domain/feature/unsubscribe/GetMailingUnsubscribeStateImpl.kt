/*
 * Fetches a mailing's unsubscribe state from the unsubscribe store, running the store request
 * inside the force-logout wrapper's executeOrLogout block and returning what that call returns.
 */
package pl.wp.domain.feature.unsubscribe

import pl.wp.domain.data.UnsubscribeDao
import pl.wp.domain.data.model.MailingUnsubscribeState
import pl.wp.domain.feature.user.ClearUserOnForceLogout

class GetMailingUnsubscribeStateImpl(
    private val dao: UnsubscribeDao,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : GetMailingUnsubscribeState {

    override suspend fun getMailingUnsubscribeState(mailId: String): MailingUnsubscribeState =
        clearUserOnForceLogout.executeOrLogout { dao.getMailingUnsubscribeState(mailId) }
}
