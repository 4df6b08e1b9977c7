/*
 * Request interceptor that adds the fixed parameter advPrefix=app to a copy of the request,
 * overwriting any earlier advPrefix value.
 */
package pl.wp.pocztao2.ads_service.interceptors.request

import pl.wp.pocztao2.ads_service.model.AdsRequest

class AdvPrefixRequestApiInterceptor : RequestApiInterceptor {
    private val paramKey = "advPrefix"
    private val paramValue = "app"

    override fun intercept(data: AdsRequest): AdsRequest {
        return data.withAdditionalParams(paramKey to paramValue)
    }
}
