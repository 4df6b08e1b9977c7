/*
 * Turns a delivery highlight extra into an Epoxy model for the conversation listing.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery

import com.airbnb.epoxy.EpoxyModel
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilder
import pl.wp.pocztao2.utils.image.ImageLoader

class DeliveryHighlightConversationExtraModelBuilder(private val imageLoader: ImageLoader)
    : ConversationExtraModelBuilder<DeliveryHighlightConversationExtra>() {

    /**
     * The highlight id becomes the model key, so extras with the same id are treated as the same
     * row; the shared image loader is passed on for the QR code.
     */
    override fun buildModel(item: DeliveryHighlightConversationExtra): EpoxyModel<*> = DeliveryHighlightModel_()
            .withKey(item.id)
            .item(item)
            .imageLoader(imageLoader)
}
