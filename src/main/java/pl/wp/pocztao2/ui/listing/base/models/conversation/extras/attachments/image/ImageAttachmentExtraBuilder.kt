/*
 * Builds image attachment extras for a listing item, scaling the thumbnail url and routing clicks
 * to the listing callbacks with the parent and extra id.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.base.BaseExtraBuilder
import pl.wp.pocztao2.utils.thumbnail.ThumbnailScaledUrlGenerator

class ImageAttachmentExtraBuilder internal constructor(
        private val thumbnailUrlGenerator: ThumbnailScaledUrlGenerator
) : BaseExtraBuilder() {

    fun withCallbacks(callbacks: ListingCallbacks?): ImageAttachmentExtraBuilder {
        super.callbacks = callbacks
        return this
    }

    fun build(id: Int, parent: IListingObject, attachment: Attachment) = ImageAttachmentConversationExtra(
            id = id,
            url = thumbnailUrlGenerator.applyScaledSize(attachment.getRawThumbnailUrl()),
            onClick = {
                callbacks?.onExtraClicked(parent, id)
            },
            onLongClick = createOnLongClick(parent)
    )
}
