package pl.wp.data.base.retrofit

import okhttp3.Response
import pl.wp.data.base.exceptions.NetworkException

fun interface NetworkExceptionFactory {
    /**
     * errorBodyText may be null, so implementations cannot rely on having the response text.
     */
    fun createException(response: Response, errorBodyText: String?): NetworkException
}
