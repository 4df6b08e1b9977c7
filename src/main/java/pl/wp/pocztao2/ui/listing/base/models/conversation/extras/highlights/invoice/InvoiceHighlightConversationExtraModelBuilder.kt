/*
 * Maps an invoice highlight extra to its generated Epoxy model, keyed by the highlight id so the
 * list can match the row across rebuilds.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice

import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilder

class InvoiceHighlightConversationExtraModelBuilder :
    ConversationExtraModelBuilder<InvoiceHighlightConversationExtra>() {

    override fun buildModel(item: InvoiceHighlightConversationExtra) =
        InvoiceHighlightModel_().apply {
            withKey(item.id)
            this.item(item)
        }
}
