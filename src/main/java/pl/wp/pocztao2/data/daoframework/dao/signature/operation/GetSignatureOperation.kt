/*
 * Serves the user's signature in two steps. beforeExecute answers from the local store, and
 * afterExecute fetches the signature from the API, saves it and answers with the fresh copy. If
 * the save fails or the signature is null, the stored etag for the request URL is cleared before
 * the exception is rethrown.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.signature.request.GetSignatureRequest
import pl.wp.pocztao2.data.daoframework.dao.signature.response.GetSignatureResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager
import pl.wp.pocztao2.data.model.pojo.signature.Signature
import pl.wp.pocztao2.data.model.pojo.signature.SignatureRequest
import pl.wp.pocztao2.exceptions.DbOperationException
import pl.wp.pocztao2.exceptions.api.NullApiResponseException

internal class GetSignatureOperation(
	apiManager: ApiManager,
	persistenceManager: ISignaturePersistenceManager
) : ADaoSyncOperation<ISignaturePersistenceManager, GetSignatureRequest, GetSignatureResponse>(apiManager, persistenceManager) {

	override fun beforeExecute(): GetSignatureResponse {
		val signature = persistenceManager.getSignature()
		return request.createResponseObject().apply {
			setSignature(signature)
		}
	}

	override fun afterExecute(): GetSignatureResponse {
		// A null API result fails at once with NullApiResponseException, before anything is stored
		// or cleared.
		val signatureRequest: SignatureRequest = apiManager.getSignature() ?: throw NullApiResponseException()
		val signature: Signature? = signatureRequest.data
		try {
			persistenceManager.saveSignature(checkNotNull(signature) { "API returned null signature!" })
		} catch (e: DbOperationException) {
			persistenceManager.clearEtag(signatureRequest.requestUrl)
			throw e
		} catch (e: IllegalStateException) {
			persistenceManager.clearEtag(signatureRequest.requestUrl)
			throw e
		}

		return request.createResponseObject().apply {
			// Cannot be null here, because checkNotNull above throws otherwise.
			setSignature(signature!!)
		}
	}
}
