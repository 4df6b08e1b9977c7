package pl.wp.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.domain.data.ContactsDao
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.base.ChangePasswordRequiredException
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.base.UserAccountBlockedException
import pl.wp.domain.feature.base.UserNotLoggedException
import pl.wp.domain.feature.contacts.AddContact
import pl.wp.domain.feature.contacts.AddContactImpl
import pl.wp.domain.feature.contacts.GetContactsImpl

class SessionTest {

    private class ContactsDaoStub(private val contacts: Flow<List<Contact>>) : ContactsDao {
        val stored = mutableMapOf<String, String?>()
        override fun observeContacts(userEmail: String) = contacts
        override suspend fun searchContacts(userEmail: String, query: String) = emptyList<Contact>()
        override suspend fun insertOrUpdateContact(userEmail: String, contactEmail: String, contactName: String?) {
            stored[contactEmail] = contactName
        }
        override suspend fun doesContactExist(userEmail: String, contactEmail: String) = contactEmail in stored
        override suspend fun deleteContact(userEmail: String, contactEmail: String) {}
        override suspend fun deleteContacts(userEmail: String) {}
    }

    @Test
    fun aSessionErrorLogsTheUserOutWithItsReasonAndIsRethrown() = runTest {
        val blocked = Session()
        assertThrows(ChangePasswordRequiredException::class.java) {
            kotlinx.coroutines.runBlocking {
                blocked.clearUserOnForceLogout.executeOrLogout {
                    throw ChangePasswordRequiredException("https://change.example", null)
                }
            }
        }
        assertNull(blocked.email)
        assertEquals(0, blocked.cookieDao.cookies)
        assertEquals(LogoutReason.ChangePasswordRequired("https://change.example"), blocked.logoutReasonDao.reason)

        val forced = Session()
        runCatching { forced.clearUserOnForceLogout.executeOrLogout { throw ForceLogoutException() } }
        assertNull(forced.email)
        assertNull(forced.logoutReasonDao.reason)
    }

    @Test
    fun otherErrorsKeepTheUserLoggedIn() = runTest {
        val session = Session()
        val result = runCatching { session.clearUserOnForceLogout.executeOrLogout { throw NoConnectionException() } }
        assertTrue(result.exceptionOrNull() is NoConnectionException)
        assertEquals("jan@wp.pl", session.email)
        assertEquals(2, session.cookieDao.cookies)
    }

    @Test
    fun aFlowEndingWithASessionErrorLogsTheUserOut() = runTest {
        val session = Session()
        val contacts = flow<List<Contact>> {
            emit(listOf(Contact("1", Email("ola@wp.pl"))))
            throw UserAccountBlockedException()
        }
        val getContacts = GetContactsImpl(ContactsDaoStub(contacts), session.requireLoggedUser, session.clearUserOnForceLogout)

        val error = runCatching { getContacts().toList() }.exceptionOrNull()

        assertTrue(error is UserAccountBlockedException)
        assertNull(session.email)
        assertEquals(LogoutReason.UserAccountBlocked, session.logoutReasonDao.reason)
    }

    @Test
    fun useCasesNeedALoggedUser() = runTest {
        val session = Session(email = null)
        val dao = ContactsDaoStub(flow { })
        val error = runCatching { AddContactImpl(dao, session.requireLoggedUser, session.clearUserOnForceLogout)("ola@wp.pl", "Ola") }
        assertTrue(error.exceptionOrNull() is UserNotLoggedException)
        assertTrue(dao.stored.isEmpty())
    }

    @Test
    fun addContactStoresABlankNameAsNoneAndRefusesADuplicate() = runTest {
        val session = Session()
        val dao = ContactsDaoStub(flow { })
        val addContact = AddContactImpl(dao, session.requireLoggedUser, session.clearUserOnForceLogout)

        addContact("ola@wp.pl", "  ")
        assertEquals(mapOf("ola@wp.pl" to null), dao.stored)
        assertTrue(runCatching { addContact("ola@wp.pl", "Ola") }.exceptionOrNull() is AddContact.ContactAlreadyExistException)
        assertTrue(runCatching { addContact(" ", "Nobody") }.exceptionOrNull() is IllegalArgumentException)
    }
}
