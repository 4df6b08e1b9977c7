package pl.wp.pocztao2.data.daoframework.dao.highlight.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightAttachmentRequest
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightAttachmentResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager

import unnamed.NullCastChecker

internal class GetHighlightAttachmentOperation(
	apiManager: ApiManager,
	persistenceManager: IHighlightsPersistenceManager
) : ADaoSyncOperation<IHighlightsPersistenceManager, GetHighlightAttachmentRequest, GetHighlightAttachmentResponse>(
	apiManager, persistenceManager
) {

	override fun beforeExecute(): ADaoResponse? {
		loadAttachment()
		return null
	}

	private fun loadAttachment(): GetHighlightAttachmentResponse {
		val manager = persistenceManager
		NullCastChecker.checkNull(request)
		throw NullPointerException()
	}
}
