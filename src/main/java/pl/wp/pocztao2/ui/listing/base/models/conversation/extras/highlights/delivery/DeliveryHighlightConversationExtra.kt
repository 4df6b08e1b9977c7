/*
 * Carries the already formatted text of one delivery highlight for a conversation row, together
 * with whether to show its QR code and its click and long-click handlers.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery

import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem

data class DeliveryHighlightConversationExtra(
        val id: String,
        val sender: String,
        val pickupCode: String,
        val phone: String,
        val deadlineDate: String,
        val qrCodeUrl: String?,
        val showQrCode: Boolean,
        val onClick: () -> Unit,
        override val onLongClick: () -> Boolean
) : ConversationListingItem.Extra
