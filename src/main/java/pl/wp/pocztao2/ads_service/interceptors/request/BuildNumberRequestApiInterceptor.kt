/*
 * Tags each ads request passed through intercept with this build number, sent as text under the
 * key held in paramKey.
 */
package pl.wp.pocztao2.ads_service.interceptors.request

import pl.wp.pocztao2.ads_service.model.AdsRequest

data class BuildNumberRequestApiInterceptor(
        val buildNumber: Int
) : RequestApiInterceptor {

    val paramKey = "generate"

    override fun intercept(data: AdsRequest): AdsRequest {
        return data.withAdditionalParams(paramKey to buildNumber.toString())
    }
}
