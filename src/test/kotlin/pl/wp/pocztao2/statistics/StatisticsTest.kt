/*
 * Assembles the app's statistics chain by hand and checks what leaves it on two routes.
 * StatsSenderImpl feeds StatsService, which reaches the Dot scribe through DotStatsSender, and
 * TimeRelatedStatsService, which logs timed screens into a recording analytics stub. The Dot route
 * is checked on a MockWebServer. That server is started, and its URL set as the scribe's base-URL
 * property, before each test, and it is shut down afterwards. The timed route reads a clock driven
 * by the `uptime` field, so a test moves time by raising it between calls. Dot fields come from
 * stubbed device, advertising, page-view and location sources built in dotMapper.
 */
package pl.wp.pocztao2.statistics

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flowOf
import okhttp3.CookieJar
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.domain.data.model.Location
import pl.wp.domain.data.model.PageViewId
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.statistics.location.GetLocation
import pl.wp.domain.feature.statistics.page_view.GenerateAndSaveCurrentPageViewId
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed
import pl.wp.domain.system.device.AppInfo
import pl.wp.domain.system.device.DeviceInfo
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.hilt.modules.ScribesModule
import pl.wp.pocztao2.services.AdvertisingIdService
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.statistics.dot.DotScreenEventMapperImpl
import pl.wp.pocztao2.statistics.dot.DotScribeErrorLogger
import pl.wp.pocztao2.statistics.dot.DotStatsSender
import pl.wp.pocztao2.ui.activity.settings.ActivitySettingsAutoresponder
import pl.wp.pocztao2.utils.resources.GetString
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_shared.commons.CoroutineDispatchers

// The pieces are joined here as the app's component joins them; the app's own start is not needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticsTest {

    /**
     * A new server for each instance, and JUnit makes a new instance for each test.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var uptime = 0L
    /**
     * Each analytics call is recorded with its message and bundle, so tests can check the name and
     * the time bucket.
     */
    private val logged = mutableListOf<Pair<String, Bundle?>>()

    private val connection = object : Connection {
        override val isConnected = true
        override val type: Connection.Type = Connection.Type.WiFi
    }
    private val analytics = object : AnalyticsLoggerService {
        override fun logEvent(message: String, event: Bundle?) {
            logged += message to event
        }

        override fun flush() = Unit
    }
    private val clock = object : pl.wp.domain.system.clock.Clock {
        override fun currentTimeMillis() = uptime
        override fun elapsedRealtime() = uptime
        override fun uptimeMillis() = uptime
        // Scaled to nanoseconds, so that all four readings agree on the same moment.
        override fun nanoTime() = uptime * 1_000_000
    }

    /**
     * The Lazy wrappers only return the local stubs, so the sender uses the same connection and
     * analytics as the rest of the test.
     */
    private val statsSender: StatsSender = StatsSenderImpl(
        analytics,
        StatsService(Lazy { connection }, Lazy { analytics }, Lazy { DotStatsSender() }),
        TimeRelatedStatsService(connection, clock, analytics)
    )

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.start()
        // The scribe reads this property for its base URL, so it is set after the server has
        // started and has a port.
        System.setProperty("scriptorium.dot.baseUrl", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting the handler undoes the trampoline, so other tests get the real io scheduler.
        RxJavaPlugins.reset()
    }

    // A screen shown goes as a Dot screen event through the scribe the application registers.
    @Test
    fun aShownScreenReachesTheRegisteredDotScribe() {
        // Registered by the test itself, with no cookie jar, because the app's own start is not
        // run here.
        Scriptorium.register(ScribesModule.provideDotEventScribe(CookieJar.NO_COOKIES, dotMapper(), DotScribeErrorLogger()))
        // One empty response is queued, so the scribe's request gets an answer.
        server.enqueue(MockResponse())

        statsSender.trackScreenStart(ActivitySettingsAutoresponder::class.java)

        // takeRequest returns null after 5 s, so the !! fails the test if nothing was sent.
        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("poczta", url.queryParameter("SN"))
        // "view-1" is the id that the page-view stub returns.
        assertEquals("view-1", url.queryParameter("pvid"))
        val par = url.queryParameter("par")!!
        // The screen class maps to this view name, and "ad-id" comes from the advertising stub;
        // the whole parameter is the failure message.
        assertTrue(par, par.contains("appView=Opcje_automatyczna_odpowiedz") && par.contains("APP_AD_ADVERTID=ad-id"))
        // Longitude and latitude go each under its own name.
        assertEquals(listOf("21.0", "52.2"), listOf(url.queryParameter("glon"), url.queryParameter("glat")))
    }

    // The screen's time is counted in its bucket: 7 seconds falls in "10 sec".
    @Test
    fun aTimedScreenIsCountedInItsTimeBucket() {
        // At this point uptime is 0, and the event below is recorded after 7_000 ms of the fake
        // clock.
        statsSender.trackScreenEnd(ActivitySettingsAutoresponder::class.java)
        uptime += 7_000
        statsSender.trackClassEvent(ActivitySettingsAutoresponder::class.java)

        // single fails if the pair of calls logged no event or more than one.
        val (name, bundle) = logged.single()
        assertEquals("v_Opcje_automatyczna_odpowiedz", name)
        assertEquals("10 sec", bundle!!.getString("time"))
    }

    /**
     * Every source gives a fixed value, so the URL's fields can be checked exactly.
     */
    private fun dotMapper() = DotScreenEventMapperImpl(
        context,
        object : DeviceInfo {
            override fun getModel() = "Phone"
            override fun getOsVersion() = "14"
            override fun getManufacturer() = "Acme"
            override fun isTablet() = false
        },
        connection,
        object : AdvertisingIdService {
            override fun getAdvertisingId(context: Context) = Single.just("ad-id")
        },
        GetString(context),
        object : AppInfo {
            override var enabled = true
            override val debugFeatureEnabled = false
            override val appVersion = "7.1.2"
            override val buildNumber = 7
            override val domain = "poczta"
            override val brand = AppInfo.BRAND.WP
            override val appName = "Poczta"
            override val versionType = AppInfo.VERSION.PROD
            override fun versionName() = "7.1.2"
            override fun isDebug() = false
            override fun isBetaBuild() = false
        },
        object : IsUserTargetingAllowed {
            override suspend fun invoke() = true
        },
        object : IsPremiumStatusActive {
            override fun invoke() = flowOf(false)
        },
        CoroutineDispatchers(),
        object : GenerateAndSaveCurrentPageViewId {
            // Always the same id, whatever the number of page views.
            override fun generateAndSave() = PageViewId("view-1")
        },
        object : GetLocation {
            // ageMillis 1_000 makes a fix that is one second old.
            override suspend fun getLocation() = Location(21.0, 52.2, 5f, null, 110.0, null, ageMillis = 1_000)
        }
    )
}
