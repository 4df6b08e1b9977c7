/*
 * Translates an unsuccessful OkHttp response into a typed NetworkException chosen by status code
 * alone; the error body text is accepted but not read. Several codes carry an identifier from
 * getNhIdOrDefault, 404 and a plain 410 carry a "Code: N" message, and 500 becomes
 * ServerUnreachableException. Any other code becomes UnknownNetworkException holding that code.
 */
package pl.wp.data.base.retrofit

import java.net.HttpURLConnection
import okhttp3.Response
import pl.wp.data.base.exceptions.AccountBlockedException
import pl.wp.data.base.exceptions.BadRequestException
import pl.wp.data.base.exceptions.ChangePasswordException
import pl.wp.data.base.exceptions.ConflictException
import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.data.base.exceptions.ForbiddenAccessException
import pl.wp.data.base.exceptions.NetworkException
import pl.wp.data.base.exceptions.NotFoundException
import pl.wp.data.base.exceptions.ServerUnreachableException
import pl.wp.data.base.exceptions.UnauthorizedAccessException
import pl.wp.data.base.exceptions.UnknownNetworkException
import pl.wp.data.base.retrofit.headers.findHeader
import pl.wp.data.base.retrofit.headers.getNhIdOrDefault

/**
 * The non-blank value of this header on a 410 response is the URL where the user must change the
 * password.
 */
private const val FORCE_PASSWORD_CHANGE_URL_HEADER = "Force-Password-Change-Url"

internal class NetworkExceptionFactoryImpl : NetworkExceptionFactory {
    override fun createException(response: Response, errorBodyText: String?): NetworkException {
        return when (response.code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                BadRequestException(response.getNhIdOrDefault())
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                UnauthorizedAccessException(response.getNhIdOrDefault())
            }
            // findHeader returns a name/value pair, and orEmpty folds a missing header into the
            // blank case, so one isNotBlank check covers both absent and blank values.
            HttpURLConnection.HTTP_GONE -> {
                // A 410 carrying a password change URL means the user has to change the password first
                response.findHeader(FORCE_PASSWORD_CHANGE_URL_HEADER)?.second.orEmpty().let { forcePasswordChangeUrl ->
                    if (forcePasswordChangeUrl.isNotBlank()) {
                        ChangePasswordException(forcePasswordChangeUrl)
                    } else {
                        // A 410 without a usable header is reported like a 404, e.g. with the
                        // message "Code: 410".
                        NotFoundException(mapResponseCodeToMessage(response.code))
                    }
                }
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                ForbiddenAccessException(response.getNhIdOrDefault())
            }
            // A not-modified reply is surfaced as an exception, so callers get
            // DataNotModifiedException instead of a body.
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                DataNotModifiedException(response.getNhIdOrDefault())
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
                NotFoundException(mapResponseCodeToMessage(response.code))
            }
            HttpURLConnection.HTTP_CONFLICT -> {
                ConflictException(response.getNhIdOrDefault())
            }
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                // 406 is read here as a blocked account, not as a content negotiation failure.
                AccountBlockedException(response.getNhIdOrDefault())
            }
            // Only exactly 500 maps here; 502 or 503 fall through to UnknownNetworkException.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                ServerUnreachableException()
            }
            else -> {
                UnknownNetworkException(responseCode = response.code)
            }
        }
    }

    /**
     * For example, 404 gives "Code: 404".
     */
    private fun mapResponseCodeToMessage(responseCode: Int) = "Code: $responseCode"
}
