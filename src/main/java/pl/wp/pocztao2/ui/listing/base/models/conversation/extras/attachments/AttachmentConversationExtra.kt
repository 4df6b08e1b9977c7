package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments

import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem

/**
 * An attachment shown in a conversation row: an image thumbnail or a file.
 */
interface AttachmentConversationExtra : ConversationListingItem.Extra
