/*
 * Refreshes the session through an API call whose result is thrown away. getDraftCount runs only
 * for its side effect, and the returned response carries no data beyond its request.
 */
package pl.wp.pocztao2.data.daoframework.dao.session.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.session.request.RefreshSessionRequest
import pl.wp.pocztao2.data.daoframework.dao.session.response.RefreshSessionResponse

class RefreshSessionOperation(
		private val apiManager: ApiManager
) : ADaoOperation<RefreshSessionRequest, RefreshSessionResponse>() {

	override fun afterExecute(): RefreshSessionResponse {
		apiManager.getDraftCount()
		return request.createResponseObject()
	}

}
