package pl.wp.data.contacts.remote

import pl.wp.data.base.retrofit.etag.ResultWithETag
import pl.wp.data.contacts.remote.result.AddContactRequest
import pl.wp.data.contacts.remote.result.AddContactResult
import pl.wp.data.contacts.remote.result.GetContactResult

internal interface ContactsRemoteRepository {
    /**
     * One page of contacts from [marker] (the first page without one); [eTag] goes out as
     * If-None-Match.
     */
    suspend fun fetchContacts(marker: String?, eTag: String?, offsetSize: Int): ResultWithETag<GetContactResult>

    /** Adds the request's card to the address book; the answer holds the new contact's id. */
    suspend fun addContact(request: AddContactRequest): AddContactResult
}
