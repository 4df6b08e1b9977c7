/*
 * Assembles an invoice highlight extra from a listing object and its invoice highlight, taking
 * every displayed text from the injected text generator. Callbacks are stored through
 * withCallbacks and read only when a click lambda runs, so setting them after buildExtra still
 * takes effect, and a null value turns those clicks into no-ops.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.base.BaseExtraBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils.InvoiceHighlightTextGenerator

class InvoiceHighlightExtraBuilder(
    private val textGenerator: InvoiceHighlightTextGenerator
) : BaseExtraBuilder() {

    fun buildExtra(parent: IListingObject, highlight: InvoiceHighlight) =
        InvoiceHighlightConversationExtra(
            id = highlight.id,
            title = textGenerator.getHighlightTitle(highlight),
            paymentStatusText = textGenerator.getPaymentStatusText(highlight),
            amount = textGenerator.formatAmount(highlight),
            paymentDeadlineDate = textGenerator.formatDate(highlight),
            paid = highlight.isPaid,
            onClick = { callbacks?.onHighlightLongClicked(highlight) },
            onDisplay = { callbacks?.onHighlightClicked(highlight) },
            onLongClick = createOnLongClick(parent)
        )

    /**
     * Returns this same builder so the call can be chained before buildExtra.
     */
    fun withCallbacks(callbacks: ListingCallbacks?) = also { this.callbacks = callbacks }
}
