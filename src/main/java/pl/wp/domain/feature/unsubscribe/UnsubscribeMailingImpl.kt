/*
 * Unsubscribes from a mailing by passing the mail id and token to the unsubscribe store inside the
 * force-logout wrapper's executeOrLogout block, and returns nothing to the caller.
 */
package pl.wp.domain.feature.unsubscribe

import pl.wp.domain.data.UnsubscribeDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout

class UnsubscribeMailingImpl(
    private val dao: UnsubscribeDao,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : UnsubscribeMailing {

    override suspend fun unsubscribeMailing(mailId: String, unsubscribeToken: String) {
        clearUserOnForceLogout.executeOrLogout { dao.unsubscribe(mailId, unsubscribeToken) }
    }
}
