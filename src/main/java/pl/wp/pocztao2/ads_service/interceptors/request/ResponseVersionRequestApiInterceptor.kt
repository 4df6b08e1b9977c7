/*
 * Request interceptor that sets the responseVersion parameter on a copied request, using "1" when
 * the constructor gets no version.
 */
package pl.wp.pocztao2.ads_service.interceptors.request

import pl.wp.pocztao2.ads_service.model.AdsRequest

class ResponseVersionRequestApiInterceptor(private val responseVersion: String = "1") : RequestApiInterceptor {
    private val paramKey = "responseVersion"

    override fun intercept(data: AdsRequest): AdsRequest {
        return data.withAdditionalParams(paramKey to responseVersion)
    }
}
