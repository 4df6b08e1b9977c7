/*
 * Exercises the ad service through the app's Retrofit stack against a MockWebServer. It covers the
 * query the interceptors build, the slot parsing, the wifi flag and the converter's errors.
 * service wires AdsService to a client whose interceptor rewrites every request to the mock
 * server. getAds runs the given interceptors to fill the query, calls the server, and then
 * SlotsResponseConverterImpl maps each requested slot name to a parsed slot or to null. The wifi
 * and converter tests call the interceptor and the converter directly, with no server involved.
 */
package pl.wp.pocztao2.ads_service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import pl.wp.pocztao2.ads_service.api.converters.ConverterFactoryProviderImpl
import pl.wp.pocztao2.ads_service.api.converters.SlotsResponseConverterImpl
import pl.wp.pocztao2.ads_service.api.network.retrofit.OkHttpClientProvider
import pl.wp.pocztao2.ads_service.api.network.retrofit.RetrofitNetworkService
import pl.wp.pocztao2.ads_service.api.network.retrofit.RetrofitProviderImpl
import pl.wp.pocztao2.ads_service.errors.JsonSyntaxError
import pl.wp.pocztao2.ads_service.errors.TypeError
import pl.wp.pocztao2.ads_service.interceptors.request.AdvPrefixRequestApiInterceptor
import pl.wp.pocztao2.ads_service.interceptors.request.AppVersionRequestApiInterceptor
import pl.wp.pocztao2.ads_service.interceptors.request.BuildNumberRequestApiInterceptor
import pl.wp.pocztao2.ads_service.interceptors.request.RequestApiInterceptor
import pl.wp.pocztao2.ads_service.interceptors.request.ResponseVersionRequestApiInterceptor
import pl.wp.pocztao2.ads_service.interceptors.request.WifiStateRequestApiInterceptor
import pl.wp.pocztao2.ads_service.model.AdsRequest
import pl.wp.pocztao2.ads_service.model.native_link.NativeLinkSlot
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@RunWith(RobolectricTestRunner::class)
class AdsServiceTest {

    /**
     * Started as soon as the test instance is built, and shut down after each test in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /** The app's own Retrofit stack, with its client sending the ad server's requests to [server]. */
    private fun service(vararg interceptors: RequestApiInterceptor) =
        AdsService(
            "rek-1",
            RetrofitNetworkService(
                RetrofitProviderImpl(
                    ConverterFactoryProviderImpl(),
                    object : OkHttpClientProvider {
                        // Replaces only the scheme, host and port and keeps the path and query, so
                        // takeRequest still shows every parameter the service built.
                        override fun get() = OkHttpClient.Builder().addInterceptor { chain ->
                            val url = chain.request().url.newBuilder()
                                .scheme("http").host(server.hostName).port(server.port).build()
                            chain.proceed(chain.request().newBuilder().url(url).build())
                        }.build()
                    },
                    RxJava2CallAdapterFactory.create()
                )
            ),
            SlotsResponseConverterImpl(),
            interceptors.toList()
        )

    /**
     * A native link slot with one content entry. The test reads it back through NativeLinkSlot and
     * also compares its raw content element.
     */
    private val nativeLinkSlot = """
        {"type": 6667, "controlURL": ["http://control/1"], "controlcode": "cc",
         "content": [{"creative_filename": "f1", "campaign_id": "c1", "form_type": "link", "cta": "Go",
                      "content": [{"cta_label": "L", "cta_url": "http://cta", "heading": "H",
                                   "media": ["http://img"], "url": "http://ad"}],
                      "title": "T", "text": null, "name": "N"}]}
    """

    @Test
    fun getAdsSendsTheInterceptedRequestAndReadsTheSlots() {
        // extra is answered but not requested, bottom is requested but missing, and side has type
        // 0.
        server.enqueue(MockResponse().setBody("""{"slots": {"top": $nativeLinkSlot,
            "side": {"type": 0, "controlURL": []}, "extra": {"type": 0, "controlURL": []}}}"""))

        // The caller passes advPrefix as "web", but the request carries "app", so the
        // interceptor's value replaces the caller's.
        val ads = service(
            AppVersionRequestApiInterceptor("1.2"),
            AdvPrefixRequestApiInterceptor(),
            ResponseVersionRequestApiInterceptor(),
            BuildNumberRequestApiInterceptor(42),
            WifiStateRequestApiInterceptor(ApplicationProvider.getApplicationContext())
        ).getAds(listOf("top", "side", "bottom"), mapOf("advPrefix" to "web", "own" to "x")).blockingGet()

        // requestUrl is the rewritten URL on the mock server, with the query intact.
        val url = server.takeRequest().requestUrl!!
        assertEquals("rek-1", url.queryParameter("rekId"))
        assertEquals("top,side,bottom", url.queryParameter("slots"))
        assertEquals("1.2", url.queryParameter("appVersion"))
        assertEquals("app", url.queryParameter("advPrefix"))
        assertEquals("1", url.queryParameter("responseVersion"))
        // The build number 42 is sent as the generate parameter.
        assertEquals("42", url.queryParameter("generate"))
        // No connected wifi network is set up in this test, and the flag reads false.
        assertEquals("false", url.queryParameter("isWifi"))
        // A parameter added by the caller passes through unchanged.
        assertEquals("x", url.queryParameter("own"))

        // one key per requested name: an empty slot and a missing one are null, an unasked one is dropped
        assertEquals(setOf("top", "side", "bottom"), ads.keys)
        // Both the type-0 slot and the absent slot come back as null.
        assertNull(ads["side"])
        assertNull(ads["bottom"])
        val top = ads["top"] as NativeLinkSlot
        assertEquals(listOf("http://control/1"), top.controlUrl)
        assertEquals("cc", top.controlCode)
        val link = top.content.single()
        assertEquals(listOf("f1", "c1", "link", "Go", "T", "N"),
            listOf(link.id, link.campaignId, link.formType, link.buttonText, link.title, link.name))
        assertEquals("http://cta", link.details.single().ctaUrl)
        // the link keeps its own JSON from the slot's content array
        assertEquals(JsonParser.parseString(nativeLinkSlot).asJsonObject["content"].asJsonArray[0], link.raw)
    }

    @Test
    fun wifiIsReportedOnlyForAConnectedWifiNetwork() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Sets the active network to wifi in the given state, marked connected only for CONNECTED,
        // then reads the isWifi value the interceptor adds.
        fun isWifi(state: NetworkInfo.DetailedState): String? {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED))
            return WifiStateRequestApiInterceptor(context)
                .intercept(AdsRequest("r", emptyList(), emptyMap()))
                .additionalParams["isWifi"]
        }
        assertEquals("true", isWifi(NetworkInfo.DetailedState.CONNECTED))
        // A wifi network that is still connecting counts as not wifi.
        assertEquals("false", isWifi(NetworkInfo.DetailedState.CONNECTING))
    }

    @Test
    fun badSlotsAreReportedAsAdsServiceErrors() {
        val converter = SlotsResponseConverterImpl()
        // A slot whose type the converter rejects raises TypeError.
        val unknownType = JsonParser.parseString("""{"slots": {"a": {"type": 5, "controlURL": []}}}""").asJsonObject
        val noSlots = JsonParser.parseString("""{"other": 1}""").asJsonObject

        assertTrue(runCatching { converter.convert(listOf("a"), unknownType) }.exceptionOrNull() is TypeError)
        // A response without a slots object fails once a slot is requested.
        val error = runCatching { converter.convert(listOf("a"), noSlots) }.exceptionOrNull()
        assertTrue(error is JsonSyntaxError)
        // The message includes the compact JSON of the whole response.
        assertTrue(error!!.message!!.contains("""{"other":1}"""))
        // nothing requested: the missing slots object is never read
        assertEquals(emptyMap<String, Any?>(), converter.convert(emptyList(), noSlots))
    }
}
