/*
 * Converts a locally stored attachment record into the Attachment model, filling each field from
 * the record and deriving the MIME type from the file name.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.utils.UtilsString

class AttachmentR2PMapper : Mapper<AttachmentLocalDto?, Attachment?> {
    /**
     * A null record maps to null; the this@run labels point at the record rather than at the
     * Attachment being built.
     */
    override fun map(from: AttachmentLocalDto?): Attachment? =
        from?.run {
            Attachment().apply {
                id = this@run.getIdValue()
                // A missing size becomes 0.
                size = this@run.getSizeValue() ?: 0L
                mimeType = UtilsString.getMimeTypeFromName(this@run.name)
                // Milliseconds become the seconds that Attachment keeps, e.g. 1500 ms gives 1; a
                // missing date becomes 0.
                incomingDate = this@run.getIncomingDateMillisValue()?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L
                // Same millisecond-to-second conversion as incomingDate, with 0 for a missing
                // date.
                modificationDate = this@run.getModificationDateMillisValue()?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L
                name = this@run.name
                fileUrl = this@run.url
                rawThumbnailUrl = this@run.getThumbnailValue()
            }
        }
}
