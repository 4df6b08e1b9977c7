/*
 * Tests that the cookie jar stores cookies in preference files and that a new jar reads them back.
 * Session cookies and expired cookies are not returned, and clear removes the stored response
 * cookies. A cookie the app saves itself is kept apart from response cookies and survives clear.
 * Each newJar() call makes a jar that shares only the files with earlier jars, so anything one jar
 * sees from another must have gone through storage. TestClock decides when a cookie has expired.
 */
package pl.wp.data.cookies

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.newCookieJar
import pl.wp.domain.TestClock

@RunWith(RobolectricTestRunner::class)
class CookieJarImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val url = "https://poczta.mail.example/api/v1/mobile/profile".toHttpUrl()
    /**
     * Expiry times below are set relative to clock.now, which starts at 1_000_000 ms.
     */
    private val clock = TestClock(1_000_000L)

    /** A jar as the app's cookie module builds it: fresh caches over the same preference files. */
    private fun newJar() = newCookieJar(context, clock)

    /**
     * Without expiresAt, OkHttp builds a non-persistent session cookie.
     */
    private fun cookie(name: String, expiresAt: Long? = null) = Cookie.Builder()
        .name(name).value("v-$name").domain("mail.example").path("/")
        .apply { expiresAt?.let(::expiresAt) }
        .build()

    @Test
    fun persistentResponseCookieIsKeptAcrossJarInstancesAndSessionCookieIsNot() {
        // sid is a session cookie, so only "remember" is written to storage.
        newJar().saveFromResponse(url, listOf(cookie("sid"), cookie("remember", expiresAt = clock.now + 60_000)))

        val restored = newJar().loadForRequest(url)

        assertEquals(listOf("remember"), restored.map { it.name })
        assertEquals("v-remember", restored.single().value)
    }

    @Test
    fun expiredCookieIsDroppedFromStorageAndClearForgetsTheRest() {
        newJar().saveFromResponse(url, listOf(cookie("old", expiresAt = clock.now + 10), cookie("keep", expiresAt = clock.now + 60_000)))
        // Now it is 1_000_100: past old's expiry at 1_000_010 but well before keep's at 1_060_000.
        clock.now += 100

        assertEquals(listOf("keep"), newJar().loadForRequest(url).map { it.name })
        val jar = newJar()
        assertEquals(listOf("keep"), jar.loadForRequest(url).map { it.name })

        // After clear, a fresh jar finds nothing stored.
        jar.clear()

        assertEquals(emptyList<String>(), newJar().loadForRequest(url).map { it.name })
    }

    @Test
    fun globalCookieSavedByTheAppIsRestoredAndSentWithResponseCookies() {
        newJar().saveCookie(cookie("wpdp", expiresAt = clock.now + 60_000))
        newJar().saveFromResponse(url, listOf(cookie("remember", expiresAt = clock.now + 60_000)))

        val jar = newJar()
        // clear removes the response cookie "remember" but not the global cookie saved with
        // saveCookie.
        jar.clear()

        assertEquals(listOf("wpdp"), jar.loadForRequest(url).map { it.name })
        assertEquals(listOf("wpdp"), jar.getAllCookies().map { it.name })
    }
}
