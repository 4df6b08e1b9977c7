/*
 * Builds a HighlightsCollection for one message from its stored invoice and delivery flashcards.
 * Each flashcard becomes a highlight that points back to the given Message, so the message's
 * incomingDate must already be set when this runs. Invoice cards that fail mapping are logged and
 * left out, while every delivery card yields a highlight.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers

import pl.wp.data.message.local.DeliveryFlashcardLocalDto
import pl.wp.data.message.local.InvoiceFlashcardLocalDto
import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.pocztao2.data.base.MappingException
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Creates highlight collection object based on lists of highlights within [MessageAttributesLocalDto]
 */
class GetHighlightCollectionAssociatedWithMessage {
    /**
     * If a MappingException is raised, for example by a required amount, payment date or payment
     * cost, the whole card is lost. The exception is logged with this class as tag and null is
     * returned.
     */
    private fun InvoiceFlashcardLocalDto.toHighlight(message: Message): InvoiceHighlight? {
        return try {
            InvoiceHighlight().apply {
                this.message = message
                id = this@toHighlight.id
                title = this@toHighlight.title
                amount = MappingRequirements.requireValue(this@toHighlight.amount).toFloat()
                account = this@toHighlight.account
                name = this@toHighlight.name
                address = this@toHighlight.address
                paymentDate = MappingRequirements.requireValue(this@toHighlight.paymentDate).toLong()
                // A missing paid value is read as unpaid.
                paid = this@toHighlight.paid ?: false
                attachmentId = this@toHighlight.attachment
                paymentUrl = this@toHighlight.paymentUrl
                paymentCost = MappingRequirements.requireValue(this@toHighlight.paymentCost).toFloat()
            }
        } catch (e: MappingException) {
            logThrowableWithTag(e, this@GetHighlightCollectionAssociatedWithMessage)
            null
        }
    }

    /**
     * Never dropped: missing timeLimit, latitude and longitude default to zero. The time limit, a deadline in epoch
     * seconds, becomes its length after the message's incoming date, which the highlight's readers add back.
     */
    private fun DeliveryFlashcardLocalDto.toHighlight(message: Message) =
        DeliveryHighlight().apply {
            this.message = message
            id = this@toHighlight.getId()
            sender = this@toHighlight.getSender()
            status = this@toHighlight.getStatus()
            deliveryAddress = this@toHighlight.getDeliveryAddress()
            carrierType = this@toHighlight.getCarrierType()
            pointId = this@toHighlight.getPointId()
            pickupCode = this@toHighlight.getPickUpCode()
            qrUrl = this@toHighlight.getQrUrl()
            // For example, a deadline of 1_000_500 with an incomingDate of 1_000_000 stores 500.
            timeLimit = this@toHighlight.getTimeLimit()?.minus(message.incomingDate) ?: 0L
            parcelId = this@toHighlight.getParcelId()
            latitude = this@toHighlight.getLatitude() ?: 0f
            longitude = this@toHighlight.getLongitude() ?: 0f
            phone = this@toHighlight.getPhone()
        }

    operator fun invoke(attributes: MessageAttributesLocalDto, message: Message): HighlightsCollection {
        return HighlightsCollection().apply {
            // Unlike Message.mailId, this id is copied as is, so a blank value stays blank.
            mailId = attributes.mailId
            // run(::add) adds only non-null results, so invalid invoice cards vanish and the valid
            // ones keep their order.
            invoiceHighlights = buildList {
                attributes.invoiceFlashcards.forEach {
                    it.toHighlight(message)?.run(::add)
                }
            }
            // Each delivery card gives exactly one highlight, in the same order as the stored
            // cards.
            deliveryHighlights = attributes.deliveryFlashcards.map { it.toHighlight(message) }
        }
    }
}
