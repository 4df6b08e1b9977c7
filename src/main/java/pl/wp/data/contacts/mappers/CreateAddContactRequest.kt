/*
 * Builds the vCard body for adding a contact. The email always goes in as an internet address, and
 * a non-null name fills both the formatted name and the given part of the structured name.
 */
package pl.wp.data.contacts.mappers

import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.property.StructuredName
import pl.wp.data.contacts.remote.result.AddContactRequest

internal class CreateAddContactRequest {

    fun buildVCard(email: String, name: String?): VCard =
        VCard().apply {
            addEmail(email, EmailType.INTERNET)
            // With a null name, the card carries only the email.
            name?.let {
                setFormattedName(it)
                setStructuredName(buildStructuredName(it))
            }
        }

    fun buildStructuredName(name: String): StructuredName =
        StructuredName().apply {
            given = name
        }

    fun createRequest(email: String, name: String?): AddContactRequest =
        AddContactRequest(buildVCard(email, name))
}
