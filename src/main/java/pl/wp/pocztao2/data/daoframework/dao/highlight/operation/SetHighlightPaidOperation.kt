/*
 * Marks an invoice highlight as paid or unpaid. afterExecute builds a payment status from the
 * request, sends it to the API, stores it locally, copies the flag onto the request's highlight
 * and returns the status in the response. The same status object is sent, stored and returned.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.SetHighlightPaidRequest
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.SetHighlightPaidResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.data.model.pojo.highlights.InvoicePaymentStatus

internal class SetHighlightPaidOperation(
	apiManager: ApiManager,
	persistenceManager: IHighlightsPersistenceManager
) :
	ADaoSyncOperation<IHighlightsPersistenceManager, SetHighlightPaidRequest, SetHighlightPaidResponse>(
		apiManager,
		persistenceManager
	) {

	override fun afterExecute(): SetHighlightPaidResponse {
		val invoiceHighlight = request.invoiceHighlight

		val paymentStatus = buildPaymentStatus(invoiceHighlight)

		// The API call comes before the local save, so if it throws, neither the store nor the
		// highlight changes its paid state.
		apiManager.updateInvoicePaymentStatus(paymentStatus)
		persistenceManager.saveInvoicePaymentStatus(paymentStatus)

		request.invoiceHighlight.isPaid = paymentStatus.isPaid

		return request.createResponseObject().apply {
			setPaymentStatus(paymentStatus)
		}
	}

	/**
	 * Ties the invoice id and its message's mailId to the requested paid flag.
	 */
	private fun buildPaymentStatus(invoiceHighlight: InvoiceHighlight): InvoicePaymentStatus {
		return InvoicePaymentStatus().apply {
			invoiceId = invoiceHighlight.id
			mailId = invoiceHighlight.message.mailId
			isPaid = request.isPaid
		}
	}

}
