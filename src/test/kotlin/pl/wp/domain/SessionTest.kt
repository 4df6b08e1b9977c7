/*
 * Runs the contact use cases through a Session against the test mail server to check what each
 * kind of server error does to the logged user. Session errors end the session, clear its cookies
 * and store a logout reason where one applies. Other errors leave the user and cookies in place. A
 * missing user stops a use case before any request. The last test checks how a new contact is sent
 * and stored and which repeats are refused.
 */
package pl.wp.domain

import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.base.ChangePasswordRequiredException
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.base.UndefinedException
import pl.wp.domain.feature.base.UserAccountBlockedException
import pl.wp.domain.feature.base.UserNotLoggedException
import pl.wp.domain.feature.contacts.AddContact
import pl.wp.domain.feature.contacts.AddContactImpl
import pl.wp.domain.feature.contacts.GetContactsImpl

/** The session through the contact use cases, on the data layer and a test mail server. */
class SessionTest : DataTest() {

    /**
     * Cookies are saved and loaded for this URL, so the logout tests can see whether the session's
     * cookie jar was emptied.
     */
    private val site = "https://poczta.mail.example/".toHttpUrl()

    /** A session whose user holds a kept cookie of the mail site. */
    private fun session(email: String? = "jan.session@mail.example") = Session(email).apply {
        // The cookie has max-age=600, so it is still unexpired when the tests load it. An empty
        // load after an error therefore means the logout cleared it.
        cookieJar.saveFromResponse(site, listOf(Cookie.parse(site, "sid=1; max-age=600")!!))
    }

    /**
     * Builds AddContactImpl from the shared contacts DAO and this session's user use cases. It
     * returns the thrown exception, or null when the contact was added.
     */
    private fun Session.addContact(email: String, name: String?) =
        runCatching { runBlocking { AddContactImpl(stack.contactsDao, requireLoggedUser, clearUserOnForceLogout)(email, name) } }
            .exceptionOrNull()

    @Test
    fun aSessionErrorLogsTheUserOutWithItsReasonAndIsRethrown() = runBlocking {
        val passwordExpired = session()
        // The 410 answer with a password change URL ends up as the ChangePasswordRequired logout
        // reason, which carries that same URL.
        server.enqueue(MockResponse().setResponseCode(410).setHeader("Force-Password-Change-Url", "https://change.example"))

        assertTrue(passwordExpired.addContact("ola@mail.example", "Ola") is ChangePasswordRequiredException)
        assertNull(passwordExpired.email)
        assertEquals(emptyList<Cookie>(), passwordExpired.cookieJar.loadForRequest(site))
        assertEquals(LogoutReason.ChangePasswordRequired("https://change.example"), passwordExpired.logoutReasonDao.getLogoutReason())

        // A session that its refresh can't renew is logged out with no reason to show.
        val forced = session()
        // Two 403 answers are queued, so the second request the call makes also fails.
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setResponseCode(403))
        assertTrue(forced.addContact("ola@mail.example", "Ola") is ForceLogoutException)
        assertNull(forced.email)
        assertNull(forced.logoutReasonDao.getLogoutReason())
    }

    @Test
    fun otherErrorsKeepTheUserLoggedIn() {
        val session = session()
        // A 500 is not a session error, so the user's email and the sid cookie both survive the
        // failed call.
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(session.addContact("ola@mail.example", "Ola") is UndefinedException)
        assertEquals("jan.session@mail.example", session.email)
        assertEquals(listOf("sid"), session.cookieJar.loadForRequest(site).map { it.name })
    }

    @Test
    fun aFlowEndingWithASessionErrorLogsTheUserOut() = runBlocking {
        val session = session("jan.blocked@mail.example")
        // The 406 answer makes the flow fail with UserAccountBlockedException.
        server.enqueue(MockResponse().setResponseCode(406))
        val emitted = mutableListOf<List<Contact>>()

        val error = runCatching {
            GetContactsImpl(stack.contactsDao, session.requireLoggedUser, session.clearUserOnForceLogout)().collect { emitted += it }
        }.exceptionOrNull()

        assertTrue(error is UserAccountBlockedException)
        // The flow first emits one empty list, since nothing is stored for this user yet, and only
        // then fails.
        assertEquals(listOf(emptyList<Contact>()), emitted)
        assertNull(session.email)
        assertEquals(LogoutReason.UserAccountBlocked, session.logoutReasonDao.getLogoutReason())
    }

    @Test
    fun useCasesNeedALoggedUser() {
        assertTrue(session(email = null).addContact("ola@mail.example", "Ola") is UserNotLoggedException)
        // No request reaches the server, because the missing user is detected before the call is
        // made.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun anAddedContactIsStoredUnderTheServersIdWithABlankNameAsNoneAndOnlyOnce() = runBlocking {
        val session = session("jan.add@mail.example")
        // The server's contact_id c9 becomes the stored contact's id.
        server.enqueue(MockResponse().setBody("""{"data":{"contact_id":"c9"}}"""))

        // A name of only spaces succeeds. It is stored as no name, which matches the name-less
        // Contact expected below.
        assertNull(session.addContact("nowy@mail.example", "  "))
        val request = server.takeRequest()
        assertEquals("PUT /api/v1/mobile/abook", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("nowy@mail.example"))
        // The search for nowy finds the contact under the current user, with the id given by the
        // server.
        assertEquals(listOf(Contact("c9", Email("nowy@mail.example"))), stack.contactsDao.searchContacts("jan.add@mail.example", "nowy"))

        // A stored address in other letters, a blank one, or one the server has already, is refused.
        assertTrue(session.addContact("NOWY@mail.example", "Nowy") is AddContact.ContactAlreadyExistException)
        assertTrue(session.addContact(" ", "Nikt") is IllegalArgumentException)
        server.enqueue(MockResponse().setResponseCode(409))
        assertTrue(session.addContact("stary@mail.example", null) is AddContact.ContactAlreadyExistException)
        // Only the PUT for the new contact and the one answered 409 reached the server. The
        // duplicate spelled in capitals and the blank address were refused locally.
        assertEquals(2, server.requestCount)
    }
}
