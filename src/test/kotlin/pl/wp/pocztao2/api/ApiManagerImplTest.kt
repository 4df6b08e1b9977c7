/*
 * Checks that a signature is read and then written through ApiManagerImpl, built by ApiTestStack
 * against a MockWebServer. Two responses are queued in call order: a JSON body for getSignature,
 * then an empty 204 for setSignature.
 */
package pl.wp.pocztao2.api

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.pocztao2.data.model.pojo.signature.Signature

@RunWith(RobolectricTestRunner::class)
class ApiManagerImplTest {

    private val server = MockWebServer().apply { start() }
    /**
     * ApiTestStack points its base URL property at this server before it builds the manager.
     */
    private val apiManager = ApiTestStack(server).apiManager

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signatureIsReadAndWrittenThroughTheLegacyApi() {
        server.enqueue(MockResponse().setBody("""{"data": {"signature": "Pozdrawiam"}}"""))
        server.enqueue(MockResponse().setResponseCode(204))

        val read = apiManager.getSignature()!!
        apiManager.setSignature(Signature().apply { signature = "Jan" })

        assertEquals("Pozdrawiam", read.data!!.signature)
        // The result also carries the HTTP code and the full request URL, next to the parsed data.
        assertEquals(200, read.code)
        assertEquals(server.url("/api/v1/mobile/signature").toString(), read.requestUrl)
        val get = server.takeRequest()
        assertEquals("GET /api/v1/mobile/signature", "${get.method} ${get.path}")
        // The User-Agent comes from the stack's interceptor.
        assertEquals("Test/1.0", get.getHeader("User-Agent"))
        val put = server.takeRequest()
        assertEquals("PUT /api/v1/mobile/signature", "${put.method} ${put.path}")
        // The written body holds only the field that was set.
        assertEquals("""{"signature":"Jan"}""", put.body.readUtf8())
    }
}
