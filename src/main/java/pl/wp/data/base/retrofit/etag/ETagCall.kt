/*
 * Wraps a Retrofit call so callers receive the body together with the response's ETag header
 * value. Each Call method forwards to the wrapped call, while execute and the enqueue callback
 * convert the delegate's response through toResultWithETagResponse. Failures pass through
 * unchanged, and callbacks see this wrapper, not the delegate, as the call.
 */
package pl.wp.data.base.retrofit.etag

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ETagCall<T>(
    private val delegate: Call<T>
) : Call<ResultWithETag<T>> {

    /**
     * Cloning the delegate gives a fresh, unexecuted call, so the clone can run even after this
     * one has already been executed.
     */
    override fun clone() = ETagCall(delegate.clone())

    override fun enqueue(callback: Callback<ResultWithETag<T>>) =
        delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@ETagCall, t)

            override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(
                this@ETagCall,
                response.toResultWithETagResponse()
            )
        })

    /**
     * Header names are matched ignoring case and the first match wins, so "etag" is found too; the
     * result is null when no such header is present.
     */
    private fun extractETag(response: Response<*>) = response.headers()
        .firstOrNull { (key, _) -> key.equals(ETAG_KEY, ignoreCase = true) }
        ?.second

    /**
     * Keeps the HTTP status code. The result is null when the response has no body. A response
     * outside 2xx stays an error response with its error body.
     */
    private fun Response<T>.toResultWithETagResponse(): Response<ResultWithETag<T>> =
        if (isSuccessful) Response.success(code(), ResultWithETag<T>(extractETag(this), body()))
        else Response.error(errorBody()!!, raw())

    override fun cancel() = delegate.cancel()

    override fun execute() = delegate.execute().toResultWithETagResponse()

    override fun request(): Request = delegate.request()

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun timeout(): okio.Timeout = delegate.timeout()

    companion object {

        private const val ETAG_KEY = "ETag"
    }
}
