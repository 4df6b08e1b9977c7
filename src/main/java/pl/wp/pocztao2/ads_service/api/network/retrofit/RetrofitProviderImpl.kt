/*
 * Assembles a Retrofit instance from injected parts.
 */
package pl.wp.pocztao2.ads_service.api.network.retrofit

import pl.wp.pocztao2.ads_service.api.converters.ConverterFactoryProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitProviderImpl(
    private val converterFactoryProvider: ConverterFactoryProvider,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
) : RetrofitProvider {

    /**
     * Each call builds a new Retrofit. The converter lets endpoints return JsonObject, and the
     * RxJava2 adapter lets them return Single.
     */
    override fun get(): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://adserver.example/")
            .addConverterFactory(converterFactoryProvider.get())
            .client(okHttpClientProvider.get())
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
}
