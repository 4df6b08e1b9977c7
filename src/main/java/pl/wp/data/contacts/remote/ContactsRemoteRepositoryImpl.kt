/*
 * Calls the contact endpoints through a Retrofit interface. One is a paged fetch that sends a
 * marker, a page size and an If-None-Match ETag. The other is a PUT with a vCard body. The
 * endpoints instance is created lazily by the endpoints creator on first use.
 */
package pl.wp.data.contacts.remote

import ezvcard.VCard
import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.contacts.remote.result.AddContactRequest
import pl.wp.data.contacts.remote.result.AddContactResult
import pl.wp.data.contacts.remote.result.GetContactResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

internal class ContactsRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator
) : ContactsRemoteRepository {

    private val endpoints: ContactsEndpoints by endpointsCreator.createLazy(ContactsEndpoints::class)

    override suspend fun fetchContacts(marker: String?, eTag: String?, offsetSize: Int): ResultWithETag<GetContactResult> =
        endpoints.fetchContacts(eTag, marker, offsetSize)

    override suspend fun addContact(request: AddContactRequest): AddContactResult =
        endpoints.putContact(request.contactVCard)

    interface ContactsEndpoints {

        // Declares the body as vCard text for the server.
        @Headers("Content-Type: text/vcard")
        @PUT("/api/v1/mobile/abook")
        suspend fun putContact(@Body contactVCard: VCard): AddContactResult

        @GET("/api/v1/mobile/contacts")
        suspend fun fetchContacts(
            @Header("If-None-Match") eTag: String?,
            @Query("marker") marker: String?,
            @Query("per_page") offsetSize: Int
        ): ResultWithETag<GetContactResult>
    }
}
