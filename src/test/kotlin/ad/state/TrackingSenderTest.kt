/*
 * Sends three tracking URLs, the middle one to a port nothing listens on, and checks that the
 * server still got the other two. The server has exactly two 204 answers queued, one for each
 * reachable URL.
 */
package ad.state

import ad.bidrequest.TrackingUrls
import ad.dispatch.AdServiceImpl
import app.network.ApiService
import app.network.KtorClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.ServerSocket

class TrackingSenderTest {

    @Test
    fun sendsEveryUrlAndAFailedOneDoesNotStopTheRest() {
        val server = MockWebServer()
        repeat(2) { server.enqueue(MockResponse().setResponseCode(204)) }
        server.start()
        // a port that nothing listens on: the request fails to connect
        val closedPort = ServerSocket(0).use { it.localPort }
        val urls = listOf(
            server.url("/imp?a=1").toString(),
            "http://127.0.0.1:$closedPort/lost",
            server.url("/view").toString()
        )

        // runBlocking returns only after every coroutine launched in its scope ends, so all sends
        // are done before the server is read.
        runBlocking {
            TrackingSender(TrackingUrls(), ApiService(KtorClientHolder()), this, AdServiceImpl(io = Dispatchers.IO))
                .send(urls)
        }

        val paths = List(server.requestCount) { server.takeRequest().path }.toSet()
        assertEquals(setOf("/imp?a=1", "/view"), paths)
        server.shutdown()
    }
}
