/*
 * Creates a Retrofit endpoint of the given interface type lazily, so the Retrofit instance and its
 * client are built only when the value is first read.
 */
package pl.wp.pocztao2.api

import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass

class EndpointsCreator @Inject constructor(
    private val retrofitCreatorProvider: Provider<RetrofitCreator>
) {
    fun <T : Any> lazyEndpoint(baseUrl: String, endpoint: KClass<T>, apiCallsConfig: ApiCallsConfig) = lazy {
        retrofitCreatorProvider.get().createRetrofit(baseUrl, apiCallsConfig).create(endpoint.java)
    }
}
