/*
 * Picks the extras shown under a conversation row by asking ConversationExtrasCreator for each
 * kind in turn and keeping the first non-null list.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem

class ConversationExtrasFactory(
    private val conversationExtrasCreator: ConversationExtrasCreator
) {

    // Only one kind of extras is shown: invoices first, then deliveries, then attachments
    fun createExtras(listingObject: IListingObject, callbacks: ListingCallbacks?): List<ConversationListingItem.Extra> {
        // Callbacks must reach the shared builders before any create call below uses them.
        conversationExtrasCreator.withCallbacks(callbacks)
        return conversationExtrasCreator.run {
            // An empty list comes back only when all three kinds yield null.
            createInvoiceExtras(listingObject)
                ?: createDeliveryExtras(listingObject)
                ?: createAttachmentExtras(listingObject)
                ?: emptyList()
        }
    }
}
