/*
 * Turns an attachment of an existing message into the AttachmentData a new draft takes over,
 * keeping its id, name, type, size and file address.
 */
package pl.wp.pocztao2.domain.draft.mappers

import javax.inject.Inject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.domain.draft.model.AttachmentData

class AttachmentToAttachmentDataMapper @Inject constructor() {

    /** Null for an attachment without an id. */
    fun map(attachment: Attachment): AttachmentData? =
        attachment.id?.let {
            // Only reached when the id is non-null; it becomes the data's id and the other fields
            // pass through unchanged.
            AttachmentData(
                id = it,
                name = attachment.name,
                mimeType = attachment.mimeType,
                size = attachment.size,
                fileUrl = attachment.fileUrl,
            )
        }
}
