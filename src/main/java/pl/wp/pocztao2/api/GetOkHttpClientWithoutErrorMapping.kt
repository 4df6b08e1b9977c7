/*
 * Produces a copy of the shared OkHttpClient with every ErrorMappingInterceptor removed, so error
 * responses reach callers unmapped. The other interceptors keep their order, and the injected
 * client stays unchanged.
 */
package pl.wp.pocztao2.api

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor

class GetOkHttpClientWithoutErrorMapping @Inject constructor(
    private val okHttpClient: OkHttpClient
) {
    fun build() = okHttpClient.newBuilder().also { builder ->
        builder.interceptors().removeAll { it.isErrorMappingInterceptor() }
    }.build()

    companion object {
        private fun Interceptor.isErrorMappingInterceptor() = this is ErrorMappingInterceptor
    }
}
