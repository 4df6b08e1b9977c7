/*
 * Deserializes the add-contact response, where the new id sits under data.contact_id. Either level
 * may be null.
 */
package pl.wp.data.contacts.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AddContactResult(
    val data: Data?
) {

    @Serializable
    internal data class Data(
        @SerialName("contact_id")
        val contactId: String?
    )
}
