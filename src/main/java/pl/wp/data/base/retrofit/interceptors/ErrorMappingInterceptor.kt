/*
 * Turns transport failures and non-2xx responses into the exceptions the rest of the app handles.
 * An IOException from proceed becomes NoConnectionException. An unsuccessful response is passed
 * with its body text to NetworkExceptionFactory, and the exception it builds is thrown.
 */
package pl.wp.data.base.retrofit.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import pl.wp.data.base.exceptions.NoConnectionException
import pl.wp.data.base.retrofit.NetworkExceptionFactory

/**
 * Mapuje błędy na wyjątki obsługiwane przez domenę.
 */
class ErrorMappingInterceptor(
    private val networkExceptionFactory: NetworkExceptionFactory
) : Interceptor {

    fun interface Factory {

        fun create(networkExceptionFactory: NetworkExceptionFactory): ErrorMappingInterceptor
    }

    @Throws(NoConnectionException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request = request)
        } catch (exception: IOException) {
            throw NoConnectionException(cause = exception)
        }

        if (!response.isSuccessful) {
            throw networkExceptionFactory.createException(
                response = response,
                errorBodyText = response.body?.string()
            )
        }
        return response
    }
}
