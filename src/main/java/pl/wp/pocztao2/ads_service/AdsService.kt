/*
 * Fetches ad slot contents for a list of slot names and returns them as a map from each name to
 * its parsed slot or null. The Builder requires a rekId, takes an optional cookie handler and any
 * number of request interceptors, and wires a Retrofit-backed network service. getAds builds an
 * AdsRequest, passes it through every interceptor in the order they were added, sends the final
 * request over the network, and hands the JSON reply to the converter.
 */
package pl.wp.pocztao2.ads_service

import io.reactivex.Observable
import io.reactivex.Single
import pl.wp.pocztao2.ads_service.api.converters.SlotsResponseConverter
import pl.wp.pocztao2.ads_service.api.converters.SlotsResponseConverterImpl
import pl.wp.pocztao2.ads_service.api.network.NetworkService
import pl.wp.pocztao2.ads_service.api.network.retrofit.RetrofitNetworkService
import pl.wp.pocztao2.ads_service.interceptors.request.RequestApiInterceptor
import pl.wp.pocztao2.ads_service.model.AdsRequest
import pl.wp.pocztao2.ads_service.model.Slot
import java.net.CookieHandler

class AdsService(
    private val rekId: String,
    private val networkService: NetworkService,
    private val slotsResponseConverter: SlotsResponseConverter,
    private val requestApiInterceptors: List<RequestApiInterceptor>
) {

    /**
     * Collects settings before construction; only rekId is mandatory, while the cookie handler may
     * stay null and the interceptor list may stay empty.
     */
    class Builder {
        private var rekId: String? = null
        private var cookieHandler: CookieHandler? = null
        private val requestApiInterceptors: MutableList<RequestApiInterceptor> = mutableListOf()
        private val slotsResponseConverter = SlotsResponseConverterImpl()

        fun setRekId(rekId: String): Builder {
            this.rekId = rekId
            return this
        }

        fun setCookieHandler(cookieHandler: CookieHandler?): Builder {
            this.cookieHandler = cookieHandler
            return this
        }

        /**
         * Interceptors accumulate across calls and run in the order added.
         */
        fun addInterceptors(vararg interceptors: RequestApiInterceptor): Builder {
            this.requestApiInterceptors.addAll(interceptors)
            return this
        }

        fun build(): AdsService {
            // Without setRekId this throws IllegalStateException with the given message.
            val rekId = checkNotNull(rekId) { "rekId is required" }
            // The network stack is created here, so each build() call gets its own HTTP client and
            // Retrofit instance.
            val networkService = RetrofitNetworkService(
                cookieHandler = cookieHandler
            )
            return AdsService(
                rekId = rekId,
                networkService = networkService,
                requestApiInterceptors = requestApiInterceptors,
                slotsResponseConverter = slotsResponseConverter
            )
        }
    }


    /**
     * Pobiera reklamy.
     *
     * @param slots identyfikatory slotów reklamowych.
     *
     * Zwraca słownik złożony z nazw slotów jako kluczy i zawartości tych slotów.
     * W przypadku gdy dany slot nie został w ogóle zwrócony przez system reklamowy jego wartość będzie ustawiona na null.
     */
    fun getAds(slots: List<String>, additionalParams: Map<String, String> = emptyMap()): Single<Map<String, Slot?>> {
        // additionalParams is copied into a mutable map so interceptors can change the request's
        // parameters without touching the caller's map.
        val request = AdsRequest(rekId, slots, additionalParams.toMutableMap())
        // scan emits the seed and then each folded result: with interceptors A and B it emits
        // request, A(request), B(A(request)), and last keeps B(A(request)); with no interceptors
        // the seed itself is sent. The converter receives the caller's original slots list, so the
        // result keys match what was asked for even if an interceptor altered the request's slots.
        return Observable.fromIterable(requestApiInterceptors)
            .scan(request) { acc, interceptor -> interceptor.intercept(acc) }
            .last(request)
            .flatMap(networkService::fetchAds)
            .map { slotsResponseConverter.convert(slots, it) }
    }
}
