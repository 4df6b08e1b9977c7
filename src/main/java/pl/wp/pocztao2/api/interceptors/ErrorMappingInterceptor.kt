/*
 * Turns failed HTTP calls into exceptions. I/O errors become NoConnectionException. Any response
 * that is neither successful nor a redirect is closed and passed to the injected mapper, and the
 * Throwable it returns is thrown. Instances come from the assisted Factory, so each caller
 * supplies its own mapper.
 */
package pl.wp.pocztao2.api.interceptors

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import okhttp3.Interceptor
import okhttp3.Response
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import java.io.IOException

/**
 * Maps non-successful responses to exceptions thrown via [mapper]
 */
class ErrorMappingInterceptor @AssistedInject constructor(
    @Assisted private val mapper: Mapper<Response, out Throwable>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw NoConnectionException(cause = e)
        }.run {
            (takeIf { it.isSuccessful } ?: takeIf { it.isRedirect }
            ?: run {
                // The body is closed before throwing because the response never reaches the
                // caller; the mapper therefore receives a response with a closed body.
                body?.close()
                throw mapper.map(this)
            })
        }


    @AssistedFactory
    interface Factory {
        fun create(mapper: Mapper<Response, out Throwable>): ErrorMappingInterceptor
    }
}
