/*
 * Sends ad requests through a Retrofit endpoint interface. The secondary constructor wires the
 * default Gson converter, cookie-aware HTTP client and RxJava2 call adapter. The Retrofit instance
 * and endpoint proxy are created once, at construction.
 */
package pl.wp.pocztao2.ads_service.api.network.retrofit

import com.google.gson.JsonObject
import io.reactivex.Single
import pl.wp.pocztao2.ads_service.api.Api
import pl.wp.pocztao2.ads_service.api.converters.ConverterFactoryProviderImpl
import pl.wp.pocztao2.ads_service.api.network.NetworkService
import pl.wp.pocztao2.ads_service.model.AdsRequest
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.CookieHandler

class RetrofitNetworkService(retrofitProvider: RetrofitProvider) : NetworkService {

    constructor(cookieHandler: CookieHandler?) : this(
        RetrofitProviderImpl(
            ConverterFactoryProviderImpl(),
            LoggingOkHttpClientProvider(cookieHandler),
            RxJava2CallAdapterFactory.create()
        )
    )

    private val retrofit = retrofitProvider.get()
    private val endpoints = retrofit.create(Api.Endpoints.Adverts::class.java)

    override fun fetchAds(request: AdsRequest): Single<JsonObject> {
        return endpoints.getAdverts(
            request.rekId,
            request.slots.joinToString(","),
            request.additionalParams
        )
    }
}
