/*
 * Response for a GetPremiumStatusRequest; premiumStatus holds PremiumStatus(0L) until
 * GetPremiumStatusOperation replaces it.
 */
package pl.wp.pocztao2.data.daoframework.dao.profile.response

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse
import pl.wp.pocztao2.data.model.pojo.profile.PremiumStatus

class GetPremiumStatusResponse(request: ADaoRequest<*>)
    : ADaoResponse(request) {

    var premiumStatus = PremiumStatus(0L)
}
