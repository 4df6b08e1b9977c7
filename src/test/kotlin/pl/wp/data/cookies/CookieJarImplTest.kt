package pl.wp.data.cookies

import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.base.retrofit.GetUrlBaseDomain
import pl.wp.data.cookies.functions.GetPersistentCookies
import pl.wp.data.cookies.functions.IsStatIdCookie
import pl.wp.data.cookies.functions.ValidateCookies
import pl.wp.data.system.SystemThreads
import pl.wp.domain.system.clock.Clock
import pl.wp.data.testAppInfo

@RunWith(RobolectricTestRunner::class)
class CookieJarImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val url = "https://poczta.mail.example/api/v1/mobile/profile".toHttpUrl()
    private var now = 1_000_000L

    /** A jar as the app's cookie module builds it: fresh caches over the same preference files. */
    private fun newJar() = CookieJarImpl(
        sessionCache = SetCookieCache(),
        customGlobalCache = SetCookieCache(),
        customUserCache = SetCookieCache(),
        androidCookiePersistor = AndroidCookiePersistor(
            CookieManager.getInstance(),
            object : SystemThreads {
                override val isMainThread = false
            },
            GetUrlBaseDomain(testAppInfo),
        ),
        cookiePersistor = SharedPrefsCookiePersistor(context.getSharedPreferences("cookies", Context.MODE_PRIVATE)),
        globalCookiesPersistor = SharedPrefsCookiePersistor(context.getSharedPreferences("globalCookies", Context.MODE_PRIVATE)),
        validateCookies = ValidateCookies(object : Clock {
            override fun currentTimeMillis() = now
            override fun elapsedRealtime() = 0L
            override fun uptimeMillis() = 0L
            override fun nanoTime() = 0L
        }),
        getPersistentCookies = GetPersistentCookies(),
        isStatIdCookie = IsStatIdCookie(),
    )

    private fun cookie(name: String, expiresAt: Long? = null) = Cookie.Builder()
        .name(name).value("v-$name").domain("mail.example").path("/")
        .apply { expiresAt?.let(::expiresAt) }
        .build()

    @Test
    fun persistentResponseCookieIsKeptAcrossJarInstancesAndSessionCookieIsNot() {
        newJar().saveFromResponse(url, listOf(cookie("sid"), cookie("remember", expiresAt = now + 60_000)))

        val restored = newJar().loadForRequest(url)

        assertEquals(listOf("remember"), restored.map { it.name })
        assertEquals("v-remember", restored.single().value)
    }

    @Test
    fun expiredCookieIsDroppedFromStorageAndClearForgetsTheRest() {
        newJar().saveFromResponse(url, listOf(cookie("old", expiresAt = now + 10), cookie("keep", expiresAt = now + 60_000)))
        now += 100

        assertEquals(listOf("keep"), newJar().loadForRequest(url).map { it.name })
        val jar = newJar()
        assertEquals(listOf("keep"), jar.loadForRequest(url).map { it.name })

        jar.clear()

        assertEquals(emptyList<String>(), newJar().loadForRequest(url).map { it.name })
    }

    @Test
    fun globalCookieSavedByTheAppIsRestoredAndSentWithResponseCookies() {
        newJar().saveCookie(cookie("wpdp", expiresAt = now + 60_000))
        newJar().saveFromResponse(url, listOf(cookie("remember", expiresAt = now + 60_000)))

        val jar = newJar()
        jar.clear()

        assertEquals(listOf("wpdp"), jar.loadForRequest(url).map { it.name })
        assertEquals(listOf("wpdp"), jar.getAllCookies().map { it.name })
    }
}
