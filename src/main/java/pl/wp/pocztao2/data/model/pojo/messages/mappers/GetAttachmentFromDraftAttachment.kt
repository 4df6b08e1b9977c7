/*
 * Turns a draft attachment into an Attachment whose URLs depend on upload state: committed
 * attachments point at the server, others at the local file.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.utils.thumbnail.ThumbnailScaledUrlGenerator

class GetAttachmentFromDraftAttachment {
    operator fun invoke(attachment: DraftAttachmentLocalDto): Attachment =
        Attachment().apply {
            id = attachment.id
            name = attachment.name
            // mimeType is copied as stored, not derived from the name.
            mimeType = attachment.mimeType
            // Milliseconds become seconds, e.g. 2000 ms gives 2; overly large
            // values are coerced into the Long range.
            modificationDate = attachment.modificationDateMillis?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L
            incomingDate = attachment.incomingDateMillis?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L
            // COMMITTED builds the file URL from a fixed host prefix plus urlPath and the
            // thumbnail from remoteId; any other state uses filePath for both and sets
            // isFromLocalFile.
            if (attachment.syncState == DraftAttachmentLocalDto.SyncState.COMMITTED) {
                fileUrl = "https://mail.example" + attachment.urlPath
                rawThumbnailUrl = ThumbnailScaledUrlGenerator().buildUrl(attachment.remoteId)
            } else {
                fileUrl = attachment.filePath
                rawThumbnailUrl = attachment.filePath
                isFromLocalFile = true
            }
            // A missing size becomes 0.
            size = attachment.size ?: 0L
        }
}
