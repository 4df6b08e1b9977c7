/*
 * Assembles a separate OkHttpClient for each ApiCallsConfig, with the shared cookie jar, a fixed
 * interceptor chain and 25-second connect, read and write timeouts.
 */
package pl.wp.pocztao2.api

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import pl.wp.pocztao2.api.interceptors.ETagInterceptor
import pl.wp.pocztao2.api.interceptors.ErrorMappingInterceptor
import pl.wp.pocztao2.api.interceptors.IndividualTimeoutsInterceptor
import pl.wp.pocztao2.api.interceptors.LoggingInterceptorCreator
import pl.wp.pocztao2.api.interceptors.UserAgentInterceptor

class OkHttpClientCreator @Inject constructor(
    private val okHttpBuilderProvider: Provider<OkHttpClient.Builder>,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val eTagInterceptor: ETagInterceptor,
    private val errorMappingInterceptorFactory: ErrorMappingInterceptor.Factory,
    private val defaultNetworkErrorMapper: DefaultNetworkErrorMapper,
    private val loggingInterceptorCreator: LoggingInterceptorCreator,
    private val individualTimeoutsInterceptor: IndividualTimeoutsInterceptor,
    private val cookieJar: CookieJar
) {
    /**
     * Application interceptors run in the order they are added. The logging interceptor, added
     * last, therefore sees each request after the earlier interceptors have handled it, and sees
     * each response before they do. The config's own error mapper takes precedence, and
     * DefaultNetworkErrorMapper is used only when it is null. Redirects are followed only when the
     * config enables them.
     */
    fun createClient(apiCallsConfig: ApiCallsConfig): OkHttpClient = okHttpBuilderProvider.get()
        .cookieJar(cookieJar)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(eTagInterceptor)
        .addInterceptor(
            errorMappingInterceptorFactory.create(apiCallsConfig.errorMapper ?: defaultNetworkErrorMapper)
        )
        .addInterceptor(individualTimeoutsInterceptor)
        .addInterceptor(loggingInterceptorCreator.createLoggingInterceptor())
        .connectTimeout(25, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .followRedirects(apiCallsConfig.enableAutoRedirects)
        .build()
}
