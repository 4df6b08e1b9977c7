/*
 * Turns one fetched page of remote contacts into local rows, each tagged with the account email
 * and the page's ETag. A contact without a uid or email is dropped rather than stored.
 */
package pl.wp.data.contacts.mappers

import pl.wp.data.base.utils.FetchOffsetWithETag
import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.data.contacts.remote.result.GetContactResult
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.scriptorium.logThrowableWithTag

internal class ContactsOffsetToContactLocalDtoMapper {

    fun toLocalDtos(email: String, data: FetchOffsetWithETag.OffsetInfo<GetContactResult>?): List<ContactLocalDto> {
        // A missing page and a page with no result or contacts list both give an empty list.
        if (data == null) {
            return emptyList()
        }
        return data.result?.contacts?.mapNotNull { contact ->
            try {
                ContactLocalDto(
                    uid = contact.uid.requireNotNull(),
                    userEmail = email,
                    email = contact.email.requireNotNull(),
                    name = contact.name,
                    eTag = data.eTag
                )
            } catch (exp: MappingException) {
                logThrowableWithTag(exp, this)
                null
            }
        } ?: emptyList()
    }
}
