/*
 * Saves a new signature. afterExecute sends it to the API, then stores it locally and returns it
 * in the response.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.signature.request.SetSignatureRequest
import pl.wp.pocztao2.data.daoframework.dao.signature.response.SetSignatureResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager

internal class SetSignatureOperation(
	apiManager: ApiManager,
	persistenceManager: ISignaturePersistenceManager
) : ADaoSyncOperation<ISignaturePersistenceManager, SetSignatureRequest, SetSignatureResponse>(apiManager, persistenceManager) {

	override fun afterExecute(): SetSignatureResponse {
		val signature = request.signature
		// A null signature throws NullPointerException here, before either call is made. If the
		// API call throws, the local save is skipped.
		apiManager.setSignature(signature!!)
		persistenceManager.saveSignature(signature)
		return request.createResponseObject().apply {
			setSignature(signature)
		}
	}
}
