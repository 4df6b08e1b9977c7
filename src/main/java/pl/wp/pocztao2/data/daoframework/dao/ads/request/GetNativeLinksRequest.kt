package pl.wp.pocztao2.data.daoframework.dao.ads.request

import pl.wp.pocztao2.data.daoframework.dao.ads.response.GetNativeLinksResponse
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest

/**
 * Asks the ad server for the native links of the listing's ad slots.
 */
class GetNativeLinksRequest : ADaoRequest<GetNativeLinksResponse>() {

    override fun createResponse(): GetNativeLinksResponse = GetNativeLinksResponse(this)
}
