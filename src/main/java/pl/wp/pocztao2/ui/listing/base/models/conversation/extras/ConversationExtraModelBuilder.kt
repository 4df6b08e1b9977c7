package pl.wp.pocztao2.ui.listing.base.models.conversation.extras

import pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder.ModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem

/**
 * Builds the carousel model of one kind of conversation extra.
 */
abstract class ConversationExtraModelBuilder<T : ConversationListingItem.Extra> : ModelBuilder<T>()
