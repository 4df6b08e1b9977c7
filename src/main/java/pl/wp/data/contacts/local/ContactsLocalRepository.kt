package pl.wp.data.contacts.local

/**
 * The contacts stored per account ([userEmail] is the owner's address).
 */
interface ContactsLocalRepository {
    /** Contacts whose email or name contains [query], ignoring case. */
    suspend fun searchContacts(userEmail: String, query: String): List<ContactLocalDto>

    /** Removes the contacts whose page eTag is not among [eTagsToLeave]. */
    suspend fun deleteStaleContacts(userEmail: String, eTagsToLeave: List<String>)

    suspend fun getAllContacts(userEmail: String): List<ContactLocalDto>

    suspend fun findContact(userEmail: String, contactEmail: String): ContactLocalDto?

    suspend fun saveContacts(userEmail: String, contacts: List<ContactLocalDto>)

    suspend fun deleteContact(userEmail: String, contactEmail: String)
}
