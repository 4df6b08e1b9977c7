/*
 * Reads an invoice highlight's attachment from the local highlights store and wraps it in the
 * request's own response type. Only beforeExecute is overridden, so the answer comes from the
 * persistence manager alone and nothing here calls the API.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightAttachmentRequest
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightAttachmentResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager

/**
 * Answers with the stored attachment that the invoice names (null when none is stored).
 */
internal class GetHighlightAttachmentOperation(
	apiManager: ApiManager,
	persistenceManager: IHighlightsPersistenceManager
) : ADaoSyncOperation<IHighlightsPersistenceManager, GetHighlightAttachmentRequest, GetHighlightAttachmentResponse>(
	apiManager, persistenceManager
) {

	override fun beforeExecute(): ADaoResponse = loadAttachment()

	/**
	 * Creates the response from the request so the two stay paired, then fills in the stored
	 * attachment for the request's invoice highlight.
	 */
	private fun loadAttachment(): GetHighlightAttachmentResponse =
		request.createResponseObject().apply { attachment = persistenceManager.getInvoiceAttachment(request.invoiceHighlight) }
}
