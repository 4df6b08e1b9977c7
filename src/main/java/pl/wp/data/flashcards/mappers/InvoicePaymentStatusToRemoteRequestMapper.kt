/*
 * Internal mapper from a domain invoice payment status to the remote request model, visible only
 * inside this module.
 */
package pl.wp.data.flashcards.mappers

import pl.wp.data.flashcards.remote.InvoicePaymentStatusRemoteRequest
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.InvoicePaymentStatus

internal class InvoicePaymentStatusToRemoteRequestMapper : BaseMapper<InvoicePaymentStatus, InvoicePaymentStatusRemoteRequest>() {

    // Always throws; no request is built
    override fun map(data: InvoicePaymentStatus): InvoicePaymentStatusRemoteRequest = throw NullPointerException()
}
