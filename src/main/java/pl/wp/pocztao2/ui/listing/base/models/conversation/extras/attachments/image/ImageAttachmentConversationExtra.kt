/*
 * Holds what one image attachment row needs: its id, a thumbnail url that may be null, and its
 * click handlers.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image

import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.AttachmentConversationExtra

data class ImageAttachmentConversationExtra(
		val id: Int,
		val url: String?,
		val onClick: () -> Unit,
		override val onLongClick: () -> Boolean
) : AttachmentConversationExtra
