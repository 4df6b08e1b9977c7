/*
 * Request for a session refresh; its response is a RefreshSessionResponse bound back to this
 * request.
 */
package pl.wp.pocztao2.data.daoframework.dao.session.request

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest
import pl.wp.pocztao2.data.daoframework.dao.session.response.RefreshSessionResponse

class RefreshSessionRequest : ADaoRequest<RefreshSessionResponse>() {

	override fun createResponseObject(): RefreshSessionResponse = RefreshSessionResponse(this)
}
