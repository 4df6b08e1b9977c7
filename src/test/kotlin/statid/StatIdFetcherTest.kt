/*
 * Tests StatIdFetcher against a MockWebServer whose base address each test hands over through the
 * wpads.stats.url system property, which is cleared afterwards. One test queues two Set-Cookie
 * headers and expects only the statid value, asked for at /r123456789/ifa with IFA and
 * pos=setcookie. The other expects null when no statid cookie comes back.
 */
package statid

import app.network.ApiService
import app.network.KtorClientHolder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class StatIdFetcherTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("wpads.stats.url", server.url("/").toString().trimEnd('/'))
    }

    @After
    fun tearDown() {
        System.clearProperty("wpads.stats.url")
        server.shutdown()
    }

    @Test
    fun readsTheStatIdFromTheSetCookieHeaders() = runBlocking {
        server.enqueue(
            MockResponse()
                .addHeader("Set-Cookie", "other=1; path=/")
                .addHeader("Set-Cookie", "statid=abc123; path=/; SameSite=lax")
        )

        assertEquals("abc123", StatIdFetcher(ApiService(KtorClientHolder())).fetchStatId("ifa-1"))
        val request = server.takeRequest()
        assertEquals("/r123456789/ifa", request.requestUrl!!.encodedPath)
        assertEquals("ifa-1", request.requestUrl!!.queryParameter("IFA"))
        assertEquals("setcookie", request.requestUrl!!.queryParameter("pos"))
    }

    @Test
    fun noStatIdWithoutTheCookieOrWithoutAnAnswer() = runBlocking {
        server.enqueue(MockResponse().addHeader("Set-Cookie", "other=1"))
        val fetcher = StatIdFetcher(ApiService(KtorClientHolder()))
        assertNull(fetcher.fetchStatIdResult("ifa-1"))

        // With the server shut down, the next call cannot connect, so fetchStatId must turn that
        // failure into null rather than throw.
        server.shutdown()
        assertNull(fetcher.fetchStatId("ifa-1"))
    }
}
