/*
 * Lets a request recover from a ForbiddenAccessException thrown further down the chain by posting
 * a session refresh request and, if that succeeds, sending the original request again. Other
 * session errors become domain exceptions: a blocked account and a required password change are
 * rethrown with the original exception as cause. The refresh and the retry both run through
 * proceedOrForceLogout, so a second ForbiddenAccessException ends in ForceLogoutException instead
 * of another refresh.
 */
package pl.wp.data.base.retrofit.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import pl.wp.data.base.exceptions.AccountBlockedException
import pl.wp.data.base.exceptions.ChangePasswordException
import pl.wp.data.base.exceptions.ForbiddenAccessException
import pl.wp.data.base.exceptions.SessionException
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.base.retrofit.headers.acceptHeaderName
import pl.wp.data.base.retrofit.headers.contentTypeHeaderName
import pl.wp.data.base.retrofit.headers.jsonContentTypeValue
import pl.wp.domain.feature.base.ChangePasswordRequiredException
import pl.wp.domain.feature.base.ForceLogoutException
import pl.wp.domain.feature.base.UserAccountBlockedException
import pl.wp.scriptorium.logThrowableWithTag

/**
 * W przypadku gdy wystąpi [ForbiddenAccessException] -
 * tworzone jest żądanie odświeżenia sesji, a następnie oryginalne żądanie jest powtarzane.
 * `Body` żądania odświeżenia jest pustym `String` w `UTF-8`.
 */
class AutoSessionRefreshInterceptor internal constructor(private val getBaseUrl: GetBaseUrl) : Interceptor {

    private val requestBodyText = ""

    @Throws(
        UserAccountBlockedException::class,
        ChangePasswordRequiredException::class
    )
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return try {
            chain.proceed(request = request)
        } catch (exception: SessionException) {
            this.logThrowableWithTag(exception = exception)
            // The when is the catch block's value, so every branch either returns a Response or
            // throws; only the forbidden case produces a response.
            when (exception) {
                is ForbiddenAccessException -> retryWithSessionRefresh(chain = chain, request = request)
                is AccountBlockedException -> throw UserAccountBlockedException(cause = exception)
                is ChangePasswordException -> throw ChangePasswordRequiredException(
                    changePasswordUrl = exception.changePasswordUrl,
                    cause = exception
                )
            }
        }
    }

    /**
     * If the refresh response is not successful, it is returned to the caller in place of the
     * original request's response, and no retry is made.
     */
    private fun retryWithSessionRefresh(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceedOrForceLogout { chain -> chain.refreshAndProceed(originalRequest = request) }

        if (response.isSuccessful) {
            // The refresh body is closed before the second proceed so its connection is released;
            // only the status of the refresh is used.
            response.body?.close()
            return chain.proceedOrForceLogout { chain -> chain.proceedWithOriginal(request = request) }
        }

        return response
    }

    private fun Interceptor.Chain.refreshAndProceed(originalRequest: Request) =
        proceed(request = originalRequest.buildRefreshRequest())

    private fun Interceptor.Chain.proceedWithOriginal(request: Request) = proceed(request = request)

    /**
     * The refresh request copies every header of the original request, adds JSON Content-Type and
     * Accept, and targets the refresh path under the current base URL.
     */
    private fun Request.buildRefreshRequest(): Request =
        Request.Builder()
            .post(requestBodyText.toRequestBody(MediaType.jsonContentTypeValue.toMediaType()))
            .headers(headers.addRefreshHeaders())
            .url("${getBaseUrl.buildBaseUrl()}/login/v1/refresh")
            .build()

    private fun Headers.addRefreshHeaders(): Headers =
        newBuilder()
            .add(name = Headers.contentTypeHeaderName, value = MediaType.jsonContentTypeValue)
            .add(name = Headers.acceptHeaderName, value = MediaType.jsonContentTypeValue)
            .build()

    /**
     * Logs the exception before converting it, so the cause still reaches the logs when callers
     * only see ForceLogoutException.
     */
    private fun Interceptor.Chain.proceedOrForceLogout(action: (Interceptor.Chain) -> Response): Response =
        try {
            action(this)
        } catch (sessionException: ForbiddenAccessException) {
            this@AutoSessionRefreshInterceptor.logThrowableWithTag(exception = sessionException)
            throw ForceLogoutException(cause = sessionException)
        }
}
