/*
 * Provides an adapter only for service methods returning Call<ResultWithETag<X>> and passes X to
 * Retrofit as the body type. For any other return type, get returns null so Retrofit tries its
 * next factory.
 */
package pl.wp.data.base.retrofit.etag

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ProvideETagCallAdapterFactory {

    operator fun invoke(): CallAdapter.Factory = object : CallAdapter.Factory() {

        override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            val resultType = returnType.extractResultType()
            return if (resultType != null) {
                ETagCallAdapter(resultType)
            } else {
                null
            }
        }

        private fun Type.extractResultType() = if (getRawType(this) == Call::class.java && this is ParameterizedType) {
            val nestedParameterType = actualTypeArguments.firstOrNull()
            if (nestedParameterType != null && getRawType(nestedParameterType) == ResultWithETag::class.java && nestedParameterType is ParameterizedType) {
                // getParameterUpperBound also unwraps a wildcard, so ResultWithETag<? extends
                // List<User>> and ResultWithETag<List<User>> both yield List<User> as the body
                // type.
                getParameterUpperBound(0, nestedParameterType)
            } else {
                null
            }
        } else {
            null
        }
    }
}
