/*
 * Display data for an invoice highlight shown as a conversation listing extra, with preformatted
 * texts, a paid flag and the click, display and long-click callbacks the bound row runs.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice

import android.graphics.Typeface
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem

data class InvoiceHighlightConversationExtra(
    val id: String,
    val title: String,
    val paymentStatusText: PaymentStatusText,
    val amount: String,
    val paymentDeadlineDate: String,
    val paid: Boolean,
    val onClick: () -> Unit,
    val onDisplay: () -> Unit,
    override val onLongClick: () -> Boolean
) : ConversationListingItem.Extra {

    /**
     * Styling for the payment status subtitle; color goes straight to setTextColor, so it is a
     * color value, not a resource id.
     */
    data class PaymentStatusText(
        val text: String,
        val color: Int,
        val upperCased: Boolean,
        val typeface: Typeface
    )
}
