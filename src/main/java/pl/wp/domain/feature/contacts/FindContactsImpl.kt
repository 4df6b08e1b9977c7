/*
 * Searches the logged-in user's contacts by passing the user from requireLoggedUser and the query
 * straight to contactsDao.searchContacts.
 */
package pl.wp.domain.feature.contacts

import pl.wp.domain.data.ContactsDao
import pl.wp.domain.data.model.Contact
import pl.wp.domain.feature.user.RequireLoggedUser

class FindContactsImpl(
    private val contactsDao: ContactsDao,
    private val requireLoggedUser: RequireLoggedUser
) : FindContacts {

    override suspend fun invoke(query: String): List<Contact> =
        contactsDao.searchContacts(requireLoggedUser(), query)
}
