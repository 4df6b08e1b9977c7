/*
 * Wraps the vCard that is sent as the add-contact PUT body.
 */
package pl.wp.data.contacts.remote.result

import ezvcard.VCard

internal data class AddContactRequest(
    val contactVCard: VCard
)
