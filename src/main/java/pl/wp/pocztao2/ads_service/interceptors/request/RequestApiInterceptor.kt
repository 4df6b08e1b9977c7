package pl.wp.pocztao2.ads_service.interceptors.request

import pl.wp.pocztao2.ads_service.interceptors.ApiInterceptor
import pl.wp.pocztao2.ads_service.model.AdsRequest

/**
 * An interceptor that changes an ads request before `AdsService` sends it.
 */
interface RequestApiInterceptor : ApiInterceptor<AdsRequest>
