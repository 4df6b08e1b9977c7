/*
 * Builds a Retrofit for one base URL on top of a client that OkHttpClientCreator makes for the
 * given config, using the injected converter factory.
 */
package pl.wp.pocztao2.api

import javax.inject.Inject
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitCreator @Inject constructor(
    private val retrofitBuilderLazy: dagger.Lazy<Retrofit.Builder>,
    private val okHttpClientCreator: OkHttpClientCreator,
    private val converterFactory: Converter.Factory
) {
    /**
     * The builder comes from dagger.Lazy, so it is obtained only on the first call.
     */
    fun createRetrofit(baseUrl: String, apiCallsConfig: ApiCallsConfig): Retrofit = retrofitBuilderLazy.get()
        .baseUrl(baseUrl)
        .client(okHttpClientCreator.createClient(apiCallsConfig))
        .addConverterFactory(converterFactory)
        .build()
}
