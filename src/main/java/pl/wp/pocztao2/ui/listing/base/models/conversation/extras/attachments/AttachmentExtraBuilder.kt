/*
 * Decides how one message attachment becomes a listing extra. Attachments with a non-blank
 * thumbnail URL go to the image builder, those with only a non-blank file URL go to the file
 * builder, and any other attachment yields null. Callbacks set here are passed on to both
 * builders, so extras from either builder report to the same listener.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments

import javax.inject.Inject
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.FileAttachmentExtraBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image.ImageAttachmentExtraBuilder

class AttachmentExtraBuilder @Inject constructor(
    private val imageAttachmentExtraBuilder: ImageAttachmentExtraBuilder,
    private val fileAttachmentExtraBuilder: FileAttachmentExtraBuilder
) {
    fun createExtra(
        packageNumber: Int,
        parent: IListingObject,
        attachment: Attachment
    ): AttachmentConversationExtra? {
        // The thumbnail test comes first, so an attachment with both URLs becomes an image extra.
        // A blank string counts as missing, just like null.
        return when {
            attachment.hasThumbnailUrl -> imageAttachmentExtraBuilder.build(packageNumber, parent, attachment)
            attachment.hasFileUrl -> fileAttachmentExtraBuilder.build(parent, attachment)
            else -> null
        }
    }

    /**
     * Returns this so the call can be chained before createExtra.
     */
    fun setCallbacks(callbacks: ListingCallbacks?): AttachmentExtraBuilder {
        imageAttachmentExtraBuilder.withCallbacks(callbacks)
        fileAttachmentExtraBuilder.withCallbacks(callbacks)
        return this
    }

    private val Attachment.hasFileUrl: Boolean
        get() = !fileUrl.isNullOrBlank()

    private val Attachment.hasThumbnailUrl: Boolean
        get() = !rawThumbnailUrl.isNullOrBlank()
}
