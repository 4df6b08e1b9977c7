/*
 * Turns a ConversationListingItem into its generated Epoxy model, handing the item to the model
 * and converting each of its extras into a nested model through the extras builder registry.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtraModelBuilders

class ConversationListingItemModelBuilder(
    private val extrasModelBuilders: ConversationExtraModelBuilders
) : ListingItemModelBuilder<ConversationListingItem>() {
    override fun buildModel(item: ConversationListingItem): ConversationModel_ =
        ConversationModel_()
            .texts(item.id, item.conversationId)
            .item(item)
            .extras(item.extras.map { extrasModelBuilders.buildModel(it) })

}
