/*
 * Hands Retrofit the unwrapped body type so its converter parses the payload, then wraps each
 * created call in ETagCall.
 */
package pl.wp.data.base.retrofit.etag

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ETagCallAdapter(private val responseType: Type) : CallAdapter<Any, Call<ResultWithETag<Any>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<Any>): Call<ResultWithETag<Any>> = ETagCall(call)
}
