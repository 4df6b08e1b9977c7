/*
 * Builds one OkHttpClient per endpoint configuration from a builder supplied by a Provider.
 * Application interceptors run in the order they are added: user agent, content type, optional
 * session refresh, per-call timeouts, error mapping and then logging, so each earlier one wraps
 * the later ones. Cookies come from the shared CookieJar, each timeout phase is 25 seconds, and
 * redirect following comes from the configuration.
 */
package pl.wp.data.base.retrofit

import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.wp.data.base.remote.EndpointConfiguration
import pl.wp.data.base.retrofit.interceptors.ErrorMappingInterceptor
import pl.wp.data.base.retrofit.interceptors.IndividualTimeoutsInterceptor
import pl.wp.data.base.retrofit.interceptors.LoggingInterceptorCreator
import pl.wp.data.base.retrofit.interceptors.MobileApiContentTypeInterceptor
import pl.wp.data.base.retrofit.interceptors.UserAgentInterceptor
import pl.wp.data.base.utils.bool.runIfTrue

open class OkHttpClientCreator @Inject constructor(
    private val okHttpBuilder: Provider<OkHttpClient.Builder>,
    private val userAgentInterceptor: UserAgentInterceptor,
    private val mobileApiContentTypeInterceptor: MobileApiContentTypeInterceptor,
    private val errorMappingInterceptorFactory: ErrorMappingInterceptor.Factory,
    private val defaultNetworkExceptionFactory: NetworkExceptionFactory,
    private val loggingInterceptorCreator: LoggingInterceptorCreator,
    private val autoSessionRefreshInterceptor: Lazy<Interceptor>,
    private val individualTimeoutsInterceptor: IndividualTimeoutsInterceptor,
    private val cookieJar: CookieJar
) {

    open fun createClient(
        endpointConfiguration: EndpointConfiguration
    ): OkHttpClient {
        val clientBuilder = okHttpBuilder.get()

        clientBuilder.cookieJar(cookieJar)
        clientBuilder.addInterceptor(userAgentInterceptor)
        clientBuilder.addInterceptor(mobileApiContentTypeInterceptor)

        // Added before error mapping, so it wraps it: whatever error mapping returns or throws for
        // a call passes back through the refresh interceptor.
        endpointConfiguration.autoSessionRefresh.runIfTrue { clientBuilder.addAutoSessionRefresh() }

        clientBuilder.addInterceptor(individualTimeoutsInterceptor)
        clientBuilder.addInterceptor(endpointConfiguration.errorMappingInterceptor())
        // Added last, so it is innermost: it logs requests after the earlier interceptors changed
        // them and responses before error mapping handles them.
        clientBuilder.addInterceptor(loggingInterceptorCreator.createLoggingInterceptor())

        // Connect, read and write each get their own 25-second limit rather than one shared total.
        clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        clientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // With following off, 3xx responses come back through the interceptor chain instead of
        // being followed.
        clientBuilder.followRedirects(endpointConfiguration.autoRedirects)

        return clientBuilder.build()
    }

    /**
     * An endpoint's own exception factory wins; when it is null, the injected default factory is
     * used.
     */
    private fun EndpointConfiguration.errorMappingInterceptor(): ErrorMappingInterceptor = errorMappingInterceptorFactory.create(
        networkExceptionFactory ?: defaultNetworkExceptionFactory
    )

    /**
     * Dagger Lazy defers creating the refresh interceptor until the first endpoint that enables
     * it, then returns that same instance.
     */
    private fun OkHttpClient.Builder.addAutoSessionRefresh() = addInterceptor(autoSessionRefreshInterceptor.get())

    companion object {
        private const val TIMEOUT_SECONDS = 25L
    }
}
