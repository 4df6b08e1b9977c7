package pl.wp.data.contacts.mappers

import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Contact
import pl.wp.domain.data.model.Email

internal class ContactLocalDtoToContactMapper : BaseMapper<ContactLocalDto, Contact>() {

    /**
     * Only emailValue becomes the contact's Email; the row's account email field is not carried
     * over.
     */
    override fun map(data: ContactLocalDto): Contact =
        Contact(
            uid = data.uid,
            email = Email(data.emailValue),
            name = data.name
        )
}
