package pl.wp.data.contacts

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.utils.FetchOffsetWithETag
import pl.wp.data.contacts.local.ContactsLocalRepositoryImpl
import pl.wp.data.contacts.mappers.ContactLocalDtoToContactMapper
import pl.wp.data.contacts.mappers.ContactsOffsetToContactLocalDtoMapper
import pl.wp.data.contacts.mappers.CreateAddContactRequest
import pl.wp.data.contacts.remote.ContactsRemoteRepositoryImpl
import pl.wp.data.offset.local.OffsetInfoLocalRepositoryImpl
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email
import pl.wp.domain.feature.contacts.AddContact

@RunWith(RobolectricTestRunner::class)
class ContactsDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val dao = ContactsDaoImpl(
        ContactsRemoteRepositoryImpl(stack.endpointsCreator),
        ContactsLocalRepositoryImpl(stack.realmOperations),
        ContactLocalDtoToContactMapper(),
        ContactsOffsetToContactLocalDtoMapper(),
        CreateAddContactRequest(),
        ThrowableToBaseDataExceptionMapperImpl(),
        FetchOffsetWithETag(OffsetInfoLocalRepositoryImpl(stack.realmOperations)),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun page(contacts: String, marker: String?, eTag: String) = MockResponse().setHeader("ETag", eTag)
        .setBody("""{"data":[$contacts],"_meta":{"marker":${marker?.let { "\"$it\"" }},"count":150}}""")

    @Test
    fun contactPagesAreStoredAndObservedAsContacts() = runBlocking {
        val email = "jan.contacts@mail.example"
        server.enqueue(page("""{"id":"1","email":"anna@mail.example","fn":"Anna"}""", "m2", "\"p1\""))
        server.enqueue(page("""{"id":"2","email":"ola@mail.example","fn":null},{"id":null,"email":"x@mail.example"}""", null, "\"p2\""))

        val anna = Contact("1", Email("anna@mail.example"), "Anna")
        assertEquals(listOf(emptyList(), listOf(anna, Contact("2", Email("ola@mail.example")))), dao.observeContacts(email).toList())
        assertEquals("/api/v1/mobile/contacts?per_page=100", server.takeRequest().path)
        assertEquals("/api/v1/mobile/contacts?marker=m2&per_page=100", server.takeRequest().path)
        assertEquals(listOf(anna), dao.searchContacts(email, "ANN"))

        // A page that is not modified keeps its contacts; one that the server no longer lists is dropped.
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(page("", null, "\"p3\""))
        dao.deleteContacts(email)
        assertEquals("\"p1\"", server.takeRequest().getHeader("If-None-Match"))
        assertEquals(listOf(anna), dao.searchContacts(email, "mail.example"))
    }

    @Test
    fun addedContactIsStoredUnderTheServersIdAndAConflictMeansItExists() = runBlocking<Unit> {
        val email = "jan.add@mail.example"
        server.enqueue(MockResponse().setBody("""{"data":{"contact_id":"c9"}}"""))
        dao.insertOrUpdateContact(email, "nowy@mail.example", "Nowy")

        val request = server.takeRequest()
        assertEquals("PUT /api/v1/mobile/abook", "${request.method} ${request.path}")
        val card = request.body.readUtf8()
        assertTrue(card, card.contains("FN:Nowy") && card.contains("nowy@mail.example"))
        assertTrue(dao.doesContactExist(email, "NOWY@mail.example"))

        server.enqueue(MockResponse().setResponseCode(409))
        assertThrows(AddContact.ContactAlreadyExistException::class.java) {
            runBlocking { dao.insertOrUpdateContact(email, "stary@mail.example", null) }
        }
    }
}
