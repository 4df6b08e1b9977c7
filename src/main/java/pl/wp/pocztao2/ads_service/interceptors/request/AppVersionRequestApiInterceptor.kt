/*
 * Request interceptor that puts the app version given to its constructor into the appVersion
 * parameter of a copied request.
 */
package pl.wp.pocztao2.ads_service.interceptors.request

import pl.wp.pocztao2.ads_service.model.AdsRequest

data class AppVersionRequestApiInterceptor(private val appVersion: String): RequestApiInterceptor {
    private val paramKey = "appVersion"

    override fun intercept(data: AdsRequest): AdsRequest {
        return data.withAdditionalParams(paramKey to appVersion)
    }
}
