/*
 * Parameterless request that asks for the server's version info.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.get

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest

class GetVersionInfoRequest : ADaoRequest<GetVersionInfoResponse>() {
    override fun createResponse() = GetVersionInfoResponse(this)
}
