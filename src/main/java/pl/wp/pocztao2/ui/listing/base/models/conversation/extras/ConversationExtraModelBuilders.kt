/*
 * Collects the four builders that turn conversation extras into Epoxy models and registers each
 * one under the extra class it serves. ConversationListingItemModelBuilder passes every extra of
 * an item to buildModel of this registry, so an extra type with no registration here has no
 * builder paired with it. The builders arrive through the constructor and are registered once, in
 * init, in a fixed order.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras

import pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder.ModelBuilders
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.FileAttachmentConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.FileAttachmentConversationExtraModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image.ImageAttachmentConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image.ImageAttachmentConversationExtraModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightConversationExtraModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtraModelBuilder

/**
 * The builder parameters are not kept as fields; the registrations made in init are all the class
 * holds of them.
 */
class ConversationExtraModelBuilders(
    deliveryHighlightConversationExtraModelBuilder: DeliveryHighlightConversationExtraModelBuilder,
    imageAttachmentModelBuilder: ImageAttachmentConversationExtraModelBuilder,
    fileAttachmentConversationExtraModelBuilder: FileAttachmentConversationExtraModelBuilder,
    invoiceHighlightModelBuilder: InvoiceHighlightConversationExtraModelBuilder
) : ModelBuilders<ConversationListingItem.Extra, ConversationExtraModelBuilder<*>>() {
    init {
        register(
            deliveryHighlightConversationExtraModelBuilder,
            DeliveryHighlightConversationExtra::class.java
        )
        // Keep the builder and the class in each pair matching: the image builder goes with
        // ImageAttachmentConversationExtra, the file builder with FileAttachmentConversationExtra.
        register(
            imageAttachmentModelBuilder,
            ImageAttachmentConversationExtra::class.java
        )
        register(
            fileAttachmentConversationExtraModelBuilder,
            FileAttachmentConversationExtra::class.java
        )
        register(
            invoiceHighlightModelBuilder,
            InvoiceHighlightConversationExtra::class.java
        )
    }
}
