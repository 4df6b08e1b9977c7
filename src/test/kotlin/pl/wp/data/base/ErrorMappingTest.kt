/*
 * Checks how failed answers from the profile endpoint become data-layer exceptions and how the
 * mapper turns those into domain errors. failure() runs one blocking fetch and returns what it
 * threw, and it fails the test if nothing was thrown. The mock server hands out enqueued responses
 * in order, so each failure() call sees the next one. A 403 sends a refresh request and then
 * repeats the original call.
 */
package pl.wp.data.base

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.base.exceptions.DataNotModifiedException
import pl.wp.data.base.exceptions.NoConnectionException
import pl.wp.data.base.exceptions.NotFoundException
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.exceptions.UnknownNetworkException
import pl.wp.data.profile.remote.ProfileRemoteRepositoryImpl
import pl.wp.domain.feature.base.UndefinedException

class ErrorMappingTest : DataTest() {

    private val remote = ProfileRemoteRepositoryImpl(stack.endpointsCreator)
    private val mapper = ThrowableToBaseDataExceptionMapperImpl()

    /**
     * Any non-failing fetch ends the test with an AssertionError, so callers can rely on receiving
     * a Throwable.
     */
    private fun failure(): Throwable = runCatching { runBlocking { remote.fetchProfile("\"e1\"") } }
        .exceptionOrNull() ?: throw AssertionError("the call did not fail")

    @Test
    fun failedResponsesBecomeTheirExceptionsAndDomainErrors() {
        // The three failure() calls below see these responses in this order: 404, then 304, then
        // 502.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(MockResponse().setResponseCode(502))

        val notFound = failure()
        assertTrue(notFound is NotFoundException)
        // The message carries the HTTP status in the form "Code: <status>"; 502 gives "Code: 502"
        // below.
        assertEquals("Code: 404", notFound.message)
        assertTrue(failure() is DataNotModifiedException)
        val unknown = failure()
        assertTrue(unknown is UnknownNetworkException)
        assertEquals("Code: 502", unknown.message)
        // A not-found response has no domain error of its own and maps to UndefinedException.
        assertTrue(mapper.map(notFound) is UndefinedException)
    }

    @Test
    fun unreachableServerIsNoConnection() {
        // After shutdown nothing accepts the connection, and this surfaces as
        // NoConnectionException, not as a response code.
        server.shutdown()

        val failure = failure()

        assertTrue(failure is NoConnectionException)
        // The domain class needs its full name because the data-layer NoConnectionException is
        // imported under the same simple name.
        assertTrue(mapper.map(failure) is pl.wp.domain.feature.base.NoConnectionException)
    }

    @Test
    fun forbiddenCallRefreshesTheSessionAndIsRepeated() = runBlocking {
        // The 403 is followed by the refresh answer "{}" and then by the profile body for the
        // repeated call.
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"data":{"name":"Jan","surname":"K","adv_uuid":"a"}}"""))

        val result = remote.fetchProfile(null)

        assertEquals("Jan", result.result?.data?.name)
        // The server sees three requests in this order: the original GET, the refresh POST and the
        // same GET again.
        assertEquals("/api/v1/mobile/profile?omit=labels", server.takeRequest().path)
        val refresh = server.takeRequest()
        assertEquals("POST", refresh.method)
        assertEquals("/login/v1/refresh", refresh.path)
        assertEquals("/api/v1/mobile/profile?omit=labels", server.takeRequest().path)
    }
}
