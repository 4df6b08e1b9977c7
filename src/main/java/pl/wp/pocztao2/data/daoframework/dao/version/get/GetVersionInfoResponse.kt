/*
 * Response for a version-info request; it holds the mapped info, which stays null when mapping
 * produced nothing.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.get

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.model.pojo.version.VersionInfo

class GetVersionInfoResponse(daoRequest: ADaoRequest<*>) : ADaoResponse(daoRequest) {
    var versionInfo: VersionInfo? = null
}
