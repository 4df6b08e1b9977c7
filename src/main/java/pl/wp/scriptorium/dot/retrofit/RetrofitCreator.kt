/*
 * Builds the Retrofit instance for the dot endpoint from the OkHttp client made by
 * OkHttpClientCreator and the injected converter and call adapter factories.
 */
package pl.wp.scriptorium.dot.retrofit

import dagger.Lazy

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

internal class RetrofitCreator constructor(
    private val retrofitBuilder: Lazy<Retrofit.Builder>,
    private val okHttpClientCreator: OkHttpClientCreator,
    private val converterFactory: Converter.Factory,
    private val callAdapterFactory: CallAdapter.Factory,
) {
    /**
     * The builder comes through Dagger's Lazy, so it is only created on first use, and a new
     * OkHttp client is built on every call.
     */
    fun createRetrofit(): Retrofit =
        retrofitBuilder.get()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(okHttpClientCreator.createOkHttpClient())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()

    private companion object {
        const val BASE_URL: String = "https://tracking.example/"

        // A setting that points the dot endpoint elsewhere, e.g. at a server on this machine.
        const val BASE_URL_PROPERTY: String = "scriptorium.dot.baseUrl"
    }
}
