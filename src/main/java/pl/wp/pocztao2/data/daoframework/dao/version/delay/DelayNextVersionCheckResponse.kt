/*
 * Response for a delay request; it carries only the request that produced it.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.delay

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse

class DelayNextVersionCheckResponse(daoRequest: ADaoRequest<*>) : ADaoResponse(daoRequest)
