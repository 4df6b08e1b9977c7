package pl.wp.data.contacts.mappers

import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email

internal class ContactLocalDtoToContactMapper : BaseMapper<ContactLocalDto, Contact>() {

    /**
     * Only the contact's email becomes the contact's Email; the row's account email field is not
     * carried over.
     */
    override fun map(data: ContactLocalDto): Contact =
        Contact(
            id = data.uid,
            email = Email(data.email),
            name = data.name
        )
}
