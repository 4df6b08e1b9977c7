/*
 * Turns an image attachment extra into an ImageAttachmentModel_. It uses the extra's id, widened
 * to Long, as the model id and passes the same image loader to every model it builds.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image

import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilder
import pl.wp.pocztao2.utils.image.ImageLoader

class ImageAttachmentConversationExtraModelBuilder(
        private val imageLoader: ImageLoader
) : ConversationExtraModelBuilder<ImageAttachmentConversationExtra>() {

    override fun buildModel(item: ImageAttachmentConversationExtra) = ImageAttachmentModel_()
            .id(item.id.toLong())
            .item(item)
            .imageLoader(imageLoader)
}
