/*
 * Turns a screen event into one GET for a dot.gif image, packing most fields into a single par
 * query value and appending optional geo parameters. The Retrofit service is created lazily on
 * first send, and the call is returned as a Completable.
 */
package pl.wp.scriptorium.dot.data.send

import io.reactivex.Completable
import pl.wp.scriptorium.dot.data.ScreenEvent
import pl.wp.scriptorium.dot.retrofit.RetrofitCreator
import pl.wp.scriptorium.dot.utils.random.GenerateRandomAlphanumericText
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import javax.inject.Provider
import kotlin.random.Random
import kotlin.random.nextInt

internal class EventsSender(
    private val retrofitCreatorProvider: Provider<RetrofitCreator>,
    private val random: Random,
    private val generateRandomAlphanumericText: GenerateRandomAlphanumericText
) {
    /**
     * Inclusive upper bound of the random number put into the path.
     */
    private val maxRandomNumber = 99999999
    private val randomTextLength = 15

    /**
     * Built on first access and reused; the synchronized default lazy builds it once even across
     * threads.
     */
    private val endpoints: Lazy<EventsEndpoints> = lazy {
        retrofitCreatorProvider.get()
            .createRetrofit()
            .create(EventsEndpoints::class.java)
    }

    /**
     * Drops null entries because Retrofit rejects null values in a query map, so a missing
     * accuracy simply omits gcac.
     */
    private val ScreenEvent.GeoLocation.queryParams: Map<String, String?>
        get() = mapOf(
            "glon" to longitude.toString(),
            "glat" to latitude.toString(),
            "gcac" to accuracy?.toString(),
            "gspe" to speed?.toString(),
            "galt" to altitude?.toString(),
            "gaac" to altitudeAccuracy?.toString(),
            "gliv" to isLive.boolean01()
        ).filterValues { it != null }

    /**
     * Since Retrofit encodes the query values, the & and = inside par are escaped and stay one
     * value; for example, advertId a1 with Wi-Fi on starts it as APP_AD_ADVERTID=a1&isWiFi=1. Geo
     * keys are added last and win on clashes.
     */
    fun sendEvent(screenEvent: ScreenEvent): Completable =
        endpoints.value.getDotGif(
            number = random.nextInt(0..maxRandomNumber),
            queries = mapOf(
                "SN" to screenEvent.serviceName,
                "pvid" to (screenEvent.pageViewId ?: generateRandomAlphanumericText.generateString(
                    length = randomTextLength
                )),
                "par" to "APP_AD_ADVERTID=${screenEvent.advertId}" +
                        "&isWiFi=${screenEvent.isWifiConnected.boolean01()}" +
                        "&appDeviceType=${screenEvent.deviceType}" +
                        "&appVersion=${screenEvent.appVersion}" +
                        "&appView=${screenEvent.screenName}" +
                        "&appVendor=${screenEvent.deviceManufacturer}" +
                        "&appModel=${screenEvent.deviceModel}" +
                        "&osVersion=${screenEvent.systemVersion}" +
                        screenEvent.additionalParams.entries.joinToString("") { "&${it.key}=${it.value}" }
            ) + (screenEvent.geoLocation?.queryParams ?: emptyMap())
        )

    private fun Boolean.boolean01(): String = if (this) "1" else "0"

    interface EventsEndpoints {
        @GET("r{number}/dot.gif?Pos=top")
        fun getDotGif(
            @Path("number") number: Int,
            @QueryMap(encoded = false) queries: Map<String, String?>
        ): Completable
    }
}
