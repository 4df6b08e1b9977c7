/*
 * Declares a use case that streams the contact list as a flow.
 */
package pl.wp.domain.feature.contacts

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.Contact

interface GetContacts {
    operator fun invoke(): Flow<List<Contact>>
}
