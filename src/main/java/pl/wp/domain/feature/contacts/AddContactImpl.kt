/*
 * Adds a contact for the logged-in user: it checks the email, resolves the user, rejects a contact
 * that already exists, then stores it, all inside clearUserOnForceLogout.executeOrLogout.
 */
package pl.wp.domain.feature.contacts

import pl.wp.domain.data.ContactsDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class AddContactImpl(
    private val contactsDao: ContactsDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : AddContact {
    override suspend operator fun invoke(email: String, name: String?) {
        clearUserOnForceLogout.executeOrLogout {
            // A blank email fails here with IllegalArgumentException, before any lookup or write.
            require(email.isNotBlank())
            val userEmail = requireLoggedUser()
            checkIfContactAlreadyExist(userEmail, email)
            // A blank or whitespace-only name becomes null, so a name of "  " is stored as no
            // name.
            val finalName = name?.takeIf { it.isNotBlank() }
            contactsDao.insertOrUpdateContact(userEmail, email, finalName)
        }
    }

    private suspend fun checkIfContactAlreadyExist(userEmail: String, contactEmail: String) {
        val contactAlreadyExist = contactsDao.doesContactExist(userEmail, contactEmail)
        if (contactAlreadyExist)
            throw AddContact.ContactAlreadyExistException()
    }
}
