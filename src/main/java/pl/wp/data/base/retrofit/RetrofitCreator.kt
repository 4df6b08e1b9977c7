/*
 * Assembles a Retrofit instance for one base URL and endpoint configuration. It pairs that
 * instance with an OkHttpClient built for the same configuration, the ETag call adapter and two
 * converter factories.
 */
package pl.wp.data.base.retrofit

import dagger.Lazy
import javax.inject.Inject
import pl.wp.data.base.remote.EndpointConfiguration
import pl.wp.data.base.retrofit.etag.ProvideETagCallAdapterFactory
import retrofit2.Retrofit

class RetrofitCreator @Inject constructor(
    private val retrofitBuilder: Lazy<Retrofit.Builder>,
    private val okHttpClientCreator: OkHttpClientCreator,
    private val provideJsonConverterFactory: ProvideJsonConverterFactory,
    private val provideVCardConverterFactory: ProvideVCardConverterFactory,
    private val provideETagCallAdapterFactory: ProvideETagCallAdapterFactory
) {

    fun createRetrofit(baseUrl: String, endpointConfiguration: EndpointConfiguration): Retrofit {
        return retrofitBuilder.get()
            .baseUrl(baseUrl)
            .client(okHttpClientCreator.createClient(endpointConfiguration))
            .addCallAdapterFactory(provideETagCallAdapterFactory())
            .addConverterFactory(provideVCardConverterFactory.vCardConverterFactory())
            .addConverterFactory(provideJsonConverterFactory.converterFactory())
            .build()
    }
}
