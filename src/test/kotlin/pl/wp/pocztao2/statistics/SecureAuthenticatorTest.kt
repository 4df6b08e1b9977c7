/*
 * Builds a SecureAuthenticator from stubs and a real store, and traces its effects through two
 * lists. Events sent through the stats sender are recorded, as are cookie loads from the injector.
 * A fake clock reads the mutable `now` field, so tests move time by changing it between calls. The
 * remote config always returns an enabled feature with a 2-day period and a 2000 ms timeout. The
 * io scheduler is swapped for trampoline, so each authenticate call runs on the test thread.
 */
package pl.wp.pocztao2.statistics

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeature
import pl.wp.pocztao2.statistics.cookies.AppCookieInjector
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticationStore
import pl.wp.pocztao2.statistics.cookies.secure_auth.SecureAuthenticator
import pl.wp.pocztao2.statistics.`object`.StatisticObject
import pl.wp.pocztao2.utils.json.createGsonConverter

// The pieces are joined here as the app's component joins them; the app's own start is not needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureAuthenticatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val events = mutableListOf<String>()
    private val loads = mutableListOf<String>()
    /**
     * Starts well above zero, so a stored time of zero can't look like a recent success.
     */
    private var now = 1_000_000L
    /**
     * A var, so that each test can decide how the statId cookie load behaves before calling
     * authenticate.
     */
    private var statIdCookies: Completable = Completable.fromAction { loads += "statId" }

    private val statsSender = object : StatsSender {
        override fun trackScreenStart(clazz: Class<out Any>) = Unit
        override fun trackScreenEnd(clazz: Class<out Any>) = Unit
        override fun trackClassEvent(clazz: Class<out Any>) = Unit
        override fun sendEvent(event: String) {
            // Only the part after the last dot is kept, so events are compared by short names such
            // as TRY.
            events += event.substringAfterLast('.')
        }

        override fun sendStatistic(params: StatisticObject) = Unit
    }
    private val cookieInjector = object : AppCookieInjector {
        override fun clearCookies() = Unit
        override fun loadUserCookies() = Completable.fromAction { loads += "user" }
        override fun loadStatIdCookies() = statIdCookies
    }
    private val remoteConfig = object : RemoteConfig {
        override suspend fun fetchAndActivate() = Unit

        @Suppress("UNCHECKED_CAST")
        override fun <T : Feature> getFeature(clazz: KClass<T>): T =
            SecureAuthFeature(enabled = true, periodInDays = 2, timeoutInMillis = 2000) as T

        override fun getFeatureSingle(clazz: KClass<*>): Single<*> = Single.just(getFeature(SecureAuthFeature::class))
    }
    private val clock = object : Clock {
        override fun currentTimeMillis() = now
        override fun elapsedRealtime() = now
        override fun uptimeMillis() = now
        override fun nanoTime() = now
    }
    private val connection = object : Connection {
        override val isConnected = true
        override val type: Connection.Type = Connection.Type.WiFi
    }

    /**
     * The store keeps its state in the "secureAuth" preferences and reads the time from the same
     * fake clock as the authenticator.
     */
    private val authenticator = SecureAuthenticator(
        SecureAuthenticationStore(clock, { context.getSharedPreferences("secureAuth", Context.MODE_PRIVATE) }, createGsonConverter(Gson())),
        statsSender,
        cookieInjector,
        connection,
        clock,
        remoteConfig
    )
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Before
    fun setUp() {
        // With trampoline, io work runs inline, so test() sees completion without waiting;
        // tearDown resets the handler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    // The cookies are renewed once a period: right after a success nothing is done, two days later
    // they are renewed again.
    @Test
    fun theCookiesAreRenewedOnceAPeriod() {
        // At now = 1_000_000 there is no stored success, so the first call loads both cookies.
        authenticator.authenticate(activity).test().assertComplete()
        now += 60_000
        // 60_000 ms later is well inside the 2-day period, so this call adds no events and no
        // loads.
        authenticator.authenticate(activity).test().assertComplete()
        now += 2 * 24 * 3_600_000L
        // After 172_800_000 ms more the period has passed, so this call tries again.
        authenticator.authenticate(activity).test().assertComplete()

        assertEquals(listOf("TRY", "SUCCESS", "TRY", "SUCCESS"), events)
        assertEquals(listOf("user", "statId", "user", "statId"), loads)
    }

    // An attempt that outlasts the timeout is given up and counted, and it is tried again next time.
    @Test
    fun anAttemptPastTheTimeoutIsCountedAndRetried() {
        // never() keeps the load from ending, so only the 2000 ms timeout can end this attempt.
        statIdCookies = Completable.never()
        // awaitDone allows 5 s for the timeout, and the call completes rather than failing, so a
        // timeout is not passed on as an error.
        authenticator.authenticate(activity).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertComplete()
        statIdCookies = Completable.complete()
        authenticator.authenticate(activity).test().assertComplete()

        // The timed-out attempt saved no success, so the next call tries again at once, with no
        // time moved.
        assertEquals(listOf("TRY", "TIMEOUT", "TRY", "SUCCESS"), events)
    }
}
