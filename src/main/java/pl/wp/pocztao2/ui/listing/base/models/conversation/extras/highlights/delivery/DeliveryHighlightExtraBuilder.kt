/*
 * Builds a delivery highlight extra from a highlight and its parent listing object. A missing
 * sender, phone or pickup code becomes an empty string, and the deadline text comes from the
 * remaining-time generator using the message's incoming date and the time limit. The QR code is
 * shown only on screens at least 360 dp wide. Both handlers read the callbacks field when they
 * fire, so callbacks set after creation still take effect.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery

import android.content.Context
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.base.BaseExtraBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.utils.DeliveryRemainingTimeTextGenerator

class DeliveryHighlightExtraBuilder(
        private val context: Context,
        private val remainingTimeTextGenerator: DeliveryRemainingTimeTextGenerator
) : BaseExtraBuilder() {

    /**
     * The threshold is inclusive: a width of 360 dp shows the QR code, but 359 dp does not.
     */
    private val minScreenWidthDp = 360

    fun createExtra(parent: IListingObject, highlight: DeliveryHighlight): DeliveryHighlightConversationExtra =
            DeliveryHighlightConversationExtra(
                    id = highlight.id,
                    sender = highlight.sender ?: "",
                    phone = highlight.phone ?: "",
                    pickupCode = highlight.pickupCode ?: "",
                    deadlineDate = buildRemainingTimeText(highlight),
                    qrCodeUrl = highlight.qrUrl,
                    showQrCode = isWideScreen(),
                    onClick = { callbacks?.onHighlightLongClicked(highlight) },
                    onLongClick = createOnLongClick(parent)
            )

    private fun buildRemainingTimeText(highlight: DeliveryHighlight): String =
            remainingTimeTextGenerator.buildRemainingTimeText(
                    highlight.message.incomingDate,
                    highlight.timeLimit
            )

    /**
     * Overridden only to narrow the return type, so chained calls keep the delivery builder type.
     */
    override fun setCallbacks(callbacks: ListingCallbacks?): DeliveryHighlightExtraBuilder {
        super.setCallbacks(callbacks)
        return this
    }

    private fun isWideScreen(): Boolean =
            context.resources.configuration.screenWidthDp >= minScreenWidthDp
}
