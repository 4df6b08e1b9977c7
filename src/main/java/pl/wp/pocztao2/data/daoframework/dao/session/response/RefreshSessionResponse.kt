/*
 * Data-free response for a session refresh, holding only the request that produced it.
 */
package pl.wp.pocztao2.data.daoframework.dao.session.response

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.daoframework.dao.session.request.RefreshSessionRequest

class RefreshSessionResponse constructor(
		refreshSessionRequest: RefreshSessionRequest
) : ADaoResponse(refreshSessionRequest)
