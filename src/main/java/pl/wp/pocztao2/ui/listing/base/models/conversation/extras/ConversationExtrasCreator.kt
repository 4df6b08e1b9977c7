/*
 * Turns the attachments and newest highlights of an IListingObject into lists of conversation
 * extras, one list per kind. withCallbacks has to run first, because it hands the callbacks to the
 * three shared builders that each create method then uses. Every create method returns null rather
 * than an empty list when it has nothing to show.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.AttachmentConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.AttachmentExtraBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.DeliveryHighlightExtraBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtra
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightExtraBuilder

class ConversationExtrasCreator(
    private val invoiceHighlightExtraBuilder: InvoiceHighlightExtraBuilder,
    private val deliveryHighlightExtraBuilder: DeliveryHighlightExtraBuilder,
    private val attachmentExtraBuilder: AttachmentExtraBuilder
) {

    /**
     * Mutates the builders in place and returns this for chaining; a null callbacks value is
     * passed on unchanged.
     */
    fun withCallbacks(callbacks: ListingCallbacks?): ConversationExtrasCreator {
        invoiceHighlightExtraBuilder.withCallbacks(callbacks)
        deliveryHighlightExtraBuilder.setCallbacks(callbacks)
        attachmentExtraBuilder.setCallbacks(callbacks)

        return this
    }


    fun createAttachmentExtras(listingObject: IListingObject): List<AttachmentConversationExtra>? {
        // Null attachments are dropped before indexing, so the index counts only real ones: for
        // [a, null, b], b gets index 1. Attachments for which the builder returns null are
        // skipped.
        return listingObject.attachments?.filterNotNull()?.mapIndexedNotNull { index, attachment ->
            attachmentExtraBuilder.createExtra(index, listingObject, attachment)
        }?.let {
            if (it.isEmpty()) null else it
        }
    }

    fun createDeliveryExtras(listingObject: IListingObject): List<DeliveryHighlightConversationExtra>? {
        // Only the first non-null delivery highlight is used; a null from the builder makes the
        // whole result null.
        return listingObject.newestHighlightsCollection?.deliveryHighlights?.firstOrNull { it != null }
            ?.let { highlight ->
                deliveryHighlightExtraBuilder.createExtra(listingObject, highlight)?.singletonList()
            }
    }

    fun createInvoiceExtras(listingObject: IListingObject): List<InvoiceHighlightConversationExtra>? {
        return listingObject.newestHighlightsCollection?.invoiceHighlights?.firstOrNull { it != null }
            ?.let { highlight ->
                invoiceHighlightExtraBuilder.buildExtra(listingObject, highlight)?.singletonList()
            }
    }

    private fun <T> T.singletonList(): List<T> = listOf(this)
}
