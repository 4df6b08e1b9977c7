/*
 * Tests that the contacts DAO fetches contacts one page at a time, following each page's marker,
 * and stores and emits them. It also covers case-insensitive search and a re-sync in which each
 * page is sent back with its own ETag. page() builds one server answer: a contact list, the marker
 * for the next page (null on the last page) and an ETag.
 */
package pl.wp.data.contacts

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email

class ContactsDaoImplTest : DataTest() {

    private val dao = stack.contactsDao

    /**
     * A non-null marker is written as a quoted JSON string, and a null marker as JSON null. The
     * count is always 150.
     */
    private fun page(contacts: String, marker: String?, eTag: String) = MockResponse().setHeader("ETag", eTag)
        .setBody("""{"data":[$contacts],"_meta":{"marker":${marker?.let { "\"$it\"" }},"count":150}}""")

    @Test
    fun contactPagesAreStoredAndObservedAsContacts() = runBlocking {
        val email = "jan.contacts@mail.example"
        server.enqueue(page("""{"id":"1","email":"anna@mail.example","fn":"Anna"}""", "m2", "\"p1\""))
        // The entry with a null id is not kept. "ola" has a null fn and comes out with the
        // Contact's default name.
        server.enqueue(page("""{"id":"2","email":"ola@mail.example","fn":null},{"id":null,"email":"x@mail.example"}""", null, "\"p2\""))

        val anna = Contact("1", Email("anna@mail.example"), "Anna")
        assertEquals(listOf(emptyList(), listOf(anna, Contact("2", Email("ola@mail.example")))), dao.observeContacts(email).toList())
        assertEquals("/api/v1/mobile/contacts?per_page=100", server.takeRequest().path)
        // The marker "m2" from the first page is passed on the request for the second page.
        assertEquals("/api/v1/mobile/contacts?marker=m2&per_page=100", server.takeRequest().path)
        // "ANN" finds Anna, so the search ignores case.
        assertEquals(listOf(anna), dao.searchContacts(email, "ANN"))

        // A page that is not modified keeps its contacts; one that the server no longer lists is dropped.
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(page("", null, "\"p3\""))
        // Deleting fetches the pages again. Page one answers 304 and keeps Anna; page two now
        // comes back empty, so Ola is dropped.
        dao.deleteContacts(email)
        assertEquals("\"p1\"", server.takeRequest().getHeader("If-None-Match"))
        // "mail.example" matches every stored email, so Anna being the only result shows that Ola
        // is gone.
        assertEquals(listOf(anna), dao.searchContacts(email, "mail.example"))
    }
}
