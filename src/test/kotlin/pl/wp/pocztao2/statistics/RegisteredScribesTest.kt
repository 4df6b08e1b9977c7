/*
 * Sends one Dot screen event in the started app and catches it on a local web server that replaces
 * the Dot endpoint. The server and the system property pointing at it live for the whole class,
 * and both are undone after it.
 */
package pl.wp.pocztao2.statistics

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pl.wp.pocztao2.statistics.dot.DotStatsSender
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.runMainLooper

/** A statistics event in the started app reaches the scribes that its start registered. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class RegisteredScribesTest {

    @Test
    fun aScreenEventReachesTheDotScribeThatTheAppRegisters() {
        // A sender built here, not taken from the app, still reaches the scribe that the app's
        // start registered.
        DotStatsSender().send2("Opcje_automatyczna_odpowiedz")

        // the main looper runs meanwhile, as on a device
        val url = (1..200).firstNotNullOf { runMainLooper(); server.takeRequest(50, TimeUnit.MILLISECONDS) }.requestUrl!!
        assertTrue(url.encodedPath, url.encodedPath.endsWith("/dot.gif"))
        assertEquals("poczta", url.queryParameter("SN"))
        assertTrue(url.queryParameter("par")!!.contains("appView=Opcje_automatyczna_odpowiedz"))
    }

    companion object {
        /**
         * Shared by the class and started before any test, so the property below can name its URL.
         */
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            // The Dot base URL is read from this property, so it has to be set before the scribe
            // is built.
            System.setProperty("scriptorium.dot.baseUrl", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Cleared so that later test classes don't send to a server that has been shut down.
            System.clearProperty("scriptorium.dot.baseUrl")
        }
    }
}
