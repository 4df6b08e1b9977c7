/*
 * Sends events and logs through the process-wide Scriptorium to three kinds of scribe: a real dot
 * scribe pointed at a mock server, a recording log scribe and, once touched, a Firebase scribe
 * with a recording mapper. Registration happens once per process inside the Scribes object. setUp
 * clears the shared lists before each test, so every test sees only its own errors, mapped events
 * and log lines. Tests that count requests or errors right after sendEvent rely on the io
 * scheduler running in place.
 */
package pl.wp.scriptorium

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.CookieJar
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.scriptorium.dot.DotScreenEventMapper
import pl.wp.scriptorium.dot.DotScribeError
import pl.wp.scriptorium.dot.dagger.DaggerDotComponent
import pl.wp.scriptorium.dot.data.ScreenEvent
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEvent
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventMapper
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventScribeImpl
import pl.wp.scriptorium.firebase_analytics.utils.AssureEventParamsCorrectness
import pl.wp.scriptorium.firebase_analytics.utils.FirebaseAnalyticsWrapper
import pl.wp.scriptorium.firebase_analytics.utils.GetBundle
import pl.wp.scriptorium.firebase_analytics.utils.GetFirebaseEvent
import pl.wp.scriptorium.scribes.base.LogScribe
import pl.wp.scriptorium.scribes.base.ScribeError
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate
import java.util.concurrent.TimeUnit
import pl.wp.scriptorium.firebase_analytics.utils.EventsSender as FirebaseEventsSender

@RunWith(RobolectricTestRunner::class)
class ScriptoriumTest {

    /**
     * located false makes the dot mapper leave out the geolocation.
     */
    private data class ScreenShown(val screen: String, val pageViewId: String?, val located: Boolean = true) :
        Scriptorium.Event

    /**
     * The dot mapper maps this to null, so it sends nothing and raises no error.
     */
    private object NotForDot : Scriptorium.Event

    @Before
    fun setUp() {
        // The scribes work on the io scheduler; running it in place makes each send finish inside the call.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Reading the field runs the registration on first use only; later tests reuse the same
        // scribes and server.
        Scribes.registered
        dotErrors.clear()
        mappedForFirebase.clear()
        logged.clear()
    }

    @After
    fun tearDown() {
        // Puts the default io scheduler back.
        RxJavaPlugins.reset()
    }

    // Scriptorium keeps its scribes for the life of the process, so they are registered once.
    private object Scribes {
        /**
         * The server is started before its URL is read, and the base URL property is set before
         * the dot component is created.
         */
        val registered: Unit = run {
            server.start()
            System.setProperty("scriptorium.dot.baseUrl", server.url("/").toString())
            val dotScribe = DaggerDotComponent.factory().create(CookieJar.NO_COOKIES, dotMapper, object : ScribeErrorDelegate {
                override fun onError(error: ScribeError) { dotErrors += error }
            }).eventScribe
            Scriptorium.register(dotScribe, logScribe)
        }
        /**
         * Registered only when a test reads this field, and then kept for the rest of the process.
         */
        val firebase: Unit = run {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // FirebaseApp is initialized before FirebaseAnalytics.getInstance is called on the
            // same context.
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
            val mapper = object : FirebaseAnalyticsEventMapper {
                // Records every event it sees and maps only ScreenShown, to screen_ plus the
                // screen name, with one screen parameter.
                override fun map(event: Scriptorium.Event): FirebaseAnalyticsEvent? {
                    mappedForFirebase += event
                    return (event as? ScreenShown)?.let { FirebaseAnalyticsEvent("screen_${it.screen}", listOf("screen" to it.screen)) }
                }
            }
            Scriptorium.register(FirebaseAnalyticsEventScribeImpl(
                GetFirebaseEvent(mapper, AssureEventParamsCorrectness()),
                FirebaseEventsSender(FirebaseAnalyticsWrapper(FirebaseAnalytics.getInstance(context)), GetBundle())
            ))
        }
    }

    /**
     * Kept in the companion because JUnit makes a new instance per test, while the registered
     * scribes and their callbacks outlive each instance.
     */
    private companion object {
        val server = MockWebServer()
        val dotErrors = mutableListOf<ScribeError>()
        val mappedForFirebase = mutableListOf<Scriptorium.Event>()
        val logged = mutableListOf<String>()

        val dotMapper = object : DotScreenEventMapper {
            // ScreenShown maps fully and NotForDot maps to null. Any other event throws, which is
            // how the tests bring a mapping failure to the error delegate.
            override fun map(event: Scriptorium.Event): ScreenEvent? = when (event) {
                is ScreenShown -> ScreenEvent(
                    serviceName = "poczta", advertId = "ad-1", pageViewId = event.pageViewId,
                    isWifiConnected = true, deviceType = "smartfon", appVersion = "7.1.2", screenName = event.screen,
                    deviceManufacturer = "Acme", deviceModel = "Phone", systemVersion = "14",
                    geoLocation = if (event.located) ScreenEvent.GeoLocation(21.0, 52.2, 5f, null, 110f, null, true) else null,
                    additionalParams = mapOf("adPlatform" to "wp")
                )
                is NotForDot -> null
                else -> error("unmappable")
            }
        }

        /**
         * Debug and warning lines keep the message; error lines keep the throwable's message
         * instead.
         */
        val logScribe = object : LogScribe {
            override fun logDebug(tag: String?, message: String?, throwable: Throwable?) { logged += "D $tag $message" }
            override fun logWarning(tag: String?, message: String?, throwable: Throwable?) { logged += "W $tag $message" }
            override fun logError(tag: String?, message: String?, throwable: Throwable?) { logged += "E $tag ${throwable?.message}" }
        }
    }

    @Test
    fun eventReachesEachScribeAndTheDotRequestCarriesItsFields() {
        Scribes.firebase
        server.enqueue(MockResponse())

        Scriptorium.sendEvent(ScreenShown("inbox", pageViewId = "pv-7"))

        // Every field of the event arrives in the query of the request URL.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        // The path has r followed by one to eight digits before dot.gif, so it is matched against
        // a pattern rather than compared.
        assertTrue(url.encodedPath, url.encodedPath.matches(Regex("/r\\d{1,8}/dot\\.gif")))
        assertEquals("top", url.queryParameter("Pos"))
        assertEquals("poczta", url.queryParameter("SN"))
        assertEquals("pv-7", url.queryParameter("pvid"))
        // par joins the event's fields as key=value pairs in this order, with additionalParams
        // appended last.
        assertEquals(
            "APP_AD_ADVERTID=ad-1&isWiFi=1&appDeviceType=smartfon&appVersion=7.1.2&appView=inbox" +
                "&appVendor=Acme&appModel=Phone&osVersion=14&adPlatform=wp",
            url.queryParameter("par")
        )
        // The GeoLocation values 21.0, 52.2, 5f and 110f come back as glon, glat, gcac and galt,
        // true comes back as gliv 1, and neither gspe nor gaac is sent.
        assertEquals(listOf("21.0", "52.2", "5.0", "110.0", "1"), listOf("glon", "glat", "gcac", "galt", "gliv").map { url.queryParameter(it) })
        assertNull(url.queryParameter("gspe"))
        assertNull(url.queryParameter("gaac"))
        // The Firebase mapper saw exactly this one event.
        assertEquals(listOf(ScreenShown("inbox", "pv-7")), mappedForFirebase)
        assertEquals(emptyList<String>(), logged.filter { it.startsWith("E") })
        assertEquals(emptyList<ScribeError>(), dotErrors)
    }

    @Test
    fun missingPageViewIdGetsARandomOneAndNoLocationSendsNoGeoParameters() {
        server.enqueue(MockResponse())

        Scriptorium.sendEvent(ScreenShown("inbox", pageViewId = null, located = false))

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        // With no page view id, a 15-character lowercase alphanumeric one is made.
        assertTrue(url.queryParameter("pvid")!!.matches(Regex("[0-9a-z]{15}")))
        // Without a location, only the four base parameters remain, in this order.
        assertEquals(listOf("Pos", "SN", "pvid", "par"), url.queryParameterNames.toList())
    }

    @Test
    fun unmappedEventsAreNotSentAndFailuresReachTheErrorDelegate() {
        // Only the ScreenShown send reaches the server, and it gets a 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val requestsBefore = server.requestCount

        // NotForDot sends nothing and raises no error, the anonymous event fails in the mapper,
        // and ScreenShown reaches the server and fails on the 500.
        Scriptorium.sendEvent(NotForDot)
        Scriptorium.sendEvent(object : Scriptorium.Event {})
        Scriptorium.sendEvent(ScreenShown("inbox", "pv-1"))

        // One request in total and two DotScribeErrors in order. The mapping failure's cause
        // carries the mapper's message, and the 500 arrives as a retrofit HttpException.
        assertEquals(requestsBefore + 1, server.requestCount)
        assertEquals(2, dotErrors.size)
        assertTrue(dotErrors.all { it is DotScribeError })
        assertEquals("unmappable", dotErrors[0].cause!!.message)
        assertTrue(dotErrors[1].cause is retrofit2.HttpException)
    }

    @Test
    fun logsReachTheirLevelAndThrowablesAreTaggedByTheirSource() {
        Scriptorium.logDebug("Dot", "sent")
        Scriptorium.logWarning("Dot", "slow")
        // Passing an object tags the line with its class's simple name; passing a string uses that
        // string as the tag.
        IllegalStateException("boom").logThrowableWithTag(this)
        IllegalStateException("bang").logThrowableWithTag("Tag")

        assertEquals(listOf("D Dot sent", "W Dot slow", "E ScriptoriumTest boom", "E Tag bang"), logged)
    }

    @Test
    fun firebaseEventsAreCutToTheAnalyticsLimits() {
        // A 50-character name and 30 parameters whose keys and values are 120 characters each.
        val event = FirebaseAnalyticsEvent("e".repeat(50), (1..30).map { "p$it".padEnd(120, 'x') to "v".repeat(120) })
        val mapper = object : FirebaseAnalyticsEventMapper {
            override fun map(event: Scriptorium.Event) = event as? FirebaseAnalyticsEvent
        }

        // The mapper passes the event straight through, so only AssureEventParamsCorrectness
        // changes it.
        val cut = GetFirebaseEvent(mapper, AssureEventParamsCorrectness()).fetchFirebaseEvent(event).blockingGet()!!

        // The name is cut to 40 characters, the parameters to the first 25, each key to 40
        // characters and each value to 100.
        assertEquals(40, cut.name.length)
        assertEquals(25, cut.params.size)
        assertEquals("p1".padEnd(40, 'x') to "v".repeat(100), cut.params.first())
        // An event the mapper returns null for comes out as null from blockingGet.
        assertNull(GetFirebaseEvent(mapper, AssureEventParamsCorrectness()).fetchFirebaseEvent(NotForDot).blockingGet())
    }
}
