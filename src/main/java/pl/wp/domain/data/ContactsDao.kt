/*
 * Contract for one account's contact list, with every call scoped by userEmail. Contacts can be
 * observed as a Flow or searched once, and they are written or removed singly by contactEmail or
 * all at once.
 */
package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.Contact

interface ContactsDao {

    fun observeContacts(userEmail: String): Flow<List<Contact>>

    suspend fun searchContacts(
        userEmail: String,
        query: String,
    ): List<Contact>

    suspend fun insertOrUpdateContact(
        userEmail: String,
        contactEmail: String,
        contactName: String?,
    )

    suspend fun doesContactExist(
        userEmail: String,
        contactEmail: String,
    ): Boolean

    suspend fun deleteContact(
        userEmail: String,
        contactEmail: String,
    )

    suspend fun deleteContacts(
        userEmail: String,
    )
}
