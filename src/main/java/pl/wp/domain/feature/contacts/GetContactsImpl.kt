/*
 * Streams the logged-in user's contacts: a one-item flow resolves the user, flatMapLatest switches
 * to the DAO's observed lists for that user, and clearUserOnForceLogout is attached as a side
 * effect.
 */
package pl.wp.domain.feature.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.ContactsDao
import pl.wp.domain.data.model.Contact
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class GetContactsImpl(
    private val contactsDao: ContactsDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : GetContacts {

    /**
     * The user is resolved only when the flow is collected, not when invoke is called.
     */
    override operator fun invoke(): Flow<List<Contact>> =
        flow { emit(requireLoggedUser()) }
            .flatMapLatest(contactsDao::observeContacts)
            .applySideEffect(clearUserOnForceLogout)
}
