package pl.wp.domain.feature.contacts

import pl.wp.domain.data.model.Contact

/**
 * Contacts of the logged user matching [query].
 */
interface FindContacts {
    suspend operator fun invoke(query: String): List<Contact>
}
