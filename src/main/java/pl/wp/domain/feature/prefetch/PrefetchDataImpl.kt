/*
 * Deletes the logged user's stored contacts, running the deletion through
 * clearUserOnForceLogout.executeOrLogout.
 */
package pl.wp.domain.feature.prefetch

import pl.wp.domain.data.ContactsDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

internal class PrefetchDataImpl(
    private val contactsDao: ContactsDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : PrefetchData {

    override suspend fun prefetchContacts() {
        clearUserOnForceLogout.executeOrLogout {
            // requireLoggedUser is called inside the block, so resolving the user is also covered
            // by executeOrLogout.
            contactsDao.deleteContacts(requireLoggedUser())
        }
    }
}
